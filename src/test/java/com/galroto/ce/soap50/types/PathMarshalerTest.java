package com.galroto.ce.soap50.types;

import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectPath;

import junit.framework.TestCase;

public class PathMarshalerTest extends TestCase {

    public void testPathsBothWays() throws Exception {
        ProjectPath project = (ProjectPath) ProjectPathMarshaler.getInstance().soapToRmi("projects.demo");
        assertEquals("projects.demo", ProjectPathMarshaler.getInstance().rmiToSoap(project));

        // In a folder path the last segment is the folder name and the leading segment is the
        // project path, which must equal the one parsed above.
        FolderPath folder = (FolderPath) FolderPathMarshaler.getInstance().soapToRmi("projects.demo/docman/specs");
        assertEquals("specs", folder.getFolderName());
        assertEquals(project, folder.getProjectPath());
        assertEquals("projects.demo/docman/specs", FolderPathMarshaler.getInstance().rmiToSoap(folder));

        // An item path is its folder path plus one last segment for the item name.
        ItemPath item = (ItemPath) ItemPathMarshaler.getInstance().soapToRmi("projects.demo/docman/specs/doc1");
        assertEquals("doc1", item.getItemName());
        assertEquals(folder, item.getFolderPath());
        assertEquals("projects.demo/docman/specs/doc1", ItemPathMarshaler.getInstance().rmiToSoap(item));

        // null maps to null in either direction.
        assertNull(ProjectPathMarshaler.getInstance().soapToRmi(null));
        assertNull(FolderPathMarshaler.getInstance().rmiToSoap(null));
        assertNull(ItemPathMarshaler.getInstance().soapToRmi(null));
    }
}
