/*
 * Exercises the role service over SOAP, signed in as an administrator, against a fresh project
 * that `setUp` creates for each test method. Helpers create roles and users and reduce result
 * lists to plain lists of titles or names in returned order, so each assertion also checks row
 * order. The tests cover role creation and deletion, operation clusters with and without a folder,
 * repository path rights, user and group membership, faults for unknown or deleted objects, and
 * what a non-admin user may do.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectPath;

import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

public class RbacAppSoapTest extends TestCase {
    private GalroToSoap mMain;

    private RbacAppSoap mService;

    private String mSessionId;

    /**
     * Also used by `rootFolderId` to rebuild the project's path, so it must match the name given
     * to `createProject`.
     */
    private String mProjectName;

    private String mProjectId;

    protected void setUp() throws Exception {
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mMain = admin.galroTo();
        mService = admin.rbacApp();
        mSessionId = admin.getSessionId();
        // The lowercased test name keeps each test's project distinct, e.g. `testRoles` gives
        // "rbac_testroles".
        mProjectName = "rbac_" + getName().toLowerCase();
        // Only the id is kept; every role the tests create belongs to this project.
        mProjectId = mMain.createProject(mSessionId, mProjectName, "Roles", "").getId();
    }

    /**
     * The description is derived from the title, e.g. "Tester" gets "Tester role"; callers get
     * back only the id.
     */
    private String createRole(String title) throws Exception {
        return mService.createRole(mSessionId, mProjectId, title, title + " role").getId();
    }

    /**
     * The password "secret" is what `testRights` signs in with; the mail address and full name are
     * built from the username.
     */
    private void createUser(String username) throws Exception {
        mMain.createUser(mSessionId, username, username + "@example.com", username, "en_US", "UTC",
                false, false, "secret");
    }

    /**
     * Goes to the object store directly rather than through SOAP: it builds the path of the folder
     * named "root" under the project's document application folder and returns that folder's guid.
     */
    private String rootFolderId() throws Exception {
        return ObjectStore.getStore().getKey(new FolderPath(
                DocManApplication.getApplicationFolder(new ProjectPath("projects." + mProjectName)),
                "root")).getGuid();
    }

    /**
     * Keeps row order, since the assertions compare whole lists and not sets.
     */
    private static List titles(RoleSoapList list) {
        String[] titles = new String[list.getDataRows().length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = list.getDataRows()[i].getTitle();
        }
        return Arrays.asList(titles);
    }

    private static List usernames(UserSoapList list) {
        String[] names = new String[list.getDataRows().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.getDataRows()[i].getUserName();
        }
        return Arrays.asList(names);
    }

    private static List groupNames(GroupSoapList list) {
        String[] names = new String[list.getDataRows().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.getDataRows()[i].getFullName();
        }
        return Arrays.asList(names);
    }

    public void testRoles() throws Exception {
        // Created before "Tester", so it is expected as the first row of the list.
        RoleSoapDO developer = mService.createRole(mSessionId, mProjectId, "Developer", "Builds");
        createRole("Tester");
        assertEquals(mProjectId, developer.getProjectId());
        assertEquals("Builds", developer.getDescription());
        RoleSoapList roles = mService.getRoleList(mSessionId, mProjectId);
        assertEquals(Arrays.asList(new String[] {"Developer", "Tester"}), titles(roles));
        assertEquals(developer.getId(), roles.getDataRows()[0].getId());
        try {
            // Differs from "Developer" only in case and is still expected to be refused as a
            // duplicate title.
            mService.createRole(mSessionId, mProjectId, "developer", "");
            fail("a second role of the same title");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        mService.deleteRole(mSessionId, developer.getId());
        assertEquals(Arrays.asList(new String[] {"Tester"}),
                titles(mService.getRoleList(mSessionId, mProjectId)));
    }

    public void testClusters() throws Exception {
        String roleId = createRole("Writer");
        String folderId = rootFolderId();
        // Three entries on one role: a project-wide "tracker_admin", "docman_edit" bound to the
        // root folder, and "docman_edit" with an empty folder id, which counts as a separate entry
        // from the folder-bound one.
        mService.addCluster(mSessionId, roleId, "tracker_admin", "");
        mService.addCluster(mSessionId, roleId, "docman_edit", folderId);
        mService.addCluster(mSessionId, roleId, "docman_edit", "");
        try {
            // Only the exact pair of cluster and folder repeated is expected to fail.
            mService.addCluster(mSessionId, roleId, "docman_edit", folderId);
            fail("the same cluster on the same folder twice");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        // The empty folder id picks out only the project-wide "docman_edit", leaving the
        // folder-bound one.
        mService.removeCluster(mSessionId, roleId, "docman_edit", "");
        RoleClusterSoapRow[] rows = mService.listClusters(mSessionId, roleId).getDataRows();
        // What remains comes back in the order added, with an empty string rather than null as the
        // folder of the project-wide cluster.
        assertEquals(2, rows.length);
        assertEquals("tracker_admin", rows[0].getOperationCluster());
        assertEquals("", rows[0].getFolderId());
        assertEquals("docman_edit", rows[1].getOperationCluster());
        assertEquals(folderId, rows[1].getFolderId());
    }

    public void testRolePaths() throws Exception {
        String roleId = createRole("Committer");
        SoapNamedValues paths = new SoapNamedValues();
        // Names and values are parallel arrays: "/trunk" gets "commit", "/tags" gets "view".
        paths.setNames(new String[] {"/trunk", "/tags"});
        paths.setValues(new String[] {"commit", "view"});
        mService.setRolePaths(mSessionId, roleId, "repository1", paths);
        // Paths are kept per repository name, so the read-back equals what was set for
        // "repository1".
        assertEquals(paths, mService.listRolePaths(mSessionId, roleId, "repository1"));
        // A repository with no paths set yields an empty names array rather than a fault.
        assertEquals(0, mService.listRolePaths(mSessionId, roleId, "repository2").getNames().length);
        // Two names with one value is expected to be rejected as a `SystemFault`.
        paths.setValues(new String[] {"view"});
        try {
            mService.setRolePaths(mSessionId, roleId, "repository1", paths);
            fail("two paths with one value");
        }
        catch (SystemFault expected) {
        }
    }

    public void testUsers() throws Exception {
        createUser("rbac_ann");
        createUser("rbac_bob");
        String developer = createRole("Developer");
        String tester = createRole("Tester");
        // After these calls ann holds both roles and bob only "Developer".
        mService.addUser(mSessionId, developer, "rbac_ann");
        mService.addUser(mSessionId, developer, "rbac_bob");
        mService.addUser(mSessionId, tester, "rbac_ann");
        try {
            // An unknown username is an illegal argument, not a missing object.
            mService.addUser(mSessionId, tester, "rbac_nobody");
            fail("an unknown user in a role");
        }
        catch (IllegalArgumentFault expected) {
        }
        assertEquals(Arrays.asList(new String[] {"rbac_ann", "rbac_bob"}),
                usernames(mService.getRoleMemberList(mSessionId, developer)));
        assertEquals(Arrays.asList(new String[] {"Developer", "Tester"}),
                titles(mService.getUserRoleList(mSessionId, mProjectId, "rbac_ann")));
        mService.removeUser(mSessionId, developer, "rbac_bob");
        assertEquals(Arrays.asList(new String[] {"rbac_ann"}),
                usernames(mService.getRoleMemberList(mSessionId, developer)));
        // Once removed from his only role, bob gets an empty list rather than a fault.
        assertEquals(0, mService.getUserRoleList(mSessionId, mProjectId, "rbac_bob").getDataRows().length);
    }

    public void testGroups() throws Exception {
        createUser("rbac_cy");
        createUser("rbac_di");
        String devs = mMain.createGroup(mSessionId, "Rbac Devs", "").getId();
        String ops = mMain.createGroup(mSessionId, "Rbac Ops", "").getId();
        // di is in Devs and cy in Ops; Developer then goes to both groups and Tester only to Devs.
        mMain.addGroupMember(mSessionId, devs, "rbac_di");
        mMain.addGroupMember(mSessionId, ops, "rbac_cy");
        String developer = createRole("Developer");
        String tester = createRole("Tester");
        mService.addGroup(mSessionId, devs, developer, mProjectId);
        mService.addGroup(mSessionId, ops, developer, mProjectId);
        mService.addGroup(mSessionId, devs, tester, mProjectId);
        try {
            mService.addGroup(mSessionId, devs, tester, mProjectId);
            fail("a role given to a group twice");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        assertEquals(Arrays.asList(new String[] {"Rbac Devs", "Rbac Ops"}),
                groupNames(mService.getRoleGroupList(mSessionId, developer)));
        assertEquals(Arrays.asList(new String[] {"Developer", "Tester"}),
                titles(mService.getGroupRoleList(mSessionId, devs, mProjectId)));
        // Users are reached through the groups holding the role: Devs gives di and Ops gives cy,
        // expected as "rbac_cy", "rbac_di".
        assertEquals(Arrays.asList(new String[] {"rbac_cy", "rbac_di"}),
                usernames(mService.getRoleGroupUsers(mSessionId, mProjectId, developer)));
        // Three grants were made; row 1 is Ops with Developer and row 2 Tester, so rows are
        // expected in the order granted.
        RoleGroupSoapRow[] rows = mService.listGroupRolesByProject(mSessionId, mProjectId).getDataRows();
        assertEquals(3, rows.length);
        assertEquals(ops, rows[1].getGroupId());
        assertEquals(developer, rows[1].getRoleId());
        assertEquals(tester, rows[2].getRoleId());
        // Taking the role from Ops leaves Devs as its only group.
        mService.removeGroup(mSessionId, ops, developer, mProjectId);
        assertEquals(Arrays.asList(new String[] {"Rbac Devs"}),
                groupNames(mService.getRoleGroupList(mSessionId, developer)));
    }

    public void testUnknownCluster() throws Exception {
        String roleId = createRole("Reader");
        try {
            mService.addCluster(mSessionId, roleId, "no_such_cluster", "");
            fail("an unknown cluster added");
        }
        catch (IllegalArgumentFault expected) {
        }
        try {
            mService.removeCluster(mSessionId, roleId, "no_such_cluster", "");
            fail("an unknown cluster removed");
        }
        catch (IllegalArgumentFault expected) {
        }
        // "tracker_admin" works only project-wide, so binding it to a folder is refused.
        try {
            mService.addCluster(mSessionId, roleId, "tracker_admin", rootFolderId());
            fail("a project-wide cluster restricted to a folder");
        }
        catch (IllegalArgumentFault expected) {
        }
        // None of the refused calls may leave a cluster behind.
        assertEquals(0, mService.listClusters(mSessionId, roleId).getDataRows().length);
    }

    public void testUnknownRole() throws Exception {
        String roleId = createRole("Gone");
        // After deletion every call that names the role, reads included, is expected to raise
        // `NoSuchObjectFault`.
        mService.deleteRole(mSessionId, roleId);
        try {
            mService.deleteRole(mSessionId, roleId);
            fail("a deleted role deleted");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.addUser(mSessionId, roleId, "admin");
            fail("a user added to a deleted role");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getRoleMemberList(mSessionId, roleId);
            fail("the members of a deleted role");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.listRolePaths(mSessionId, roleId, "repository1");
            fail("the paths of a deleted role");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testRights() throws Exception {
        String roleId = createRole("Lead");
        createUser("rbac_outsider");
        // Signs in as a plain user with the password set by `createUser`.
        ServiceTestSupport support = new ServiceTestSupport("rbac_outsider", "secret");
        RbacAppSoap outsider = support.rbacApp();
        String sessionId = support.getSessionId();
        try {
            outsider.createRole(sessionId, mProjectId, "Intruder", "");
            fail("a role created outside one's projects");
        }
        catch (PermissionDeniedFault expected) {
        }
        // Membership in some other project must not give access to this project's roles.
        String ownProjectId = mMain.createProject(mSessionId, mProjectName + "_own", "Own", "").getId();
        mMain.addProjectMember(mSessionId, ownProjectId, "rbac_outsider");
        try {
            outsider.getRoleGroupUsers(sessionId, ownProjectId, roleId);
            fail("the users of a role of another project");
        }
        catch (PermissionDeniedFault expected) {
        }
        // Joining the role's project is enough for the outsider to delete its role.
        mMain.addProjectMember(mSessionId, mProjectId, "rbac_outsider");
        outsider.deleteRole(sessionId, roleId);
        // "Lead" was the project's only role, so none remain.
        assertEquals(0, mService.getRoleList(mSessionId, mProjectId).getDataRows().length);
    }
}
