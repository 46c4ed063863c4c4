/*
 * Stand-in for the core server (not part of this project): the type of users.
 */
package com.vasoftware.sf.server.types;

public class UserType extends ObjectType {
    private static final UserType TYPE = new UserType();

    private UserType() {
        super("user", "user", UserKey.class, "user");
    }

    public static UserType getType() {
        return TYPE;
    }
}
