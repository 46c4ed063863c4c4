/*
 * Tests the page SOAP service. It works with a project's tree of pages, their display order and
 * moves, the components on a page with their settings and text content, and images uploaded
 * through file storage. Each test calls setUpProject with a project name of its own instead of
 * relying on setUp. That call fills the shared fields mAdmin, mService, mSessionId and mProjectId,
 * which the other helpers read, so it must come before them. The two titles helpers join titles
 * with commas so that a whole order is checked in a single assertEquals.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.fault.CannotDeleteHomePageFault;
import com.galroto.ce.soap50.fault.InvalidComponentTypeFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.Attachment2SoapRow;
import com.galroto.ce.soap50.webservices.filestorage.SimpleFileStorageAppSoap;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.types.GuidKey;

import junit.framework.TestCase;

public class PageAppSoapTest extends TestCase {
    /**
     * Kept so tests can reach the core service and the file storage service as well as the page
     * service.
     */
    private ServiceTestSupport mAdmin;

    private PageAppSoap mService;

    private String mSessionId;

    /**
     * Id of the project made by setUpProject; it stays null until that has been called.
     */
    private String mProjectId;

    /** Sets up a project of the name, whose pages the test works on. */
    private void setUpProject(String projectName) throws Exception {
        mAdmin = ServiceTestSupport.asAdmin();
        mService = mAdmin.pageApp();
        mSessionId = mAdmin.getSessionId();
        mProjectId = mAdmin.galroTo().createProject(mSessionId, projectName, "Pages", "").getId();
    }

    /**
     * Puts a comma before every title except the first: two rows give "A,B", and an empty list
     * gives "".
     */
    private String titles(PageSoapList list) {
        StringBuffer titles = new StringBuffer();
        PageSoapRow[] rows = list.getDataRows();
        for (int i = 0; i < rows.length; i++) {
            titles.append(i == 0 ? "" : ",").append(rows[i].getTitle());
        }
        return titles.toString();
    }

    private String titles(PageComponentSoapDO[] components) {
        StringBuffer titles = new StringBuffer();
        for (int i = 0; i < components.length; i++) {
            titles.append(i == 0 ? "" : ",").append(components[i].getTitle());
        }
        return titles.toString();
    }

    /**
     * Builds a settings value with exactly one name/value pair, such as wikiTopic=HomePage.
     */
    private static SoapNamedValues values(String name, String value) {
        SoapNamedValues values = new SoapNamedValues();
        values.setNames(new String[] {name});
        values.setValues(new String[] {value});
        return values;
    }

    public void testPages() throws Exception {
        setUpProject("page_pages");
        // A new project starts with just its home page.
        assertEquals("Project Home", titles(mService.getPageList(mSessionId, mProjectId)));
        PageSoapDO about = mService.createPage(mSessionId, mProjectId, null, "About", true);
        PageSoapDO team = mService.createPage(mSessionId, mProjectId, about.getId(), "Team", true);
        PageSoapDO faq = mService.createPage(mSessionId, mProjectId, "", "FAQ", false);
        assertEquals(about.getId(), team.getParentFolderId());
        // Team is listed right after its parent About, while FAQ, created with an empty parent id,
        // comes after them.
        assertEquals("Project Home,About,Team,FAQ", titles(mService.getPageList(mSessionId, mProjectId)));
        try {
            // "about" clashes with the existing "About", so the test expects names to be compared
            // without regard to case.
            mService.createPage(mSessionId, mProjectId, null, "about", true);
            fail("a second page of the same name");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }

        faq.setTitle("Questions");
        faq.setVisible(true);
        mService.setPageData(mSessionId, faq);
        PageSoapDO stored = mService.getPageData(mSessionId, faq.getId());
        assertEquals("Questions", stored.getTitle());
        assertTrue(stored.getVisible());
        mAdmin.galroTo().createUser(mSessionId, "pageeditor", "pageeditor@example.com", "pageeditor", "en_US", "UTC",
                false, false, "secret");
        String ownProjectId = mAdmin.galroTo().createProject(mSessionId, "page_own", "Own", "").getId();
        mAdmin.galroTo().addProjectMember(mSessionId, ownProjectId, "pageeditor");
        ServiceTestSupport editor = new ServiceTestSupport("pageeditor", "secret");
        // The stored page keeps its id in the first project but is given the path of a page in a
        // project where the editor is a member; the write must still be refused with
        // PermissionDeniedFault.
        stored.setPath(mService.createPage(mSessionId, ownProjectId, null, "Own", true).getPath());
        try {
            editor.pageApp().setPageData(editor.getSessionId(), stored);
            fail("a page of another project edited");
        }
        catch (PermissionDeniedFault expected) {
        }

        // The listed pages come first in the given order, Team stays after its parent About, and
        // the home page, which was not listed, moves to the end.
        assertTrue(mService.setPageDisplayOrder(mSessionId, mProjectId, new String[] {faq.getId(), about.getId()}));
        assertEquals("Questions,About,Team,Project Home", titles(mService.getPageList(mSessionId, mProjectId)));
        // Moving Team under Questions places it right after its new parent in the page list.
        mService.movePage(mSessionId, team.getId(), faq.getId());
        assertEquals(faq.getId(), mService.getPageData(mSessionId, team.getId()).getParentFolderId());
        assertEquals("Questions,Team,About,Project Home", titles(mService.getPageList(mSessionId, mProjectId)));

        mService.deletePage(mSessionId, about.getId());
        assertEquals("Questions,Team,Project Home", titles(mService.getPageList(mSessionId, mProjectId)));
    }

    public void testDeletePages() throws Exception {
        setUpProject("page_delete");
        String home = mService.getPageList(mSessionId, mProjectId).getDataRows()[0].getId();
        try {
            // The home page cannot be deleted, and it must still be readable afterwards.
            mService.deletePage(mSessionId, home);
            fail("the home page deleted");
        }
        catch (CannotDeleteHomePageFault expected) {
        }
        assertEquals("Project Home", mService.getPageData(mSessionId, home).getTitle());

        PageSoapDO parent = mService.createPage(mSessionId, mProjectId, null, "Parent", true);
        PageSoapDO child = mService.createPage(mSessionId, mProjectId, parent.getId(), "Child", true);
        // The component sits on the child page; deleting the parent must remove the child and its
        // component with it, so reading the component afterwards gives NoSuchObjectFault.
        String note = mService.createComponent(mSessionId, child.getId(), "Note", "html", false, 0, null, "x")
                .getId();
        mService.deletePage(mSessionId, parent.getId());
        assertEquals("Project Home", titles(mService.getPageList(mSessionId, mProjectId)));
        try {
            mService.getTextComponentContent(mSessionId, note);
            fail("a component of a deleted page");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    public void testComponents() throws Exception {
        setUpProject("page_components");
        String page = mService.createPage(mSessionId, mProjectId, null, "Start", true).getId();
        PageComponentSoapDO intro = mService.createComponent(mSessionId, page, "Intro", "html", false, 1, null,
                "<p>Hello</p>");
        PageComponentSoapDO wiki = mService.createComponent(mSessionId, page, "Wiki", "wiki", false, 0,
                values("wikiTopic", "HomePage"), null);
        PageComponentSoapDO news = mService.createComponent(mSessionId, page, "News", "news", true, 0,
                new SoapNamedValues(), null);
        // The listed order differs from the creation order (Intro, Wiki, News), so the flag and
        // number passed to createComponent decide where a component is placed.
        assertEquals("News,Intro,Wiki", titles(mService.getPageComponents(mSessionId, page)));
        assertEquals("HomePage", wiki.getSettings().getValues()[0]);

        assertEquals("<p>Hello</p>", mService.getTextComponentContent(mSessionId, intro.getId()));
        mService.setTextComponentContent(mSessionId, intro.getId(), "<p>Bye</p>");
        assertEquals("<p>Bye</p>", mService.getTextComponentContent(mSessionId, intro.getId()));
        try {
            // Only text components take text content; setting it on a wiki component gives
            // InvalidComponentTypeFault.
            mService.setTextComponentContent(mSessionId, wiki.getId(), "text");
            fail("text set on a wiki component");
        }
        catch (InvalidComponentTypeFault expected) {
        }

        wiki.setTitle("Wiki Topic");
        wiki.setSettings(values("wikiTopic", "Roadmap"));
        mService.setPageComponentData(mSessionId, wiki);
        // Wiki and Intro go first in the given order, and News, which was not listed, moves to the
        // end; the stored title and setting come back changed.
        mService.setComponentDisplayOrder(mSessionId, page, new String[] {wiki.getId(), intro.getId()});
        PageComponentSoapDO[] components = mService.getPageComponents(mSessionId, page);
        assertEquals("Wiki Topic,Intro,News", titles(components));
        assertEquals("Roadmap", components[0].getSettings().getValues()[0]);

        mService.deletePageComponent(mSessionId, news.getId());
        assertEquals("Wiki Topic,Intro", titles(mService.getPageComponents(mSessionId, page)));
    }

    public void testUnknownComponentAbortsReorder() throws Exception {
        setUpProject("page_reorder");
        String page = mService.createPage(mSessionId, mProjectId, null, "Start", true).getId();
        String first = mService.createComponent(mSessionId, page, "First", "graphs", false, 0, null, null).getId();
        String second = mService.createComponent(mSessionId, page, "Second", "graphs", false, 0, null, null).getId();
        try {
            // The unknown id in the middle makes the whole call fail, and the check below shows
            // that second was not moved to the front, so nothing was reordered before the fault.
            mService.setComponentDisplayOrder(mSessionId, page, new String[] {second, "pcmp0", first});
            fail("an unknown component reordered");
        }
        catch (NoSuchObjectFault expected) {
        }
        assertEquals("First,Second", titles(mService.getPageComponents(mSessionId, page)));
    }

    /**
     * Runs a full upload (start, write the UTF-8 bytes, end) and returns the file id that
     * addPageImage consumes.
     */
    private String upload(String text) throws Exception {
        SimpleFileStorageAppSoap storage = mAdmin.simpleFileStorageApp();
        String fileId = storage.startFileUpload(mSessionId);
        storage.write(mSessionId, fileId, text.getBytes("utf-8"));
        storage.endFileUpload(mSessionId, fileId);
        return fileId;
    }

    public void testImages() throws Exception {
        setUpProject("page_images");
        String logoFile = upload("logo");
        String logo = mService.addPageImage(mSessionId, mProjectId, logoFile, "logo.png", "image/png");
        String chart = mService.addPageImage(mSessionId, mProjectId, upload("chart"), "chart.gif", "image/gif");
        try {
            // The logo's upload has already been added once, so adding it again must give
            // NoSuchObjectFault.
            mService.addPageImage(mSessionId, mProjectId, logoFile, "again.png", "image/png");
            fail("an uploaded file added twice");
        }
        catch (NoSuchObjectFault expected) {
        }
        // Images are listed in the order they were added, and the raw file id points to the stored
        // bytes that were uploaded.
        Attachment2SoapRow[] images = mService.listPageImages(mSessionId, mProjectId).getDataRows();
        assertEquals(2, images.length);
        assertEquals("logo.png", images[0].getFileName());
        assertEquals("image/gif", images[1].getMimeType());
        assertEquals("chart", ClientSideFileStorageFactory.getFileStorage(null)
                .getFileText(new GuidKey(images[1].getRawFileId()), "utf-8"));
        // The image URL is built from the project's name and the image's file name.
        assertEquals("/sf/page/do/viewImage/projects.page_images/page/logo.png",
                mService.getPageImageUrl(mSessionId, mProjectId, logo));

        mService.deletePageImage(mSessionId, mProjectId, logo);
        images = mService.listPageImages(mSessionId, mProjectId).getDataRows();
        assertEquals(1, images.length);
        assertEquals(chart, images[0].getId());
    }
}
