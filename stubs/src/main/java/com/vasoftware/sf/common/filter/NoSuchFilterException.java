/*
 * Stand-in for the core server (not part of this project): a list has no column of the
 * name asked for.
 */
package com.vasoftware.sf.common.filter;

public class NoSuchFilterException extends Exception {
    public NoSuchFilterException(String message) {
        super(message);
    }
}
