package com.edu.card.model.vo.school;

import lombok.Data;

/** Stand-in for the campus-card system (com.edu.card), written from its callers in this project. */
@Data
public class SchoolInfoVo {
    private Long id;
    private String name;
    private Double longitude;
    private Double latitude;
}
