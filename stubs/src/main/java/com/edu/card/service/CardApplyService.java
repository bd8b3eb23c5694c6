package com.edu.card.service;

import com.edu.card.model.dto.attendance.CardApplyInfoDto;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the campus-card system (com.edu.card): applications for a missed attendance
 * record, kept in card_apply_info (card-schema.sql).
 */
@Service
public class CardApplyService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    /** True when the application is stored. */
    public Boolean save(CardApplyInfoDto dto) {
        return 1 == jdbcTemplate.update("INSERT INTO card_apply_info (apply_user_id, school_id, apply_date, reason) VALUES (?, ?, ?, ?)",
                dto.getApplyUserId(), dto.getSchoolId(), dto.getApplyDate(), dto.getReason());
    }
}
