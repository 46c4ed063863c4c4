/*
 * Stand-in for the core server (not part of this project): a logger that hands on to
 * java.util.logging.
 */
package com.vasoftware.sf.common.logger;

import java.util.logging.Level;

public class Logger {
    private java.util.logging.Logger mLogger;

    private Logger(Class cls) {
        mLogger = java.util.logging.Logger.getLogger(cls.getName());
    }

    public static Logger getLogger(Class cls) {
        return new Logger(cls);
    }

    public void debug(Object message) {
        mLogger.fine(String.valueOf(message));
    }

    public void info(Object message) {
        mLogger.info(String.valueOf(message));
    }

    public void warn(Object message) {
        mLogger.warning(String.valueOf(message));
    }

    public void error(Object message) {
        mLogger.severe(String.valueOf(message));
    }

    public void error(Object message, Throwable t) {
        mLogger.log(Level.SEVERE, String.valueOf(message), t);
    }

    public void warn(Object message, Throwable t) {
        mLogger.log(Level.WARNING, String.valueOf(message), t);
    }
}
