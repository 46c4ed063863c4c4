/*
 * Stand-in for the core server (not part of this project): the Categorization API. It gets its
 * members with the service that calls them.
 */
package com.vasoftware.sf.server.api.categorization;

public class Categorization {
}
