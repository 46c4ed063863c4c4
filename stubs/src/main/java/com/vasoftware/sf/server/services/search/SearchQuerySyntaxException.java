/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.search;

public class SearchQuerySyntaxException extends Exception {
    public SearchQuerySyntaxException() {
        super();
    }

    public SearchQuerySyntaxException(String message) {
        super(message);
    }

    public SearchQuerySyntaxException(Throwable cause) {
        super(cause);
    }
}
