/*
 * Exercises the class-space endpoints as users made by signIn: notices, dynamics and their likes,
 * albums, space file storage and collected apps. Notice, dynamic and album bodies are built as
 * maps with body() and file() and sent as JSON text inside one form parameter. Their file entries
 * only name stored objects, and responses are checked for preview URLs made from FILES, the path
 * and the stored name. Each test uses a new snowflake classesId, so list totals see only its own
 * rows. The last tests cover unknown ids, an error enum given its own message, and requests
 * without a signed-in user.
 */
package com.edu.portal;

import cn.hutool.core.util.IdUtil;

import com.edu.common.base.exception.CommonError;
import com.edu.portal.space.enums.PortalSpaceErrorEnum;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class SpaceJobsTest extends PortalTestSupport {

    /**
     * Base of every preview URL in the portal-space-files bucket.
     */
    private static final String FILES = "http://localhost:9000/portal-space-files/";

    /**
     * Builds one attachment entry with a fixed path and the name with .stored appended, so
     * file("a.txt") previews as FILES + "2026-01-01/a.txt.stored".
     */
    private static Map<String, Object> file(String name) {
        Map<String, Object> file = new HashMap<>();
        file.put("fileOriginalName", name);
        file.put("filePath", "2026-01-01");
        file.put("fileName", name + ".stored");
        return file;
    }

    /**
     * Builds a map from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> body(Object... entries) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            body.put(entries[i].toString(), entries[i + 1]);
        }
        return body;
    }

    @Test
    void noticesArePublishedListedReadUpdatedAndDeleted() throws Exception {
        String token = signIn("王老师", "teacher", 1L);
        long classesId = IdUtil.getSnowflakeNextId();
        // asUser sends the map as JSON text in the parameter portalClassNoticeJson.
        assertEquals(200, asUser(token, "/portal/space/notice/saveClassNotice", "portalClassNoticeJson", body(
                "classesId", classesId, "title", "通知", "content", "内容", "state", "1",
                "noticeFileList", Arrays.asList(file("a.txt")))).get("code").asInt());

        JsonNode page = asUser(token, "/portal/space/notice/listClassNotice", "classesId", classesId).get("data");
        assertEquals(1, page.get("total").asInt());
        JsonNode notice = page.get("rows").get(0);
        // Publisher name and publish time are filled in by the server from the signed-in user,
        // since the body sends neither.
        assertEquals("王老师", notice.get("publishUserName").asText());
        assertFalse(notice.get("publishTime").isNull());
        long id = notice.get("id").asLong();

        JsonNode files = asUser(token, "/portal/space/notice/getClassNotice", "id", id).get("data").get("noticeFileList");
        assertEquals(FILES + "2026-01-01/a.txt.stored", files.get(0).get("filePreviewUrl").asText());
        // name is the file's original name, while the URL uses the stored one.
        assertEquals("a.txt", files.get(0).get("name").asText());

        // Updating with two files replaces the one stored before, keeping the order they were sent
        // in.
        assertEquals(200, asUser(token, "/portal/space/notice/updateClassNotice", "portalClassNoticeJson", body(
                "id", id, "title", "改", "noticeFileList", Arrays.asList(file("b.txt"), file("c.txt")))).get("code").asInt());
        JsonNode updated = asUser(token, "/portal/space/notice/getClassNotice", "id", id).get("data");
        assertEquals("改", updated.get("title").asText());
        assertEquals("b.txt", updated.get("noticeFileList").get(0).get("name").asText());
        assertEquals(2, updated.get("noticeFileList").size());

        // Delete takes a JSON array of ids.
        assertEquals(200, jsonAsUser(token, "/portal/space/notice/deleteClassNotice", Arrays.asList(id)).get("code").asInt());
        assertEquals(0, asUser(token, "/portal/space/notice/listClassNotice", "classesId", classesId).get("data").get("total").asInt());
        // An empty JSON parameter is rejected with some code other than 200.
        assertNotEquals(200, asUser(token, "/portal/space/notice/saveClassNotice", "portalClassNoticeJson", "").get("code").asInt());
    }

    @Test
    void dynamicsCarryFilesAvatarTimeAndTheCallersLike() throws Exception {
        String token = signIn("李同学", "student", 1L);
        long classesId = IdUtil.getSnowflakeNextId();
        assertEquals(200, asUser(token, "/portal/space/dynamic/saveClassDynamic", "portalClassDynamicJson", body(
                "classesId", classesId, "title", "动态", "content", "内容",
                "dynamicFileList", Arrays.asList(file("p.png")))).get("code").asInt());

        JsonNode dynamic = asUser(token, "/portal/space/dynamic/listClassDynamic", "classesId", classesId).get("data").get("rows").get(0);
        long id = dynamic.get("id").asLong();
        assertEquals("李同学", dynamic.get("publishUserName").asText());
        // The user row has no avatar, so the default image in the space bucket is used.
        assertEquals("http://localhost:9000/portal-space-files/default-avatar.png", dynamic.get("publishUserAvatar").asText());
        // A dynamic made moments ago shows its time as "刚刚".
        assertEquals("刚刚", dynamic.get("showTime").asText());
        // previewImageList holds bare URLs, not file objects.
        assertEquals(FILES + "2026-01-01/p.png.stored", dynamic.get("previewImageList").get(0).asText());
        // likeStatus stays "0" until the caller likes it.
        assertEquals("0", dynamic.get("likeStatus").asText());

        // After two likes, status is still "1" and the count is 1, so a repeat like by the same
        // user adds nothing.
        asUser(token, "/portal/space/dynamic/saveClassDynamicLike", "dynamicId", id);
        asUser(token, "/portal/space/dynamic/saveClassDynamicLike", "dynamicId", id);
        dynamic = asUser(token, "/portal/space/dynamic/listClassDynamic", "classesId", classesId).get("data").get("rows").get(0);
        assertEquals("1", dynamic.get("likeStatus").asText());
        assertEquals(1, dynamic.get("dynamicLikeCount").asInt());
        // likeStatus is per caller: another student sees "0" for the same dynamic.
        String other = signIn("赵同学", "student", 1L);
        assertEquals("0", asUser(other, "/portal/space/dynamic/listClassDynamic", "classesId", classesId)
                .get("data").get("rows").get(0).get("likeStatus").asText());

        // Cancelling brings the count and status back to 0 yet keeps the like row in the table,
        // one row in all after two likes.
        assertEquals(200, asUser(token, "/portal/space/dynamic/cancelClassDynamicLike", "dynamicId", id).get("code").asInt());
        dynamic = asUser(token, "/portal/space/dynamic/listClassDynamic", "classesId", classesId).get("data").get("rows").get(0);
        assertEquals("0", dynamic.get("likeStatus").asText());
        assertEquals(0, dynamic.get("dynamicLikeCount").asInt());
        assertEquals(1, jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM portal_space_class_dynamic_like WHERE dynamic_id = ?", Integer.class, id));

        // The update sends no dynamicFileList, and the file list ends up empty, so files are
        // replaced by what the update carries.
        assertEquals(200, asUser(token, "/portal/space/dynamic/updateClassDynamic", "portalClassDynamicJson",
                body("id", id, "title", "改")).get("code").asInt());
        JsonNode detail = asUser(token, "/portal/space/dynamic/getClassDynamic", "id", id).get("data");
        assertEquals("改", detail.get("title").asText());
        assertEquals(0, detail.get("dynamicFileList").size());

        assertEquals(200, jsonAsUser(token, "/portal/space/dynamic/deleteClassDynamic", Arrays.asList(id)).get("code").asInt());
        assertEquals(0, asUser(token, "/portal/space/dynamic/listClassDynamic", "classesId", classesId).get("data").get("total").asInt());
    }

    @Test
    void albumsKeepACoverAndTheirPictures() throws Exception {
        String token = signIn("张老师", "teacher", 1L);
        long classesId = IdUtil.getSnowflakeNextId();
        // The cover is given as three flat fields beside a list of pictures.
        assertEquals(200, asUser(token, "/portal/space/album/saveClassAlbum", "portalClassAlbumJson", body(
                "classesId", classesId, "name", "相册", "coverFilePath", "2026-01-01", "coverFileName", "cover.png",
                "coverFileOriginalName", "封面.png", "pictureList", Arrays.asList(file("1.png"), file("2.png")))).get("code").asInt());

        JsonNode page = asUser(token, "/portal/space/album/listClassAlbum", "classesId", classesId).get("data");
        assertEquals(1, page.get("total").asInt());
        JsonNode album = page.get("rows").get(0);
        // ownerName comes from the signed-in user; the cover URL is its path and file name with no
        // suffix added.
        assertEquals("张老师", album.get("ownerName").asText());
        assertEquals(FILES + "2026-01-01/cover.png", album.get("coverFile").get("url").asText());
        long id = album.get("id").asLong();

        JsonNode pictures = asUser(token, "/portal/space/album/getClassAlbum", "id", id).get("data").get("pictureList");
        assertEquals(2, pictures.size());
        // Pictures keep the order they were sent in.
        assertEquals(FILES + "2026-01-01/1.png.stored", pictures.get(0).get("url").asText());

        // An update with one picture replaces both earlier ones.
        assertEquals(200, asUser(token, "/portal/space/album/updateClassAlbum", "portalClassAlbumJson",
                body("id", id, "pictureList", Arrays.asList(file("3.png")))).get("code").asInt());
        pictures = asUser(token, "/portal/space/album/getClassAlbum", "id", id).get("data").get("pictureList");
        assertEquals(1, pictures.size());
        assertEquals("3.png", pictures.get(0).get("name").asText());

        assertEquals(200, jsonAsUser(token, "/portal/space/album/deleteClassAlbum", Arrays.asList(id)).get("code").asInt());
        assertEquals(0, asUser(token, "/portal/space/album/listClassAlbum", "classesId", classesId).get("data").get("total").asInt());
    }

    @Test
    void spaceFilesAreUploadedAndDeleted() throws Exception {
        MockMultipartFile upload = new MockMultipartFile("file", "s.txt", "text/plain", "s".getBytes());
        // There is no module parameter here; space uploads go to portal-space-files.
        JsonNode file = call(multipart("/portal/space/file/upload").file(upload)).get("data");
        Path stored = stored(file, "portal-space-files");
        assertTrue(Files.exists(stored));
        assertEquals(FILES + file.get("filePath").asText() + "/" + file.get("fileName").asText(),
                file.get("filePreviewUrl").asText());

        // Deleting by path and stored name removes the file.
        form("/portal/space/file/deleteFile", "path", file.get("filePath").asText(), "fileName", file.get("fileName").asText());
        assertFalse(Files.exists(stored));
    }

    @Test
    void collectedAppsAreOrderedReorderedAndRemoved() throws Exception {
        String token = signIn("陈同学", "student", 1L);
        String name = unique("收藏应用");
        // Creates two shown apps of type office for students, each named with its own suffix, and
        // collects them in this order.
        long first = app(name + "1", 0);
        long second = app(name + "2", 0);
        asUser(token, "/portal/space/app/saveCollectApp", "appId", first);
        asUser(token, "/portal/space/app/saveCollectApp", "appId", second);

        JsonNode rows = asUser(token, "/portal/space/app/listCollectAppInfo").get("data").get("rows");
        // Collections are listed in the order made, and the second gets orderBy 2.
        assertEquals(Arrays.asList(first, second), Arrays.asList(rows.get(0).get("appId").asLong(), rows.get(1).get("appId").asLong()));
        assertEquals(2, rows.get(1).get("orderBy").asInt());
        // iconUrl uses the small icon in the base-app-files bucket under icons.
        assertEquals("http://localhost:9000/base-app-files/icons/" + name + "1-small.png", rows.get(0).get("iconUrl").asText());
        long firstCollect = rows.get(0).get("id").asLong();
        long secondCollect = rows.get(1).get("id").asLong();

        // Swapping the orderBy values of the two collections puts the second app first.
        List<Map<String, Object>> order = Arrays.asList(body("id", firstCollect, "appId", first, "orderBy", 2),
                body("id", secondCollect, "appId", second, "orderBy", 1));
        assertEquals(200, jsonAsUser(token, "/portal/space/app/changeCollectAppOrderBy", order).get("code").asInt());
        assertEquals(second, asUser(token, "/portal/space/app/listCollectAppInfo").get("data").get("rows").get(0).get("appId").asLong());

        // The app list marks a collected app by giving its collection id in id, and page size
        // 100000 reaches this app among rows left by other runs.
        boolean marked = false;
        for (JsonNode app : asUser(token, "/portal/space/app/listAppInfoByUserId", "pageNum", 1, "pageSize", 100000).get("data").get("rows")) {
            marked |= app.get("appId").asLong() == first && app.get("id").asLong() == firstCollect;
        }
        assertTrue(marked);

        // Removing a collection by its id leaves only the second app.
        assertEquals(200, asUser(token, "/portal/space/app/deleteCollectApp", "id", firstCollect).get("code").asInt());
        JsonNode left = asUser(token, "/portal/space/app/listCollectAppInfo").get("data");
        assertEquals(1, left.get("total").asInt());
        assertEquals(second, left.get("rows").get(0).get("appId").asLong());

        // The app's user_types is student, and the teacher's list stays empty after collecting it.
        String teacher = signIn("周老师", "teacher", 1L);
        asUser(teacher, "/portal/space/app/saveCollectApp", "appId", first);
        assertEquals(0, asUser(teacher, "/portal/space/app/listCollectAppInfo").get("data").get("total").asInt());

        // Reordering another user's collection, or sending an empty list, answers code 500, and
        // the student's remaining collection keeps orderBy 1.
        assertEquals(500, jsonAsUser(teacher, "/portal/space/app/changeCollectAppOrderBy",
                Arrays.asList(body("id", secondCollect, "orderBy", 9))).get("code").asInt());
        assertEquals(500, jsonAsUser(token, "/portal/space/app/changeCollectAppOrderBy", Arrays.asList()).get("code").asInt());
        JsonNode kept = asUser(token, "/portal/space/app/listCollectAppInfo").get("data").get("rows").get(0);
        assertEquals(secondCollect, kept.get("id").asLong());
        assertEquals(1, kept.get("orderBy").asInt());
    }

    @Test
    void detailOfAnUnknownIdAnswersNotFound() throws Exception {
        String token = signIn("钱老师", "teacher", 1L);
        // Id 1 is expected to be absent, and each detail answers its own message.
        assertEquals("班级通知不存在", asUser(token, "/portal/space/notice/getClassNotice", "id", 1).get("msg").asText());
        assertEquals("班级动态不存在", asUser(token, "/portal/space/dynamic/getClassDynamic", "id", 1).get("msg").asText());
        assertEquals("班级相册不存在", asUser(token, "/portal/space/album/getClassAlbum", "id", 1).get("msg").asText());
    }

    @Test
    void anErrorWithItsOwnMessageLeavesTheSharedErrorAsItWas() {
        // setMsg hands back an error with code 63000 and the new message, while the enum constant
        // keeps its own message, so other users of it are not affected.
        CommonError error = PortalSpaceErrorEnum.CLASS_NOTICE_SAVE_ERROR.setMsg("标题不能为空");
        assertEquals(63000, error.getCode());
        assertEquals("标题不能为空", error.getMsg());
        assertEquals("班级通知新增失败", PortalSpaceErrorEnum.CLASS_NOTICE_SAVE_ERROR.getMsg());
    }

    @Test
    void aRequestWithoutASignedInUserAnswersAFailure() throws Exception {
        // An unknown token and no token both answer 401 inside an HTTP 200 body.
        JsonNode result = asUser("no-such-token", "/portal/space/dynamic/listClassDynamic", "classesId", 1);
        assertEquals(401, result.get("code").asInt());
        assertEquals(401, form("/portal/space/app/listCollectAppInfo").get("code").asInt());
    }
}
