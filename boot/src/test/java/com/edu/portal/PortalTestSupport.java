package com.edu.portal;

import cn.hutool.core.util.IdUtil;
import cn.hutool.json.JSONUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/** Runs the whole application on the MariaDB and Redis of this machine. */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class PortalTestSupport {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected StringRedisTemplate redis;

    /** The folder the file-storage stand-in keeps its objects in. */
    @Value("${edu.minio.local-dir}")
    protected String localDir;

    protected final ObjectMapper objectMapper = new ObjectMapper();

    /** The ResultVo of a request: code, msg, data. */
    protected JsonNode call(RequestBuilder request) throws Exception {
        String body = mockMvc.perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return objectMapper.readTree(body);
    }

    /** A form post: parameters given as name, value, name, value... */
    protected JsonNode form(String url, Object... params) throws Exception {
        return asUser(null, url, params);
    }

    /** A form post carrying the user's token; maps and lists are sent as JSON. */
    protected JsonNode asUser(String token, String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        if (token != null) {
            request.header("token", token);
        }
        for (int i = 0; i < params.length; i += 2) {
            Object value = params[i + 1];
            request.param(params[i].toString(), value instanceof Map || value instanceof Collection
                    ? JSONUtil.toJsonStr(value) : String.valueOf(value));
        }
        return call(request);
    }

    /** A post with a JSON body. */
    protected JsonNode json(String url, Object body) throws Exception {
        return jsonAsUser(null, url, body);
    }

    /** A post with a JSON body, carrying the user's token. */
    protected JsonNode jsonAsUser(String token, String url, Object body) throws Exception {
        MockHttpServletRequestBuilder request = post(url).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(body));
        if (token != null) {
            request.header("token", token);
        }
        return call(request);
    }

    /** Where the file-storage stand-in keeps an uploaded file. */
    protected Path stored(JsonNode file, String bucket) {
        return Paths.get(localDir, bucket, file.get("filePath").asText(), file.get("fileName").asText());
    }

    protected long idOf(String table, String name) {
        return jdbcTemplate.queryForObject("SELECT id FROM " + table + " WHERE name = ?", Long.class, name);
    }

    /** A name no earlier run has used. */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** The 应用分类 dictionary: a parent row and the type 'office' under it. */
    protected void appTypes() {
        jdbcTemplate.update("INSERT IGNORE INTO base_dict_data (id, type, code, name) VALUES (900001, 'app_type', 'root', '应用分类')");
        jdbcTemplate.update("INSERT IGNORE INTO base_dict_data (id, type, code, name, parent_id) VALUES (900002, 'app_type', 'office', '办公', 900001)");
    }

    /** A shown app of type 'office' with an icon and a small icon. */
    protected long app(String name, int accessCount) {
        appTypes();
        long id = IdUtil.getSnowflakeNextId();
        jdbcTemplate.update("INSERT INTO base_app (id, name, type, access_count, is_show, user_types) VALUES (?, ?, 'office', ?, '1', 'student')",
                id, name, accessCount);
        String icon = "INSERT INTO base_app_file (id, app_id, file_type, file_path, file_name) VALUES (?, ?, ?, 'icons', ?)";
        jdbcTemplate.update(icon, id, id, "icon", name + ".png");
        jdbcTemplate.update(icon, id + 1, id, "icon_small", name + "-small.png");
        return id;
    }

    /** Signs a new user in as the user centre would: the user row, and the token in Redis. */
    protected String signIn(String name, String userType, Long schoolId) {
        long id = IdUtil.getSnowflakeNextId();
        jdbcTemplate.update("INSERT INTO pub_user_account (id, name, user_type, school_id) VALUES (?, ?, ?, ?)",
                id, name, userType, schoolId);
        String token = "token-" + id;
        redis.opsForValue().set(token, "{\"id\":" + id + ",\"userType\":\"" + userType + "\",\"schoolId\":" + schoolId + "}");
        return token;
    }

    protected long userOf(String token) {
        return Long.parseLong(token.substring("token-".length()));
    }
}
