/*
 * Stand-in for the core server (not part of this project): one package in a package list.
 */
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.FolderRow;

public class PackageRow extends FolderRow {
    private PackageDO mPackage;

    public PackageRow(PackageDO packageData) {
        super(packageData);
        mPackage = packageData;
    }

    public String getStatus() {
        return mPackage.getStatus();
    }
}
