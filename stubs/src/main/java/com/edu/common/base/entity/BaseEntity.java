package com.edu.common.base.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class BaseEntity extends Model<BaseEntity> {
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;
    /** Filled by the column's default on insert. */
    private LocalDateTime createdTime;
    @TableLogic
    private Integer delFlag;
}
