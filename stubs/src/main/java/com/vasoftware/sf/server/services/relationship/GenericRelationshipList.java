/*
 * Stand-in for the core server (not part of this project): a list of generic relationship
 * rows.
 */
package com.vasoftware.sf.server.services.relationship;

import java.util.ArrayList;

public class GenericRelationshipList extends ArrayList {
}
