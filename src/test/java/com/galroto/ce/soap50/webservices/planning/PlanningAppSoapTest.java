/*
 * Tests the planning service: a tree of planning folders under a project, the rules for editing,
 * moving, reordering and deleting folders, effort summaries over tracker artifacts, and lists of
 * the artifacts planned into a folder. setUp supplies the admin session and stubs for the
 * planning, tracker and core services. The helpers create a prefixed project, a tracker, a folder
 * that always spans day 1 to day 28, and an artifact with a chosen priority, estimate and folder.
 * The two string helpers join the titles of a folder list or an artifact list with commas so that
 * an order can be checked in a single assertion.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapDO;
import com.galroto.ce.soap50.webservices.tracker.TrackerAppSoap;

import java.util.Calendar;
import java.util.Date;

import junit.framework.TestCase;

public class PlanningAppSoapTest extends TestCase {
    private PlanningAppSoap mService;

    private TrackerAppSoap mTracker;

    private GalroToSoap mGalroTo;

    private String mSessionId;

    protected void setUp() throws Exception {
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mService = admin.planningApp();
        mTracker = admin.trackerApp();
        mGalroTo = admin.galroTo();
        mSessionId = admin.getSessionId();
    }

    /**
     * The name gets a "planning_" prefix, and the bare name becomes the project title.
     */
    private String project(String name) throws Exception {
        return mGalroTo.createProject(mSessionId, "planning_" + name, name, "").getId();
    }

    private String tracker(String projectId) throws Exception {
        return mTracker.createTracker(mSessionId, projectId, "bugs", "Bugs", "").getId();
    }

    private PlanningFolderSoapDO folder(String parentId, String title) throws Exception {
        // Every folder gets the same start and end day, so later tests can compare those dates
        // exactly.
        return mService.createPlanningFolder(mSessionId, parentId, title, "", day(1), day(28));
    }

    /**
     * A null planningFolderId leaves the artifact unplanned; priority and estimated are the values
     * the summaries add up.
     */
    private String artifact(String trackerId, String title, String planningFolderId, int priority, int estimated)
        throws Exception {
        return mTracker.createArtifact2(mSessionId, trackerId, title, "About " + title, null, null, null, null,
                priority, estimated, 1, false, null, null, planningFolderId, null, null, null, null).getId();
    }

    /**
     * clear() zeroes the time of day and other fields before the date is set, so two calls with
     * the same day give equal Dates that match the dates read back from the server.
     */
    private static Date day(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day);
        return calendar.getTime();
    }

    /**
     * With recursive true, nested folders come into the list right after their parent.
     */
    private String titles(String parentId, boolean recursive) throws Exception {
        PlanningFolderSoapRow[] rows = mService.getPlanningFolderList(mSessionId, parentId, recursive).getDataRows();
        String titles = "";
        for (int i = 0; i < rows.length; i++) {
            titles += (i == 0 ? "" : ",") + rows[i].getTitle();
        }
        return titles;
    }

    /**
     * filters may be null, which means no filtering.
     */
    private String artifacts(String parentId, SoapFilter[] filters, boolean recursive) throws Exception {
        ArtifactsInPlanningFolderSoapRow[] rows =
                mService.getArtifactListInPlanningFolder(mSessionId, parentId, filters, recursive).getDataRows();
        String titles = "";
        for (int i = 0; i < rows.length; i++) {
            titles += (i == 0 ? "" : ",") + rows[i].getTitle();
        }
        return titles;
    }

    public void testPlanningFolders() throws Exception {
        String projectId = project("folders");
        PlanningFolderSoapDO release1 = folder(projectId, "Release 1");
        PlanningFolderSoapDO release2 = folder(projectId, "Release 2");
        PlanningFolderSoapDO sprint = folder(release1.getId(), "Sprint 1");
        PlanningFolderSoapDO read = mService.getPlanningFolderData(mSessionId, sprint.getId());
        assertEquals("Sprint 1", read.getTitle());
        assertEquals(release1.getId(), read.getParentFolderId());
        assertEquals(day(1), read.getStartDate());
        assertEquals("Release 1,Release 2", titles(projectId, false));
        // The recursive list puts Sprint 1 right after its parent Release 1.
        assertEquals("Release 1,Sprint 1,Release 2", titles(projectId, true));

        read.setTitle("First sprint");
        read.setEndDate(day(14));
        mService.setPlanningFolderData(mSessionId, read);
        read = mService.getPlanningFolderData(mSessionId, sprint.getId());
        assertEquals("First sprint", read.getTitle());
        assertEquals(day(14), read.getEndDate());
        try {
            // sprint is the object as first created, older than the version stored by the edit
            // above, so storing it must give VersionMismatchFault.
            mService.setPlanningFolderData(mSessionId, sprint);
            fail("stale planning folder data stored");
        }
        catch (VersionMismatchFault expected) {
        }
        try {
            // A second folder named Release 2 under the same parent must give
            // ObjectAlreadyExistsFault.
            folder(projectId, "Release 2");
            fail("second planning folder of one name");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }

        // A move returns the moved folder with its new parent; moving it back to the project id
        // gives it the same parent as a top-level folder.
        assertEquals(release2.getId(),
                mService.movePlanningFolder(mSessionId, sprint.getId(), release2.getId()).getParentFolderId());
        assertEquals("First sprint", titles(release2.getId(), false));
        assertEquals(release1.getParentFolderId(),
                mService.movePlanningFolder(mSessionId, sprint.getId(), projectId).getParentFolderId());
        // The folder moved to the top level goes to the end, and reordering puts the listed
        // folders first, leaving Release 1, which was not listed, last.
        assertEquals("Release 1,Release 2,First sprint", titles(projectId, false));
        mService.reorderPlanningFolders(mSessionId, projectId, new String[] {sprint.getId(), release2.getId()});
        assertEquals("First sprint,Release 2,Release 1", titles(projectId, false));

        // Release 2 can be deleted because the sprint has been moved out of it and it holds no
        // artifacts.
        mService.deletePlanningFolder(mSessionId, release2.getId());
        assertEquals("First sprint,Release 1", titles(projectId, true));
        try {
            mService.getPlanningFolderData(mSessionId, release2.getId());
            fail("deleted planning folder read");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testSummariesAndContents() throws Exception {
        String projectId = project("summaries");
        String trackerId = tracker(projectId);
        PlanningFolderSoapDO release = folder(projectId, "Release");
        PlanningFolderSoapDO sprint = folder(release.getId(), "Sprint");
        // The release holds Login (priority 1, estimate 5), Logout (1, 2) and Signup (2, 0); the
        // sprint holds Menu (2, 3); Help stays unplanned. Logout is then closed with 4 spent.
        String loginId = artifact(trackerId, "Login", release.getId(), 1, 5);
        String logoutId = artifact(trackerId, "Logout", release.getId(), 1, 2);
        artifact(trackerId, "Signup", release.getId(), 2, 0);
        String menuId = artifact(trackerId, "Menu", sprint.getId(), 2, 3);
        artifact(trackerId, "Help", null, 3, 1);
        Artifact2SoapDO logout = mTracker.getArtifactData2(mSessionId, logoutId);
        logout.setStatus("Closed");
        logout.setActualEffort(4);
        mTracker.setArtifactData2(mSessionId, logout, null, null, null, null);
        mTracker.createArtifactDependency(mSessionId, loginId, menuId, "first");

        // Only the release's own artifacts count, not Menu in the sprint: 2 open (Login, Signup),
        // 1 closed, estimate 5+2+0=7, priority-1 estimate 5+2=7, actual 4, remaining 7-4=3.
        PlanningFolderSummarySoapDO summary = mService.getPlanningFolderSummary(mSessionId, release.getId());
        assertEquals("Release", summary.getTitle());
        assertEquals(2, summary.getTotalOpen());
        assertEquals(1, summary.getTotalClosed());
        assertEquals(1, summary.getOpenPriority1());
        assertEquals(7, summary.getEstimatedPriority1());
        assertEquals(7, summary.getEstimatedEffortSummary());
        assertEquals(4, summary.getActualEffortSummary());
        assertEquals(3, summary.getRemainingEffortSummary());
        assertEquals(day(28), summary.getEndDate());
        // The recursive list gives Release and then Sprint, with Sprint's open priority-2 count of
        // 1 and estimate of 3 coming from Menu; without recursion only Release is listed.
        PlanningFolderSummarySoapRow[] rows =
                mService.getPlanningFolderSummaryList(mSessionId, projectId, true).getDataRows();
        assertEquals(2, rows.length);
        assertEquals("Sprint", rows[1].getTitle());
        assertEquals(1, rows[1].getOpenPriority2());
        assertEquals(3, rows[1].getEstimatedEffortSummary());
        assertEquals(1, mService.getPlanningFolderSummaryList(mSessionId, projectId, false).getDataRows().length);
        try {
            // A tracker id is not a planning folder, so asking for its summary must give
            // NoSuchObjectFault.
            mService.getPlanningFolderSummary(mSessionId, trackerId);
            fail("summary of a tracker");
        }
        catch (NoSuchObjectFault expected) {
        }

        // The folder's own artifacts come in creation order, and the recursive list adds Menu from
        // the sprint after them.
        assertEquals("Login,Logout,Signup", artifacts(release.getId(), null, false));
        assertEquals("Login,Logout,Signup,Menu", artifacts(release.getId(), null, true));
        // The dependency created above makes Login (row 0) the parent of Menu (row 3).
        ArtifactsInPlanningFolderSoapRow[] planned =
                mService.getArtifactListInPlanningFolder(mSessionId, release.getId(), null, true).getDataRows();
        assertEquals("Release", planned[0].getPlanningFolderTitle());
        assertEquals(menuId, planned[0].getChildrenIds()[0]);
        assertTrue(planned[0].getHasChildren());
        assertEquals(loginId, planned[3].getParentId());
    }

    public void testPlanningFolderRules() throws Exception {
        String projectId = project("rules");
        String trackerId = tracker(projectId);
        PlanningFolderSoapDO release = folder(projectId, "Release");
        PlanningFolderSoapDO sprint = folder(release.getId(), "Sprint");
        PlanningFolderSoapDO elsewhere = folder(project("rules_other"), "Elsewhere");
        // The targets are the folder's own child, the folder itself, a folder in another project,
        // another project and a tracker; each move must give PlanningFolderRuleViolationFault and
        // leave the tree unchanged.
        String[] targets = {sprint.getId(), release.getId(), elsewhere.getId(), elsewhere.getProjectId(), trackerId};
        for (int i = 0; i < targets.length; i++) {
            try {
                mService.movePlanningFolder(mSessionId, release.getId(), targets[i]);
                fail("planning folder moved into " + targets[i]);
            }
            catch (PlanningFolderRuleViolationFault expected) {
            }
        }
        assertEquals("Release,Sprint", titles(projectId, true));

        // An artifact in the sprint, below the release, blocks deleting the release; once it is
        // unplanned, the delete also removes the sprint, which leaves the project with no folders.
        String bugId = artifact(trackerId, "Bug", sprint.getId(), 1, 1);
        try {
            mService.deletePlanningFolder(mSessionId, release.getId());
            fail("planning folder deleted with an artifact below it");
        }
        catch (PlanningFolderRuleViolationFault expected) {
        }
        Artifact2SoapDO bug = mTracker.getArtifactData2(mSessionId, bugId);
        bug.setPlanningFolderId(null);
        mTracker.setArtifactData2(mSessionId, bug, null, null, null, null);
        mService.deletePlanningFolder(mSessionId, release.getId());
        assertEquals("", titles(projectId, true));
    }

    public void testUnplannedArtifacts() throws Exception {
        String projectId = project("unplanned");
        String trackerId = tracker(projectId);
        String releaseId = folder(projectId, "Release").getId();
        artifact(trackerId, "Planned", releaseId, 1, 1);
        artifact(trackerId, "Open idea", null, 1, 1);
        String closedId = artifact(trackerId, "Closed idea", null, 1, 1);
        artifact(tracker(project("unplanned_other")), "Other idea", null, 1, 1);
        Artifact2SoapDO closed = mTracker.getArtifactData2(mSessionId, closedId);
        closed.setStatus("Closed");
        mTracker.setArtifactData2(mSessionId, closed, null, null, null, null);

        // With the project id as parent, only that project's unplanned artifacts are listed, open
        // and closed alike, so neither the planned artifact nor the other project's artifact
        // appears.
        assertEquals("Open idea,Closed idea", artifacts(projectId, null, false));
        assertEquals("Closed idea", artifacts(projectId, new SoapFilter[] {new SoapFilter("status", "Closed")}, false));
        // The release's only artifact is open, so the status filter leaves nothing.
        assertEquals("", artifacts(releaseId, new SoapFilter[] {new SoapFilter("status", "Closed")}, false));
    }
}
