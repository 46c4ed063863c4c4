/*
 * Stand-in for the core server (not part of this project): a list of audit history rows.
 */
package com.vasoftware.sf.server.services.auditing;

import java.util.ArrayList;

public class AuditHistoryList extends ArrayList {
}
