/*
 * Stand-in for the core server (not part of this project): makes unguessable tokens.
 */
package com.vasoftware.sf.common.util;

import java.security.SecureRandom;

public class TokenGenerator {
    private static final SecureRandom smRandom = new SecureRandom();

    /**
     * Returns the prefix followed by 32 random hexadecimal digits.
     */
    public static String generateTokenString(String prefix) {
        StringBuffer sb = new StringBuffer(prefix);
        byte[] bytes = new byte[16];
        smRandom.nextBytes(bytes);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
        }
        return sb.toString();
    }
}
