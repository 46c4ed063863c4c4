/*
 * Exercises the source-control service over SOAP as an administrator. For each test, `setUp`
 * creates a project and writes an SCM system directly into the object store; repositories are then
 * created through the service, while commits are written straight into the store by `recordCommit`
 * as an SCM server would report them. The tests check repository creation and lookup, read rights
 * for non-members, commit listing and details, commit filters, and the marshaler that turns a file
 * list into name/value pairs.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.ScmFileList;
import com.vasoftware.sf.server.services.scm.ScmFileRow;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;

import java.util.Arrays;

import junit.framework.TestCase;

public class ScmAppSoapTest extends TestCase {
    private ServiceTestSupport mAdmin;

    private ScmAppSoap mService;

    private String mSessionId;

    private String mProjectId;

    private String mSystemId;

    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mService = mAdmin.scmApp();
        mSessionId = mAdmin.getSessionId();
        // The title "SCM " plus the test name, e.g. "SCM testCommits", is what `testCommits`
        // expects as the commit's project title.
        mProjectId = mAdmin.galroTo().createProject(mSessionId, "scm" + getName().toLowerCase(),
                "SCM " + getName(), "").getId();
        // the SCM server, as the core server knows it
        ScmSystemDO system = new ScmSystemDO();
        system.setTitle("Subversion server");
        system.setAdapterName("Subversion");
        system.setCheckoutCommand("svn checkout --username {0} http://scm.example{1}");
        // Added as "admin" with a null path; its guid is the system id every repository here is
        // created on.
        mSystemId = ObjectStore.getStore().add(system, null, "admin").getGuid();
    }

    /**
     * Both flags are false, the description and the last string are empty, and the title is
     * "Repository " plus the directory.
     */
    private String createRepository(String directory) throws Exception {
        return mService.createRepository(mSessionId, mProjectId, mSystemId, directory,
                "Repository " + directory, "", false, "").getId();
    }

    /**
     * Records a commit in the repository as its SCM server would report it.
     */
    private String recordCommit(String repositoryId, String revision, String username,
                                ScmFileRow[] files) throws Exception {
        ObjectStore store = ObjectStore.getStore();
        RepositoryDO repository = (RepositoryDO) store.get(repositoryId);
        CommitDO commit = new CommitDO();
        commit.setTitle(revision);
        commit.setCommitMessage("Change " + revision);
        commit.setCreatedByFullname("User " + username);
        // Using the repository's key as folder is why `getCommitData` reports the repository id as
        // the commit's folder id.
        commit.setFolderId(repository.key());
        commit.setProjectId(repository.getProjectId());
        commit.setPath(new ItemPath(repository.getPath(), revision));
        commit.getFiles().addAll(Arrays.asList(files));
        // The username given here is expected back as the commit's `createdBy`, while the full
        // name is "User " plus that name.
        String commitId = store.add(commit, commit.getPath(), username).getGuid();
        // Spaces commits apart in time so their creation dates differ; `testCommitFilters` takes
        // midpoints between them, which would not separate equal times.
        Thread.sleep(10);
        return commitId;
    }

    /**
     * Returns titles in the order the service lists the commits.
     */
    private String[] titles(SoapFilter[] filters, String repositoryId) throws Exception {
        CommitSoapRow[] rows = mService.getCommitList(mSessionId, repositoryId, filters).getDataRows();
        String[] titles = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            titles[i] = rows[i].getTitle();
        }
        return titles;
    }

    public void testRepositories() throws Exception {
        RepositorySoapDO alpha = mService.createRepository(mSessionId, mProjectId, mSystemId,
                "/svn/alpha", "Alpha", "First", true, "new");
        assertEquals("Alpha", alpha.getTitle());
        assertEquals("/svn/alpha", alpha.getRepositoryDirectory());
        assertEquals(mSystemId, alpha.getSystemId());
        assertEquals("Subversion server", alpha.getSystemTitle());
        assertEquals("Subversion", alpha.getScmAdapterName());
        assertTrue(alpha.getIdRequiredOnCommit());
        // Here the test expects the fourth boolean as `false` for id-required and the fifth as
        // `true` for hiding monitoring details.
        Repository2SoapDO beta = mService.createRepository2(mSessionId, mProjectId, mSystemId,
                "/svn/beta", "Beta", "Second", false, true, "new");
        assertTrue(beta.getHideMonitoringDetails());
        assertFalse(beta.getIdRequiredOnCommit());

        RepositorySoapRow[] rows = mService.getRepositoryList(mSessionId, mProjectId).getDataRows();
        assertEquals(2, rows.length);
        assertEquals("/svn/alpha", rows[0].getRepositoryPath());
        assertEquals("Beta", rows[1].getTitle());
        assertEquals("First", mService.getRepositoryData(mSessionId, alpha.getId()).getDescription());
        // Lookup by system id and directory finds the same repository as lookup by id.
        assertEquals(beta.getId(), mService.getRepositoryData(mSessionId, mSystemId, "/svn/beta").getId());
        assertTrue(mService.getRepositoryData2(mSessionId, beta.getId()).getHideMonitoringDetails());
        assertFalse(mService.getRepositoryData2(mSessionId, alpha.getId()).getHideMonitoringDetails());
        assertEquals("svn checkout --username jdoe http://scm.example/svn/alpha",
                mService.getSCMCheckoutCommand(mSessionId, alpha.getId(), "jdoe"));

        try {
            // A directory already used on this system is refused, and the count below confirms no
            // third repository was created.
            mService.createRepository(mSessionId, mProjectId, mSystemId, "/svn/alpha", "Again", "",
                    false, "");
            fail("a directory of the system made a repository twice");
        }
        catch (SystemFault expected) {
        }
        try {
            mService.getRepositoryData(mSessionId, mSystemId, "/svn/gamma");
            fail("repository of an unknown directory");
        }
        catch (NoSuchObjectFault expected) {
        }
        assertEquals(2, mService.getRepositoryList(mSessionId, mProjectId).getDataRows().length);
    }

    public void testRights() throws Exception {
        String repositoryId = createRepository("/svn/rights");
        GalroToSoap galroTo = mAdmin.galroTo();
        galroTo.createUser(mSessionId, "scm_outsider", "scm_outsider@example.com", "Outsider",
                "en_US", "UTC", false, false, "secret");
        ServiceTestSupport outsider = new ServiceTestSupport("scm_outsider", "secret");
        ScmAppSoap service = outsider.scmApp();
        try {
            // The outsider is not a project member, so both listing and reading are denied until
            // `addProjectMember` below.
            service.getRepositoryList(outsider.getSessionId(), mProjectId);
            fail("repositories listed outside the project");
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            service.getRepositoryData(outsider.getSessionId(), repositoryId);
            fail("repository read outside the project");
        }
        catch (PermissionDeniedFault expected) {
        }
        galroTo.addProjectMember(mSessionId, mProjectId, "scm_outsider");
        assertEquals(1, service.getRepositoryList(outsider.getSessionId(), mProjectId).getDataRows().length);
    }

    public void testCommits() throws Exception {
        String repositoryId = createRepository("/svn/commits");
        // r1 carries two files and r2 none.
        String first = recordCommit(repositoryId, "r1", "alice", new ScmFileRow[] {
                new ScmFileRow(new GuidKey("file1"), "src/Main.java", "1", "Added", null, "Change r1"),
                new ScmFileRow(new GuidKey("file2"), "README", "1", "Added", null, "Change r1")});
        recordCommit(repositoryId, "r2", "bob", new ScmFileRow[0]);

        CommitSoapRow[] rows = mService.getCommitList(mSessionId, repositoryId, null).getDataRows();
        assertEquals(2, rows.length);
        assertEquals(first, rows[0].getId());
        assertEquals(mProjectId, rows[0].getProjectId());
        assertEquals("SCM testCommits", rows[0].getProjectTitle());
        assertEquals("bob", rows[1].getCreatedBy());
        assertEquals("Change r2", rows[1].getCommitMessage());
        // Both commits were just recorded, so both count toward this week.
        assertEquals(2, mService.getRepositoryList(mSessionId, mProjectId).getDataRows()[0]
                .getCommitsThisWeek());

        CommitSoapDO commit = mService.getCommitData(mSessionId, first);
        assertEquals("r1", commit.getTitle());
        assertEquals("User alice", commit.getCreatedByFullname());
        assertEquals(repositoryId, commit.getFolderId());
        ScmFileSoapRow[] files = commit.getFiles().getDataRows();
        assertEquals(2, files.length);
        // Files keep the order they were added: file2 is the second row.
        assertEquals("file2", files[1].getId());
        assertEquals("README", files[1].getFilename());
        assertEquals("Added", files[0].getStatus());
        try {
            // A repository id names an existing object of the wrong type and is still reported as
            // no such commit.
            mService.getCommitData(mSessionId, repositoryId);
            fail("a repository read as a commit");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testCommitFilters() throws Exception {
        String repositoryId = createRepository("/svn/filters");
        String[] ids = {recordCommit(repositoryId, "r1", "alice", new ScmFileRow[0]),
                recordCommit(repositoryId, "r2", "bob", new ScmFileRow[0]),
                recordCommit(repositoryId, "r3", "alice", new ScmFileRow[0])};
        long[] times = new long[3];
        for (int i = 0; i < 3; i++) {
            times[i] = ObjectStore.getStore().get(ids[i]).getCreatedDate().getTime();
        }
        // A midpoint of two creation times in milliseconds, e.g. 1000 and 1010 give "1005", lies
        // strictly between two commits.
        String between1and2 = String.valueOf((times[0] + times[1]) / 2);
        String between2and3 = String.valueOf((times[1] + times[2]) / 2);

        // values of one name are ORed, names are ANDed
        assertEquals(Arrays.asList(new String[] {"r1", "r3"}), Arrays.asList(titles(new SoapFilter[] {
                new SoapFilter("createdBy", "alice")}, repositoryId)));
        // Two values of `createdBy` are ORed, so alice or bob matches all three commits.
        assertEquals(3, titles(new SoapFilter[] {new SoapFilter("createdBy", "alice"),
                new SoapFilter("createdBy", "bob")}, repositoryId).length);
        // Alice's commits are r1 and r3; ANDing with after the r1–r2 midpoint leaves r3.
        assertEquals(Arrays.asList(new String[] {"r3"}), Arrays.asList(titles(new SoapFilter[] {
                new SoapFilter("createdBy", "alice"),
                new SoapFilter("createdAfter", between1and2)}, repositoryId)));
        assertEquals(Arrays.asList(new String[] {"r1", "r2"}), Arrays.asList(titles(new SoapFilter[] {
                new SoapFilter("createdBefore", between2and3)}, repositoryId)));
        // After the first midpoint and before the second leaves only r2.
        assertEquals(Arrays.asList(new String[] {"r2"}), Arrays.asList(titles(new SoapFilter[] {
                new SoapFilter("createdAfter", between1and2),
                new SoapFilter("createdBefore", between2and3)}, repositoryId)));

        // Each set is expected to raise `InvalidFilterFault`: a null name, a "title" filter beside
        // "createdBy", and a date that is not a millisecond number.
        SoapFilter[][] invalid = {{new SoapFilter(null, "alice")},
                {new SoapFilter("createdBy", "alice"), new SoapFilter("title", "r1")},
                {new SoapFilter("createdAfter", "yesterday")}};
        for (int i = 0; i < invalid.length; i++) {
            try {
                mService.getCommitList(mSessionId, repositoryId, invalid[i]);
                fail("invalid filter " + i + " accepted");
            }
            catch (InvalidFilterFault expected) {
            }
        }
    }

    public void testFileListToNamedValues() throws Exception {
        // Null maps to null; otherwise names are filenames and values revisions in list order, an
        // empty list gives empty arrays, and the reverse direction throws.
        ScmFileListToNamedValuesSoapMarshaler marshaler = ScmFileListToNamedValuesSoapMarshaler.getInstance();
        assertNull(marshaler.rmiToSoap(null));
        ScmFileList files = new ScmFileList();
        files.add(new ScmFileRow(new GuidKey("file1"), "src/Main.java", "1.4", "Modified", null, ""));
        files.add(new ScmFileRow(new GuidKey("file2"), "README", "1.1", "Added", null, ""));
        SoapNamedValues values = (SoapNamedValues) marshaler.rmiToSoap(files);
        assertEquals(Arrays.asList(new String[] {"src/Main.java", "README"}), Arrays.asList(values.getNames()));
        assertEquals(Arrays.asList(new String[] {"1.4", "1.1"}), Arrays.asList(values.getValues()));
        assertEquals(0, ((SoapNamedValues) marshaler.rmiToSoap(new ScmFileList())).getNames().length);
        try {
            marshaler.soapToRmi(values);
            fail("named values marshaled back to a file list");
        }
        catch (SoapMarshalingException expected) {
        }
    }
}
