/*
 * Stand-in for the core server (not part of this project): the context of a wiki page of
 * a project.
 */
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.types.ProjectPath;

public class WikiContextImpl implements WikiContext {
    private WikiEngine mEngine;

    private ProjectPath mProjectPath;

    private String mPageName;

    private SfLinkVerifier mLinkVerifier;

    public WikiContextImpl(WikiEngine engine, ProjectPath projectPath, String pageName) {
        mEngine = engine;
        mProjectPath = projectPath;
        mPageName = pageName;
    }

    public void setLinkVerifier(SfLinkVerifier linkVerifier) {
        mLinkVerifier = linkVerifier;
    }
}
