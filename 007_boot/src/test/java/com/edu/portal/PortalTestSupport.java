package com.edu.portal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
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

    protected final ObjectMapper objectMapper = new ObjectMapper();

    /** The ResultVo of a request: code, msg, data. */
    protected JsonNode call(RequestBuilder request) throws Exception {
        String body = mockMvc.perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return objectMapper.readTree(body);
    }

    /** A form post: parameters given as name, value, name, value... */
    protected JsonNode form(String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i].toString(), String.valueOf(params[i + 1]));
        }
        return call(request);
    }

    /** A post with a JSON body. */
    protected JsonNode json(String url, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body)));
    }

    protected long idOf(String table, String name) {
        return jdbcTemplate.queryForObject("SELECT id FROM " + table + " WHERE name = ?", Long.class, name);
    }

    /** A name no earlier run has used. */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }
}
