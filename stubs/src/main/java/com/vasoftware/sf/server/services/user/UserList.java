/*
 * Stand-in for the core server (not part of this project): a list of user rows.
 */
package com.vasoftware.sf.server.services.user;

import java.util.ArrayList;

public class UserList extends ArrayList {
    public int getRowCount() {
        return size();
    }
}
