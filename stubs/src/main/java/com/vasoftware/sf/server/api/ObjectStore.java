/*
 * Stand-in for the core server (not part of this project): the one in-memory store that
 * all API classes share. It keeps the objects by id and by path, the users with their
 * passwords, the user sessions and the members of each project. The first super user
 * comes from core-server.properties.
 */
package com.vasoftware.sf.server.api;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserStatus;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectStore {
    private static final ObjectStore smStore = new ObjectStore();

    /** Object by id. */
    private Map mObjects = new LinkedHashMap();

    /** Path by id. */
    private Map mPaths = new HashMap();

    /** Id by path string. */
    private Map mIds = new HashMap();

    /** Last number used, by id prefix. */
    private Map mCounters = new HashMap();

    /** User name by user name in lower case. */
    private Map mUserNames = new HashMap();

    /** Password by user name. */
    private Map mPasswords = new HashMap();

    /** User name by session id. */
    private Map mSessions = new HashMap();

    /** Set of member user names by project id. */
    private Map mMembers = new HashMap();

    private ObjectStore() {
        // the types whose ids the store hands out are known before any id is read
        ProjectType.getType();
        FolderType.getType();
        ItemType.getType();
        SfConfiguration configuration = SfConfiguration.getConfiguration();
        UserDO admin = new UserDO();
        admin.setUsername(configuration.getProperty("admin.username"));
        admin.setFullName(configuration.getProperty("admin.username"));
        admin.setEmail(configuration.getProperty("admin.username") + "@localhost");
        admin.setStatus(UserStatus.ACTIVE);
        admin.setIsSuperUser(true);
        try {
            addUser(admin, configuration.getProperty("admin.password"), admin.getUsername());
        }
        catch (ObjectAlreadyExistsException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ObjectStore getStore() {
        return smStore;
    }

    /**
     * Gives the object a new id of its type, stamps it as created by the user and stores a
     * copy of it under the path.
     */
    public synchronized ObjectKey add(ObjectDO object, Path path, String username)
        throws ObjectAlreadyExistsException {
        if (path != null && mIds.containsKey(path.getPathString())) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        ObjectType type = object.getType();
        Integer last = (Integer) mCounters.get(type.getPrefix());
        int next = last == null ? 1001 : last.intValue() + 1;
        mCounters.put(type.getPrefix(), new Integer(next));
        object.setId(ObjectKey.createObjectKey(type.getPrefix() + next));
        Date now = new Date();
        object.setCreatedBy(username);
        object.setCreatedDate(now);
        object.setLastModifiedBy(username);
        object.setLastModifiedDate(now);
        object.setVersion(1);
        String id = object.getId().getGuid();
        mObjects.put(id, object.copy());
        if (path != null) {
            mPaths.put(id, path);
            mIds.put(path.getPathString(), id);
        }
        return object.getId();
    }

    /**
     * Replaces the stored object of the same id, stamped as changed by the user.
     */
    public synchronized void update(ObjectDO object, String username) throws NoSuchObjectException {
        ObjectDO stored = get(object.getId().getGuid());
        object.setCreatedBy(stored.getCreatedBy());
        object.setCreatedDate(stored.getCreatedDate());
        object.setLastModifiedBy(username);
        object.setLastModifiedDate(new Date());
        object.setVersion(stored.getVersion() + 1);
        mObjects.put(object.getId().getGuid(), object.copy());
    }

    /**
     * Stores the item like add, under a path in the folder named by the item's new id.
     */
    public synchronized ObjectKey addItem(ItemDO item, FolderPath folderPath, String username)
        throws ObjectAlreadyExistsException {
        ObjectKey key = add(item, null, username);
        item.setPath(new ItemPath(folderPath, key.getGuid()));
        mObjects.put(key.getGuid(), item.copy());
        move(key, item.getPath());
        return key;
    }

    /**
     * Stores the object of the key under the path in place of its former path.
     */
    public synchronized void move(ObjectKey key, Path path) throws ObjectAlreadyExistsException {
        String id = key.getGuid();
        String holder = (String) mIds.get(path.getPathString());
        if (holder != null && !holder.equals(id)) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        Path former = (Path) mPaths.put(id, path);
        if (former != null) {
            mIds.remove(former.getPathString());
        }
        mIds.put(path.getPathString(), id);
    }

    public synchronized void remove(ObjectKey key) {
        Path path = (Path) mPaths.remove(key.getGuid());
        if (path != null) {
            mIds.remove(path.getPathString());
        }
        mObjects.remove(key.getGuid());
        mMembers.remove(key.getGuid());
    }

    /**
     * Returns a copy of the object of the id.
     */
    public synchronized ObjectDO get(String id) throws NoSuchObjectException {
        ObjectDO object = (ObjectDO) mObjects.get(id);
        if (object == null) {
            throw new NoSuchObjectException(id);
        }
        return object.copy();
    }

    /**
     * Returns a copy of the object of the key when it is of the class; no object of that
     * class is stored under another class's key.
     */
    public synchronized ObjectDO get(ObjectKey key, Class type) throws NoSuchObjectException {
        ObjectDO object = get(key.getGuid());
        if (!type.isInstance(object)) {
            throw new NoSuchObjectException(key.getGuid());
        }
        return object;
    }

    public synchronized ObjectKey getKey(String id) throws NoSuchObjectException {
        return get(id).getId();
    }

    public synchronized ObjectKey getKey(Path path) throws NoSuchObjectException {
        String id = (String) mIds.get(path.getPathString());
        if (id == null) {
            throw new NoSuchObjectException(path.getPathString());
        }
        return getKey(id);
    }

    public synchronized Path getPath(ObjectKey key) throws NoSuchObjectException {
        Path path = (Path) mPaths.get(key.getGuid());
        if (path == null) {
            throw new NoSuchObjectException(key.getGuid());
        }
        return path;
    }

    /**
     * Returns copies of the stored objects of the type (or of any type where it is null)
     * whose path lies directly in the parent path (or anywhere under it when deep).
     */
    public synchronized List list(ObjectType type, Path parent, boolean deep) {
        List result = new ArrayList();
        String prefix = parent == null ? null : parent.getPathString() + Path.SEPARATOR;
        for (Iterator it = mObjects.values().iterator(); it.hasNext();) {
            ObjectDO object = (ObjectDO) it.next();
            if (type != null && !type.equals(object.getType())) {
                continue;
            }
            if (prefix != null) {
                Path path = (Path) mPaths.get(object.getId().getGuid());
                String rest = path == null || !path.getPathString().startsWith(prefix)
                        ? null : path.getPathString().substring(prefix.length());
                if (rest == null || (!deep && rest.indexOf(Path.SEPARATOR) >= 0)) {
                    continue;
                }
            }
            result.add(object.copy());
        }
        return result;
    }

    /**
     * Stores the user with its password.
     */
    public synchronized ObjectKey addUser(UserDO user, String password, String createdBy)
        throws ObjectAlreadyExistsException {
        String name = user.getUsername().toLowerCase();
        if (mUserNames.containsKey(name)) {
            throw new ObjectAlreadyExistsException(user.getUsername());
        }
        ObjectKey key = add(user, null, createdBy);
        mUserNames.put(name, key.getGuid());
        mPasswords.put(key.getGuid(), password);
        return key;
    }

    /**
     * Returns a copy of the user of the name, in any case.
     */
    public synchronized UserDO getUser(String username) throws InvalidUsernameException {
        String id = username == null ? null : (String) mUserNames.get(username.toLowerCase());
        if (id == null) {
            throw new InvalidUsernameException(username);
        }
        return (UserDO) ((ObjectDO) mObjects.get(id)).copy();
    }

    public synchronized List listUsers() {
        return list(com.vasoftware.sf.server.types.UserType.getType(), null, false);
    }

    public synchronized boolean checkPassword(String username, String password) {
        try {
            UserDO user = getUser(username);
            return password.equals(mPasswords.get(user.getId().getGuid()));
        }
        catch (InvalidUsernameException e) {
            return false;
        }
    }

    public synchronized void setPassword(UserKey userId, String password) {
        mPasswords.put(userId.getGuid(), password);
    }

    public synchronized void addSession(UserSessionKey sessionKey, String username) {
        mSessions.put(sessionKey.getGuid(), username);
    }

    public synchronized void removeSession(UserSessionKey sessionKey) {
        mSessions.remove(sessionKey.getGuid());
    }

    /**
     * Returns the name of the user of the session, or null.
     */
    public synchronized String getSessionUser(UserSessionKey sessionKey) {
        return sessionKey == null ? null : (String) mSessions.get(sessionKey.getGuid());
    }

    /**
     * Lets the user of the session act: a super user anywhere, a member in the project;
     * without a project only a super user.
     */
    public synchronized void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        String username = getSessionUser(sessionKey);
        try {
            if (username != null && (projectPath == null ? getUser(username).getIsSuperUser()
                    : mayAct(username, projectPath))) {
                return;
            }
        }
        catch (InvalidUsernameException e) {
            // no such user has no right
        }
        throw new RBACPermissionDeniedException(username + " may not act in " + projectPath);
    }

    /**
     * Tells whether the user of the session may act in the project; no one without a known
     * user may.
     */
    public synchronized boolean mayAct(UserSessionKey sessionKey, ProjectPath projectPath) {
        try {
            String username = getSessionUser(sessionKey);
            return username != null && mayAct(username, projectPath);
        }
        catch (InvalidUsernameException e) {
            return false;
        }
    }

    public synchronized Set getMembers(ObjectKey projectId) {
        Set members = (Set) mMembers.get(projectId.getGuid());
        if (members == null) {
            members = new HashSet();
            mMembers.put(projectId.getGuid(), members);
        }
        return members;
    }

    /**
     * Tells whether the user may act in the project: a super user anywhere, a member in
     * the projects that hold that user.
     */
    public synchronized boolean mayAct(String username, ProjectPath projectPath)
        throws InvalidUsernameException {
        UserDO user = getUser(username);
        if (user.getIsSuperUser()) {
            return true;
        }
        try {
            return getMembers(getKey(projectPath)).contains(user.getUsername());
        }
        catch (NoSuchObjectException e) {
            return false;
        }
    }
}
