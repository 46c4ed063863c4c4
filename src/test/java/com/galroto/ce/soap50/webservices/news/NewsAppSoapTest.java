/*
 * Tests the news SOAP service as the admin and as other users it creates. Posts are created in
 * fresh projects, listed for one project or for every project the caller belongs to, deleted, and
 * searched by text. Other tests check the faults for non-members, empty or blank fields, deleted
 * posts and unknown ids. setUp supplies the admin session and stubs, createProject makes a project
 * under each test's own fixed name, and titles reduces a post list to its titles in row order.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class NewsAppSoapTest extends TestCase {
    private GalroToSoap mGalroTo;

    private NewsAppSoap mService;

    private String mSessionId;

    protected void setUp() throws Exception {
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mGalroTo = admin.galroTo();
        mService = admin.news();
        mSessionId = admin.getSessionId();
    }

    private String createProject(String name) throws Exception {
        return mGalroTo.createProject(mSessionId, name, "Project " + name, "").getId();
    }

    /**
     * Keeps the titles in reply order, so tests can check size, membership and position against
     * the rows.
     */
    private static List titles(NewsPostSoapList list) {
        List titles = new ArrayList();
        NewsPostSoapRow[] rows = list.getDataRows();
        for (int i = 0; i < rows.length; i++) {
            titles.add(rows[i].getTitle());
        }
        return titles;
    }

    public void testCreateNewsPost() throws Exception {
        String projectId = createProject("news_create");
        NewsPostSoapDO first = mService.createNewsPost(mSessionId, projectId, "Release 1", "It is out");
        NewsPostSoapDO second = mService.createNewsPost(mSessionId, projectId, "Release 2", "Out again");
        assertEquals("Release 1", first.getTitle());
        assertEquals("It is out", first.getBody());
        // The creator is the admin session's user name.
        assertEquals("admin", first.getCreatedBy());
        // Each post gets its own id and its own path, even within the same project.
        assertFalse(first.getId().equals(second.getId()));
        assertFalse(first.getPath().equals(second.getPath()));
        // The project list keeps creation order, so the second post is at index 1 and carries its
        // full body.
        NewsPostSoapRow[] rows = mService.getNewsPostList(mSessionId, projectId).getDataRows();
        assertEquals(2, rows.length);
        assertEquals(second.getId(), rows[1].getId());
        assertEquals("Out again", rows[1].getBody());

        mGalroTo.createUser(mSessionId, "news_outsider", "news_outsider@example.com", "Outsider",
                "en_US", "UTC", false, false, "secret");
        ServiceTestSupport outsider = new ServiceTestSupport("news_outsider", "secret");
        try {
            // The outsider is not a member of the project, so posting must give
            // PermissionDeniedFault, and the count check after it shows that nothing was stored.
            outsider.news().createNewsPost(outsider.getSessionId(), projectId, "Mine", "Not a member");
            fail("a non-member posted news");
        }
        catch (PermissionDeniedFault expected) {
        }
        assertEquals(2, mService.getNewsPostList(mSessionId, projectId).getDataRows().length);
    }

    public void testGetNewsPostList() throws Exception {
        String alphaId = createProject("news_list_alpha");
        String betaId = createProject("news_list_beta");
        mService.createNewsPost(mSessionId, alphaId, "Alpha one", "First");
        mService.createNewsPost(mSessionId, alphaId, "Alpha two", "Second");
        mService.createNewsPost(mSessionId, betaId, "Beta one", "Other");
        // Each row carries its project's id and title, where the title is the "Project " + name
        // that createProject gave, along with the creator and a creation time.
        NewsPostSoapRow[] rows = mService.getNewsPostList(mSessionId, alphaId).getDataRows();
        assertEquals(2, rows.length);
        assertEquals("Alpha one", rows[0].getTitle());
        assertEquals("Second", rows[1].getBody());
        assertEquals(alphaId, rows[0].getProjectId());
        assertEquals("Project news_list_alpha", rows[0].getProjectTitle());
        assertEquals("admin", rows[0].getCreatedByUsername());
        assertNotNull(rows[0].getCreatedOn());
        // The post's folder path lies below its project's path, so the project path is a prefix of
        // it.
        assertTrue(rows[0].getFolderPathString().startsWith(rows[0].getProjectPathString()));
        assertEquals(1, mService.getNewsPostList(mSessionId, betaId).getDataRows().length);
    }

    /**
     * A user sees the posts of the projects that hold that user as a member.
     */
    public void testGetAllNewsPostList() throws Exception {
        String memberId = createProject("news_all_member");
        String otherId = createProject("news_all_other");
        mService.createNewsPost(mSessionId, memberId, "Member news 1", "One");
        mService.createNewsPost(mSessionId, memberId, "Member news 2", "Two");
        mService.createNewsPost(mSessionId, otherId, "Other news", "Three");
        mGalroTo.createUser(mSessionId, "news_reader", "news_reader@example.com", "Reader",
                "en_US", "UTC", false, false, "secret");
        // The reader is added to the first project only, so the reader's list holds that project's
        // two posts and leaves out the post in the other project.
        mGalroTo.addProjectMember(mSessionId, memberId, "news_reader");
        ServiceTestSupport reader = new ServiceTestSupport("news_reader", "secret");
        List titles = titles(reader.news().getAllNewsPostList(reader.getSessionId()));
        assertEquals(2, titles.size());
        assertTrue(titles.contains("Member news 1"));
        assertTrue(titles.contains("Member news 2"));
        // The admin's list must hold everything the reader sees plus the other project's post.
        List adminTitles = titles(mService.getAllNewsPostList(mSessionId));
        assertTrue(adminTitles.containsAll(titles));
        assertTrue(adminTitles.contains("Other news"));
    }

    public void testDeleteNewsPost() throws Exception {
        String projectId = createProject("news_delete");
        NewsPostSoapDO gone = mService.createNewsPost(mSessionId, projectId, "Gone soon", "Old");
        mService.createNewsPost(mSessionId, projectId, "Stays", "New");
        // After the delete, the post is gone from both the project list and the list across all
        // projects.
        mService.deleteNewsPost(mSessionId, gone.getId());
        NewsPostSoapRow[] rows = mService.getNewsPostList(mSessionId, projectId).getDataRows();
        assertEquals(1, rows.length);
        assertEquals("Stays", rows[0].getTitle());
        assertFalse(titles(mService.getAllNewsPostList(mSessionId)).contains("Gone soon"));
        try {
            // Deleting the same id a second time must give NoSuchObjectFault; below, a project id
            // passed as a post id gives the same fault.
            mService.deleteNewsPost(mSessionId, gone.getId());
            fail("a deleted post deleted again");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.deleteNewsPost(mSessionId, projectId);
            fail("a project deleted as a news post");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * A query matches titles and bodies in any case, in one project or in all.
     */
    public void testFindNews() throws Exception {
        String firstId = createProject("news_find_first");
        String secondId = createProject("news_find_second");
        mService.createNewsPost(mSessionId, firstId, "Zebra crossing", "Painted");
        mService.createNewsPost(mSessionId, firstId, "Roadworks", "A zebra was seen");
        mService.createNewsPost(mSessionId, firstId, "Nothing here", "Quiet");
        mService.createNewsPost(mSessionId, secondId, "ZEBRAS everywhere", "Stripes");
        // Within the first project, "zebra" matches the title "Zebra crossing" and the body of
        // "Roadworks" ("A zebra was seen") but not "Nothing here", so there are two hits.
        List inFirst = titles(mService.findNews(mSessionId, "zebra", firstId, false));
        assertEquals(2, inFirst.size());
        assertTrue(inFirst.contains("Zebra crossing"));
        assertTrue(inFirst.contains("Roadworks"));
        // An empty project id searches every project, so the capitalized query must also find
        // "ZEBRAS everywhere" in the second project.
        List everywhere = titles(mService.findNews(mSessionId, "Zebra", "", false));
        assertTrue(everywhere.containsAll(inFirst));
        assertTrue(everywhere.contains("ZEBRAS everywhere"));
        assertFalse(everywhere.contains("Nothing here"));
        try {
            // A query of blanks only must give SearchQuerySyntaxFault.
            mService.findNews(mSessionId, "  ", firstId, false);
            fail("an empty query searched");
        }
        catch (SearchQuerySyntaxFault expected) {
        }
    }

    /**
     * A post needs a title and a body; a title of blanks alone is refused by the core
     * server. Nothing is stored for a refused post.
     */
    public void testEmptyTitleOrBody() throws Exception {
        String projectId = createProject("news_empty");
        // The three cases are an empty title, an empty body, and a title made of blanks.
        String[][] posts = {{"", "Body"}, {"Title", ""}, {"   ", "Body"}};
        for (int i = 0; i < posts.length; i++) {
            try {
                mService.createNewsPost(mSessionId, projectId, posts[i][0], posts[i][1]);
                fail("post " + i + " accepted");
            }
            catch (IllegalArgumentFault expected) {
            }
        }
        // None of the refused posts may leave a row behind.
        assertEquals(0, mService.getNewsPostList(mSessionId, projectId).getDataRows().length);
    }

    public void testUnknownProject() throws Exception {
        try {
            // The id names no project; creating, listing and searching must each give
            // NoSuchObjectFault.
            mService.createNewsPost(mSessionId, "proj999999", "Title", "Body");
            fail("posted to an unknown project");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getNewsPostList(mSessionId, "proj999999");
            fail("listed an unknown project");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.findNews(mSessionId, "news", "proj999999", false);
            fail("searched an unknown project");
        }
        catch (NoSuchObjectFault expected) {
        }
    }
}
