package com.edu.card.model.vo.attendance;

import lombok.Data;

/** Stand-in for the campus-card system (com.edu.card), written from its callers in this project. */
@Data
public class AttendanceInfoVo {
    private Long id;
    private Long userId;
    private Long schoolId;
    private String attendanceTime;
    private String status;
}
