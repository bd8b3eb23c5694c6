/*
 * Exercises the public portal web endpoints for channels, articles, hot apps, app types, app lists
 * and the dictionary cache, and checks their JSON replies. Requests go through the helpers of
 * PortalTestSupport. Each test removes the Redis dictionary cache key first, so the dictionary is
 * built fresh. Tests that seed Redis or write database rows undo those changes in finally blocks.
 * Channels and articles are created through the save endpoints, and their ids are read back so
 * that assertions refer only to rows the test made.
 */
package com.edu.portal;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WebJobsTest extends PortalTestSupport {

    /**
     * Redis key that holds the dictionary cache. Deleting it makes the next dictionary request
     * rebuild from the database instead of answering from Redis.
     */
    private static final String DICT_CACHE = "edu_base_cachesystem_enum_dict_cache";

    @BeforeEach
    void dictionary() {
        appTypes();
        // Clears any cached dictionary left by an earlier test or seeded by one, so results do not
        // depend on test order.
        redis.delete(DICT_CACHE);
    }

    /**
     * Saves a channel under a name produced by unique(...) and then looks its id up by that name
     * in portal_cms_channel.
     */
    private long channel() throws Exception {
        String name = unique("栏目");
        form("/portal/channel/save", "name", name);
        return idOf("portal_cms_channel", name);
    }

    /**
     * Posts an article as JSON and requires code 200. The release time is sent as an ISO string
     * with nanoseconds set to zero, so it carries no fraction of a second.
     */
    private void article(long channelId, String title, LocalDateTime releaseTime, String isTop) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("channelId", channelId);
        body.put("title", title);
        body.put("releaseTime", releaseTime.withNano(0).toString());
        body.put("isTop", isTop);
        assertEquals(200, json("/portal/article/save", body).get("code").asInt());
    }

    @Test
    void listChannelsGivesEachChannel() throws Exception {
        long id = channel();
        boolean found = false;
        for (JsonNode channel : form("/portal/web/article/listChannels").get("data")) {
            // The OR-assignment keeps found true once any channel id matches; the loop checks
            // every entry.
            found |= channel.get("id").asLong() == id;
        }
        assertTrue(found);
    }

    @Test
    void articlesOfAChannelComeTopFirstAndOnlyRecentOnesAreNew() throws Exception {
        long channelId = channel();
        // The article released now is not pinned (isTop "0"). The one released ten days earlier is
        // pinned (isTop "1").
        article(channelId, "新", LocalDateTime.now(), "0");
        article(channelId, "旧", LocalDateTime.now().minusDays(10), "1");

        JsonNode rows = form("/portal/web/article/listArticles", "channelId", channelId).get("data");
        // The pinned older article must come first, so the top flag outranks release time in the
        // ordering.
        assertEquals("旧", rows.get(0).get("title").asText());
        // path(...) with a false default accepts either a missing isNew field or false for the
        // older article.
        assertFalse(rows.get(0).path("isNew").asBoolean(false));
        assertTrue(rows.get(1).get("isNew").asBoolean());

        // With pageSize 1, page 2 holds the second of the two rows: the recent, unpinned article.
        // The total still counts both.
        JsonNode page = form("/portal/web/article/listArticlesByPage", "channelId", channelId,
                "pageNum", 2, "pageSize", 1).get("data");
        assertEquals(2, page.get("total").asInt());
        assertEquals("新", page.get("rows").get(0).get("title").asText());

        long id = jdbcTemplate.queryForObject("SELECT id FROM portal_cms_article WHERE channel_id = ? AND title = '新'",
                Long.class, channelId);
        assertEquals("新", form("/portal/web/article/getArticle", "id", id).get("data").get("title").asText());
        // An id of 1 is expected to produce a fixed message in msg instead of article data.
        assertEquals("文章不存在", form("/portal/web/article/getArticle", "id", 1).get("msg").asText());
    }

    @Test
    void hotAppsComeMostAccessedFirstWithTheirIconsAndPathPrefix() throws Exception {
        String name = unique("应用");
        app(name, 5);
        app(name + "热", 7);
        // A very large pageSize makes the reply include every hot app, so both apps created here
        // appear in it.
        JsonNode apps = form("/portal/web/application/listHotApps", "pageSize", 100000).get("data");
        int ours = 0;
        for (int i = 0; i < apps.size(); i++) {
            JsonNode app = apps.get(i);
            assertEquals("http://localhost:9000/base-app-files/", app.get("pathPrefix").asText());
            if (i > 0) {
                // Consecutive entries must have non-increasing accessCount.
                assertTrue(apps.get(i - 1).get("accessCount").asInt() >= app.get("accessCount").asInt());
            }
            if (app.get("name").asText().startsWith(name)) {
                // Among this test's apps, the one created with 7 must come before the one created
                // with 5.
                assertEquals(ours == 0 ? name + "热" : name, app.get("name").asText());
                assertEquals(app.get("name").asText() + "-small.png", app.get("iconSmall").asText());
                ours++;
            }
        }
        assertEquals(2, ours);
        // pageSize limits how many hot apps come back.
        assertEquals(1, form("/portal/web/application/listHotApps", "pageSize", 1).get("data").size());
    }

    @Test
    void appTypesComeFromTheDictionaryOrItsRedisCache() throws Exception {
        assertEquals("办公", form("/portal/web/application/listAppTypes").get("data").get("office").asText());

        // Seeds the cache key with an app_type entry holding a single code that is not in the
        // database. Getting it back shows the endpoint reads the Redis cache when the key exists.
        redis.opsForValue().set(DICT_CACHE,
                "[{\"cacheName\":\"app_type\",\"cacheData\":[{\"code\":\"cached\",\"name\":\"缓存的分类\"}]}]");
        try {
            assertEquals("缓存的分类", form("/portal/web/application/listAppTypes").get("data").get("cached").asText());
        } finally {
            redis.delete(DICT_CACHE);
        }
    }

    @Test
    void appsAreGroupedUnderTheirTypeAndOneAppIsFound() throws Exception {
        long id = app(unique("应用"), 1);
        boolean found = false;
        for (JsonNode app : form("/portal/web/application/listApps").get("data").get("office")) {
            found |= app.get("id").asLong() == id;
        }
        assertTrue(found);

        long later = app(unique("应用"), 1);
        String type = unique("type");
        // Gives the second app a fresh type, so listApps must produce a new group keyed by that
        // type, with this app as its first member.
        jdbcTemplate.update("UPDATE base_app SET type = ? WHERE id = ?", type, later);
        try {
            assertEquals(later, form("/portal/web/application/listApps").get("data").get(type).get(0).get("id").asLong());
        } finally {
            jdbcTemplate.update("DELETE FROM base_app WHERE id = ?", later);
        }

        JsonNode app = form("/portal/web/application/getApp", "id", id).get("data");
        assertTrue(app.get("icon").asText().endsWith(".png"));
        assertEquals("icons", app.get("iconPath").asText());
        assertEquals("/apps/detail?id=" + id, app.get("path").asText());
        // A request for id 1 is expected to fail with this error code. A request with no id at all
        // fails with a message in msg.
        assertEquals(64000, form("/portal/web/application/getApp", "id", 1).get("code").asInt());
        assertEquals("详情的ID不能为空", form("/portal/web/application/getApp").get("msg").asText());
    }

    @Test
    void dictionaryCacheIsBuiltOnceAndThenAnsweredFromRedis() throws Exception {
        JsonNode types = form("/portal/web/dict/cacheDictByEnum").get("data").get("app_type");
        assertTrue(types.toString().contains("\"office\""));
        assertFalse(types.toString().contains("\"root\""));
        // After the first request the key must expire in more than 7000 and at most 7200 seconds;
        // the lower bound leaves room for time spent during the test.
        long ttl = redis.getExpire(DICT_CACHE);
        assertTrue(ttl > 7000 && ttl <= 7200);

        // Adds an app_type row straight to the database. The id comes from System.nanoTime() so it
        // does not collide with existing rows.
        jdbcTemplate.update("INSERT INTO base_dict_data (id, type, code, name, parent_id) VALUES (?, 'app_type', 'later', '后加', 900001)",
                System.nanoTime());
        try {
            // The new code must not show up, which proves the second request was answered from
            // Redis rather than rebuilt.
            assertFalse(form("/portal/web/dict/cacheDictByEnum").get("data").toString().contains("later"));
        } finally {
            jdbcTemplate.update("DELETE FROM base_dict_data WHERE code = 'later'");
            redis.delete(DICT_CACHE);
        }
    }
}
