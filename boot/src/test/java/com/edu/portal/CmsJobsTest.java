/*
 * Drives the CMS endpoints for channels, articles, activity types, activities, link types and
 * friend links without a token, then checks the results through SQL and the stored attachment
 * files on disk. Helpers save a channel or article through the API and read its id back by name or
 * title. Others upload a one-byte text file to the article module and turn the upload result into
 * the JSON attachment list an article carries. Names come from unique() so rows left by earlier
 * runs do not match. Batch deletes answer with success and fail counts plus per-item messages
 * rather than failing the whole request.
 */
package com.edu.portal;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class CmsJobsTest extends PortalTestSupport {

    /**
     * The id is read back by name, so the name must be unique. An empty parentId saves a channel
     * with no parent, which the tree test then finds at the top level.
     */
    private long channel(String name, Object parentId) throws Exception {
        assertEquals(200, form("/portal/channel/save", "name", name, "parentId", parentId).get("code").asInt());
        return idOf("portal_cms_channel", name);
    }

    /**
     * Sent as a JSON body in which attachments is a JSON string of file entries, or null for none.
     * The id is read back by title, so titles must be unique.
     */
    private long article(long channelId, String title, String attachments) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("channelId", channelId);
        body.put("title", title);
        body.put("type", "NEWS");
        body.put("attachments", attachments);
        assertEquals(200, json("/portal/article/save", body).get("code").asInt());
        return jdbcTemplate.queryForObject("SELECT id FROM portal_cms_article WHERE title = ?", Long.class, title);
    }

    /**
     * Each call stores a new object; its data gives the filePath, fileName and fileOriginalName
     * that attachments() and stored() use.
     */
    private JsonNode upload() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "a.txt", "text/plain", "a".getBytes());
        return call(multipart("/portal/file/upload").file(file).param("module", "article")).get("data");
    }

    /**
     * Builds a one-element JSON array as a string, carrying only the original name, path and
     * stored name of one upload.
     */
    private String attachments(JsonNode file) throws Exception {
        Map<String, String> attachment = new HashMap<>();
        attachment.put("fileOriginalName", file.get("fileOriginalName").asText());
        attachment.put("filePath", file.get("filePath").asText());
        attachment.put("fileName", file.get("fileName").asText());
        return objectMapper.writeValueAsString(Arrays.asList(attachment));
    }

    @Test
    void channelsAreSavedWithDefaultsUpdatedListedAndNested() throws Exception {
        String name = unique("栏目");
        long parent = channel(name, "");
        long child = channel(name + "-子", parent);
        // A channel saved without flags gets is_audit 0, is_display 1 and is_public 1, which
        // CONCAT_WS joins in that order into "0,1,1".
        assertEquals("0,1,1", jdbcTemplate.queryForObject(
                "SELECT CONCAT_WS(',', is_audit, is_display, is_public) FROM portal_cms_channel WHERE id = ?",
                String.class, parent));

        assertEquals(200, form("/portal/channel/update", "id", parent, "name", name + "-改").get("code").asInt());
        assertEquals(name + "-改", form("/portal/channel/getById", "id", parent).get("data").get("name").asText());

        // A page of size 1 returns one row while the total counts every channel, at least the two
        // made here; rows from other runs can raise it, hence >=.
        JsonNode page = form("/portal/channel/list", "pageNum", 1, "pageSize", 1).get("data");
        assertEquals(1, page.get("rows").size());
        assertTrue(page.get("total").asInt() >= 2);
        // briefList, asked without paging parameters, includes the new child by name.
        assertTrue(form("/portal/channel/briefList").get("data").toString().contains(name + "-子"));

        // Scans the top level of the tree for the parent. It was just made, so its only child is
        // the new channel and children[0] must be that one.
        JsonNode parentNode = null;
        for (JsonNode node : form("/portal/channel/tree").get("data")) {
            if (node.get("id").asLong() == parent) {
                parentNode = node;
            }
        }
        assertEquals(child, parentNode.get("children").get(0).get("id").asLong());
    }

    @Test
    void deletingChannelsRefusesOneThatStillHasArticles() throws Exception {
        String name = unique("栏目");
        long free = channel(name + "a", "");
        long used = channel(name + "b", "");
        article(used, unique("文章"), null);

        // Deletes a free channel and one that has an article in one batch; the request still
        // succeeds and reports each item.
        JsonNode result = json("/portal/channel/deleteByBatch", Arrays.asList(free, used)).get("data");
        assertEquals(1, result.get("successCount").asInt());
        assertEquals(1, result.get("failCount").asInt());
        // Error messages count positions from 1, so the used channel, second in the list, is named
        // "position 2".
        assertTrue(result.get("errorMessages").get(0).asText().contains("position 2"));
        // The free channel is gone, so its detail answers 61002 instead of 200, while the used one
        // still loads.
        assertEquals(61002, form("/portal/channel/getById", "id", free).get("code").asInt());
        assertEquals(200, form("/portal/channel/getById", "id", used).get("code").asInt());
    }

    @Test
    void articlesKeepTheirAttachmentsAndDeleteThemWithTheArticle() throws Exception {
        long channelId = channel(unique("栏目"), "");
        JsonNode first = upload();
        long id = article(channelId, unique("文章"), attachments(first));

        JsonNode detail = form("/portal/article/getById", "id", id).get("data");
        // isTop defaults to "0" when the save omits it.
        assertEquals("0", detail.get("isTop").asText());
        // The preview URL joins the storage host, bucket portal-cms-files, the file path and the
        // stored name with slashes.
        assertEquals("http://localhost:9000/portal-cms-files/" + first.get("filePath").asText() + "/"
                + first.get("fileName").asText(), detail.get("attachments").get(0).get("filePreviewUrl").asText());

        JsonNode second = upload();
        Map<String, Object> update = new HashMap<>();
        update.put("id", id);
        update.put("title", "改");
        // The update sends a new attachment list holding only the second upload.
        update.put("attachments", attachments(second));
        assertEquals(200, json("/portal/article/update", update).get("code").asInt());
        JsonNode files = form("/portal/article/getById", "id", id).get("data").get("attachments");
        // The list is replaced, not appended to, and the first file, no longer referenced, is
        // removed from storage.
        assertEquals(1, files.size());
        assertEquals(second.get("fileName").asText(), files.get(0).get("fileName").asText());
        assertFalse(Files.exists(stored(first, "portal-cms-files")));
        // Sending the same update again keeps one attachment and leaves the second file in place,
        // so a file present in both the old and the new list is not deleted.
        assertEquals(200, json("/portal/article/update", update).get("code").asInt());
        assertEquals(1, form("/portal/article/getById", "id", id).get("data").get("attachments").size());
        assertTrue(Files.exists(stored(second, "portal-cms-files")));

        JsonNode list = form("/portal/article/list", "channelId", channelId).get("data");
        assertEquals(1, list.get("total").asInt());
        assertEquals("改", list.get("rows").get(0).get("title").asText());

        JsonNode third = upload();
        long other = article(channelId, unique("文章"), attachments(third));
        assertEquals(2, json("/portal/article/deleteByBatch", Arrays.asList(id, other)).get("data").get("successCount").asInt());
        // Only rows with del_flag 0 are counted, so this passes whether the attachment rows are
        // flagged or removed.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM portal_cms_article_file"
                + " WHERE article_id IN (?, ?) AND del_flag = 0", Integer.class, id, other));
        // Deleting an article also removes its stored files.
        assertFalse(Files.exists(stored(second, "portal-cms-files")));
        assertFalse(Files.exists(stored(third, "portal-cms-files")));
        assertEquals("新闻", form("/portal/article/getTypes").get("data").get("NEWS").asText());
    }

    @Test
    void anArticleUpdateWhoseAttachmentFailsChangesNothing() throws Exception {
        JsonNode kept = upload();
        String title = unique("文章");
        long id = article(channel(unique("栏目"), ""), title, attachments(kept));
        // An extra attachment with a 256-character original name, which the test expects to make
        // the update fail.
        Map<String, String> tooLong = new HashMap<>();
        tooLong.put("fileOriginalName", StrUtil.repeat('长', 256));
        tooLong.put("filePath", kept.get("filePath").asText());
        tooLong.put("fileName", "b.txt");
        Map<String, Object> update = new HashMap<>();
        update.put("id", id);
        update.put("title", "改");
        // Spliced into the kept list by replacing its closing bracket with a comma and the new
        // entry.
        update.put("attachments", attachments(kept).replace("]", "," + objectMapper.writeValueAsString(tooLong) + "]"));

        // The failure escapes MockMvc as an exception rather than a ResultVo, so the whole call is
        // expected to throw.
        assertThrows(Exception.class, () -> json("/portal/article/update", update));
        // Afterwards the title, the attachment list and the kept file on disk are all as before,
        // so the failed update leaves nothing half done.
        JsonNode article = form("/portal/article/getById", "id", id).get("data");
        assertEquals(title, article.get("title").asText());
        assertEquals(kept.get("fileName").asText(), article.get("attachments").get(0).get("fileName").asText());
        assertTrue(Files.exists(stored(kept, "portal-cms-files")));
    }

    @Test
    void activityTypesAndActivitiesAreKeptAndAUsedTypeIsNotDeleted() throws Exception {
        String typeName = unique("活动类型");
        assertEquals(200, form("/portal/activityType/save", "name", typeName).get("code").asInt());
        long typeId = idOf("portal_cms_activity_type", typeName);
        assertEquals(200, form("/portal/activityType/update", "id", typeId, "name", typeName + "改").get("code").asInt());
        assertEquals(typeName + "改", form("/portal/activityType/getById", "id", typeId).get("data").get("name").asText());
        // Totals use >= because types from other runs stay in the table.
        assertTrue(form("/portal/activityType/list").get("data").get("total").asInt() >= 1);
        assertTrue(form("/portal/activityType/briefList").get("data").toString().contains(typeName + "改"));

        String name = unique("活动");
        assertEquals(200, form("/portal/activity/save", "typeId", typeId, "name", name, "nature", "ONLINE").get("code").asInt());
        long id = idOf("portal_cms_activity", name);
        // The update sends only way; nature still reads ONLINE afterwards, so unsent fields keep
        // their values.
        assertEquals(200, form("/portal/activity/update", "id", id, "way", "OPEN").get("code").asInt());
        JsonNode detail = form("/portal/activity/getById", "id", id).get("data");
        assertEquals("ONLINE", detail.get("nature").asText());
        assertEquals("OPEN", detail.get("way").asText());
        assertEquals(1, form("/portal/activity/list", "typeId", typeId).get("data").get("total").asInt());
        assertEquals("线上", form("/portal/activity/getNatures").get("data").get("ONLINE").asText());
        assertEquals("公开", form("/portal/activity/getWays").get("data").get("OPEN").asText());

        // A type still used by an activity is refused without failing the request, and the success
        // count is 0.
        JsonNode refused = json("/portal/activityType/deleteByBatch", Arrays.asList(typeId)).get("data");
        assertEquals(0, refused.get("successCount").asInt());
        assertTrue(refused.get("errorMessages").get(0).asText().contains("活动类型下存在活动"));

        // Once its activity is deleted, the activity's detail answers "活动不存在" and the type can
        // then be deleted.
        assertEquals(1, json("/portal/activity/deleteByBatch", Arrays.asList(id)).get("data").get("successCount").asInt());
        JsonNode missing = form("/portal/activity/getById", "id", id);
        assertEquals("活动不存在", missing.get("msg").asText());
        assertEquals(1, json("/portal/activityType/deleteByBatch", Arrays.asList(typeId)).get("data").get("successCount").asInt());
    }

    @Test
    void linkTypesAndFriendLinksAreKeptAndAUsedTypeIsNotDeleted() throws Exception {
        String typeName = unique("链接类型");
        assertEquals(200, form("/portal/linkType/save", "name", typeName, "kind", "TEXT").get("code").asInt());
        long typeId = idOf("portal_cms_link_type", typeName);
        assertEquals(200, form("/portal/linkType/update", "id", typeId, "kind", "IMAGE").get("code").asInt());
        assertEquals("IMAGE", form("/portal/linkType/getById", "id", typeId).get("data").get("kind").asText());
        assertTrue(form("/portal/linkType/list").get("data").get("total").asInt() >= 1);
        assertTrue(form("/portal/linkType/briefList").get("data").toString().contains(typeName));
        assertEquals("图片链接", form("/portal/linkType/getKinds").get("data").get("IMAGE").asText());

        String name = unique("友情链接");
        assertEquals(200, form("/portal/friendLink/save", "typeId", typeId, "name", name).get("code").asInt());
        long id = idOf("portal_cms_friend_link", name);
        assertEquals(200, form("/portal/friendLink/update", "id", id, "url", "http://example.org").get("code").asInt());
        JsonNode detail = form("/portal/friendLink/getById", "id", id).get("data");
        // isDisplay defaults to "1" when the save omits it, and the later update of url keeps it.
        assertEquals("1", detail.get("isDisplay").asText());
        assertEquals("http://example.org", detail.get("url").asText());
        assertEquals(1, form("/portal/friendLink/list", "typeId", typeId).get("data").get("total").asInt());

        // The used type fails as item 1 of a one-item batch, hence "position 1".
        JsonNode refused = json("/portal/linkType/deleteByBatch", Arrays.asList(typeId)).get("data");
        assertEquals(1, refused.get("failCount").asInt());
        assertTrue(refused.get("errorMessages").get(0).asText().contains("position 1"));

        assertEquals(1, json("/portal/friendLink/deleteByBatch", Arrays.asList(id)).get("data").get("successCount").asInt());
        // After deletion, the detail calls answer a message instead of data.
        assertEquals("友情链接不存在", form("/portal/friendLink/getById", "id", id).get("msg").asText());
        assertEquals(1, json("/portal/linkType/deleteByBatch", Arrays.asList(typeId)).get("data").get("successCount").asInt());
        assertEquals("链接类型不存在", form("/portal/linkType/getById", "id", typeId).get("msg").asText());
    }

    @Test
    void detailOfUnknownOrMissingIdAnswersAFailure() throws Exception {
        // Id 1 is expected to be absent from both tables.
        assertEquals("文章不存在", form("/portal/article/getById", "id", 1).get("msg").asText());
        assertEquals("活动类型不存在", form("/portal/activityType/getById", "id", 1).get("msg").asText());
        // Without an id the detail call answers code 400 with a fixed message.
        JsonNode noId = form("/portal/channel/getById");
        assertEquals(400, noId.get("code").asInt());
        assertEquals("详情的ID不能为空", noId.get("msg").asText());
    }
}
