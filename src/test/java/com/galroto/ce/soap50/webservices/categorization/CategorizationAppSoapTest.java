/*
 * Runs the categorization service against a live server as an admin. It builds small category
 * trees and projects, then checks the trees, the links between projects and categories, and the
 * faults for duplicates, missing rights and unknown ids. setUp logs in before each test and reads
 * the root category id, which every tree here starts from. The helpers turn result lists into id
 * arrays in row order, so assertions can check either membership or exact order.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap50.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap50.webservices.cemain.ProjectSoapRow;

import java.util.Arrays;

import junit.framework.TestCase;

public class CategorizationAppSoapTest extends TestCase {
    private GalroToSoap mGalroTo;

    private CategorizationAppSoap mService;

    private String mSessionId;

    private String mRootId;

    protected void setUp() throws Exception {
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mGalroTo = admin.galroTo();
        mService = admin.categorization();
        mSessionId = admin.getSessionId();
        // The root id is read again in every setUp, so each test hangs its categories below the
        // current root.
        mRootId = mService.getRootCategoryData(mSessionId).getId();
    }

    private String createCategory(String parentId, String title) throws Exception {
        // The description is derived from the title, e.g. "Cat Tools" gets "About Cat Tools", and
        // only the new id is returned.
        return mService.createCategory(mSessionId, parentId, title, "About " + title).getId();
    }

    private String createProject(String name) throws Exception {
        // The name is reused in the title (e.g. "Project cat_proj_one"), and the description is
        // empty.
        return mGalroTo.createProject(mSessionId, name, "Project " + name, "").getId();
    }

    /**
     * Keeps the server's row order, which the assertions that compare whole lists depend on.
     */
    private static String[] ids(CategorySoapList list) {
        CategorySoapRow[] rows = list.getDataRows();
        String[] ids = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            ids[i] = rows[i].getId();
        }
        return ids;
    }

    private static String[] ids(ProjectSoapList list) {
        ProjectSoapRow[] rows = list.getDataRows();
        String[] ids = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            ids[i] = rows[i].getId();
        }
        return ids;
    }

    /**
     * Compares with equals, so ids match by value.
     */
    private static boolean contains(Object[] values, Object value) {
        return Arrays.asList(values).contains(value);
    }

    public void testCategories() throws Exception {
        assertTrue(mService.isCategorizationEnabled(mSessionId));
        // The root category has no parent.
        assertNull(mService.getRootCategoryData(mSessionId).getParentFolderId());
        String tools = createCategory(mRootId, "Cat Tools");
        String games = createCategory(mRootId, "Cat Games");
        String editors = createCategory(tools, "Cat Editors");
        try {
            // Sibling titles clash regardless of case: "cat tools" is refused next to "Cat Tools".
            createCategory(mRootId, "cat tools");
            fail("second category of the same name");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }

        CategorySoapDO data = mService.getCategoryData(mSessionId, editors);
        assertEquals("Cat Editors", data.getTitle());
        assertEquals("About Cat Editors", data.getDescription());
        assertEquals(tools, data.getParentFolderId());
        data.setTitle("Cat Text Editors");
        data.setDescription("Plain text");
        // The title and description edited on the fetched object are stored here, then read back
        // below.
        mService.setCategoryData(mSessionId, data);
        data = mService.getCategoryData(mSessionId, editors);
        assertEquals("Cat Text Editors", data.getTitle());
        assertEquals("Plain text", data.getDescription());

        String[] all = ids(mService.getAllCategories(mSessionId));
        assertTrue(contains(all, mRootId) && contains(all, games) && contains(all, editors));
        // With false only direct children are listed. Cat Editors sits under Cat Tools, so it is
        // missing here, while the call with true includes it.
        String[] top = ids(mService.getSubcategories(mSessionId, mRootId, false));
        assertTrue(contains(top, tools) && contains(top, games));
        assertFalse(contains(top, editors));
        assertTrue(contains(ids(mService.getSubcategories(mSessionId, mRootId, true)), editors));

        // Moves Editors from Tools to Games, leaving Tools with no children and Games with exactly
        // one.
        mService.moveCategory(mSessionId, editors, games);
        assertEquals(0, ids(mService.getSubcategories(mSessionId, tools, false)).length);
        assertEquals(Arrays.asList(new String[] {editors}),
                Arrays.asList(ids(mService.getSubcategories(mSessionId, games, false))));

        // Deleting a category also removes its subcategory, while the sibling Tools stays.
        mService.deleteCategory(mSessionId, games);
        all = ids(mService.getAllCategories(mSessionId));
        assertFalse(contains(all, games) || contains(all, editors));
        assertTrue(contains(all, tools));
    }

    public void testProjectsInCategories() throws Exception {
        String first = createProject("cat_proj_one");
        String second = createProject("cat_proj_two");
        String third = createProject("cat_proj_three");
        String science = createCategory(mRootId, "Cat Science");
        String physics = createCategory(science, "Cat Physics");
        mService.addProjectToCategory(mSessionId, first, science);
        // The first project goes into both a category and its child, the second only into the
        // child, and the third into none.
        mService.addProjectToCategory(mSessionId, first, physics);
        mService.addProjectToCategory(mSessionId, second, physics);
        try {
            mService.addProjectToCategory(mSessionId, first, science);
            fail("project added twice");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }

        // Order is asserted exactly: the parent category first, then the child.
        assertEquals(Arrays.asList(new String[] {science, physics}),
                Arrays.asList(ids(mService.getProjectCategories(mSessionId, first))));
        assertEquals(Arrays.asList(new String[] {first}),
                Arrays.asList(ids(mService.getCategoryProjects(mSessionId, science, false))));
        // With true, the projects of subcategories are included, and the first project, linked at
        // both levels, appears only once.
        assertEquals(Arrays.asList(new String[] {first, second}),
                Arrays.asList(ids(mService.getCategoryProjects(mSessionId, science, true))));
        // Only the third project, linked to no category, counts as uncategorized.
        String[] uncategorized = ids(mService.getUncategorizedProjects(mSessionId));
        assertTrue(contains(uncategorized, third));
        assertFalse(contains(uncategorized, first) || contains(uncategorized, second));

        // After these removals the first project keeps only physics, and the second has no
        // category left, so it becomes uncategorized.
        mService.removeProjectFromCategory(mSessionId, first, science);
        mService.removeProjectFromCategory(mSessionId, second, physics);
        assertEquals(Arrays.asList(new String[] {physics}),
                Arrays.asList(ids(mService.getProjectCategories(mSessionId, first))));
        uncategorized = ids(mService.getUncategorizedProjects(mSessionId));
        assertTrue(contains(uncategorized, second));
        assertFalse(contains(uncategorized, first));
    }

    public void testOnlySuperUserChangesCategories() throws Exception {
        // The user is created with both flags false. Logged in as that user, moves and creations
        // are refused.
        mGalroTo.createUser(mSessionId, "catuser", "catuser@example.com", "Cat User", "en_US", "UTC",
                false, false, "secret");
        ServiceTestSupport user = new ServiceTestSupport("catuser", "secret");
        CategorizationAppSoap asUser = user.categorization();
        String movable = createCategory(mRootId, "Cat Movable");
        String target = createCategory(mRootId, "Cat Target");
        try {
            asUser.moveCategory(user.getSessionId(), movable, target);
            fail("user moved a category");
        }
        catch (PermissionDeniedFault expected) {
        }
        // The refused move leaves the category under the root.
        assertEquals(mRootId, mService.getCategoryData(mSessionId, movable).getParentFolderId());
        try {
            asUser.createCategory(user.getSessionId(), mRootId, "Cat By User", "");
            fail("user created a category");
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    public void testUnknownCategory() throws Exception {
        String project = createProject("cat_proj_four");
        String known = createCategory(mRootId, "Cat Known");
        // The test takes this id to name no category.
        String unknown = "cat999999";
        try {
            mService.getCategoryData(mSessionId, unknown);
            fail("unknown category read");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            createCategory(unknown, "Cat Orphan");
            fail("category under an unknown parent");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.addProjectToCategory(mSessionId, project, unknown);
            fail("project added to an unknown category");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // Moving under an unknown parent ends in SystemFault, unlike the NoSuchObjectFault of
            // the calls above. The category stays where it was.
            mService.moveCategory(mSessionId, known, unknown);
            fail("category moved under an unknown one");
        }
        catch (SystemFault expected) {
        }
        assertEquals(mRootId, mService.getCategoryData(mSessionId, known).getParentFolderId());
    }
}
