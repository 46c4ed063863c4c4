package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Maps between usernames and user keys through the SfMain stub, raising a fault that names the
 * missing entries.
 */
public class TrackerSoapUtil
{
    /**
     * Converts a list of SourceForge usernames into Ids.
     *
     * @throws NoSuchObjectFault if one or more usernames are invalid.
     */
    public static UserKey[] convUsernameToUserId(UserSessionKey sessionKey, String[] usernames)
        throws NoSuchObjectFault
    {
        // An array that is null, empty or holds only blank names is treated as no input and gives
        // an empty result with no server call.
        if (isEmpty(usernames))
        {
            return new UserKey[0];
        }
        UserList userList = getSfMain().listUsersByUsernames(sessionKey, usernames);
        // No match at all reports every requested name, including any blank ones.
        if (userList == null || userList.size() < 1)
        {
            throw new NoSuchObjectFault(usernames);
        }
        else if (userList.size() != usernames.length)
        {
            // Create a hash of found usernames.
            HashSet foundUsers = new HashSet();
            for (Iterator iterator = userList.iterator(); iterator.hasNext();)
            {
                UserRow userRow = (UserRow)iterator.next();
                foundUsers.add(userRow.getUsername());
            }

            // Obtain a list of bad usernames.
            HashSet badUsers = new HashSet();
            for (int i = 0; i < usernames.length; i++)
            {
                String username = usernames[i];
                // Null and empty names are left out of the fault. A name of only spaces is still
                // reported, because this check does not trim.
                if (username != null && username.length() > 0 && ! foundUsers.contains(username))
                {
                    badUsers.add(username);
                }
            }
            if (badUsers.size() > 0)
            {
                throw new NoSuchObjectFault((String[])badUsers.toArray(new String[badUsers.size()]));
            }
        }
        // Keys are taken in the order the server returns rows, which is not guaranteed to
        // match the order of the input names.
        UserKey[] userKeys = new UserKey[userList.size()];
        for (int i = 0; i < userList.size(); i++)
        {
            UserRow row = (UserRow)userList.get(i);
            userKeys[i] = row.getId();
        }
        return userKeys;
    }

    /**
     * Check if all the values on the array are empty/null.
     * @return true if all values on the array are null or empty; false otherwise.
     */
    private static boolean isEmpty(String[] arr)
    {
        // Returns true for null, zero length, or when every entry is null or only whitespace. For
        // example {null, "  "} is empty, {"", "bob"} is not.
        if (arr == null || arr.length < 1)
        {
            return true;
        }
        else
        {
            boolean allNull = true;
            for (int i = 0; i < arr.length; i++)
            {
                String username = arr[i];
                if (username != null && username.trim().length() > 0)
                {
                    allNull = false;
                    break;
                }
            }
            return allNull;
        }
    }

    /**
     * Converts a list of IDs into SourceForge usernames.
     *
     * @throws NoSuchObjectFault if one or more userIds are invalid.
     */
    public static String[] convUserIdToUserName(UserSessionKey sessionKey, UserKey[] userkeys)
        throws NoSuchObjectFault
    {
        // A null entry inside a non-empty array fails at getGuid with NullPointerException.
        if (userkeys == null || userkeys.length < 1)
        {
            return new String[0];
        }

        String[] userIds = new String[userkeys.length];
        for (int i = 0; i < userIds.length; i++)
        {
            userIds[i] = userkeys[i].getGuid();
        }
        UserList userList = getSfMain().listUsersByIds(sessionKey, userIds);
        if (userList == null || userList.size() < 1)
        {
            throw new NoSuchObjectFault(userIds);
        }
        else if (userList.size() != userIds.length)
        {
            // Create a hash of found userids.
            HashSet foundUsers = new HashSet();
            for (Iterator iterator = userList.iterator(); iterator.hasNext();)
            {
                UserRow userRow = (UserRow)iterator.next();
                foundUsers.add(userRow.getId().getGuid());
            }

            // Obtain a list of bad userids.
            HashSet badUsers = new HashSet();
            for (int i = 0; i < userIds.length; i++)
            {
                String userId = userIds[i];
                if (! foundUsers.contains(userId))
                {
                    badUsers.add(userId);
                }
            }
            throw new NoSuchObjectFault((String[])badUsers.toArray(new String[badUsers.size()]));
        }
        else
        {
            // Names follow the server's row order, not the order of the input keys.
            String[] usernames = new String[userList.size()];
            for (int i = 0; i < userList.size(); i++)
            {
                UserRow row = (UserRow)userList.get(i);
                usernames[i] = row.getUsername();
            }
            return usernames;
        }
    }

    /**
     * Converts object to date. If the value is null returns null.
     *
     * @param value object to be converted to date.
     * @return converted date from the object. Returns null if the param value is null.
     */
    public static Date getDateFromValue(Object value)
    {
        // Accepts a Calendar or a Date. Any other type, such as a String, also yields null rather
        // than an error.
        if (value == null)
        {
            return null;
        }
        else
        {
            Date result = null;
            if (value instanceof Calendar)
            {
                result = ((Calendar)value).getTime();
            }
            else if (value instanceof Date)
            {
                result = (Date)value;
            }
            return result;
        }
    }

    private static SfMain getSfMain()
    {
        SfMain soapApi = (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        return soapApi;
    }
}
