/*
 * Stand-in for the core server (not part of this project): the status of a user account.
 */
package com.vasoftware.sf.server.services.user;

import java.io.Serializable;

public class UserStatus implements Serializable {
    public static final UserStatus ACTIVE = new UserStatus("Active");

    public static final UserStatus DISABLED = new UserStatus("Disabled");

    public static final UserStatus PENDING = new UserStatus("Pending");

    public static final UserStatus DELETED = new UserStatus("Deleted");

    private static final UserStatus[] ALL = {ACTIVE, DISABLED, PENDING, DELETED};

    private String mValue;

    private UserStatus(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Returns the status of the given value, in any case.
     * 
     * @throws IllegalArgumentException
     *             when no status has that value
     */
    public static UserStatus getInstance(String value) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].mValue.equalsIgnoreCase(value)) {
                return ALL[i];
            }
        }
        throw new IllegalArgumentException("Invalid user status: " + value);
    }

    public String toString() {
        return mValue;
    }
}
