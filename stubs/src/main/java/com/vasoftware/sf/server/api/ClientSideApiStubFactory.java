/*
 * Stand-in for the core server (not part of this project): gives the one instance of
 * each API class of the core server.
 */
package com.vasoftware.sf.server.api;

import com.vasoftware.sf.common.SfSystemException;

import java.util.HashMap;
import java.util.Map;

public class ClientSideApiStubFactory {
    private static final Map smStubs = new HashMap();

    public static synchronized Object getClientSideApiStub(Class apiClass) {
        Object stub = smStubs.get(apiClass);
        if (stub == null) {
            try {
                stub = apiClass.newInstance();
            }
            catch (Exception e) {
                throw new SfSystemException(e);
            }
            smStubs.put(apiClass, stub);
        }
        return stub;
    }
}
