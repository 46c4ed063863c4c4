/*
 * Exercises the tracker SOAP service through an administrator session against one shared project,
 * created by the first setUp. Each test creates its own trackers under distinct names, because a
 * second tracker with an existing name is refused. Helpers create artifacts with fixed defaults
 * and build flex-field value sets from parallel name, value and type arrays. Other helpers find
 * fields by name and join list titles in order. The tests cover tracker and field setup, artifact
 * data, attachments, list and search queries, dependencies, workflow transitions, filtering,
 * sorting with a cached list, flex-field marshaling, and how server errors map to service faults.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.DependencyViolationFault;
import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.InvalidOperationFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.WorkflowViolationFault;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapSortKey;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.AttachmentSoapRow;
import com.galroto.ce.soap50.webservices.cemain.TrackerField2SoapDO;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import junit.framework.TestCase;

public class TrackerAppSoapTest extends TestCase {
    /**
     * Static, so it survives the new test instance JUnit creates for each test; the project is
     * created once and every later test reuses it.
     */
    private static String smProjectId;

    private ServiceTestSupport mAdmin;

    private TrackerAppSoap mService;

    private String mSid;

    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mService = mAdmin.trackerApp();
        mSid = mAdmin.getSessionId();
        // Only the first setUp creates the project; the name "trk_tests" would be refused as a
        // duplicate if it were created again.
        if (smProjectId == null) {
            smProjectId = mAdmin.galroTo().createProject(mSid, "trk_tests", "Trackers", "Tracker tests").getId();
        }
    }

    private String tracker(String name) throws Exception {
        // Name and title are the same; the icon is left null.
        return mService.createTracker2(mSid, smProjectId, name, name, "Tracker " + name, null).getId();
    }

    private Artifact2SoapDO artifact(String trackerId, String title, int priority, SoapFieldValues flex)
        throws Exception {
        // Fills the remaining text arguments with empty strings and the numbers and flag with zero
        // and false; the three trailing nulls mean no attachment.
        return mService.createArtifact2(mSid, trackerId, title, "About " + title, "", "", "", "", priority,
                                        0, 0, false, "", "", "", flex, null, null, null);
    }

    /**
     * The three arrays are matched by index, so names[i] has values[i] of types[i]; a name may
     * repeat to give a multi-select field several values.
     */
    private static SoapFieldValues flex(String[] names, Object[] values, String[] types) {
        SoapFieldValues flex = new SoapFieldValues();
        flex.setNames(names);
        flex.setValues(values);
        flex.setTypes(types);
        return flex;
    }

    private static Object flexValue(SoapFieldValues flex, String name) {
        // Returns the value at the first index of the name; a missing name gives index -1 and an
        // ArrayIndexOutOfBoundsException.
        return flex.getValues()[Arrays.asList(flex.getNames()).indexOf(name)];
    }

    /**
     * Returns null when no field has that name, which is how testFields checks a deletion.
     */
    private static TrackerField2SoapDO field(TrackerField2SoapDO[] fields, String name) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals(name)) {
                return fields[i];
            }
        }
        return null;
    }

    /** Returns the titles of the rows, in order. */
    private static String titles(ArtifactDetail2SoapList list) {
        StringBuffer titles = new StringBuffer();
        for (int i = 0; i < list.getDataRows().length; i++) {
            // Joins the titles with single spaces in row order, so an empty list gives "".
            titles.append(i == 0 ? "" : " ").append(list.getDataRows()[i].getTitle());
        }
        return titles.toString();
    }

    private String titles(String trackerId, SoapFilter[] filters) throws Exception {
        // Sorts by title with key flag true (ascending, as the sort test shows) and starts at row
        // 0 with count -1, so the whole filtered list comes back for comparison.
        return titles(mService.getArtifactDetailList2(mSid, trackerId, null, filters,
                                                      new SoapSortKey[] {new SoapSortKey("title", true)}, 0, -1,
                                                      false, true));
    }

    public void testTrackers() throws Exception {
        TrackerSoapDO bugs = mService.createTracker(mSid, smProjectId, "bugs", "Bugs", "Defects");
        Tracker2SoapDO tasks = mService.createTracker2(mSid, smProjectId, "tasks", "Tasks", "Work", "tasks.png");
        TrackerSoapRow[] rows = mService.getTrackerList(mSid, smProjectId).getDataRows();
        // The list is read in creation order, so bugs, made just before tasks, is second to last.
        assertEquals(bugs.getId(), rows[rows.length - 2].getId());
        Tracker2SoapRow[] rows2 = mService.getTracker2List(mSid, smProjectId).getDataRows();
        assertEquals("tasks.png", rows2[rows2.length - 1].getIcon());
        assertEquals(tasks.getId(), rows2[rows2.length - 1].getId());

        TrackerSoapDO data = mService.getTrackerData(mSid, bugs.getId());
        assertEquals("Defects", data.getDescription());
        data.setTitle("Bug reports");
        // The title is changed through the first-version API and read back through the second,
        // since both address the same tracker.
        mService.setTrackerData(mSid, data);
        Tracker2SoapDO data2 = mService.getTracker2Data(mSid, bugs.getId());
        assertEquals("Bug reports", data2.getTitle());
        data2.setIcon("bug.png");
        mService.setTracker2Data(mSid, data2);
        assertEquals("bug.png", mService.getTracker2Data(mSid, bugs.getId()).getIcon());
        try {
            // Reusing the name "bugs" in the same project raises ObjectAlreadyExistsFault.
            mService.createTracker(mSid, smProjectId, "bugs", "Again", "");
            fail("duplicate tracker name");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
    }

    public void testFields() throws Exception {
        String t = tracker("fields");
        mService.addTextField(mSid, t, "Notes", 40, 2, false, false, false, "none");
        mService.addSingleSelectField(mSid, t, "Severity", false, false, false, new String[] {"Low", "High"}, "Low");
        mService.addMultiSelectField(mSid, t, "Platforms", 3, false, false, false,
                                     new String[] {"Linux", "Mac"}, new String[] {"Mac"});
        mService.addUserSelectField(mSid, t, "Reviewers", 3, false, false, false, new String[] {"admin"}, "user_all");
        mService.addDateField(mSid, t, "Due", false, false, false);
        TrackerField2SoapDO[] fields = mService.getFields2(mSid, t);
        // The text field keeps the default "none" given when it was added.
        assertEquals("none", field(fields, "Notes").getDefaultTextValue());
        assertEquals("High", field(fields, "Severity").getFieldValues()[1].getValue());
        assertEquals("multi-select", field(fields, "Platforms").getFieldType());
        assertEquals("admin", field(fields, "Reviewers").getDefaultUsernames()[0]);
        assertEquals("date", field(fields, "Due").getFieldType());

        TrackerField2SoapDO severity = field(fields, "Severity");
        TrackerFieldValueSoapDO medium = new TrackerFieldValueSoapDO();
        medium.setValue("Medium");
        // The value list is replaced by Low plus a new Medium, so storing it drops High.
        severity.setFieldValues(new TrackerFieldValueSoapDO[] {severity.getFieldValues()[0], medium});
        mService.setField2(mSid, t, severity);
        TrackerFieldValueSoapDO[] values = field(mService.getFields2(mSid, t), "Severity").getFieldValues();
        // Only two values remain, showing High was removed rather than kept beside Medium.
        assertEquals(2, values.length);
        assertEquals("Medium", values[1].getValue());

        TrackerFieldSoapDO[] fields1 = mService.getFields(mSid, t);
        // In the first-version field list, index 5 is the built-in field this version calls
        // actualHours.
        TrackerFieldSoapDO actual = fields1[5];
        assertEquals("actualHours", actual.getName());
        actual.setRequired(true);
        mService.setField(mSid, t, actual);
        // The second-version list shows the same field as actualEffort, now marked required.
        assertTrue(field(mService.getFields2(mSid, t), "actualEffort").getRequired());

        // The Notes id comes from the list read before the Severity change; the id stays valid
        // across the update.
        mService.deleteField(mSid, t, field(fields, "Notes").getId());
        assertNull(field(mService.getFields2(mSid, t), "Notes"));
        try {
            // A field named like an existing one is refused with InvalidOperationFault.
            mService.addDateField(mSid, t, "Severity", false, false, false);
            fail("duplicate field name");
        }
        catch (InvalidOperationFault expected) {
        }
    }

    public void testArtifacts() throws Exception {
        String t = tracker("arts");
        String other = tracker("arts2");
        mService.addSingleSelectField(mSid, t, "Severity", false, false, false, new String[] {"Low", "High"}, "");
        // Severity has no default here, so the value High must come from the flex set.
        Artifact2SoapDO first = artifact(t, "First", 0, flex(new String[] {"Severity"}, new Object[] {"High"},
                                                             new String[] {"String"}));
        // The 5 given here is read back below as the estimated hours.
        ArtifactSoapDO second = mService.createArtifact(mSid, t, "Second", "Two", "", "Defect", "", "", 1, 5,
                                                        "admin", "", null, null, null, null);
        Artifact2SoapDO data = mService.getArtifactData2(mSid, first.getId());
        // A new artifact starts in status Open.
        assertEquals("Open", data.getStatus());
        assertEquals("High", flexValue(data.getFlexFields(), "Severity"));
        assertEquals(5, mService.getArtifactData(mSid, second.getId()).getEstimatedHours());

        data.setStatus("Pending");
        data.setAssignedTo("admin");
        // The comment text is stored as one comment on the artifact, which the comment count below
        // checks.
        mService.setArtifactData2(mSid, data, "Looking at it", null, null, null);
        data = mService.getArtifactData2(mSid, first.getId());
        assertEquals("Pending", data.getStatus());
        assertEquals(1, mAdmin.galroTo().getCommentList(mSid, first.getId()).getDataRows().length);
        ArtifactSoapDO data1 = mService.getArtifactData(mSid, second.getId());
        data1.setTitle("Second, renamed");
        mService.setArtifactData(mSid, data1, null, null, null, null);
        assertEquals("Second, renamed", mService.getArtifactData2(mSid, second.getId()).getTitle());

        // The artifact is moved to the other tracker and then back, checking both move calls.
        assertEquals(other, mService.moveArtifact2(mSid, first.getId(), other, "").getFolderId());
        assertEquals(t, mService.moveArtifact(mSid, first.getId(), t, "admin").getFolderId());
        mService.deleteArtifact(mSid, second.getId());
        try {
            mService.getArtifactData2(mSid, second.getId());
            fail("deleted artifact read");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // Priority 6 lies outside the accepted values 0 to 5 listed in the expected message.
            artifact(t, "Too high", 6, null);
            fail("priority 6 accepted");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'priority'. Possible values are: 0, 5, 4, 3, 2, 1", expected.getMessage());
        }
    }

    public void testArtifactAttachment() throws Exception {
        String t = tracker("attach");
        // The file is uploaded first; the returned id, file name and MIME type then attach it
        // while the artifact is created.
        String fileId = mAdmin.fileStorageApp().uploadFile(mSid,
                new DataHandler(new ByteArrayDataSource("log lines".getBytes("utf-8"), "text/plain")));
        Artifact2SoapDO artifact = mService.createArtifact2(mSid, t, "Crash", "See log", "", "", "", "", 1, 0, 0,
                                                            false, "", "", "", null, "crash.log", "text/plain",
                                                            fileId);
        AttachmentSoapRow[] attachments = mAdmin.galroTo().listAttachments(mSid, artifact.getId()).getDataRows();
        assertEquals("crash.log", attachments[0].getFileName());
        // The download uses the attachment's raw file id and the artifact id, not the upload id.
        InputStream in = mAdmin.fileStorageApp().downloadFileDirect(mSid, artifact.getId(),
                attachments[0].getRawFileId()).getInputStream();
        assertEquals("log lines", new BufferedReader(new InputStreamReader(in, "utf-8")).readLine());
        in.close();
    }

    public void testArtifactLists() throws Exception {
        String t = tracker("lists");
        Artifact2SoapDO alpha = artifact(t, "alpha needle", 3, null);
        artifact(t, "beta", 1, null);
        artifact(t, "gamma", 2, null);
        SoapFilter[] needle = {new SoapFilter("title", "needle")};
        // The title filter matches a substring, so only "alpha needle" is found at project scope.
        ArtifactSoapRow[] rows = mService.getArtifactList(mSid, smProjectId, needle).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(alpha.getId(), rows[0].getId());
        assertEquals(3, mService.getArtifactList2(mSid, t, null).getDataRows().length);
        // An empty container string still finds the single needle artifact.
        assertEquals(1, mService.getArtifactList2(mSid, "", needle).getDataRows().length);

        // Only the title column is selected, so the returned priority is 0 even though alpha was
        // created with priority 3.
        ArtifactDetail2SoapRow cross = mService.getCrossTrackerArtifactList(mSid, smProjectId, needle,
                                                                            new String[] {"title"}).getDataRows()[0];
        assertEquals("alpha needle", cross.getTitle());
        assertEquals(0, cross.getPriority());

        SoapSortKey[] byPriority = {new SoapSortKey("priority", true)};
        // Sorted by priority ascending, the rows are beta (1), gamma (2), alpha (3); starting at
        // row 1 with a count of 1 gives gamma.
        ArtifactDetail2SoapList page = mService.getArtifactDetailList2(mSid, t, new String[] {"title", "priority"},
                                                                       null, byPriority, 1, 1, false, true);
        assertEquals("gamma", titles(page));
        // The full list size counts all three rows, not just the one on the page.
        assertEquals(3, page.getFullListSize());
        ArtifactDetailSoapRow[] all = mService.getArtifactDetailList(mSid, t, null, null, byPriority, 0, -1,
                                                                     false, true).getDataRows();
        // With count -1 all rows come back, and alpha, with the highest priority, is last.
        assertEquals("alpha needle", all[2].getTitle());

        // Search ignores case, so "NEEDLE" finds alpha.
        assertEquals(alpha.getId(), mService.findArtifacts(mSid, "NEEDLE", smProjectId, false).getDataRows()[0].getId());
        assertEquals(1, mService.findArtifacts2(mSid, "needle", "", false).getDataRows().length);
        try {
            mService.getArtifactList2(mSid, t, new SoapFilter[] {new SoapFilter("colour", "red")});
            fail("unknown filter");
        }
        catch (InvalidFilterFault expected) {
        }
    }

    public void testDependencies() throws Exception {
        String t = tracker("deps");
        String a = artifact(t, "parent", 1, null).getId();
        String b = artifact(t, "child", 1, null).getId();
        String c = artifact(t, "other child", 1, null).getId();
        // a becomes the parent and b the child; the description is returned by the second-version
        // lists.
        mService.createArtifactDependency(mSid, a, b, "blocks");
        mService.createArtifactDependency(mSid, a, c, "blocks too");
        assertEquals(2, mService.getChildDependencyList(mSid, a).getDataRows().length);
        // Child rows come back in creation order, so the second is "other child".
        assertEquals("other child", mService.getChildDependency2List(mSid, a).getDataRows()[1].getTargetTitle());
        assertEquals(a, mService.getParentDependencyList(mSid, b).getDataRows()[0].getOriginId());
        assertEquals("blocks", mService.getParentDependency2List(mSid, b).getDataRows()[0].getDescription());
        mService.removeArtifactDependency(mSid, a, b);
        assertEquals(1, mService.getChildDependencyList(mSid, a).getDataRows().length);
        assertEquals(0, mService.getParentDependency2List(mSid, b).getDataRows().length);
        try {
            // Removing a dependency a second time raises NoSuchRelationshipFault.
            mService.removeArtifactDependency(mSid, a, b);
            fail("removed twice");
        }
        catch (NoSuchRelationshipFault expected) {
        }
        try {
            // a already blocks c, so c blocking a would close a cycle.
            mService.createArtifactDependency(mSid, c, a, "cycle");
            fail("cycle made");
        }
        catch (DependencyViolationFault expected) {
        }
    }

    public void testWorkflow() throws Exception {
        String src = tracker("flow");
        String dst = tracker("flow2");
        WorkflowTransitionSoapRow[] rows = mService.getAllowedWorkflowTransitionList(mSid, src).getDataRows();
        // A new tracker starts with five allowed transitions; the last one has no from-status.
        assertEquals(5, rows.length);
        assertEquals("Pending", rows[2].getFromStatusName());
        assertEquals("Closed", rows[2].getToStatusName());
        assertEquals("category", rows[2].getRequiredFields()[0]);
        assertNull(rows[4].getFromStatusName());

        // without Pending the destination keeps three transitions, which it gives back
        TrackerField2SoapDO status = field(mService.getFields2(mSid, dst), "status");
        // Keeps the values at indexes 0 and 2 and drops index 1, which the comment above names as
        // Pending.
        status.setFieldValues(new TrackerFieldValueSoapDO[] {status.getFieldValues()[0], status.getFieldValues()[2]});
        mService.setField2(mSid, dst, status);
        // Copying from dst into src leaves src with the three transitions dst still has.
        mService.copyWorkflowTransitions(mSid, dst, src);
        assertEquals(3, mService.getAllowedWorkflowTransitionList(mSid, src).getDataRows().length);
        // Copying from a fresh tracker brings src back to the five default transitions.
        mService.copyWorkflowTransitions2(mSid, tracker("flow3"), src);
        assertEquals(5, mService.getAllowedWorkflowTransitionList(mSid, src).getDataRows().length);

        Artifact2SoapDO data = artifact(src, "flowing", 1, null);
        data.setStatus("Pending");
        // Open to Pending is allowed, so this update succeeds and the next one starts from
        // Pending.
        mService.setArtifactData2(mSid, data, null, null, null, null);
        data = mService.getArtifactData2(mSid, data.getId());
        data.setStatus("Open");
        try {
            // No transition leads from Pending back to Open, so this update raises
            // WorkflowViolationFault.
            mService.setArtifactData2(mSid, data, null, null, null, null);
            fail("no transition from Pending to Open");
        }
        catch (WorkflowViolationFault expected) {
        }
    }

    /** TrackerFilterUtils: values of one name are ORed, names ANDed; flex fields by member name. */
    public void testFilters() throws Exception {
        String t = tracker("filters");
        mService.addSingleSelectField(mSid, t, "Severity", false, false, false, new String[] {"Low", "High"}, "");
        mService.addMultiSelectField(mSid, t, "Platforms", 3, false, false, false,
                                     new String[] {"Linux", "Mac", "Windows"}, null);
        String[] types = {"String", "String", "String"};
        // Repeating the Platforms name gives the multi-select field two values, Linux and Mac.
        artifact(t, "a", 1, flex(new String[] {"Severity", "Platforms", "Platforms"},
                                 new Object[] {"High", "Linux", "Mac"}, types));
        artifact(t, "b", 2, flex(new String[] {"Severity", "Platforms"}, new Object[] {"Low", "Windows"},
                                 new String[] {"String", "String"}));
        artifact(t, "c", 1, null);
        SoapFilter p1 = new SoapFilter("priority", "1");
        // Priority 1 or 2 covers a, b and c, shown sorted by title.
        assertEquals("a b c", titles(t, new SoapFilter[] {p1, new SoapFilter("priority", "2")}));
        // Priority 1 ANDed with Severity High leaves only a, since c has no severity.
        assertEquals("a", titles(t, new SoapFilter[] {p1, new SoapFilter("Severity", "High")}));
        // A multi-select value matches when it is one of the artifact's values; a has Mac among
        // two.
        assertEquals("a", titles(t, new SoapFilter[] {new SoapFilter("Platforms", "Mac")}));
        // For the multi-select field the test expects two values of one name to give no rows;
        // neither a nor b holds both Mac and Windows.
        assertEquals("", titles(t, new SoapFilter[] {new SoapFilter("Platforms", "Mac"),
                                                     new SoapFilter("Platforms", "Windows")}));
        assertEquals("a b c", titles(t, new SoapFilter[] {new SoapFilter("statusClass", "Open"),
            new SoapFilter("modifiedAfter", SoapFilter.DATE_FORMAT.format(new Date(0)))}));
        String[] invalid = {"Solaris", "modifiedBefore"};
        for (int i = 0; i < invalid.length; i++) {
            try {
                // i = 0 asks Platforms for Solaris, which is not an option; i = 1 gives
                // modifiedBefore a value that is not a date.
                titles(t, new SoapFilter[] {new SoapFilter(i == 0 ? "Platforms" : invalid[i], invalid[i])});
                fail("invalid filter " + invalid[i]);
            }
            catch (InvalidFilterFault expected) {
            }
        }
    }

    /** SortableArtifactDetailArrangedList and its cache: later keys break ties, id descends last. */
    public void testSortAndCache() throws Exception {
        String t = tracker("sorting");
        artifact(t, "b", 2, null);
        artifact(t, "a", 1, null);
        artifact(t, "c", 1, null);
        String[] columns = {"title", "priority"};
        SoapSortKey[] keys = {new SoapSortKey("priority", true), new SoapSortKey("title", false)};
        // Priority ascending puts a and c (1) before b (2); title descending then orders the ties
        // as c, a.
        assertEquals("c a b", titles(mService.getArtifactDetailList2(mSid, t, columns, null, keys, 0, 10, false, true)));
        artifact(t, "d", 3, null);
        SoapSortKey[] byTitle = {new SoapSortKey("title", true)};
        // With the first flag true the list comes from the cache built above, so d, added since,
        // is missing.
        assertEquals("a b c", titles(mService.getArtifactDetailList2(mSid, t, columns, null, byTitle, 0, 10, true, false)));
        // With no sort keys the rows fall back to id descending, so d, c, a, b reverses creation
        // order.
        assertEquals("d c a b", titles(mService.getArtifactDetailList2(mSid, t, columns, null, null, 0, 10, false, true)));
        String other = tracker("sorting_other");
        artifact(other, "e", 1, null);
        // A different tracker with both flags false lists only its own artifact.
        assertEquals("e", titles(mService.getArtifactDetailList2(mSid, other, columns, null, null, 0, 10, false, false)));
        try {
            // Sorting by priority fails when only the title column is selected.
            mService.getArtifactDetailList2(mSid, t, new String[] {"title"}, null, keys, 0, 10, false, true);
            fail("sorted by a column not selected");
        }
        catch (SystemFault expected) {
        }
        try {
            // Asking the cache for a column set other than the one it holds is expected to fail.
            mService.getArtifactDetailList2(mSid, t, new String[] {"title"}, null, null, 0, 10, true, false);
            fail("other columns served from the cache");
        }
        catch (SystemFault expected) {
        }
    }

    /** FieldValueMapMarshaler both ways: texts, dates and users; mismatches and unknown users fail. */
    public void testFlexFieldValues() throws Exception {
        String t = tracker("flexvalues");
        mService.addTextField(mSid, t, "Notes", 40, 2, false, false, false, null);
        mService.addDateField(mSid, t, "Due", false, false, false);
        mService.addUserSelectField(mSid, t, "Reviewers", 3, false, false, false, null, null);
        // Uses a long multiplier so 86,400,000 ms times 20,000 gives 1,728,000,000,000 ms, 20,000
        // days after the epoch, without int overflow.
        Date due = new Date(86400000L * 20000);
        Artifact2SoapDO created = artifact(t, "valued", 1, flex(new String[] {"Notes", "Due", "Reviewers", "Extra"},
            new Object[] {"hello", due, "admin", "7"}, new String[] {"String", "Date", "User", "Integer"}));
        SoapFieldValues back = mService.getArtifactData2(mSid, created.getId()).getFlexFields();
        // "Extra" is not a field of this tracker, so only the three real fields come back.
        assertEquals(3, back.getNames().length);
        assertEquals("hello", flexValue(back, "Notes"));
        assertEquals(due, flexValue(back, "Due"));
        assertEquals("admin", flexValue(back, "Reviewers"));
        SoapFieldValues detail = mService.getArtifactDetailList2(mSid, t, null, null, null, 0, -1, false, true)
            .getDataRows()[0].getFlexFields();
        assertEquals("admin", flexValue(detail, "Reviewers"));
        // In the detail list the Reviewers value is typed User.
        assertEquals("User", detail.getTypes()[Arrays.asList(detail.getNames()).indexOf("Reviewers")]);
        // The first set has one name but two values; the second names a user that does not exist.
        SoapFieldValues[] wrong = {flex(new String[] {"Notes"}, new Object[] {"a", "b"}, new String[] {"String"}),
                                   flex(new String[] {"Reviewers"}, new Object[] {"nosuchuser"}, new String[] {"User"})};
        for (int i = 0; i < wrong.length; i++) {
            try {
                artifact(t, "wrong", 1, wrong[i]);
                fail("flex values accepted: " + i);
            }
            catch (SoapMarshalingException expected) {
            }
        }
        // The blank second value is dropped, leaving admin as the only reviewer.
        Artifact2SoapDO blank = artifact(t, "blank", 1, flex(new String[] {"Reviewers", "Reviewers"},
            new Object[] {"admin", ""}, new String[] {"User", "User"}));
        assertEquals("admin", flexValue(mService.getArtifactData2(mSid, blank.getId()).getFlexFields(), "Reviewers"));
    }

    /** The core server's exceptions become the faults of the service. */
    public void testFaults() throws Exception {
        String t = tracker("faults");
        // The field is added with its first flag true; storing an empty value for it is among the
        // rejected cases below.
        mService.addTextField(mSid, t, "Needed", 10, 1, true, false, false, null);
        String[] text = {"String"};
        SoapFieldValues needed = flex(new String[] {"Needed"}, new Object[] {"x"}, text);
        // Each row gives two string arguments and a flex set and breaks one thing: an unknown
        // value "Nonsense", an unknown user, an unknown flex field, and an empty value for Needed.
        Object[][] wrong = {{"Nonsense", "", needed}, {"", "nosuchuser", needed},
                            {"", "", flex(new String[] {"NoSuchField"}, new Object[] {"x"}, text)},
                            {"", "", flex(new String[] {"Needed"}, new Object[] {""}, text)}};
        for (int i = 0; i < wrong.length; i++) {
            try {
                mService.createArtifact2(mSid, t, "wrong", "wrong", "", (String) wrong[i][0], "", "", 1, 0, 0, false,
                                         (String) wrong[i][1], "", "", (SoapFieldValues) wrong[i][2], null, null, null);
                fail("artifact accepted: " + i);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        try {
            // An id that matches no tracker maps to NoSuchObjectFault.
            mService.getTrackerData(mSid, "tracker99999");
            fail("unknown tracker read");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // A name with spaces and capitals is refused as a SystemFault.
            mService.createTracker(mSid, smProjectId, "Not A Name", "Bad", "");
            fail("invalid name accepted");
        }
        catch (SystemFault expected) {
        }
        try {
            // Built-in fields such as status cannot be deleted.
            mService.deleteField(mSid, t, field(mService.getFields2(mSid, t), "status").getId());
            fail("built-in field deleted");
        }
        catch (InvalidOperationFault expected) {
        }
        mAdmin.galroTo().createUser(mSid, "trkuser", "trkuser@example.com", "Tracker user", "en_US", "UTC",
                                    false, false, "secret");
        ServiceTestSupport user = new ServiceTestSupport("trkuser", "secret");
        try {
            // The new user is not a member of the shared project, so listing its trackers is
            // denied.
            user.trackerApp().getTrackerList(user.getSessionId(), smProjectId);
            fail("non-member lists trackers");
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
