/*
 * Stand-in for the core server (not part of this project): the Search API. It gets its
 * members with the service that calls them.
 */
package com.vasoftware.sf.server.api.search;

public class Search {
}
