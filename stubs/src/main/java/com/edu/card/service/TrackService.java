package com.edu.card.service;

import com.edu.card.model.vo.school.SchoolInfoVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the campus-card system (com.edu.card): where a user's school is. The school is the
 * one the user table names; its location is kept in card_school (card-schema.sql).
 */
@Service
public class TrackService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    /** The user's school with its location; null when the user or the school is unknown. */
    public SchoolInfoVo getSchoolLocationInfoByUserId(Long userId) {
        List<SchoolInfoVo> schools = jdbcTemplate.query("SELECT s.id, s.name, s.longitude, s.latitude"
                        + " FROM pub_user_account u JOIN card_school s ON s.id = u.school_id WHERE u.id = ?",
                new BeanPropertyRowMapper<>(SchoolInfoVo.class), userId);
        return schools.isEmpty() ? null : schools.get(0);
    }
}
