/*
 * Stand-in for the core server (not part of this project): a list of planning folder rows.
 */
package com.vasoftware.sf.server.services.planning;

import java.util.ArrayList;

public class PlanningFolderList<E> extends ArrayList<E> {
    public int getRowCount() {
        return size();
    }
}
