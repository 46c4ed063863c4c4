/*
 * Stand-in for the core server (not part of this project): the type of a project's wiki
 * application folder, in which wiki pages are created.
 */
package com.vasoftware.sf.server.types;

public class WikiAppFolderType extends FolderType {
    private static final WikiAppFolderType TYPE = new WikiAppFolderType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private WikiAppFolderType() {
        super("wikiapp", "wapp", "wiki");
    }

    public static WikiAppFolderType getType() {
        return TYPE;
    }
}
