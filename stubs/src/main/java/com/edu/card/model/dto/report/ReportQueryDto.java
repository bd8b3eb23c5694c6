package com.edu.card.model.dto.report;

import lombok.Data;

/** Stand-in for the campus-card system (com.edu.card), written from its callers in this project. */
@Data
public class ReportQueryDto {
    private Long userId;
    private String month;
}
