/*
 * Checks the file release service as the admin user along its chain of project, package, release
 * and file. setUp keeps the main service, the release service and the session id that every helper
 * and test use. createProject and createPackage give each test its own project, and upload stores
 * text through the simple file storage service so its upload id can back a release file. Beyond
 * create, read, update, list and delete, the tests cover download counts, tracker artifacts tied
 * to releases, the faults that core server exceptions become, writes from stale versions and
 * denial to non-members.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap50.webservices.filestorage.SimpleFileStorageAppSoap;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapDO;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapRow;
import com.galroto.ce.soap50.webservices.tracker.TrackerAppSoap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class FrsAppSoapTest extends TestCase {
    private ServiceTestSupport mAdmin;

    private GalroToSoap mGalroTo;

    private FrsAppSoap mService;

    private String mSessionId;

    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mGalroTo = mAdmin.galroTo();
        mService = mAdmin.frsApp();
        mSessionId = mAdmin.getSessionId();
    }

    private String createProject(String name) throws Exception {
        return mGalroTo.createProject(mSessionId, name, "Project " + name, "").getId();
    }

    private String createPackage(String projectName) throws Exception {
        // The package is titled "Tools" and published; testFiles checks that title on its file
        // rows.
        return mService.createPackage(mSessionId, createProject(projectName), "Tools", "", true).getId();
    }

    /**
     * Uploads the text through SimpleFileStorageApp and gives the id of the upload.
     */
    private String upload(String text) throws Exception {
        SimpleFileStorageAppSoap storage = mAdmin.simpleFileStorageApp();
        String fileId = storage.startFileUpload(mSessionId);
        storage.write(mSessionId, fileId, text.getBytes("utf-8"));
        storage.endFileUpload(mSessionId, fileId);
        return fileId;
    }

    public void testPackages() throws Exception {
        String projectId = createProject("frs_packages");
        PackageSoapDO first = mService.createPackage(mSessionId, projectId, "Client Tools", "For clients", true);
        // A second package of the same title is allowed; its path differs from the first's.
        PackageSoapDO second = mService.createPackage(mSessionId, projectId, "Client Tools", "Again", false);
        assertEquals("Client Tools", first.getTitle());
        assertTrue(first.getIsPublished());
        assertFalse(first.getPath().equals(second.getPath()));
        try {
            // An empty title is refused.
            mService.createPackage(mSessionId, projectId, "", "No title", true);
            fail("a package without a title");
        }
        catch (IllegalArgumentFault expected) {
        }
        PackageSoapRow[] rows = mService.getPackageList(mSessionId, projectId).getDataRows();
        assertEquals(2, rows.length);
        // Rows come back in creation order, and a new package shows status "active".
        assertEquals(second.getId(), rows[1].getId());
        assertEquals("active", rows[1].getStatus());

        PackageSoapDO data = mService.getPackageData(mSessionId, second.getId());
        assertEquals("Again", data.getDescription());
        data.setTitle("Server Tools");
        // The second package was made unpublished, so publishing it here is a real change that the
        // reread must show.
        data.setIsPublished(true);
        mService.setPackageData(mSessionId, data);
        data = mService.getPackageData(mSessionId, second.getId());
        assertEquals("Server Tools", data.getTitle());
        assertTrue(data.getIsPublished());

        mService.deletePackage(mSessionId, first.getId());
        rows = mService.getPackageList(mSessionId, projectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("Server Tools", rows[0].getTitle());
    }

    public void testReleases() throws Exception {
        String packageId = createPackage("frs_releases");
        // Arguments run title, description, status, maturity; "pending" is accepted as a status
        // too, while "done" is refused.
        ReleaseSoapDO first = mService.createRelease(mSessionId, packageId, "1.0", "First", "active", "Beta");
        ReleaseSoapDO second = mService.createRelease(mSessionId, packageId, "1.1", "Next", "pending", "");
        assertEquals(packageId, first.getParentFolderId());
        assertEquals("Beta", first.getMaturity());
        try {
            mService.createRelease(mSessionId, packageId, "1.2", "Late", "done", "Beta");
            fail("a release of an unknown status");
        }
        catch (IllegalArgumentFault expected) {
        }
        ReleaseSoapRow[] rows = mService.getReleaseList(mSessionId, packageId).getDataRows();
        assertEquals(2, rows.length);
        assertEquals("1.1", rows[1].getTitle());
        assertEquals("pending", rows[1].getStatus());

        ReleaseSoapDO data = mService.getReleaseData(mSessionId, second.getId());
        data.setStatus("active");
        data.setMaturity("Stable");
        mService.setReleaseData(mSessionId, data);
        data = mService.getReleaseData(mSessionId, second.getId());
        assertEquals("active", data.getStatus());
        assertEquals("Stable", data.getMaturity());
        // Setting status and maturity leaves the description "Next" as created.
        assertEquals("Next", data.getDescription());

        mService.deleteRelease(mSessionId, first.getId());
        rows = mService.getReleaseList(mSessionId, packageId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(second.getId(), rows[0].getId());
    }

    public void testFiles() throws Exception {
        String packageId = createPackage("frs_files");
        String releaseId = mService.createRelease(mSessionId, packageId, "2.0", "", "active", "Alpha").getId();
        FrsFileSoapDO readme = mService.createFrsFile(mSessionId, releaseId, "README", "text/plain",
                upload("read me"));
        FrsFileSoapDO notes = mService.createFrsFile(mSessionId, releaseId, "notes.txt", "text/plain",
                upload("notes"));
        // "read me" is 7 UTF-8 bytes, hence a file size of 7.
        assertEquals(7, readme.getFileSize());
        assertEquals(releaseId, readme.getFolderId());
        try {
            // An upload id that names no upload is a missing object.
            mService.createFrsFile(mSessionId, releaseId, "other.txt", "text/plain", "no such upload");
            fail("a file from an unknown upload");
        }
        catch (NoSuchObjectFault expected) {
        }
        FrsFileSoapDO data = mService.getFrsFileData(mSessionId, notes.getId());
        assertEquals("notes.txt", data.getFilename());
        assertEquals("text/plain", data.getMimeType());
        FrsFileSoapRow[] rows = mService.getFrsFileList(mSessionId, releaseId).getDataRows();
        assertEquals(2, rows.length);
        // File rows are in creation order and carry the release id, package id and package title
        // "Tools".
        assertEquals("README", rows[0].getTitle());
        assertEquals(releaseId, rows[1].getReleaseId());
        assertEquals(packageId, rows[1].getPackageId());
        assertEquals("Tools", rows[1].getPackageTitle());

        // The release file id is what the file storage service downloads by; after this one
        // download, both release and package count 1.
        String downloadId = mService.getFrsFileId(mSessionId, readme.getId());
        InputStream in = mAdmin.fileStorageApp().downloadFile(mSessionId, downloadId).getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads bytes until read gives -1, then decodes them as UTF-8.
        for (int b = in.read(); b >= 0; b = in.read()) {
            bytes.write(b);
        }
        in.close();
        assertEquals("read me", bytes.toString("utf-8"));
        assertEquals(1, mService.getReleaseData(mSessionId, releaseId).getDownloaded());
        assertEquals(1, mService.getPackageData(mSessionId, packageId).getDownloaded());

        mService.deleteFrsFile(mSessionId, readme.getId());
        rows = mService.getFrsFileList(mSessionId, releaseId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(notes.getId(), rows[0].getId());
    }

    /**
     * Collects row titles in order, so toString gives the "[Crash, Leak]" form the asserts compare
     * against.
     */
    private static List titles(Artifact2SoapRow[] rows) {
        List titles = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            titles.add(rows[i].getTitle());
        }
        return titles;
    }

    public void testArtifactsInRelease() throws Exception {
        String projectId = createProject("frs_artifacts");
        String packageId = mService.createPackage(mSessionId, projectId, "Kit", "", true).getId();
        String first = mService.createRelease(mSessionId, packageId, "1.0", "", "active", "").getId();
        String second = mService.createRelease(mSessionId, packageId, "1.1", "", "active", "").getId();
        TrackerAppSoap tracker = mAdmin.trackerApp();
        String trackerId = tracker.createTracker(mSessionId, projectId, "bugs", "Bugs", "").getId();
        String[] titles = new String[] {"Crash", "Leak", "Typo"};
        // Index-aligned with titles: Crash and Leak are reported in 1.0, Typo in 1.1.
        String[] reportedIn = new String[] {first, first, second};
        String[] ids = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // reportedIn[i] is passed as the reported-in release of each artifact.
            ids[i] = tracker.createArtifact2(mSessionId, trackerId, titles[i], "About " + titles[i], null, null,
                    null, null, 1, 0, 0, false, null, reportedIn[i], null, null, null, null, null).getId();
        }
        Artifact2SoapDO leak = tracker.getArtifactData2(mSessionId, ids[1]);
        leak.setResolvedReleaseId(second);
        // Saving Leak with release 1.1 as its resolved release makes it the one artifact resolved
        // in 1.1.
        tracker.setArtifactData2(mSessionId, leak, null, null, null, null);

        // Artifacts reported in a release come back in creation order; none were resolved in 1.0.
        assertEquals("[Crash, Leak]", titles(mService.getArtifactListReportedInRelease(mSessionId, first)
                .getDataRows()).toString());
        assertEquals("[Typo]", titles(mService.getArtifactListReportedInRelease(mSessionId, second)
                .getDataRows()).toString());
        assertEquals("[Leak]", titles(mService.getArtifactListResolvedInRelease(mSessionId, second)
                .getDataRows()).toString());
        assertEquals(0, mService.getArtifactListResolvedInRelease(mSessionId, first).getDataRows().length);
        // Once release 1.1 is deleted, its artifact list is a missing object.
        mService.deleteRelease(mSessionId, second);
        try {
            mService.getArtifactListResolvedInRelease(mSessionId, second);
            fail("the artifacts of a deleted release");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * An id that no object has, or a project's, fails as unknown; the id of a package passes the id
     * check and fails where the core server finds no release there.
     */
    public void testUnknownRelease() throws Exception {
        String packageId = createPackage("frs_unknown_release");
        try {
            mService.getReleaseData(mSessionId, "rel999999");
            fail("release data of an unknown id");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getReleaseData(mSessionId, packageId);
            fail("release data of a package");
        }
        catch (SystemFault expected) {
        }
        try {
            mService.getReleaseData(mSessionId, createProject("frs_no_release"));
            fail("release data of a project");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * The faults that the core server's exceptions become.
     */
    public void testFaultsOfCaughtExceptions() throws Exception {
        String projectId = createProject("frs_faults");
        try {
            mService.createPackage(mSessionId, projectId, "***", "", true);
            fail("a package whose title gives no name");
        }
        catch (SystemFault expected) {
        }
        String packageId = mService.createPackage(mSessionId, projectId, "Kit", "", true).getId();
        try {
            // An unknown maturity is refused on creation, and below on update too.
            mService.createRelease(mSessionId, packageId, "1.0", "", "active", "Ripe");
            fail("a release of an unknown maturity");
        }
        catch (IllegalArgumentFault expected) {
        }
        ReleaseSoapDO release = mService.createRelease(mSessionId, packageId, "1.0", "", "active", "Alpha");
        release.setMaturity("Ripe");
        try {
            mService.setReleaseData(mSessionId, release);
            fail("a release changed to an unknown maturity");
        }
        catch (IllegalArgumentFault expected) {
        }
        // The first "kit.zip" succeeds; a second file of the same name in the same release fails
        // as a system fault.
        mService.createFrsFile(mSessionId, release.getId(), "kit.zip", "application/zip", upload("zip"));
        try {
            mService.createFrsFile(mSessionId, release.getId(), "kit.zip", "application/zip", upload("zap"));
            fail("two files of one name in a release");
        }
        catch (SystemFault expected) {
        }
    }

    public void testVersionMismatch() throws Exception {
        String packageId = createPackage("frs_versions");
        PackageSoapDO packageData = mService.getPackageData(mSessionId, packageId);
        // The first write succeeds and moves the stored version on; packageData keeps the old one,
        // so writing it again is refused.
        mService.setPackageData(mSessionId, packageData);
        try {
            mService.setPackageData(mSessionId, packageData);
            fail("a package changed from a stale version");
        }
        catch (VersionMismatchFault expected) {
        }
        ReleaseSoapDO release = mService.createRelease(mSessionId, packageId, "1.0", "", "active", "");
        // The same rule holds for releases, using the object that createRelease returned.
        mService.setReleaseData(mSessionId, release);
        try {
            mService.setReleaseData(mSessionId, release);
            fail("a release changed from a stale version");
        }
        catch (VersionMismatchFault expected) {
        }
    }

    /**
     * The lists leave the right to the core server; it is refused to a user outside the project.
     */
    public void testNonMemberDenied() throws Exception {
        String projectId = createProject("frs_denied");
        String packageId = mService.createPackage(mSessionId, projectId, "Kit", "", true).getId();
        String releaseId = mService.createRelease(mSessionId, packageId, "1.0", "", "active", "").getId();
        mGalroTo.createUser(mSessionId, "frs_outsider", "frs_outsider@example.com", "Outsider",
                "en_US", "UTC", false, false, "secret");
        // Logs in as the new user, who is not a member of the project.
        ServiceTestSupport outsider = new ServiceTestSupport("frs_outsider", "secret");
        FrsAppSoap service = outsider.frsApp();
        String sessionId = outsider.getSessionId();
        try {
            // Each of the three lists, of packages, releases and files, is refused to the
            // non-member.
            service.getPackageList(sessionId, projectId);
            fail("packages listed for a non-member");
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            service.getReleaseList(sessionId, packageId);
            fail("releases listed for a non-member");
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            service.getFrsFileList(sessionId, releaseId);
            fail("files listed for a non-member");
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
