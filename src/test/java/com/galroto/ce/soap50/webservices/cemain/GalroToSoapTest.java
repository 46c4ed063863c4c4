/*
 * Drives the main SOAP service end to end as an admin. It covers sessions and login faults,
 * projects with members, templates and limits, users, groups, associations, audit history,
 * comments and attachments, and how server errors map to faults. setUp logs in again before each
 * test. Most tests create their own projects, users and groups under fixed names, then read them
 * back through list and lookup calls. Some steps log in as an ordinary user through
 * ServiceTestSupport to check permission faults. One test builds an artifact with comments and an
 * attachment through the tracker service and the object store, so the history and attachment calls
 * have data to report.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.LastSuperUserFault;
import com.galroto.ce.soap50.fault.LoginFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapDO;
import com.galroto.ce.soap50.webservices.tracker.TrackerAppSoap;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectPath;

import java.util.Arrays;

import junit.framework.TestCase;

public class GalroToSoapTest extends TestCase {
    private ServiceTestSupport mAdmin;

    private GalroToSoap mService;

    private String mSessionId;

    protected void setUp() throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mService = mAdmin.galroTo();
        mSessionId = mAdmin.getSessionId();
    }

    /**
     * Uses a fixed locale, time zone, flags and the password that later ServiceTestSupport logins
     * expect. It returns the name so calls can be chained.
     */
    private String createUser(String username) throws Exception {
        mService.createUser(mSessionId, username, username + "@example.com", "User " + username,
                "en_US", "UTC", false, false, "secret");
        return username;
    }

    /**
     * Keeps the server's row order.
     */
    private static String[] projectIds(ProjectSoapList list) {
        ProjectSoapRow[] rows = list.getDataRows();
        String[] ids = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            ids[i] = rows[i].getId();
        }
        return ids;
    }

    private static boolean contains(Object[] values, Object value) {
        return Arrays.asList(values).contains(value);
    }

    public void testSessions() throws Exception {
        // A service object made directly, not through ServiceTestSupport, is used for the login
        // checks.
        GalroToSoap service = new GalroToSoap();
        assertEquals("5.3.0.0", service.getApiVersion());
        try {
            service.login("admin", "wrong");
            fail("wrong password accepted");
        }
        catch (LoginFault expected) {
            assertEquals("Error logging in.  Please verify the username and password.",
                    expected.getMessage());
        }
        try {
            // Even correct credentials end in a LoginFault whose message starts with "Session is
            // invalid". The failure text marks this as the licence check refusing the session.
            service.login("admin", "admin");
            fail("licence check passed");
        }
        catch (LoginFault expected) {
            assertTrue(expected.getMessage().startsWith("Session is invalid"));
        }
        try {
            service.loginWithToken("admin", "no-token");
            fail("token accepted");
        }
        catch (LoginFault expected) {
        }
        try {
            // Anonymous login with an empty shared secret fails with the message "Disabled".
            service.loginAnonymous("");
            fail("anonymous login without a shared secret");
        }
        catch (LoginFault expected) {
            assertEquals("Disabled", expected.getMessage());
        }

        ServiceTestSupport support = ServiceTestSupport.asAdmin();
        GalroToSoap behind = support.galroTo();
        // keepAlive must succeed on a live session, and getVersion must equal the server.version
        // configuration property.
        behind.keepAlive(support.getSessionId());
        assertEquals(SfConfiguration.getConfiguration().getProperty("server.version"),
                behind.getVersion(support.getSessionId()));
        try {
            behind.keepAlive("no-such-session");
            fail("unknown session kept alive");
        }
        catch (InvalidSessionFault expected) {
        }
        try {
            // The user name must match the session's owner, so logging off the admin session under
            // another name fails.
            behind.logoff("someone-else", support.getSessionId());
            fail("another user's session logged off");
        }
        catch (InvalidSessionFault expected) {
        }
        // Once logged off, the session is gone, so a second logoff fails as it would for an
        // unknown session.
        behind.logoff("admin", support.getSessionId());
        try {
            behind.logoff("admin", support.getSessionId());
            fail("ended session logged off again");
        }
        catch (InvalidSessionFault expected) {
        }
    }

    public void testProjects() throws Exception {
        ProjectSoapDO alpha = mService.createProject(mSessionId, "proj_alpha", "Alpha", "First project");
        ProjectSoapDO beta = mService.createProject(mSessionId, "proj_beta", "Beta", "Second project");
        assertEquals("Alpha", mService.getProjectData(mSessionId, alpha.getId()).getTitle());
        assertTrue(contains(projectIds(mService.getProjectList(mSessionId)), beta.getId()));
        assertTrue(contains(projectIds(mService.getUserProjectList(mSessionId)), alpha.getId()));
        assertTrue(contains(projectIds(mService.getProjectsForUser(mSessionId, "admin")), alpha.getId()));
        assertTrue(contains(projectIds(mService.getProjectListForUser(mSessionId, "admin")), beta.getId()));
        // Matching ignores case. Only the project described as "First project" is found, even
        // though the other description also contains "project".
        String[] found = projectIds(mService.findProjects(mSessionId, "first PROJECT"));
        assertTrue(contains(found, alpha.getId()));
        assertFalse(contains(found, beta.getId()));
        try {
            // A name with spaces and capitals is refused.
            mService.createProject(mSessionId, "Not A Name", "Gamma", "");
            fail("invalid name accepted");
        }
        catch (IllegalArgumentFault expected) {
        }

        // members
        createUser("projuser");
        ServiceTestSupport user = new ServiceTestSupport("projuser", "secret");
        GalroToSoap asUser = user.galroTo();
        // Until the user is added as a member, reading the project is refused.
        try {
            asUser.getProjectData(user.getSessionId(), alpha.getId());
            fail("non-member reads the project");
        }
        catch (PermissionDeniedFault expected) {
        }
        mService.addProjectMember(mSessionId, alpha.getId(), "projuser");
        assertEquals("Alpha", asUser.getProjectData(user.getSessionId(), alpha.getId()).getTitle());
        ProjectMemberSoapRow[] members = mService.getProjectMemberList(mSessionId, alpha.getId()).getDataRows();
        // Two members are listed: the creating admin and the added user, who comes second.
        assertEquals(2, members.length);
        assertEquals("projuser", members[1].getUserName());
        assertEquals(2, mService.listProjectAdmins(mSessionId, alpha.getId()).getDataRows().length);
        assertTrue(contains(projectIds(asUser.getUserProjectList(user.getSessionId())), alpha.getId()));
        mService.removeProjectMember(mSessionId, alpha.getId(), "projuser");
        // Removing the user leaves only the creator.
        assertEquals(1, mService.getProjectMemberList(mSessionId, alpha.getId()).getDataRows().length);

        // templates
        ProjectSoapDO template = mService.createOrReplaceProjectTemplate(mSessionId, alpha.getId(),
                "Alpha template", "From alpha", new String[0], null);
        assertTrue(contains(projectIds(mService.listTemplates(mSessionId)), template.getId()));
        // A template needs a non-empty description, and an empty one is refused with "Invalid
        // 'description'".
        try {
            mService.createOrReplaceProjectTemplate(mSessionId, alpha.getId(), "No description", "",
                    new String[0], null);
            fail("template without a description");
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'description'", expected.getMessage());
        }
        // Templates appear in listTemplates but not in the ordinary project list, while a project
        // made from one does appear there.
        assertFalse(contains(projectIds(mService.getProjectList(mSessionId)), template.getId()));
        ProjectSoapDO made = mService.createProjectFromTemplate(mSessionId, template.getId(),
                "proj_from_template", "Made", "From the template");
        assertTrue(contains(projectIds(mService.getProjectList(mSessionId)), made.getId()));
        assertEquals("Made", mService.getProjectData(mSessionId, made.getId()).getTitle());

        // access level, quota and disk usage
        mService.setProjectAccessLevel(mSessionId, beta.getId(), 4);
        // Level 4 is stored and read back, but level 2 is refused.
        assertEquals(4, mService.getProjectAccessLevel(mSessionId, beta.getId()));
        try {
            mService.setProjectAccessLevel(mSessionId, beta.getId(), 2);
            fail("access level 2 accepted");
        }
        catch (IllegalArgumentFault expected) {
        }
        mService.setProjectQuota(mSessionId, beta.getId(), 2048);
        // The quota reads back as given. A new project with nothing stored reports zero disk
        // usage.
        assertEquals(2048, mService.getProjectQuota(mSessionId, beta.getId()));
        assertEquals(0, mService.getProjectDiskUsage(mSessionId, beta.getId()));

        // After deletion the project leaves the list, and reading it is a NoSuchObjectFault.
        mService.deleteProject(mSessionId, beta.getId());
        assertFalse(contains(projectIds(mService.getProjectList(mSessionId)), beta.getId()));
        try {
            mService.getProjectData(mSessionId, beta.getId());
            fail("deleted project read");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testUsers() throws Exception {
        // The locale uses the language_country form that getLocale accepts, and reads back
        // unchanged below.
        UserSoapDO created = mService.createUser(mSessionId, "carol", "carol@example.com",
                "Carol Jones", "de_DE", "Europe/Berlin", false, false, "secret");
        createUser("dora");
        UserSoapDO carol = mService.getUserData(mSessionId, "carol");
        assertEquals(created.getId(), carol.getId());
        assertEquals("de_DE", carol.getLocale());
        carol.setFullName("Carol Smith");
        // The new full name is stored through setUserData. findUsers then matches its surname in
        // lower case and returns only this user.
        mService.setUserData(mSessionId, carol);
        assertEquals("Carol Smith", mService.getUserData(mSessionId, "carol").getFullName());
        UserSoapRow[] found = mService.findUsers(mSessionId, "smith").getDataRows();
        assertEquals(1, found.length);
        assertEquals("carol", found[0].getUserName());
        // At least the admin and the two users created here are listed.
        assertTrue(mService.getUserList(mSessionId, null).getDataRows().length >= 3);
        try {
            // "english" is not a language_country locale, so creation is refused.
            mService.createUser(mSessionId, "erin", "erin@example.com", "Erin", "english",
                    "UTC", false, false, "secret");
            fail("wrong locale accepted");
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            mService.getUserData(mSessionId, "nobody_here");
            fail("unknown user read");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testGroups() throws Exception {
        createUser("groupuser");
        ProjectSoapDO project = mService.createProject(mSessionId, "proj_groups", "Groups", "");
        mService.addProjectMember(mSessionId, project.getId(), "groupuser");
        GroupSoapDO devs = mService.createGroup(mSessionId, "Developers", "They build");
        GroupSoapDO testers = mService.createGroup(mSessionId, "Testers", "They test");
        GroupSoapDO read = mService.getGroupData(mSessionId, devs.getId());
        assertEquals("They build", read.getDescription());
        read.setDescription("They build it");
        mService.setGroupData(mSessionId, read);
        assertEquals("They build it", mService.getGroupData(mSessionId, devs.getId()).getDescription());
        // At least the two groups made here are listed, and both list calls must agree.
        assertTrue(mService.getGroupList(mSessionId, null).getDataRows().length >= 2);
        assertTrue(mService.getGroupList2(mSessionId, null).getDataRows().length >= 2);
        // A filter on fullName picks out the one group with that title, in either list call.
        SoapFilter byName = new SoapFilter("fullName", "Testers");
        assertEquals(1, mService.getGroupList(mSessionId, byName).getDataRows().length);
        assertEquals(1, mService.getGroupList2(mSessionId, byName).getDataRows().length);

        mService.addGroupMember(mSessionId, devs.getId(), "groupuser");
        UserSoapRow[] members = mService.getActiveGroupMembers(mSessionId, devs.getId()).getDataRows();
        assertEquals(1, members.length);
        assertEquals("groupuser", members[0].getUserName());
        // Checked while the user is still in the group, before the removal below.
        GroupSoapRow[] groups = mService.getUserGroupList(mSessionId, "groupuser").getDataRows();
        assertEquals(1, groups.length);
        assertEquals("Developers", groups[0].getFullName());
        assertEquals(1, mService.getProjectGroupList(mSessionId, project.getId()).getDataRows().length);
        mService.removeGroupMember(mSessionId, devs.getId(), "groupuser");
        // After removal the group has no active members.
        assertEquals(0, mService.getActiveGroupMembers(mSessionId, devs.getId()).getDataRows().length);

        mService.deleteGroup(mSessionId, testers.getId());
        try {
            mService.getGroupData(mSessionId, testers.getId());
            fail("deleted group read");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // An empty group name is refused.
            mService.createGroup(mSessionId, "", "No name");
            fail("empty group name accepted");
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    public void testLinksAndHistory() throws Exception {
        ProjectSoapDO origin = mService.createProject(mSessionId, "proj_origin", "Origin", "");
        ProjectSoapDO target = mService.createProject(mSessionId, "proj_target", "Target", "");
        mService.createAssociation(mSessionId, origin.getId(), target.getId(), "depends on");
        // The association is also listed from the target's side, with the origin id and
        // description as given.
        AssociationSoapRow[] links = mService.getAssociationList(mSessionId, target.getId()).getDataRows();
        assertEquals(1, links.length);
        assertEquals(origin.getId(), links[0].getOriginId());
        assertEquals("depends on", links[0].getDescription());
        try {
            // An object can't be associated with itself.
            mService.createAssociation(mSessionId, origin.getId(), origin.getId(), "self");
            fail("object associated with itself");
        }
        catch (IllegalArgumentFault expected) {
        }
        mService.deleteAssociation(mSessionId, origin.getId(), target.getId());
        // Deleting the association empties the origin's list as well.
        assertEquals(0, mService.getAssociationList(mSessionId, origin.getId()).getDataRows().length);

        // an artifact, changed twice with a comment each, with an attachment
        ObjectStore store = ObjectStore.getStore();
        // Path to the project's document folder named "root", used at the end to read version
        // information.
        ProjectPath projectPath = new ProjectPath("projects.proj_origin");
        FolderPath folder = new FolderPath(DocManApplication.getApplicationFolder(projectPath), "root");
        TrackerAppSoap trackers = mAdmin.trackerApp();
        String trackerId = trackers.createTracker2(mSessionId, origin.getId(), "bugs", "Bugs", "", null).getId();
        // Creates an artifact in a new tracker of the origin project. Each setArtifactData2 call
        // below adds one comment.
        Artifact2SoapDO artifact = trackers.createArtifact2(mSessionId, trackerId, "Bug", "Crash", "", "", "",
                "", 1, 0, 0, false, "", "", "", null, null, null, null);
        String artifactId = artifact.getId();
        artifact.setTitle("Bug, reproduced");
        trackers.setArtifactData2(mSessionId, artifact, "Seen twice", null, null, null);
        // The second update sends the artifact as read back after the first, not the object
        // already sent.
        trackers.setArtifactData2(mSessionId, trackers.getArtifactData2(mSessionId, artifactId), "Fixed",
                null, null, null);
        // The attachment is added directly through the object store, pointing at the artifact's
        // key and a stored text file.
        AttachmentDO attachment = new AttachmentDO();
        attachment.setObjectId(store.getKey(artifactId));
        attachment.setFileName("trace.txt");
        attachment.setRawFileId(ClientSideFileStorageFactory.getFileStorage(null).storeTextFile("trace"));
        String attachmentId = store.add(attachment, null, "admin").getGuid();

        // Disk usage counts the stored text: "trace" has five characters, hence 5. It drops to 0
        // once the attachment is deleted.
        assertEquals(5, mService.getProjectDiskUsage(mSessionId, origin.getId()));
        assertEquals(5, mService.getAuditHistoryList(mSessionId, artifactId).getDataRows().length);
        // With false, the second history call reports fewer rows than the full history of the same
        // artifact.
        assertEquals(3, mService.getAuditHistoryList2(mSessionId, artifactId, false).getDataRows().length);
        try {
            // History is refused for a project id.
            mService.getAuditHistoryList(mSessionId, origin.getId());
            fail("history of a project");
        }
        catch (IllegalArgumentFault expected) {
        }
        CommentSoapRow[] comments = mService.getCommentList(mSessionId, artifactId).getDataRows();
        assertEquals(2, comments.length);
        // Comments come back in the order they were added, with the second by admin and dated no
        // earlier than the first.
        assertEquals("Seen twice", comments[0].getDescription());
        assertEquals("Fixed", comments[1].getDescription());
        assertEquals("admin", comments[1].getCreatedBy());
        assertFalse(comments[1].getDateCreated().before(comments[0].getDateCreated()));
        AttachmentSoapRow[] attachments = mService.listAttachments(mSessionId, artifactId).getDataRows();
        assertEquals(1, attachments.length);
        assertEquals("trace.txt", attachments[0].getFileName());
        // listAttachments2 reports the same id that the store returned when the attachment was
        // added.
        assertEquals(attachmentId, mService.listAttachments2(mSessionId, artifactId).getDataRows()[0].getId());
        mService.deleteAttachment(mSessionId, artifactId, attachmentId);
        assertEquals(0, mService.listAttachments(mSessionId, artifactId).getDataRows().length);
        assertEquals(0, mService.getProjectDiskUsage(mSessionId, origin.getId()));

        // The folder's guid comes from the store key of the path built above. Its version list
        // holds one row, marked as a folder.
        String folderId = store.getKey(folder).getGuid();
        VersionInformationSoapRow[] versions =
                mService.getVersionInformationList(mSessionId, folderId).getDataRows();
        assertEquals(1, versions.length);
        assertTrue(versions[0].getIsFolder());
        // As admin, the project view permission holds, the configuration value reads "false", and
        // the server is not in hosted mode.
        assertTrue(mService.hasPermission(mSessionId, origin.getId(), "project.view.view", origin.getId()));
        assertEquals("false", mService.getConfigurationValue(mSessionId, "RequireAssociationOnDocumentCreate"));
        mService.reindexObject(mSessionId, origin.getId());
        assertFalse(mService.isHostedMode(mSessionId));
    }

    /**
     * getProjectPath takes only the id of a project: another object's id and an unknown id
     * both end in NoSuchObjectFault.
     */
    public void testProjectIdMustNameAProject() throws Exception {
        // A group id is a real id but of the wrong kind, so it must fail just like an unknown one.
        GroupSoapDO group = mService.createGroup(mSessionId, "Not a project", "");
        try {
            mService.getProjectData(mSessionId, group.getId());
            fail("a group id taken for a project");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getProjectMemberList(mSessionId, "proj999999");
            fail("an unknown project id taken");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * Without a filter all users are listed; a filter becomes an equals filter on the field
     * it names, and a field that users can't be filtered by is a query syntax fault.
     */
    public void testGetUserListFilters() throws Exception {
        createUser("active_user");
        UserSoapDO disabled = mService.getUserData(mSessionId, createUser("disabled_user"));
        // The status is changed through setUserData, so exactly one user here is disabled.
        disabled.setStatus("Disabled");
        mService.setUserData(mSessionId, disabled);
        UserSoapRow[] all = mService.getUserList(mSessionId, null).getDataRows();
        UserSoapRow[] rows = mService.getUserList(mSessionId, new SoapFilter("status", "Disabled")).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("disabled_user", rows[0].getUserName());
        // If all N users are listed without a filter, "Active" must give N - 1, leaving out only
        // the disabled user.
        assertEquals(all.length - 1,
                mService.getUserList(mSessionId, new SoapFilter("status", "Active")).getDataRows().length);
        try {
            // "shoeSize" is not a user field.
            mService.getUserList(mSessionId, new SoapFilter("shoeSize", "42"));
            fail("unknown filter accepted");
        }
        catch (SearchQuerySyntaxFault expected) {
        }
    }

    /**
     * Each exception that the core server throws and the service catches becomes its fault.
     */
    public void testCaughtExceptionsBecomeFaults() throws Exception {
        ProjectSoapDO project = mService.createProject(mSessionId, "proj_faults", "Faults", "");
        try {
            // A second project with the same name is refused.
            mService.createProject(mSessionId, "proj_faults", "Again", "");
            fail("duplicate project");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // The admin is this project's only member and admin, so removing it is refused.
            mService.removeProjectMember(mSessionId, project.getId(), "admin");
            fail("last member removed");
        }
        catch (RemoveOnlyProjectAdminFault expected) {
        }
        try {
            // Adding an unknown user name is a NoSuchObjectFault.
            mService.addProjectMember(mSessionId, project.getId(), "no_such_user");
            fail("unknown user added");
        }
        catch (NoSuchObjectFault expected) {
        }
        GroupSoapDO group = mService.createGroup(mSessionId, "Versioned", "one");
        // Both copies are read at the same version. Storing the fresh one moves the stored version
        // on, so the stale one is refused afterwards.
        GroupSoapDO stale = mService.getGroupData(mSessionId, group.getId());
        GroupSoapDO fresh = mService.getGroupData(mSessionId, group.getId());
        fresh.setDescription("two");
        mService.setGroupData(mSessionId, fresh);
        try {
            mService.setGroupData(mSessionId, stale);
            fail("stale version stored");
        }
        catch (VersionMismatchFault expected) {
        }
        UserSoapDO admin = mService.getUserData(mSessionId, "admin");
        // Demoting the admin is refused as long as it is the last super user.
        admin.setSuperUser(false);
        try {
            mService.setUserData(mSessionId, admin);
            fail("last super user demoted");
        }
        catch (LastSuperUserFault expected) {
        }

        // a member may edit the project, but only a super user may set its quota
        createUser("quota_user");
        mService.addProjectMember(mSessionId, project.getId(), "quota_user");
        ServiceTestSupport member = new ServiceTestSupport("quota_user", "secret");
        try {
            member.galroTo().setProjectQuota(member.getSessionId(), project.getId(), 1);
            fail("member set the quota");
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
