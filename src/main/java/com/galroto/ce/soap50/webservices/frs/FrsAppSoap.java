/*
 * Exposes file release operations over SOAP: packages within a project, releases within a package,
 * files within a release, and the tracker artifacts reported or resolved in a release. Each method
 * runs the same sequence: validate string arguments, check the session id, turn the caller's id
 * into a folder or item path, check a permission on that path where one is named, call the service
 * returned by getFrs(), then convert the result with a singleton marshaler. Service exceptions are
 * caught and rethrown as the SOAP faults in each throws clause. No state is kept in fields; the
 * only shared state written here is the session attribute set by getFrsFileId.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap50.webservices.filestorage.FileObject;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapListMarshaler;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.frs.FrsFileDO;
import com.vasoftware.sf.server.services.frs.FrsFileList;
import com.vasoftware.sf.server.services.frs.PackageDO;
import com.vasoftware.sf.server.services.frs.PackageList;
import com.vasoftware.sf.server.services.frs.ReleaseDO;
import com.vasoftware.sf.server.services.frs.ReleaseList;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FrsAppFolderType;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.PackageType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ReleaseType;

/**
 * An implementation of the IFrsAppSoap web service.
 *
 * @see IFrsAppSoap
 */
public class FrsAppSoap extends WebService implements IFrsAppSoap {

    /**
     * Creates an active package under the project's release application folder and returns its
     * SOAP form; isPublic is passed through unchanged.
     */
    public PackageSoapDO createPackage(String session, String projectId, String title, String description,
            boolean isPublic) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, SystemFault {
        // Validation sits before the try block, so it runs before the session is checked, and any
        // exception it throws is not translated by the catch clauses below.
        validateString("title", title);
        try {
            checkAndSaveSessionId(session);

            ProjectPath projectPath = getProjectPath(projectId);
            // The permission is checked on the application folder of the project rather than on a
            // package path, because the package does not exist yet.
            FolderPath frsAppPath = FrsApplication.getApplicationFolder(projectPath);
            checkPermission(frsAppPath, FrsAppFolderType.CATEGORY_CREATE.CREATE_PACKAGE);
            // The stored name is derived from the title by generateFolderName under the target
            // folder, and both the name and the original title are passed to createPackage.
            String name = generateFolderName(frsAppPath, title);
            PackageDO packageDO = getFrs().createPackage(getSessionKey(), projectPath, name, title, description, "active", isPublic);
            PackageSoapDOMarshaler marshaler = PackageSoapDOMarshaler.getInstance();
            // The marshaler returns a general type, so the cast relies on PackageSoapDOMarshaler
            // producing a PackageSoapDO for a PackageDO.
            return (PackageSoapDO)marshaler.rmiToSoap(packageDO);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public PackageSoapList getPackageList(String session, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            ProjectPath projectPath = getProjectPath(projectId);
            // No explicit checkPermission precedes this listing, so a denial can only come from
            // listPackages itself, which is why RBACPermissionDeniedException is caught below.
            PackageList list = getFrs().listPackages(getSessionKey(), projectPath);
            PackageSoapListMarshaler marshaler = PackageSoapListMarshaler.getInstance();
            return (PackageSoapList)marshaler.rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public PackageSoapDO getPackageData(String session, String packageId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            // The package id is resolved to a folder path together with the package type, and the
            // VIEW check is made against that path before the data is read.
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());
            checkPermission(packagePath, PackageType.CATEGORY_VIEW.VIEW);
            PackageDO packageDO = getFrs().getPackageData(getSessionKey(), packagePath);
            PackageSoapDOMarshaler marshaler = PackageSoapDOMarshaler.getInstance();
            return (PackageSoapDO)marshaler.rmiToSoap(packageDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void setPackageData(String session, PackageSoapDO packageData) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, SystemFault {
        // The title is read from the SOAP object before the try block, so a null packageData
        // throws NullPointerException here instead of producing a fault.
        validateString("title", packageData.getTitle());
        try {
            checkAndSaveSessionId(session);
            // The path used for the EDIT check comes from the id inside the submitted object; the
            // whole object is then converted back with soapToRmi and written.
            FolderPath packagePath = getFolderPath(packageData.getId(), PackageType.getType());
            checkPermission(packagePath, PackageType.CATEGORY_EDIT.EDIT);
            PackageDO packageDO = (PackageDO)PackageSoapDOMarshaler.getInstance().soapToRmi(packageData);
            getFrs().setPackageData(getSessionKey(), packageDO);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void deletePackage(String session, String packageId) throws InvalidSessionFault, NoSuchObjectFault, 
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());
            // DELETE is checked on the package path before deletePackage is called; a denial
            // raised by the service itself is still mapped to PermissionDeniedFault.
            checkPermission(packagePath, PackageType.CATEGORY_DELETE.DELETE);
            getFrs().deletePackage(getSessionKey(), packagePath);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public ReleaseSoapList getReleaseList(String session, String packageId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());
            // null is passed as the third argument to listReleases, and
            // SearchQuerySyntaxException, which this call can throw, is reported as a SystemFault
            // below.
            ReleaseList list = getFrs().listReleases(getSessionKey(), packagePath, null);
            ReleaseSoapListMarshaler marshaler = ReleaseSoapListMarshaler.getInstance();
            return (ReleaseSoapList)marshaler.rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a release inside a package, with the new release's name generated from the title
     * under the package folder, and returns its SOAP form.
     */
    public ReleaseSoapDO createRelease(String session, String packageId, String title, String description, String status,
            String maturity) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, 
            IllegalArgumentFault, SystemFault {
        validateString("title", title);
        // Only the values active and pending are passed to validateChoice, so this method accepts
        // no other status before any session or path work is done.
        validateChoice("status", new String[]{"active", "pending"}, status);
        try {
            checkAndSaveSessionId(session);
            FolderPath packagePath = getFolderPath(packageId, PackageType.getType());
            // CREATE_RELEASE is a permission of the package type and is checked on the parent
            // package path, not on the release being created.
            checkPermission(packagePath, PackageType.CATEGORY_CREATE.CREATE_RELEASE);
            String name = generateFolderName(packagePath, title);
            ReleaseDO releaseDO = getFrs().createRelease(getSessionKey(), packagePath, name, title, description, status, maturity);
            ReleaseSoapDOMarshaler marshaler = ReleaseSoapDOMarshaler.getInstance();
            return (ReleaseSoapDO)marshaler.rmiToSoap(releaseDO);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void deleteRelease(String session, String releaseId) throws InvalidSessionFault, NoSuchObjectFault, 
            PermissionDeniedFault, SystemFault  {
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_DELETE.DELETE);
            getFrs().deleteRelease(getSessionKey(), releasePath);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public ReleaseSoapDO getReleaseData(String session, String releaseId) throws InvalidSessionFault, NoSuchObjectFault, 
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);
            ReleaseDO releaseDO = getFrs().getReleaseData(getSessionKey(), releasePath);
            ReleaseSoapDOMarshaler marshaler = ReleaseSoapDOMarshaler.getInstance();
            return (ReleaseSoapDO)marshaler.rmiToSoap(releaseDO);
        } catch (NoSuchObjectException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void setReleaseData(String session, ReleaseSoapDO releaseData) throws InvalidSessionFault, NoSuchObjectFault, 
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, SystemFault {
        validateString("title", releaseData.getTitle());
        // The status check matches createRelease, so an edit cannot move a release to a status
        // that creation would refuse.
        validateChoice("status", new String[]{"active", "pending"}, releaseData.getStatus());
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseData.getId(), ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_EDIT.EDIT);
            ReleaseDO releaseDO = (ReleaseDO)ReleaseSoapDOMarshaler.getInstance().soapToRmi(releaseData);
            getFrs().setReleaseData(getSessionKey(), releaseDO);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
    
    /**
     * Attaches stored content to a release: the upload named by fileId is stored first, then a
     * file record is created that points to it.
     */
    public FrsFileSoapDO createFrsFile(String session, String releaseId, String fileName, String mimeType, String fileId) 
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            // The permission is checked before storeFile, so a denied caller never causes content
            // to be stored.
            checkPermission(releasePath, ReleaseType.CATEGORY_CREATE.CREATE_FRS_FILE);
            // storeFile turns the caller's fileId into a GuidKey; the same key supplies the size
            // through getStoredFileSize and is passed to createFrsFile as the content reference.
            GuidKey contentKey = storeFile(fileId);
            String description = null;
            // fileName is passed twice, and the description argument is always null; the new
            // file's status is fixed to active.
            FrsFileDO frsFileDO = getFrs().createFrsFile(getSessionKey(), releasePath, fileName, description, mimeType, fileName,
                    getStoredFileSize(contentKey), contentKey, "active");
            FrsFileSoapDOMarshaler marshaler = FrsFileSoapDOMarshaler.getInstance();
            return (FrsFileSoapDO)marshaler.rmiToSoap(frsFileDO);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
    
    public FrsFileSoapDO getFrsFileData(String session, String frsFileId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        validateString("frsFileId", frsFileId);
        try {
            checkAndSaveSessionId(session);
            // Files are items rather than folders, so the id is resolved with getItemPath and the
            // file type instead of getFolderPath.
            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType());
            checkPermission(frsFilePath, FrsFileType.CATEGORY_VIEW.VIEW);
            FrsFileDO frsFileDO = getFrs().getFrsFileData(getSessionKey(), frsFilePath);
            FrsFileSoapDOMarshaler marshaler = FrsFileSoapDOMarshaler.getInstance();
            return (FrsFileSoapDO)marshaler.rmiToSoap(frsFileDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }        
    }
    
    public FrsFileSoapList getFrsFileList(String session, String releaseId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            // As with the package listing, no explicit permission check is made; a denial from
            // listFrsFiles is mapped to PermissionDeniedFault.
            FrsFileList list = getFrs().listFrsFiles(getSessionKey(), releasePath);
            FrsFileSoapListMarshaler marshaler = FrsFileSoapListMarshaler.getInstance();
            return (FrsFileSoapList)marshaler.rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
    
    public void deleteFrsFile(String session, String frsFileId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType());
            checkPermission(frsFilePath, FrsFileType.CATEGORY_DELETE.DELETE);
            getFrs().deleteFrsFile(getSessionKey(), frsFilePath);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
    
    /**
     * Returns a new id, not the file's own id: a FileObject wrapping the file's content key is put
     * into the web service session, and its id is returned to the caller.
     */
    public String getFrsFileId(String session, String frsFileId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType());
            checkPermission(frsFilePath, FrsFileType.CATEGORY_VIEW.VIEW);
            FrsFileDO frsFileDO = getFrs().getFrsFileData(getSessionKey(), frsFilePath);

            // The content key comes from the file data read just above, so the VIEW check on the
            // file path is made before the content is referenced.
            FileObject fileObject = new FileObject(frsFileDO.getContentKey(), 3);
            fileObject.setObjectId(frsFileId);

            // The FileObject keeps the file id and the VIEW operation alongside the content key.
            fileObject.setViewOperation(FrsFileType.CATEGORY_VIEW.VIEW);

            WebServiceSession webServiceSession = getSession();
            // The returned string is the key of this session attribute, so it refers to the stored
            // FileObject only within this web service session.
            webServiceSession.setAttribute(fileObject.getId(), fileObject);
            return fileObject.getId();
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
    
    /**
     * Lists artifacts found in a release, scoped to the release's project; the release is
     * addressed both by folder path, for the VIEW check, and by key, for the query.
     */
    public Artifact2SoapList getArtifactListReportedInRelease(String session, String releaseId) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);
            // The release key is looked up from the raw releaseId through getSfMain(), and the
            // result is cast to ReleaseKey.
            ReleaseKey releaseKey = (ReleaseKey)getSfMain().getObjectKey(getSessionKey(), releaseId);
            // releasePath.getProjectPath() supplies the project, so the caller only needs the
            // release id and not the project id.
            ArtifactList list = getFrs().listArtifactsFound(getSessionKey(), releasePath.getProjectPath(), releaseKey);
            Artifact2SoapListMarshaler marshaler = Artifact2SoapListMarshaler.getInstance();
            return (Artifact2SoapList)marshaler.rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Same steps as getArtifactListReportedInRelease, except that the list comes from
     * listArtifactsResolved; both map NoSuchObjectException to NoSuchObjectFault.
     */
    public Artifact2SoapList getArtifactListResolvedInRelease(String session, String releaseId) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(session);
            FolderPath releasePath = getFolderPath(releaseId, ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);
            ReleaseKey releaseKey = (ReleaseKey)getSfMain().getObjectKey(getSessionKey(), releaseId);
            ArtifactList list = getFrs().listArtifactsResolved(getSessionKey(), releasePath.getProjectPath(), releaseKey);
            Artifact2SoapListMarshaler marshaler = Artifact2SoapListMarshaler.getInstance();
            return (Artifact2SoapList)marshaler.rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
}
