/*
 * Exercises the task-manager SOAP service end to end through an administrator session. Every test
 * first builds its own project with one top-level task group, named after the test, through the
 * main service. It then creates groups, tasks and dependencies and checks the lists, data and
 * faults that come back. The helpers build tasks with fixed weekday dates, join list titles with
 * commas, and turn name/value pairs into filters. Some tests log in as a second user to check
 * rights, and one writes to the object store directly to mark a task as having pending changes.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PendingChangesConflictFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;

import java.util.Calendar;
import java.util.Date;

import junit.framework.TestCase;

public class TaskAppSoapTest extends TestCase {
    /**
     * Expected fault text for a weekend start or end date; both the create path and the update
     * path in testDateFaults must produce exactly this message.
     */
    private static final String WEEKEND_MESSAGE = "Invalid 'taskData.includeWeekends'. A task cannot have a start "
            + "or end date on a weekend when includeWeekends is false.";

    /**
     * Set again by setUp before each test, so no test reuses another test's service handle or
     * session.
     */
    private TaskAppSoap mService;

    private GalroToSoap mGalroTo;

    private String mSessionId;

    protected void setUp() throws Exception {
        // Every call in a test passes this admin session id unless the test deliberately switches
        // to another user's session.
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mService = admin.taskApp();
        mGalroTo = admin.galroTo();
        mSessionId = admin.getSessionId();
    }

    /** Creates a project with one task group and returns the group. */
    private TaskGroupSoapDO group(String projectName) throws Exception {
        // The project name is prefixed with "task_" and the title is the bare name; each test
        // passes a different name, so the projects never collide.
        String projectId = mGalroTo.createProject(mSessionId, "task_" + projectName, projectName, "").getId();
        // The returned group's parent folder is the project's task application folder, and
        // testTaskGroups relies on that to create sibling top-level groups.
        return mService.createTaskGroup(mSessionId, projectId, "Main", "");
    }

    private ServiceTestSupport user(String username) throws Exception {
        // The password given here must match the one used just below, because that constructor
        // logs in as the new user.
        mGalroTo.createUser(mSessionId, username, username + "@example.com", username, "en_US", "UTC", false,
                false, "secret");
        return new ServiceTestSupport(username, "secret");
    }

    private static Date day(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so two calls with the same arguments give equal Dates;
        // assertEquals on the end date in testTasks depends on this.
        calendar.clear();
        // Calendar months are zero-based, so day(6, 3) means June 3, 2024, a Monday; day(6, 7) is
        // the Friday, day(6, 1) a Saturday and day(6, 9) a Sunday.
        calendar.set(2024, month - 1, day);
        return calendar.getTime();
    }

    private TaskSoapDO task(String groupId, String title, String status, int priority) throws Exception {
        // A Monday-to-Friday span keeps these tasks clear of the weekend fault that testDateFaults
        // provokes with other dates.
        return mService.createTask(mSessionId, groupId, title, "About " + title, priority, "admin", status,
                day(6, 3), day(6, 7), 8, 4, false);
    }

    /**
     * Joins the titles in row order with commas, giving "" for an empty list, so whole orderings
     * can be compared with one assertEquals.
     */
    private static String titles(TaskSoapList list) {
        String titles = "";
        for (int i = 0; i < list.getDataRows().length; i++) {
            titles += (i == 0 ? "" : ",") + list.getDataRows()[i].getTitle();
        }
        return titles;
    }

    private static String titles(TaskGroupSoapList list) {
        String titles = "";
        for (int i = 0; i < list.getDataRows().length; i++) {
            titles += (i == 0 ? "" : ",") + list.getDataRows()[i].getTitle();
        }
        return titles;
    }

    private String filtered(String containerId, String[] namesAndValues) throws Exception {
        // Reads the array as name, value pairs; integer division drops a trailing unpaired
        // element. {"status", "OK", "status", "Alert"} gives two filters.
        SoapFilter[] filters = new SoapFilter[namesAndValues.length / 2];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new SoapFilter(namesAndValues[2 * i], namesAndValues[2 * i + 1]);
        }
        // containerId is passed through unchanged, so null asks for tasks across every container
        // the session can see.
        return titles(mService.getTaskList(mSessionId, containerId, filters));
    }

    public void testTaskGroups() throws Exception {
        TaskGroupSoapDO design = group("groups");
        String projectId = design.getProjectId();
        // Main's parent folder is the project's task folder, so a group created in it becomes a
        // top-level sibling of Main.
        String appFolderId = design.getParentFolderId();
        TaskGroupSoapDO build = mService.createTaskGroup(mSessionId, appFolderId, "Build", "Work");
        TaskGroupSoapDO sketches = mService.createTaskGroup(mSessionId, design.getId(), "Sketches", "");
        // The project-level list shows only top-level groups, in creation order; the nested
        // Sketches group does not appear.
        assertEquals("Main,Build", titles(mService.getTaskGroupList(mSessionId, projectId)));
        assertEquals(design.getId(), mService.getTaskGroupData(mSessionId, sketches.getId()).getParentFolderId());

        assertEquals("Construction", mService.renameTaskGroup(mSessionId, build.getId(), "Construction").getTitle());
        assertEquals(build.getId(), mService.moveTaskGroup(mSessionId, sketches.getId(), build.getId())
                .getParentFolderId());
        assertEquals("", titles(mService.getTaskGroupList(mSessionId, design.getId())));
        assertEquals("Sketches", titles(mService.getTaskGroupList(mSessionId, build.getId())));
        // The new order given here must show up in the following project-level list.
        mService.reorderTaskGroups(mSessionId, appFolderId, new String[] {build.getId(), design.getId()});
        assertEquals("Construction,Main", titles(mService.getTaskGroupList(mSessionId, projectId)));

        try {
            // Sketches now sits inside Build, so moving Build into Sketches would put a group
            // inside its own subtree.
            mService.moveTaskGroup(mSessionId, build.getId(), sketches.getId());
            fail("group moved into its own group");
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            // The title has no characters that can form a name, and the service reports this as a
            // SystemFault rather than an argument fault.
            mService.createTaskGroup(mSessionId, projectId, "!!!", "");
            fail("group of a title that gives no name");
        }
        catch (SystemFault expected) {
        }

        // Deleting Build also removes Sketches, which was moved into it; the read below expects
        // NoSuchObjectFault.
        mService.deleteTaskGroup(mSessionId, build.getId());
        assertEquals("Main", titles(mService.getTaskGroupList(mSessionId, projectId)));
        try {
            mService.getTaskGroupData(mSessionId, sketches.getId());
            fail("group of a deleted group read");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.createTaskGroup(mSessionId, projectId, "", "No title");
            fail("group without a title");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'title'", expected.getMessage());
        }
    }

    public void testTasks() throws Exception {
        TaskGroupSoapDO group = group("tasks");
        String subgroupId = mService.createTaskGroup(mSessionId, group.getId(), "Docs", "").getId();
        TaskSoapDO write = task(group.getId(), "Write notes", "NotStarted", 2);
        TaskSoapDO review = task(group.getId(), "Review notes", "OK", 3);
        TaskSoapDO read = mService.getTaskData(mSessionId, write.getId());
        assertEquals("Write notes", read.getTitle());
        assertEquals("admin", read.getAssignedTo());
        assertEquals(day(6, 7), read.getEndDate());
        // A null filter array lists the group's tasks in creation order.
        assertEquals("Write notes,Review notes", titles(mService.getTaskList(mSessionId, group.getId(), null)));

        read.setStatus("Complete");
        read.setAccomplishments("Drafted");
        // Only the status and accomplishments are changed on the read copy, which is then stored
        // with the comment "done".
        mService.setTaskData(mSessionId, read, "done");
        assertEquals("Drafted", mService.getTaskData(mSessionId, write.getId()).getAccomplishments());
        assertEquals(subgroupId, mService.moveTask(mSessionId, review.getId(), subgroupId).getFolderId());
        // Listing at project level includes tasks in nested groups, so Review notes still appears
        // after its move.
        assertEquals("Write notes,Review notes", titles(mService.getTaskList(mSessionId, group.getProjectId(), null)));
        // Search ignores case and matches the description "About review notes"; the third argument
        // limits the search to the project.
        assertEquals("Review notes", titles(mService.findTasks(mSessionId, "ABOUT review", group.getProjectId(),
                false)));
        // With a null scope the search covers all projects.
        assertEquals("Write notes", titles(mService.findTasks(mSessionId, "about write notes", null, false)));
        assertFalse(mService.hasTasksWithPendingChanges(mSessionId, group.getId()));

        mService.deleteTask(mSessionId, write.getId());
        try {
            mService.getTaskData(mSessionId, write.getId());
            fail("deleted task read");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // "Done" is not one of the five statuses named in the expected message.
            task(group.getId(), "Bad status", "Done", 1);
            fail("unknown status");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'status'. Possible values are: NotStarted, OK, Warning, Alert, Complete",
                    expected.getMessage());
        }
        try {
            // A query of only blanks is rejected as a syntax fault instead of returning an empty
            // list.
            mService.findTasks(mSessionId, "  ", null, false);
            fail("blank query");
        }
        catch (SearchQuerySyntaxFault expected) {
        }
    }

    public void testTaskListFilters() throws Exception {
        TaskGroupSoapDO group = group("filters");
        ServiceTestSupport user = user("taskfilter");
        // Membership lets the new user be assigned Beta and create Gamma in this project.
        mGalroTo.addProjectMember(mSessionId, group.getProjectId(), "taskfilter");
        task(group.getId(), "Alpha", "OK", 1);
        mService.createTask(mSessionId, group.getId(), "Beta", "", 3, "taskfilter", "Alert", null, null, 0, 0, true);
        user.taskApp().createTask(user.getSessionId(), group.getId(), "Gamma", "", 3, "nobody", "Warning", null,
                null, 0, 0, true);

        assertEquals("Alpha,Beta,Gamma", filtered(group.getId(), new String[0]));
        // Two values for one filter name are ORed: OK matches Alpha and Alert matches Beta.
        assertEquals("Alpha,Beta", filtered(group.getId(), new String[] {"status", "OK", "status", "Alert"}));
        // Different names are ANDed: Beta also has priority 3 but status Alert, so only Gamma
        // matches.
        assertEquals("Gamma", filtered(group.getId(), new String[] {"priority", "3", "status", "Warning"}));
        assertEquals("Beta", filtered(group.getProjectId(), new String[] {"assignedTo", "taskfilter"}));
        // A null container searches across projects; only Gamma was created by the second user.
        assertEquals("Gamma", filtered(null, new String[] {"createdBy", "taskfilter"}));
        try {
            filtered(group.getId(), new String[] {"owner", "admin"});
            fail("unknown filter");
        }
        catch (InvalidFilterFault expected) {
        }
        try {
            // A filter with a null name is rejected like an unknown name.
            filtered(group.getId(), new String[] {null, "admin"});
            fail("filter without a name");
        }
        catch (InvalidFilterFault expected) {
        }
    }

    public void testDateFaults() throws Exception {
        String groupId = group("dates").getId();
        try {
            // June 1, 2024 is a Saturday.
            mService.createTask(mSessionId, groupId, "Weekend", "", 1, "admin", "OK", day(6, 1), null, 0, 0, false);
            fail("weekend start");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals(WEEKEND_MESSAGE, expected.getMessage());
        }
        try {
            // The end date, Monday June 3, falls before the start date, Friday June 7.
            mService.createTask(mSessionId, groupId, "Backwards", "", 1, "admin", "OK", day(6, 7), day(6, 3), 0, 0,
                    false);
            fail("end before start");
        }
        catch (IllegalArgumentFault expected) {
        }
        TaskSoapDO task = task(groupId, "Weekdays", "OK", 1);
        // June 9, 2024 is a Sunday.
        task.setEndDate(day(6, 9));
        try {
            mService.setTaskData(mSessionId, task, "");
            fail("weekend end");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals(WEEKEND_MESSAGE, expected.getMessage());
        }
        // The end date goes back to the Friday so that only the long issues text can cause the
        // next fault.
        task.setEndDate(day(6, 7));
        // A new char array holds only '\0' characters; replacing them gives a string of 4001 'x'
        // characters.
        task.setIssues(new String(new char[4001]).replace('\0', 'x'));
        try {
            mService.setTaskData(mSessionId, task, "");
            fail("issues too long");
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    public void testChangeFaults() throws Exception {
        TaskGroupSoapDO group = group("changes");
        String subgroupId = mService.createTaskGroup(mSessionId, group.getId(), "Sub", "").getId();
        String otherId = mService.createTaskGroup(mSessionId, group.getProjectId(), "Other", "").getId();
        String planId = task(group.getId(), "Plan", "OK", 1).getId();
        // This copy is read before the next update and still holds the older version.
        TaskSoapDO stale = mService.getTaskData(mSessionId, planId);
        // Storing an unchanged fresh copy moves the task to a newer version, which makes the
        // earlier copy stale.
        mService.setTaskData(mSessionId, mService.getTaskData(mSessionId, planId), "");
        try {
            mService.setTaskData(mSessionId, stale, "");
            fail("stale version stored");
        }
        catch (VersionMismatchFault expected) {
        }
        // A task with the same title now exists in the subgroup, so moving Plan there collides
        // with it.
        task(subgroupId, "Plan", "OK", 1);
        try {
            mService.moveTask(mSessionId, planId, subgroupId);
            fail("task moved onto a task of its name");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // Other is a separate top-level group of the same project, and the service refuses
            // moves between top-level groups.
            mService.moveTask(mSessionId, planId, otherId);
            fail("task moved to another top-level group");
        }
        catch (IllegalArgumentFault expected) {
        }

        // The pending-changes flag is set straight through the object store before the service
        // calls below.
        ObjectStore store = ObjectStore.getStore();
        TaskDO pending = (TaskDO) store.get(planId);
        pending.setPendingChanges(true);
        store.update(pending, "admin");
        assertTrue(mService.hasTasksWithPendingChanges(mSessionId, group.getId()));
        try {
            mService.setTaskData(mSessionId, mService.getTaskData(mSessionId, planId), "");
            fail("task with pending changes changed");
        }
        catch (PendingChangesConflictFault expected) {
        }
        try {
            // Even a move into the group that already holds the task fails while changes are
            // pending.
            mService.moveTask(mSessionId, planId, group.getId());
            fail("task with pending changes moved");
        }
        catch (SystemFault expected) {
        }
    }

    public void testRightsAndAssignees() throws Exception {
        TaskGroupSoapDO group = group("rights");
        ServiceTestSupport outsider = user("taskoutsider");
        TaskAppSoap asOutsider = outsider.taskApp();
        TaskSoapDO task = task(group.getId(), "Secret", "OK", 1);
        try {
            // The outsider is not a project member, so project-scoped lists are refused outright.
            asOutsider.getTaskGroupList(outsider.getSessionId(), group.getProjectId());
            fail("non-member lists the groups");
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            asOutsider.getTaskList(outsider.getSessionId(), group.getProjectId(), null);
            fail("non-member lists the tasks");
        }
        catch (PermissionDeniedFault expected) {
        }
        // A null container does not fault for a non-member; it just returns no tasks.
        assertEquals("", titles(asOutsider.getTaskList(outsider.getSessionId(), null, null)));
        try {
            mService.createTask(mSessionId, group.getId(), "Theirs", "", 1, "taskoutsider", "OK", null, null, 0, 0,
                    true);
            fail("non-member assigned");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'taskData.assignedTo'. The user, taskoutsider, does not have edit access on the "
                    + "task, and cannot be assigned.", expected.getMessage());
        }
        // The task object returned by create is reused here, so only the assignee differs from the
        // stored task.
        task.setAssignedTo("taskoutsider");
        try {
            mService.setTaskData(mSessionId, task, "");
            fail("non-member assigned");
        }
        catch (IllegalArgumentFault expected) {
        }
        // A user name that does not exist gives a SystemFault, unlike the non-member case above.
        task.setAssignedTo("nosuchuser");
        try {
            mService.setTaskData(mSessionId, task, "");
            fail("unknown user assigned");
        }
        catch (SystemFault expected) {
        }
    }

    public void testDependencies() throws Exception {
        String groupId = group("dependencies").getId();
        String first = task(groupId, "First", "OK", 1).getId();
        String second = task(groupId, "Second", "OK", 1).getId();
        String third = task(groupId, "Third", "OK", 1).getId();
        // First becomes the predecessor of Second, and below of Third as well.
        mService.createTaskDependency(mSessionId, first, second);
        mService.createTaskDependency(mSessionId, first, third);
        // Successors come back in the order the dependencies were created.
        assertEquals("Second,Third", titles(mService.getSuccessorTaskList(mSessionId, first)));
        assertEquals("First", titles(mService.getPredecessorTaskList(mSessionId, third)));

        mService.deleteTaskDependency(mSessionId, first, second);
        assertEquals("Third", titles(mService.getSuccessorTaskList(mSessionId, first)));
        assertEquals("", titles(mService.getPredecessorTaskList(mSessionId, second)));
        try {
            // Removing a dependency that no longer exists raises NoSuchRelationshipFault.
            mService.deleteTaskDependency(mSessionId, first, second);
            fail("deleted dependency deleted again");
        }
        catch (NoSuchRelationshipFault expected) {
        }
        try {
            // A task cannot depend on itself.
            mService.createTaskDependency(mSessionId, first, first);
            fail("task made to follow itself");
        }
        catch (SystemFault expected) {
        }
    }
}
