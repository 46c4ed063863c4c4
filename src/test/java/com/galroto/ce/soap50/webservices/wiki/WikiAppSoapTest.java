/*
 * Exercises the wiki SOAP service end to end as the admin user: creating, reading by id and by
 * name, listing, updating with version checks and deleting pages; HTML rendering of page text;
 * attaching uploaded files and downloading them again; and rejecting bad page names and ids. Each
 * test makes its own project under a name no other test uses and lists pages by that project's id,
 * so the asserted row counts see only that test's pages. Attachments first pass through the file
 * storage upload service, whose file id is then handed to the wiki service.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.AttachmentSoapRow;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap50.webservices.filestorage.SimpleFileStorageAppSoap;
import com.vasoftware.sf.common.SfSystemException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.activation.DataHandler;

import junit.framework.TestCase;

public class WikiAppSoapTest extends TestCase {
    private ServiceTestSupport mAdmin;

    private WikiAppSoap mService;

    private String mSessionId;

    /**
     * JUnit runs this before each test method, so the helpers are fetched again for every test,
     * and the one session id is passed to each service call in that test.
     */
    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mService = mAdmin.wikiApp();
        mSessionId = mAdmin.getSessionId();
    }

    private String createProject(String name) throws Exception {
        // The description is empty, and only the new project's id is kept because the wiki calls
        // take that id.
        return mAdmin.galroTo().createProject(mSessionId, name, "Project " + name, "").getId();
    }

    public void testPages() throws Exception {
        String projectId = createProject("wiki_pages");
        WikiPageSoapDO home = mService.createWikiPage(mSessionId, projectId, "HomePage", "Welcome", "first");
        mService.createWikiPage(mSessionId, projectId, "Notes", "Some notes", null);
        assertEquals("Welcome", mService.getWikiPageData(mSessionId, home.getId()).getWikiText());
        WikiPageSoapDO notes = mService.getWikiPageDataByName(mSessionId, projectId, "Notes");
        assertEquals("Some notes", notes.getWikiText());
        WikiPageSoapRow[] rows = mService.getWikiPageList(mSessionId, projectId).getDataRows();
        assertEquals(2, rows.length);
        // HomePage, which was created first and also sorts first by name, is expected at index 0
        // ahead of Notes.
        assertEquals("HomePage", rows[0].getWikiPageName());

        notes.setWikiText("More notes");
        notes.setVersionComment("second");
        mService.setWikiPageData(mSessionId, notes);
        WikiPageSoapDO changed = mService.getWikiPageData(mSessionId, notes.getId());
        assertEquals("More notes", changed.getWikiText());
        // One update after creation is expected to raise the page version to 2.
        assertEquals(2, changed.getWikiPageVersion());
        // notes still holds the version it was read with before the update, so sending it again
        // must fail with VersionMismatchFault rather than overwrite the newer text.
        try {
            mService.setWikiPageData(mSessionId, notes);
            fail("a page changed from a stale version");
        }
        catch (VersionMismatchFault expected) {
        }

        mService.deleteWikiPage(mSessionId, home.getId());
        rows = mService.getWikiPageList(mSessionId, projectId).getDataRows();
        assertEquals(1, rows.length);
        // Deleting HomePage must leave only Notes, matched here by id.
        assertEquals(notes.getId(), rows[0].getId());
    }

    public void testFormattedText() throws Exception {
        String projectId = createProject("wiki_render");
        WikiPageSoapDO page = mService.createWikiPage(mSessionId, projectId, "Markup", "a < b & \"c\"", null);
        // Trace: "<" becomes "&lt;", "&" becomes "&amp;" and each double quote becomes "&quot;",
        // so markup characters in wiki text come back HTML-escaped.
        assertEquals("a &lt; b &amp; &quot;c&quot;", mService.getFormattedWikiPageText(mSessionId, page.getId()));
    }

    public void testAttachments() throws Exception {
        String projectId = createProject("wiki_attach");
        WikiPageSoapDO page = mService.createWikiPage(mSessionId, projectId, "Files", "see attached", null);
        SimpleFileStorageAppSoap upload = mAdmin.simpleFileStorageApp();
        String[] texts = {"first file", "second file"};
        // Each file goes through startFileUpload, write and endFileUpload, in that order, before
        // its upload id is given to addAttachment, so file0.txt and then file1.txt are attached.
        for (int i = 0; i < texts.length; i++) {
            String fileId = upload.startFileUpload(mSessionId);
            upload.write(mSessionId, fileId, texts[i].getBytes("utf-8"));
            upload.endFileUpload(mSessionId, fileId);
            mService.addAttachment(mSessionId, page.getId(), fileId, "file" + i + ".txt", "text/plain");
        }
        GalroToSoap galroTo = mAdmin.galroTo();
        AttachmentSoapRow[] attachments = galroTo.listAttachments(mSessionId, page.getId()).getDataRows();
        assertEquals(2, attachments.length);
        // Index 1 holds the upload made when i = 1, so the list is expected in the order the
        // attachments were added.
        assertEquals("file1.txt", attachments[1].getFileName());
        // The download takes the page id and the attachment's raw file id, not the upload id that
        // was used when attaching.
        DataHandler file = mAdmin.fileStorageApp().downloadFileDirect(mSessionId, page.getId(),
                attachments[1].getRawFileId());
        assertEquals("second file", read(file.getInputStream()));
        try {
            // startFileUpload never returned "used up", so no uploaded file has that id and the
            // wiki service must answer with NoSuchObjectFault.
            mService.addAttachment(mSessionId, page.getId(), "used up", "again.txt", "text/plain");
            fail("an unknown file id attached");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at the end of the stream, then decodes
        // the whole buffer as UTF-8, the encoding the texts were uploaded in.
        for (int b = in.read(); b >= 0; b = in.read()) {
            out.write(b);
        }
        in.close();
        return out.toString("utf-8");
    }

    public void testPageNames() throws Exception {
        String projectId = createProject("wiki_names");
        // The three names hold a space, a dash and nothing at all, and each must be rejected.
        String[] names = {"Two Words", "Dash-Name", ""};
        for (int i = 0; i < names.length; i++) {
            try {
                mService.createWikiPage(mSessionId, projectId, names[i], "text", null);
                fail("a page named " + names[i]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        // A failed create must not leave a page behind.
        assertEquals(0, mService.getWikiPageList(mSessionId, projectId).getDataRows().length);
        try {
            mService.getWikiPageDataByName(mSessionId, projectId, "NoSuchPage");
            fail("an unknown page name found");
        }
        catch (SfSystemException expected) {
        }
        try {
            // A project id is passed where a page id belongs, so no page is found.
            mService.getWikiPageData(mSessionId, projectId);
            fail("a project read as a page");
        }
        catch (NoSuchObjectFault expected) {
        }
    }
}
