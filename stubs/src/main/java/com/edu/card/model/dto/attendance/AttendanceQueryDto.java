package com.edu.card.model.dto.attendance;

import com.edu.common.base.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the campus-card system (com.edu.card), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class AttendanceQueryDto extends BaseQueryDto {
    private Long userId;
    private Long schoolId;
    private String queryDate;
}
