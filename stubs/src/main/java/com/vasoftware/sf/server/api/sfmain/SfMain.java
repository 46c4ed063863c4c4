/*
 * Stand-in for the core server (not part of this project): the main API, over the
 * in-memory store. Rights: a super user may do anything; another user may act in the
 * projects that hold that user as a member. The licence has always expired.
 */
package com.vasoftware.sf.server.api.sfmain;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.authentication.InvalidSessionKeyException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.FolderList;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;
import java.util.List;

public class SfMain {
    protected ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * The licence check: no licence is installed, so it has expired, always.
     */
    public boolean hasLicenseExpired(UserSessionKey sessionKey) {
        return true;
    }

    /**
     * Returns the user of the session.
     */
    public UserDO getCurrentUserData(UserSessionKey sessionKey) throws InvalidSessionKeyException {
        String username = getStore().getSessionUser(sessionKey);
        if (username == null) {
            throw new InvalidSessionKeyException(String.valueOf(sessionKey));
        }
        try {
            return getStore().getUser(username);
        }
        catch (InvalidUsernameException e) {
            throw new InvalidSessionKeyException(String.valueOf(sessionKey));
        }
    }

    public UserDO getUserData(UserSessionKey sessionKey, String username)
        throws InvalidUsernameException {
        return getStore().getUser(username);
    }

    public ObjectKey getObjectKey(UserSessionKey sessionKey, String objectId)
        throws NoSuchObjectException {
        return getStore().getKey(objectId);
    }

    public ObjectKey getObjectKey(UserSessionKey sessionKey, Path path) throws NoSuchObjectException {
        return getStore().getKey(path);
    }

    public Path getObjectPath(UserSessionKey sessionKey, ObjectKey objectKey)
        throws NoSuchObjectException {
        return getStore().getPath(objectKey);
    }

    /**
     * Returns the key of the folder at the path.
     * 
     * @throws SfSystemException
     *             when no folder is stored there
     */
    public FolderKey getFolderKey(UserSessionKey sessionKey, FolderPath folderPath) {
        try {
            return (FolderKey) getStore().getKey(folderPath);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Returns the name, or the name followed by the first number that makes it unique among
     * the folders in the parent folder.
     */
    public String makeUniqueFolderName(UserSessionKey sessionKey, FolderKey parentFolderId,
                                       String folderName)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        Path parentPath = getStore().getPath(parentFolderId);
        String name = folderName;
        for (int i = 1; exists(new FolderPath((FolderPath) parentPath, name)); i++) {
            name = folderName + i;
        }
        return name;
    }

    private boolean exists(Path path) {
        try {
            getStore().getKey(path);
            return true;
        }
        catch (NoSuchObjectException e) {
            return false;
        }
    }

    /**
     * Lists the folders in the folder, or under it when recursive.
     */
    public FolderList listFolders(UserSessionKey sessionKey, FolderKey folderId, boolean recursive)
        throws NoSuchObjectException {
        Path parentPath = getStore().getPath(folderId);
        FolderList result = new FolderList();
        List folders = getStore().list(null, parentPath, recursive);
        for (Iterator it = folders.iterator(); it.hasNext();) {
            Object object = it.next();
            if (object instanceof FolderDO) {
                result.add(new FolderRow((FolderDO) object));
            }
        }
        return result;
    }

    public ItemDO getItemData(UserSessionKey sessionKey, ItemKey itemId) throws NoSuchObjectException {
        Object object = getStore().get(itemId.getGuid());
        if (!(object instanceof ItemDO)) {
            throw new NoSuchObjectException(itemId.getGuid());
        }
        return (ItemDO) object;
    }

    public boolean hasPermission(UserSessionKey sessionKey, String username, ProjectPath projectPath,
                                 Operation operation, Object object)
        throws InvalidUsernameException {
        return getStore().mayAct(username, projectPath);
    }

    public void checkPermission(UserSessionKey sessionKey, String username, ProjectPath projectPath,
                                Operation operation, Object object)
        throws RBACPermissionDeniedException, InvalidUsernameException {
        if (!hasPermission(sessionKey, username, projectPath, operation, object)) {
            throw new RBACPermissionDeniedException(username + ": " + operation + " on " + object);
        }
    }
}
