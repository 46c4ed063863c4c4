/*
 * Checks the document service as the admin user: folders, documents and their versions, stored
 * files, reviews, faults and rights. setUp runs before each test, makes a project named after the
 * test and reads its single root folder, which the helpers use as the parent of every document.
 * upload writes text through the simple file storage service in start, write, end order and
 * returns the upload id that createDocument and setDocumentData take. Reviews go through
 * createReview, which fixes the review's version and options. Because each test has its own
 * project, the counts asserted hold only that test's objects.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidAssociationFault;
import com.galroto.ce.soap50.fault.InvalidDocumentContentFault;
import com.galroto.ce.soap50.fault.InvalidOperationFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchVersionFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.filestorage.SimpleFileStorageAppSoap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;

import junit.framework.TestCase;

public class DocumentAppSoapTest extends TestCase {
    /**
     * 86,400,000 ms, one day after the class loads, so every review made with it is due in the
     * future; being static, it stays the same for the whole run.
     */
    private static final Date DUE = new Date(System.currentTimeMillis() + 86400000L);

    private ServiceTestSupport mAdmin;

    private DocumentAppSoap mService;

    private String mSessionId;

    private String mProjectId;

    /**
     * Root document folder of the project, found in setUp.
     */
    private String mRootId;

    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mService = mAdmin.documentApp();
        mSessionId = mAdmin.getSessionId();
        // getName() is the JUnit test method name, so testFolders gives the project
        // "docman_testfolders" and each test gets its own project.
        mProjectId = mAdmin.galroTo().createProject(mSessionId, "docman_" + getName().toLowerCase(),
                "Documents", "").getId();
        // Listed by project id and not recursively, a new project shows exactly one folder, its
        // root.
        DocumentFolderSoapRow[] top = mService.getDocumentFolderList(mSessionId, mProjectId, false).getDataRows();
        assertEquals(1, top.length);
        mRootId = top[0].getId();
    }

    private String upload(String text) throws Exception {
        SimpleFileStorageAppSoap files = mAdmin.simpleFileStorageApp();
        // The upload must be started, written and ended in that order before its id can back a
        // document.
        String fileId = files.startFileUpload(mSessionId);
        // Text is stored as UTF-8 bytes, so "v1" gives the 2-byte file size asserted in
        // testDocuments.
        files.write(mSessionId, fileId, text.getBytes("utf-8"));
        files.endFileUpload(mSessionId, fileId);
        return fileId;
    }

    private DocumentSoapDO createDocument(String title, String text) throws Exception {
        // New documents get status "draft", the file name title + ".txt" and two null trailing
        // arguments; the description "About " + title is what version 1 keeps after later edits.
        return mService.createDocument(mSessionId, mRootId, title, "About " + title, "first", "draft",
                false, title + ".txt", "text/plain", upload(text), null, null);
    }

    private DocumentSoapDO createUrlDocument(String url) throws Exception {
        // Creates a URL document with status "final" and an association to the project, which
        // counts as one of the two associations asserted in testDocuments.
        return mService.createDocumentWithUrl(mSessionId, mRootId, "Notes", "Where the notes live", "",
                "final", false, url, mProjectId, "notes of the project");
    }

    private void createReview(String documentId, String title, Date due, String[] required,
                              String[] optional) throws Exception {
        // Every review is made for version 1 of the document, with a false final flag.
        mService.createReview(mSessionId, documentId, 1, title, "Read it", due, required, optional, false);
    }

    public void testFolders() throws Exception {
        DocumentFolderSoapDO specs = mService.createDocumentFolder(mSessionId, mRootId, "Specs", "What");
        DocumentFolderSoapDO plans = mService.createDocumentFolder(mSessionId, mRootId, "Plans", "When");
        // "Drafts" sits under Specs, so the project now holds four folders: root, Specs, Plans and
        // Drafts.
        mService.createDocumentFolder(mSessionId, specs.getId(), "Drafts", "Not yet");
        try {
            // A second "Specs" under the same parent is refused as already existing.
            mService.createDocumentFolder(mSessionId, mRootId, "Specs", "Again");
            fail("two folders of one name");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        // Without recursion the root shows its two direct children; by project id with recursion
        // the root itself is included, giving 4.
        assertEquals(2, mService.getDocumentFolderList(mSessionId, mRootId, false).getDataRows().length);
        assertEquals(4, mService.getDocumentFolderList(mSessionId, mProjectId, true).getDataRows().length);

        specs.setTitle("Specifications");
        mService.setDocumentFolderData(mSessionId, specs);
        assertEquals("Specifications", mService.getDocumentFolderData(mSessionId, specs.getId()).getTitle());

        // The moved folder keeps the title set above; recursively, Plans then holds Specs and
        // Drafts, giving 2.
        DocumentFolderSoapDO moved = mService.moveDocumentFolder(mSessionId, specs.getId(), plans.getId());
        assertEquals(plans.getId(), moved.getParentFolderId());
        assertEquals("Specifications", moved.getTitle());
        assertEquals(2, mService.getDocumentFolderList(mSessionId, plans.getId(), true).getDataRows().length);

        // Deleting Plans takes the folders under it along, so the root is left with no descendants
        // at all.
        mService.deleteDocumentFolder(mSessionId, plans.getId());
        assertEquals(0, mService.getDocumentFolderList(mSessionId, mRootId, true).getDataRows().length);
        try {
            // The project's root folder can't be deleted.
            mService.deleteDocumentFolder(mSessionId, mRootId);
            fail("the root folder deleted");
        }
        catch (InvalidOperationFault expected) {
        }
    }

    public void testDocuments() throws Exception {
        DocumentFolderSoapDO archive = mService.createDocumentFolder(mSessionId, mRootId, "Archive", "Old");
        DocumentSoapDO design = createDocument("Design", "v1");
        DocumentSoapDO notes = createUrlDocument("http://example.com/notes");
        try {
            // A new document may not start in status "review".
            mService.createDocument(mSessionId, mRootId, "Plan", "A plan", "", "review", false, "plan.txt",
                    "text/plain", upload("plan"), null, null);
            fail("a new document under review");
        }
        catch (IllegalArgumentFault expected) {
        }
        // A null filter lists all documents of the folder in creation order; "v1" gives Design a
        // file size of 2, and the URL document has the external URL mime type.
        DocumentSoapRow[] rows = mService.getDocumentList(mSessionId, mRootId, null).getDataRows();
        assertEquals(2, rows.length);
        assertEquals(2, rows[0].getFileSize());
        assertEquals(DocumentSoapDO.MIME_TYPE_EXTERNAL_URL, rows[1].getMimeType());

        design.setDescription("About Design, revised");
        // A new upload makes version 2, and -1 asks for the latest, while version 1 keeps the old
        // description "About Design".
        mService.setDocumentData(mSessionId, design, upload("v2"));
        DocumentSoapDO latest = mService.getDocumentData(mSessionId, design.getId(), -1);
        assertEquals(2, latest.getLatestVersion());
        assertEquals("About Design", mService.getDocumentData(mSessionId, design.getId(), 1).getDescription());
        latest.setTitle("Design spec");
        // With a null upload the title changes but the version stays at 2.
        mService.setDocumentDataWithAssociation(mSessionId, latest, null, mProjectId, "designed for");
        latest = mService.getDocumentData(mSessionId, design.getId(), -1);
        assertEquals("Design spec", latest.getTitle());
        assertEquals("en_US", latest.getLocale());
        assertEquals(2, latest.getLatestVersion());
        // Two associations: one made with the URL document, one made here.
        assertEquals(2, mAdmin.galroTo().getAssociationList(mSessionId, mProjectId).getDataRows().length);

        // "REVISED" matches the revised description regardless of case; the query "about design"
        // with these flags gives two rows.
        assertEquals(1, mService.findDocuments(mSessionId, "REVISED", mProjectId, false, true).getDataRows().length);
        assertEquals(2, mService.findDocuments(mSessionId, "about design", mProjectId, false, false)
                .getDataRows().length);

        // moveDocument returns the document with its new folder id.
        assertEquals(archive.getId(), mService.moveDocument(mSessionId, design.getId(), archive.getId()).getFolderId());
        assertEquals(1, mService.getDocumentList(mSessionId, archive.getId(), null).getDataRows().length);
        mService.deleteDocument(mSessionId, notes.getId());
        // With Design moved to Archive and the URL document deleted, the root holds no documents.
        assertEquals(0, mService.getDocumentList(mSessionId, mRootId, null).getDataRows().length);
    }

    /**
     * Reads to the end of the stream (read gives -1) one byte at a time and decodes the bytes as
     * UTF-8; the stream is left open.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            out.write(b);
        }
        return out.toString("utf-8");
    }

    public void testDocumentFiles() throws Exception {
        DocumentSoapDO design = createDocument("Design", "first text");
        mService.setDocumentData(mSessionId, design, upload("second"));
        // Version 1's file still downloads as "first text" after version 2 replaced it.
        String first = mService.getDocumentFileId(mSessionId, design.getId(), 1);
        assertEquals("first text", read(mAdmin.fileStorageApp().downloadFile(mSessionId, first).getInputStream()));
        SimpleFileStorageAppSoap files = mAdmin.simpleFileStorageApp();
        String latest = mService.getDocumentFileId(mSessionId, design.getId(), -1);
        // "second" is 6 UTF-8 bytes, so reading offset 0, length 6 returns the whole file.
        assertEquals(6, files.getSize(mSessionId, latest));
        assertEquals("second", new String(files.read(mSessionId, latest, 0, 6), "utf-8"));
    }

    public void testReviews() throws Exception {
        String reviewer = "docman_reviewer";
        mAdmin.galroTo().createUser(mSessionId, reviewer, reviewer + "@example.com", "Reviewer", "en_US",
                "UTC", false, false, "secret");
        DocumentSoapDO design = createDocument("Design", "v1");
        // The new user is a required reviewer here and admin an optional one; the next review has
        // admin as its only required reviewer.
        createReview(design.getId(), "First look", DUE, new String[] {reviewer}, new String[] {"admin"});
        createReview(design.getId(), "Sign off", DUE, new String[] {"admin"}, null);
        try {
            // An empty required list is refused.
            createReview(design.getId(), "Nobody", DUE, new String[0], null);
            fail("a review without a required reviewer");
        }
        catch (IllegalArgumentFault expected) {
        }
        // Reviews are listed in creation order, and a new review has status "open".
        DocumentReviewSoapRow[] rows = mService.getDocumentReviewList(mSessionId, design.getId(), null).getDataRows();
        assertEquals(2, rows.length);
        assertEquals(reviewer, rows[0].getRequiredReviewersUsernames()[0]);
        assertEquals("admin", rows[0].getOptionalReviewersUsernames()[0]);
        assertEquals("open", rows[1].getStatus());

        // Only "First look" names the new user, so that is the one review assigned to them.
        rows = mService.getAssignedDocumentReviewList(mSessionId, reviewer).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("First look", rows[0].getTitle());
        SoapFilter[] filters = {new SoapFilter("createdBy", "admin"), new SoapFilter("status", "open")};
        // An empty document id with these filters lists reviews of any document, so the loop
        // counts only this document's rows: 2.
        rows = mService.getDocumentReviewList(mSessionId, "", filters).getDataRows();
        int mine = 0;
        for (int i = 0; i < rows.length; i++) {
            mine += design.getId().equals(rows[i].getDocumentId()) ? 1 : 0;
        }
        assertEquals(2, mine);
    }

    public void testVersionChecks() throws Exception {
        DocumentSoapDO design = createDocument("Design", "v1");
        mService.setDocumentData(mSessionId, design, upload("v2"));
        assertEquals(1, mService.getDocumentData(mSessionId, design.getId(), 1).getDocumentVersion());
        try {
            // Version 2 is the latest, so 3 is unknown; 0 is refused too, whereas -1 means latest.
            mService.getDocumentData(mSessionId, design.getId(), 3);
            fail("a version after the latest");
        }
        catch (NoSuchVersionFault expected) {
        }
        try {
            mService.getDocumentFileId(mSessionId, design.getId(), 0);
            fail("version 0");
        }
        catch (NoSuchVersionFault expected) {
        }
        try {
            // design still holds the version from before the update above, so writing it again is
            // refused as a version mismatch.
            mService.setDocumentData(mSessionId, design, null);
            fail("a change of an old read");
        }
        catch (VersionMismatchFault expected) {
        }
    }

    public void testUrlDocumentHasNoFile() throws Exception {
        DocumentSoapDO notes = createUrlDocument("http://example.com/notes");
        try {
            mService.getDocumentFileId(mSessionId, notes.getId(), 1);
            fail("a file of a URL document");
        }
        catch (SystemFault expected) {
            // The fault carries this exact message.
            assertEquals("This document does not have an associated stored file", expected.getMessage());
        }
    }

    public void testDocumentFaults() throws Exception {
        try {
            // "no url" is refused as document content.
            createUrlDocument("no url");
            fail("a document at no URL");
        }
        catch (InvalidDocumentContentFault expected) {
        }
        try {
            // An association to "proj0" with an empty description is refused.
            mService.createDocument(mSessionId, mRootId, "Plan", "A plan", "", "draft", false, "plan.txt",
                    "text/plain", upload("plan"), "proj0", "");
            fail("associated with nothing");
        }
        catch (InvalidAssociationFault expected) {
        }
        DocumentSoapDO design = createDocument("Design", "v1");
        try {
            // A document may not be associated with itself.
            mService.setDocumentDataWithAssociation(mSessionId, design, null, design.getId(), "itself");
            fail("associated with itself");
        }
        catch (InvalidAssociationFault expected) {
        }
        // A lock by a user that doesn't exist is refused; design is fresh here, so no version
        // mismatch comes first.
        design.setLockedBy("docman_nobody");
        try {
            mService.setDocumentData(mSessionId, design, null);
            fail("locked by no user");
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    public void testReviewFaults() throws Exception {
        String id = createDocument("Design", "v1").getId();
        String[] admin = {"admin"};
        createReview(id, "Look", DUE, admin, null);
        try {
            // A second review of the same title on the same document already exists.
            createReview(id, "Look", DUE, admin, null);
            fail("two reviews of one title");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // new Date(0) is the epoch, so the review would be due before it was created.
            createReview(id, "Late", new Date(0), admin, null);
            fail("due before created");
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            // The same user as both required and optional reviewer is refused.
            createReview(id, "Twice", DUE, admin, admin);
            fail("a required reviewer also optional");
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            createReview(id, "Unknown", DUE, new String[] {"docman_nobody"}, null);
            fail("an unknown reviewer");
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            // For reviews assigned to a user, an unknown user name is a missing object rather than
            // an illegal argument.
            mService.getAssignedDocumentReviewList(mSessionId, "docman_nobody");
            fail("reviews of an unknown user");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testRights() throws Exception {
        String outsider = "docman_outsider";
        mAdmin.galroTo().createUser(mSessionId, outsider, outsider + "@example.com", "Outsider", "en_US",
                "UTC", false, false, "secret");
        // Logs in as the new user, whose session is used for the calls below.
        ServiceTestSupport user = new ServiceTestSupport(outsider, "secret");
        try {
            user.documentApp().getDocumentFolderList(user.getSessionId(), mProjectId, false);
            fail("folders of a project of others");
        }
        catch (PermissionDeniedFault expected) {
        }
        // Once the user is a project member, the same listing succeeds and shows the root folder.
        mAdmin.galroTo().addProjectMember(mSessionId, mProjectId, outsider);
        assertEquals(1, user.documentApp().getDocumentFolderList(user.getSessionId(), mProjectId, false)
                .getDataRows().length);
    }
}
