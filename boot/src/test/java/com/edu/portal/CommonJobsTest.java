/*
 * Covers the shared portal pieces: the module-to-bucket map, file upload and delete through the
 * endpoints and PortalFileService, the system base config and FileModuleEnum's main. Stored files
 * are checked on disk at localDir/bucket/filePath/fileName. The concurrency test calls the service
 * directly and pauses one upload midway while another module uploads, showing that each upload
 * keeps the bucket of its own module.
 */
package com.edu.portal;

import com.edu.common.base.file.BaseFileVo;
import com.edu.portal.common.enums.FileModuleEnum;
import com.edu.portal.common.service.PortalFileService;
import com.edu.portal.common.model.vo.SystemBaseConfigVo;
import com.edu.portal.common.service.PortalSystemBaseConfigService;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class CommonJobsTest extends PortalTestSupport {

    @Autowired
    private PortalSystemBaseConfigService portalSystemBaseConfigService;

    @Autowired
    private PortalFileService portalFileService;

    @Test
    void fileModulesNameEachModuleBucket() throws Exception {
        // Keys are FileModuleEnum names; articles and class notices map to different buckets.
        JsonNode data = call(post("/portal/file/fileModules")).get("data");
        assertEquals("portal-cms-files", data.get("ARTICLE").asText());
        assertEquals("portal-space-files", data.get("CLASS_NOTICE").asText());
    }

    @Test
    void uploadStoresTheFileInTheModuleBucketAndDeleteRemovesIt() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "a.txt", "text/plain", "hello".getBytes());
        JsonNode data = call(multipart("/portal/file/upload").file(file).param("module", "article")).get("data");
        // filePath is the module name and today's date in ISO form, for example
        // article/2026-03-10.
        String path = "article/" + LocalDate.now();
        assertEquals(path, data.get("filePath").asText());
        assertEquals("a.txt", data.get("fileOriginalName").asText());
        Path stored = stored(data, "portal-cms-files");
        // The stored object holds exactly the uploaded bytes.
        assertEquals("hello", new String(Files.readAllBytes(stored)));
        assertEquals("http://localhost:9000/portal-cms-files/" + path + "/" + data.get("fileName").asText(),
                data.get("filePreviewUrl").asText());

        // Deleting by path and stored name removes the object from disk.
        JsonNode deleted = call(post("/portal/file/deleteFile").param("path", path)
                .param("fileName", data.get("fileName").asText()));
        assertEquals(200, deleted.get("code").asInt());
        assertFalse(Files.exists(stored));
    }

    @Test
    void anUploadKeepsItsModuleBucketWhileAnotherModuleUploads() throws Exception {
        // reading opens once the slow upload asks for its original name, and go lets that upload
        // continue.
        CountDownLatch reading = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        MockMultipartFile slow = new MockMultipartFile("file", "slow.txt", "text/plain", "slow".getBytes()) {
            @Override
            public String getOriginalFilename() {
                // Only the first call pauses, for at most 10 seconds; later calls return the name
                // straight away.
                if (reading.getCount() > 0) {
                    reading.countDown();
                    try {
                        go.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return super.getOriginalFilename();
            }
        };
        MockHttpServletRequest article = new MockHttpServletRequest();
        article.setParameter("module", "article");
        MockHttpServletRequest notice = new MockHttpServletRequest();
        notice.setParameter("module", "classNotice");

        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // The article upload runs on the worker thread and stops inside getOriginalFilename,
            // while the classNotice upload runs to completion on the test thread.
            Future<BaseFileVo> first = executor.submit(() -> portalFileService.upload(article, slow));
            assertTrue(reading.await(10, TimeUnit.SECONDS));
            portalFileService.upload(notice, new MockMultipartFile("file", "b.txt", "text/plain", "b".getBytes()));
            go.countDown();
            // Once released, the article upload must still land in portal-cms-files under article,
            // not in the bucket of the upload that ran meanwhile.
            assertTrue(first.get(10, TimeUnit.SECONDS).getFilePreviewUrl().contains("/portal-cms-files/article/"));
        } finally {
            // shutdownNow interrupts the worker if it is still waiting.
            executor.shutdownNow();
        }
    }

    @Test
    void uploadFilesStoresEachFile() throws Exception {
        // Both parts share the name files; results come back in the order sent, so data[1] is
        // b.txt.
        JsonNode data = call(multipart("/portal/file/uploadFiles")
                .file(new MockMultipartFile("files", "a.txt", "text/plain", "a".getBytes()))
                .file(new MockMultipartFile("files", "b.txt", "text/plain", "b".getBytes()))
                .param("module", "classNotice")).get("data");
        assertEquals(2, data.size());
        assertEquals("b", new String(Files.readAllBytes(stored(data.get(1), "portal-space-files"))));
    }

    @Test
    void uploadToAModuleWithoutBucketAnswersUploadFailed() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "a.txt", "text/plain", "x".getBytes());
        JsonNode result = call(multipart("/portal/file/upload").file(file).param("module", "nowhere"));
        // An unknown module answers code 99990406 inside an HTTP 200 body.
        assertEquals(99990406, result.get("code").asInt());
    }

    @Test
    void systemBaseConfigIsTheRowWithIdZero() {
        // The service takes no arguments, and the row it returns has id 0.
        SystemBaseConfigVo config = portalSystemBaseConfigService.getSystemBaseConfig();
        assertEquals(0L, config.getId());
        assertEquals("信息门户", config.getSystemName());
    }

    @Test
    void fileModuleEnumMainPrintsEachModule() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture what main prints, and it is restored in
        // finally even if main throws.
        System.setOut(new PrintStream(buffer));
        try {
            FileModuleEnum.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // main prints each module as key---:NAME, value---:bucket.
        assertTrue(buffer.toString().contains("key---:FRIEND_LINK, value---:portal-cms-files"));
    }
}
