/*
 * Tests the file upload services under an admin session, checking that each file id handed to
 * storeFile is consumed once. Whole files go up in one call through FileStorageApp.
 * SimpleFileStorageApp builds a file in chunks, in the order startFileUpload, write, then
 * endFileUpload. The tests also check which calls fault for each upload state or for a missing
 * temporary folder.
 */
package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.filestorage.FileStorageAppSoap;
import com.galroto.ce.soap50.webservices.filestorage.SimpleFileStorageAppSoap;

import java.io.File;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import junit.framework.TestCase;

/**
 * Uploads through FileStorageApp and SimpleFileStorageApp, and the file ids that they give
 * consumed as the services that take a file id consume them (WebService.storeFile).
 */
public class FileUploadTest extends TestCase {
    /**
     * setUp runs before each test, so each test gets a new admin helper and session id.
     */
    private ServiceTestSupport mAdmin;

    private String mSessionId;

    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mSessionId = mAdmin.getSessionId();
    }

    public void testUploadFile() throws Exception {
        FileStorageAppSoap service = mAdmin.fileStorageApp();
        String first = service.uploadFile(mSessionId,
                new DataHandler(new ByteArrayDataSource("one".getBytes("utf-8"), "text/plain")));
        String second = service.uploadFile(mSessionId,
                new DataHandler(new ByteArrayDataSource("two".getBytes("utf-8"), "text/plain")));
        // The second upload is stored before the first, so a file id does not depend on upload
        // order.
        assertEquals("two", service.getStoredFileText(service.storeFile(second)));
        assertEquals("one", service.getStoredFileText(service.storeFile(first)));
        try {
            // The first id was already consumed on the line above, so storing it again raises
            // NoSuchObjectFault.
            service.storeFile(first);
            fail("a file id is used once");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testUploadInChunks() throws Exception {
        SimpleFileStorageAppSoap service = mAdmin.simpleFileStorageApp();
        String fileId = service.startFileUpload(mSessionId);
        service.write(mSessionId, fileId, "ab".getBytes("utf-8"));
        service.write(mSessionId, fileId, "cd".getBytes("utf-8"));
        try {
            // The upload has not ended yet, so its id cannot be consumed.
            service.storeFile(fileId);
            fail("a file still uploading is not consumed");
        }
        catch (NoSuchObjectFault expected) {
        }
        service.endFileUpload(mSessionId, fileId);
        // Chunks are joined in the order written, so "ab" then "cd" reads back as "abcd".
        assertEquals("abcd", service.getStoredFileText(service.storeFile(fileId)));
    }

    public void testFileStatusRules() throws Exception {
        SimpleFileStorageAppSoap service = mAdmin.simpleFileStorageApp();
        String fileId = service.startFileUpload(mSessionId);
        try {
            // Reading the size of a file that is still uploading raises SystemFault, not
            // NoSuchObjectFault.
            service.getSize(mSessionId, fileId);
            fail("a file still uploading is not read");
        }
        catch (SystemFault expected) {
        }
        service.endFileUpload(mSessionId, fileId);
        try {
            service.write(mSessionId, fileId, new byte[] {1});
            fail("an ended upload takes no more data");
        }
        catch (SystemFault expected) {
        }
        try {
            service.storeFile("unknown");
            fail("an unknown file id");
        }
        catch (NoSuchObjectFault expected) {
        }
        File folder = new File(System.getProperty("java.io.tmpdir"), "core-server-files");
        File moved = new File(folder.getPath() + ".moved");
        // Moving the temporary folder aside makes the next upload fail to create its file; the
        // assertion fails if the folder is absent or cannot be renamed.
        assertTrue(folder.renameTo(moved));
        try {
            service.startFileUpload(mSessionId);
            fail("an upload whose temporary file cannot be made");
        }
        catch (SystemFault expected) {
        }
        finally {
            // The finally block puts the folder back even when the expected fault is not raised.
            moved.renameTo(folder);
        }
    }
}
