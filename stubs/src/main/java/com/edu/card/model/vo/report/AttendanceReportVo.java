package com.edu.card.model.vo.report;

import java.util.Map;

import lombok.Data;

/** Stand-in for the campus-card system (com.edu.card): how many records a user has in one month
 * (yyyy-MM), per attendance status. */
@Data
public class AttendanceReportVo {
    private Long userId;
    private String month;
    private Map<String, Long> counts;
}
