/*
 * Stand-in for the core server (not part of this project): makes unique ids.
 */
package com.vasoftware.sf.common.util;

import java.util.UUID;

public class GuidGenerator {
    public static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
