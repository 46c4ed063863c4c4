/*
 * Stand-in for the core server (not part of this project): the Frs API, over the
 * in-memory store. Packages live in the file release folder of their project, releases
 * in their package and release files in their release; deleting one deletes what it
 * holds. Lists are open to a super user and to the members of the project. Downloads
 * are counted for the release and for its package. An artifact of the project is listed
 * for the release that it was reported in and for the one that it was resolved in.
 */
package com.vasoftware.sf.server.api.frs;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.frs.FrsFileDO;
import com.vasoftware.sf.server.services.frs.FrsFileList;
import com.vasoftware.sf.server.services.frs.FrsFileRow;
import com.vasoftware.sf.server.services.frs.PackageDO;
import com.vasoftware.sf.server.services.frs.PackageList;
import com.vasoftware.sf.server.services.frs.PackageRow;
import com.vasoftware.sf.server.services.frs.ReleaseDO;
import com.vasoftware.sf.server.services.frs.ReleaseList;
import com.vasoftware.sf.server.services.frs.ReleaseRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PackageType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Frs {
    /** The maturities that a release may have; it may also have none. */
    private static final List smMaturities = Arrays.asList(new String[] {"Prototype", "Development Build",
            "Alpha", "Beta", "Early Access", "Pre-General Availability", "General Availability", "Stable",
            "Obsolete"});

    /** Number of downloads by release id and by package id, kept apart from the versioned data. */
    private Map mDownloads = new HashMap();

    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * Lets a super user act anywhere and a member in the project.
     */
    private void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, projectPath);
    }

    private ObjectDO get(Path path, Class type) {
        try {
            return getStore().get(getStore().getKey(path), type);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private ObjectDO get(ObjectKey key, Class type) {
        try {
            return getStore().get(key, type);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private synchronized int getDownloads(ObjectKey id) {
        Integer downloads = (Integer) mDownloads.get(id.getGuid());
        return downloads == null ? 0 : downloads.intValue();
    }

    /**
     * Removes the folder with all that it holds.
     */
    private void deleteFolder(FolderPath folderPath) {
        try {
            ObjectKey folderId = getStore().getKey(folderPath);
            for (Iterator it = getStore().list(null, folderPath, true).iterator(); it.hasNext();) {
                getStore().remove(((ObjectDO) it.next()).getId());
            }
            getStore().remove(folderId);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private void checkMaturity(String maturity) throws InvalidFieldValueException {
        if (maturity != null && maturity.length() > 0 && !smMaturities.contains(maturity)) {
            throw new InvalidFieldValueException("No release maturity " + maturity);
        }
    }

    /* Packages */

    /**
     * Stores the package under the name in the file release folder of the project.
     * 
     * @throws InvalidNameException
     *             when there is no name
     */
    public PackageDO createPackage(UserSessionKey sessionKey, ProjectPath projectPath, String name,
                                   String title, String description, String status, boolean isPublished)
        throws InvalidNameException, ObjectAlreadyExistsException {
        if (name == null) {
            throw new InvalidNameException(title);
        }
        FolderPath appPath = FrsApplication.getApplicationFolder(projectPath);
        PackageDO packageData = new PackageDO();
        packageData.setPath(new FolderPath(appPath, name));
        packageData.setParentFolderId((FolderKey) get(appPath, ObjectDO.class).getId());
        packageData.setProjectId((ProjectKey) get(projectPath, ProjectDO.class).getId());
        packageData.setTitle(title);
        packageData.setDescription(description);
        packageData.setStatus(status);
        packageData.setIsPublished(isPublished);
        getStore().add(packageData, packageData.getPath(), getStore().getSessionUser(sessionKey));
        return packageData;
    }

    public PackageList listPackages(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, projectPath);
        PackageList result = new PackageList();
        for (Iterator it = getStore().list(PackageType.getType(),
                FrsApplication.getApplicationFolder(projectPath), false).iterator(); it.hasNext();) {
            result.add(new PackageRow((PackageDO) it.next()));
        }
        return result;
    }

    public PackageDO getPackageData(UserSessionKey sessionKey, FolderPath packagePath) {
        PackageDO packageData = (PackageDO) get(packagePath, PackageDO.class);
        packageData.setDownloaded(getDownloads(packageData.getId()));
        return packageData;
    }

    /**
     * Stores the title, description, status and published flag of the package.
     */
    public void setPackageData(UserSessionKey sessionKey, PackageDO packageData)
        throws NoSuchObjectException, VersionMismatchException {
        PackageDO stored = (PackageDO) getStore().get(packageData.getId(), PackageDO.class);
        if (stored.getVersion() != packageData.getVersion()) {
            throw new VersionMismatchException(packageData.getId().getGuid());
        }
        stored.setTitle(packageData.getTitle());
        stored.setDescription(packageData.getDescription());
        stored.setStatus(packageData.getStatus());
        stored.setIsPublished(packageData.getIsPublished());
        getStore().update(stored, getStore().getSessionUser(sessionKey));
    }

    public void deletePackage(UserSessionKey sessionKey, FolderPath packagePath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, packagePath.getProjectPath());
        get(packagePath, PackageDO.class);
        deleteFolder(packagePath);
    }

    /* Releases */

    /**
     * Lists the releases of the package. Releases are not filtered.
     */
    public ReleaseList listReleases(UserSessionKey sessionKey, FolderPath packagePath, Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, packagePath.getProjectPath());
        if (filter != null) {
            throw new SearchQuerySyntaxException("Releases are not filtered");
        }
        ReleaseList result = new ReleaseList();
        for (Iterator it = getStore().list(ReleaseType.getType(), packagePath, false).iterator(); it.hasNext();) {
            result.add(new ReleaseRow((ReleaseDO) it.next()));
        }
        return result;
    }

    /**
     * Stores the release under the name in the package.
     * 
     * @throws InvalidNameException
     *             when there is no name
     * @throws InvalidFieldValueException
     *             when the maturity is not one of the known ones
     * @throws NoSuchObjectException
     *             when no package is stored at the path
     */
    public ReleaseDO createRelease(UserSessionKey sessionKey, FolderPath packagePath, String name, String title,
                                   String description, String status, String maturity)
        throws InvalidFieldValueException, ObjectAlreadyExistsException, InvalidNameException,
        NoSuchObjectException {
        if (name == null) {
            throw new InvalidNameException(title);
        }
        checkMaturity(maturity);
        PackageDO packageData = (PackageDO) getStore().get(getStore().getKey(packagePath), PackageDO.class);
        ReleaseDO release = new ReleaseDO();
        release.setPath(new FolderPath(packagePath, name));
        release.setParentFolderId((FolderKey) packageData.getId());
        release.setProjectId(packageData.getProjectId());
        release.setTitle(title);
        release.setDescription(description);
        release.setStatus(status);
        release.setMaturity(maturity);
        getStore().add(release, release.getPath(), getStore().getSessionUser(sessionKey));
        return release;
    }

    public void deleteRelease(UserSessionKey sessionKey, FolderPath releasePath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, releasePath.getProjectPath());
        get(releasePath, ReleaseDO.class);
        deleteFolder(releasePath);
    }

    public ReleaseDO getReleaseData(UserSessionKey sessionKey, FolderPath releasePath)
        throws NoSuchObjectException {
        ReleaseDO release = (ReleaseDO) getStore().get(getStore().getKey(releasePath), ReleaseDO.class);
        release.setDownloaded(getDownloads(release.getId()));
        return release;
    }

    /**
     * Stores the title, description, status and maturity of the release.
     * 
     * @throws InvalidFieldValueException
     *             when the maturity is not one of the known ones
     */
    public void setReleaseData(UserSessionKey sessionKey, ReleaseDO release)
        throws NoSuchObjectException, VersionMismatchException, InvalidFieldValueException, FieldException {
        checkMaturity(release.getMaturity());
        ReleaseDO stored = (ReleaseDO) getStore().get(release.getId(), ReleaseDO.class);
        if (stored.getVersion() != release.getVersion()) {
            throw new VersionMismatchException(release.getId().getGuid());
        }
        stored.setTitle(release.getTitle());
        stored.setDescription(release.getDescription());
        stored.setStatus(release.getStatus());
        stored.setMaturity(release.getMaturity());
        getStore().update(stored, getStore().getSessionUser(sessionKey));
    }

    /**
     * Counts a download of a file of the release, for the release and for its package.
     */
    public synchronized void incrementDownloadCount(UserSessionKey sessionKey, ReleaseKey releaseId) {
        ReleaseDO release = (ReleaseDO) get(releaseId, ReleaseDO.class);
        ObjectKey[] ids = new ObjectKey[] {release.getId(), release.getParentFolderId()};
        for (int i = 0; i < ids.length; i++) {
            mDownloads.put(ids[i].getGuid(), new Integer(getDownloads(ids[i]) + 1));
        }
    }

    /**
     * Lists the artifacts of the project whose reported release, or resolved release when
     * resolved, is the release.
     * 
     * @throws NoSuchObjectException
     *             when no release of the key is stored
     */
    private ArtifactList listArtifacts(UserSessionKey sessionKey, ProjectPath projectPath, ReleaseKey releaseId,
                                       boolean resolved)
        throws RBACPermissionDeniedException, NoSuchObjectException {
        checkRight(sessionKey, projectPath);
        getStore().get(releaseId, ReleaseDO.class);
        ArtifactList result = new ArtifactList();
        for (Iterator it = getStore().list(ArtifactType.getType(), projectPath, true).iterator(); it.hasNext();) {
            ArtifactDO artifact = (ArtifactDO) it.next();
            if (releaseId.equals(resolved ? artifact.getResolvedReleaseId() : artifact.getReleaseId())) {
                result.add(new ArtifactRow(artifact));
            }
        }
        return result;
    }

    public ArtifactList listArtifactsFound(UserSessionKey sessionKey, ProjectPath projectPath, ReleaseKey releaseId)
        throws RBACPermissionDeniedException, NoSuchObjectException {
        return listArtifacts(sessionKey, projectPath, releaseId, false);
    }

    public ArtifactList listArtifactsResolved(UserSessionKey sessionKey, ProjectPath projectPath,
                                              ReleaseKey releaseId)
        throws RBACPermissionDeniedException, NoSuchObjectException {
        return listArtifacts(sessionKey, projectPath, releaseId, true);
    }

    /* Release files */

    /**
     * Stores the file in the release under its file name; the status is not kept.
     * 
     * @throws ObjectAlreadyExistsException
     *             when the release has a file of that name
     */
    public FrsFileDO createFrsFile(UserSessionKey sessionKey, FolderPath releasePath, String title,
                                   String description, String mimeType, String filename, long fileSize,
                                   GuidKey contentKey, String status)
        throws ObjectAlreadyExistsException {
        ReleaseDO release = (ReleaseDO) get(releasePath, ReleaseDO.class);
        FrsFileDO file = new FrsFileDO();
        file.setPath(new ItemPath(releasePath, filename));
        file.setFolderId((FolderKey) release.getId());
        file.setProjectId(release.getProjectId());
        file.setTitle(title);
        file.setDescription(description);
        file.setMimeType(mimeType);
        file.setFilename(filename);
        file.setFileSize(fileSize);
        file.setContentKey(contentKey);
        getStore().add(file, file.getPath(), getStore().getSessionUser(sessionKey));
        return file;
    }

    public FrsFileDO getFrsFileData(UserSessionKey sessionKey, ItemPath frsFilePath) {
        return (FrsFileDO) get(frsFilePath, FrsFileDO.class);
    }

    public FrsFileList listFrsFiles(UserSessionKey sessionKey, FolderPath releasePath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, releasePath.getProjectPath());
        ReleaseDO release = (ReleaseDO) get(releasePath, ReleaseDO.class);
        PackageDO packageData = (PackageDO) get(release.getParentFolderId(), PackageDO.class);
        ProjectDO project = (ProjectDO) get(release.getProjectId(), ProjectDO.class);
        FrsFileList result = new FrsFileList();
        for (Iterator it = getStore().list(FrsFileType.getType(), releasePath, false).iterator(); it.hasNext();) {
            result.add(new FrsFileRow((FrsFileDO) it.next(), project, packageData, release));
        }
        return result;
    }

    public void deleteFrsFile(UserSessionKey sessionKey, ItemPath frsFilePath) {
        getStore().remove(get(frsFilePath, FrsFileDO.class).getId());
    }
}
