/*
 * Checks the attendance-card endpoints for students, parents and teachers against rows seeded
 * straight into the database. Before each test a new school gets a signed-in student with three
 * records in March 2026. It also gets another student's record on the first of those days, so
 * totals show whether queries keep to one user. Requests without a token answer code 401.
 */
package com.edu.portal;

import cn.hutool.core.util.IdUtil;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CardJobsTest extends PortalTestSupport {

    private long schoolId;
    private String student;
    private long studentId;

    /** A school, a signed-in student of it, and the student's records of March 2026. */
    @BeforeEach
    void records() {
        // A new snowflake id per test keeps these rows apart from those of other tests and runs.
        schoolId = IdUtil.getSnowflakeNextId();
        jdbcTemplate.update("INSERT INTO card_school (id, name, longitude, latitude) VALUES (?, '第一中学', 116.397, 39.909)", schoolId);
        student = signIn("刘同学", "student", schoolId);
        studentId = userOf(student);
        String record = "INSERT INTO card_attendance_info (user_id, school_id, attendance_time, status) VALUES (?, ?, ?, ?)";
        jdbcTemplate.update(record, studentId, schoolId, "2026-03-10 08:00:00", "正常");
        jdbcTemplate.update(record, studentId, schoolId, "2026-03-10 17:30:00", "早退");
        jdbcTemplate.update(record, studentId, schoolId, "2026-03-11 08:20:00", "迟到");
        // Another student's record on the same day, which the day total of 2 below must leave out.
        jdbcTemplate.update(record, userOf(signIn("别人", "student", schoolId)), schoolId, "2026-03-10 08:00:00", "迟到");
    }

    @Test
    void aStudentSeesTheirRecordsOfOneDayAndApplies() throws Exception {
        JsonNode day = asUser(student, "/portal/space/student/card/listAttendanceInfo", "queryDate", "2026-03-10").get("data");
        assertEquals(2, day.get("total").asInt());
        // The first row is the 17:30 "早退" record, so a day's rows come latest first.
        assertEquals("早退", day.get("rows").get(0).get("status").asText());
        // Page 2 of size 1 skips that row and yields the 08:00 one.
        JsonNode second = asUser(student, "/portal/space/student/card/listAttendanceInfo",
                "queryDate", "2026-03-10", "pageNum", 2, "pageSize", 1).get("data");
        assertEquals(1, second.get("rows").size());
        assertEquals("正常", second.get("rows").get(0).get("status").asText());

        // Only "早退" counts as abnormal that day: "正常" is left out, and the "迟到" falls on
        // 2026-03-11.
        JsonNode abnormal = asUser(student, "/portal/space/student/card/listAbnormalAttendanceInfo",
                "queryDate", "2026-03-10", "pageNum", 1, "pageSize", 10).get("data");
        assertEquals(1, abnormal.get("total").asInt());
        assertEquals("2026-03-10 17:30:00", abnormal.get("rows").get(0).get("attendanceTime").asText());

        // The request names no school, yet the stored application carries the student's school,
        // taken from the signed-in user.
        assertTrue(asUser(student, "/portal/space/student/card/saveAddition", "applyDate", "2026-03-12", "reason", "忘带卡")
                .get("data").asBoolean());
        assertEquals(schoolId, jdbcTemplate.queryForObject(
                "SELECT school_id FROM card_apply_info WHERE apply_user_id = ? AND reason = '忘带卡'", Long.class, studentId));
    }

    @Test
    void aParentSeesTheChildsRecordsMonthAndSchool() throws Exception {
        String card = "/portal/space/patriarch/card/";
        String parent = signIn("刘家长", "parent", schoolId);
        // With no date the parent sees all 3 of the child's records and none of the other
        // student's.
        assertEquals(3, asUser(parent, card + "queryStudentAttendanceByCondition", "userId", studentId).get("data").get("total").asInt());
        assertEquals(2, asUser(parent, card + "studentAbnormalInfo", "userId", studentId).get("data").get("total").asInt());
        // The abnormal rows here are "早退" and "迟到". Page 2 of size 1 holds "早退", so the later "迟到"
        // of 2026-03-11 comes first.
        JsonNode page = asUser(parent, card + "queryStudentAbnormalAttendanceInfo", "userId", studentId, "pageNum", 2, "pageSize", 1).get("data");
        assertEquals(2, page.get("total").asInt());
        assertEquals("早退", page.get("rows").get(0).get("status").asText());
        // A parent signed in at another school gets 0 even when passing the child's schoolId, so
        // the school comes from the token, not the parameter.
        String elsewhere = signIn("别的家长", "parent", schoolId + 1);
        assertEquals(0, asUser(elsewhere, card + "queryStudentAbnormalAttendanceInfo", "userId", studentId, "schoolId", schoolId)
                .get("data").get("total").asInt());
        assertEquals(0, asUser(elsewhere, card + "queryStudentAttendanceByCondition", "userId", studentId, "schoolId", schoolId)
                .get("data").get("total").asInt());

        // Sent without a token; the counts map has one key per status in the month, each with one
        // record here.
        JsonNode counts = form(card + "queryStudentAttendanceByMonth", "userId", studentId, "month", "2026-03").get("data").get("counts");
        assertEquals(1, counts.get("正常").asInt());
        assertEquals(1, counts.get("迟到").asInt());
        assertEquals(3, counts.size());
        assertEquals(0, form(card + "queryStudentAttendanceByMonth", "userId", studentId, "month", "2026-04")
                .get("data").get("counts").size());

        JsonNode school = form(card + "getSchoolLocationInfo", "userId", studentId).get("data");
        assertEquals("第一中学", school.get("name").asText());
        assertEquals(116.397, school.get("longitude").asDouble(), 1e-6);
    }

    @Test
    void aTeacherSeesTheirSchool() throws Exception {
        String teacher = signIn("吴老师", "teacher", schoolId);
        JsonNode school = asUser(teacher, "/portal/space/teacher/card/getSchoolLocationInfo").get("data");
        assertEquals(schoolId, school.get("id").asLong());
        assertEquals(39.909, school.get("latitude").asDouble(), 1e-6);
    }

    @Test
    void aStudentRequestWithoutASignedInUserAnswersAFailure() throws Exception {
        // A missing token is reported as code 401 inside a normal HTTP 200 body, since call()
        // demands status OK.
        assertEquals(401, form("/portal/space/student/card/listAttendanceInfo", "queryDate", "2026-03-10").get("code").asInt());
    }
}
