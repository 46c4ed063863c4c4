/*
 * Stand-in for the core server (not part of this project): the key of the SOAP layer's server session.
 */
package com.vasoftware.sf.server.types;

public class ServerSessionKey extends GuidKey {
    public ServerSessionKey(String guid) {
        super(guid);
    }
}
