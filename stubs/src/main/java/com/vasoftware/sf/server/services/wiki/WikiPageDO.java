/*
 * Stand-in for the core server (not part of this project): the data of a wiki page, whose
 * text is kept as a stored file.
 */
package com.vasoftware.sf.server.services.wiki;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.WikiPageType;

import java.util.Date;

public class WikiPageDO extends ItemDO {
    private GuidKey mFileKey;

    private long mFileSize;

    private String mVersionComment;

    private Date mDateVersionCreated;

    private String mVersionCreatedBy;

    private int mWikiPageVersion;

    public WikiPageDO() {
        super(WikiPageType.getType());
    }

    public GuidKey getFileKey() {
        return mFileKey;
    }

    public void setFileKey(GuidKey fileKey) {
        mFileKey = fileKey;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
    }

    public Date getDateVersionCreated() {
        return mDateVersionCreated;
    }

    public void setDateVersionCreated(Date dateVersionCreated) {
        mDateVersionCreated = dateVersionCreated;
    }

    public String getVersionCreatedBy() {
        return mVersionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy) {
        mVersionCreatedBy = versionCreatedBy;
    }

    public int getWikiPageVersion() {
        return mWikiPageVersion;
    }

    public void setWikiPageVersion(int wikiPageVersion) {
        mWikiPageVersion = wikiPageVersion;
    }
}
