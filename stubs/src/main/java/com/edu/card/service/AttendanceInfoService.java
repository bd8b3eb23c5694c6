package com.edu.card.service;

import com.edu.card.model.dto.attendance.AttendanceQueryDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.common.base.vo.PageVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the campus-card system (com.edu.card): a user's attendance records, kept in the
 * card_attendance_info table (card-schema.sql). A record whose status is not 正常 is abnormal.
 */
@Service
public class AttendanceInfoService {

    public static final String NORMAL = "正常";

    @Resource
    private JdbcTemplate jdbcTemplate;

    /** The user's records (of the school and day when given), newest first, one page when asked. */
    public PageVo<AttendanceInfoVo> page(AttendanceQueryDto queryDto) {
        return query(queryDto, false);
    }

    /** As page, only the abnormal records. */
    public PageVo<AttendanceInfoVo> abnormalInfoPage(AttendanceQueryDto queryDto) {
        return query(queryDto, true);
    }

    private PageVo<AttendanceInfoVo> query(AttendanceQueryDto queryDto, boolean abnormalOnly) {
        StringBuilder where = new StringBuilder(" FROM card_attendance_info WHERE user_id = ?");
        List<Object> args = new ArrayList<>();
        args.add(queryDto.getUserId());
        if (abnormalOnly) {
            where.append(" AND status <> ?");
            args.add(NORMAL);
        }
        if (queryDto.getSchoolId() != null) {
            where.append(" AND school_id = ?");
            args.add(queryDto.getSchoolId());
        }
        if (queryDto.getQueryDate() != null && !queryDto.getQueryDate().isEmpty()) {
            where.append(" AND DATE(attendance_time) = ?");
            args.add(queryDto.getQueryDate());
        }
        Integer total = jdbcTemplate.queryForObject("SELECT COUNT(*)" + where, Integer.class, args.toArray());
        String sql = "SELECT id, user_id, school_id, DATE_FORMAT(attendance_time, '%Y-%m-%d %H:%i:%s') AS attendance_time, status"
                + where + " ORDER BY attendance_time DESC, id DESC";
        if (queryDto.getPageNum() != null && queryDto.getPageSize() != null) {
            sql += " LIMIT ?, ?";
            args.add((queryDto.getPageNum() - 1) * queryDto.getPageSize());
            args.add(queryDto.getPageSize());
        }
        List<AttendanceInfoVo> rows = jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(AttendanceInfoVo.class), args.toArray());
        return new PageVo<>(rows, total);
    }
}
