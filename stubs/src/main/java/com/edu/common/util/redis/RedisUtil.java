package com.edu.common.util.redis;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Component
public class RedisUtil {

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    public Object get(String key) {
        return key == null ? null : stringRedisTemplate.opsForValue().get(key);
    }

    public void set(String key, Object value, long seconds) {
        stringRedisTemplate.opsForValue().set(key, value.toString(), seconds, TimeUnit.SECONDS);
    }
}
