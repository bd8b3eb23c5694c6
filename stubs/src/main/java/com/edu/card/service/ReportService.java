package com.edu.card.service;

import com.edu.card.model.dto.report.ReportQueryDto;
import com.edu.card.model.vo.report.AttendanceReportVo;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the campus-card system (com.edu.card): monthly attendance statistics.
 */
@Service
public class ReportService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    /** One user's record count per status in one month (yyyy-MM). */
    public AttendanceReportVo queryStatisticsByUser(ReportQueryDto queryDto) {
        Map<String, Long> counts = new LinkedHashMap<>();
        jdbcTemplate.query("SELECT status, COUNT(*) FROM card_attendance_info"
                        + " WHERE user_id = ? AND DATE_FORMAT(attendance_time, '%Y-%m') = ? GROUP BY status ORDER BY status",
                rs -> {
                    counts.put(rs.getString(1), rs.getLong(2));
                }, queryDto.getUserId(), queryDto.getMonth());
        AttendanceReportVo report = new AttendanceReportVo();
        report.setUserId(queryDto.getUserId());
        report.setMonth(queryDto.getMonth());
        report.setCounts(counts);
        return report;
    }
}
