/*
 * Stand-in for the core server (not part of this project): a list of attachment rows.
 */
package com.vasoftware.sf.server.services.attachment;

import java.util.ArrayList;

public class AttachmentList extends ArrayList {
}
