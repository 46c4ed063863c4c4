/*
 * Stand-in for the core server (not part of this project): an integration data namespace,
 * its name and, by object id, the names and values put on each object there.
 */
package com.vasoftware.sf.server.services.integrationdata;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceType;

import java.util.HashMap;
import java.util.Map;

public class IntegrationDataNamespaceDO extends ObjectDO {
    private String mName;

    /** NamedValues by object id; replaced as a whole, never changed in place. */
    private Map mData = new HashMap();

    public IntegrationDataNamespaceDO() {
        super(IntegrationDataNamespaceType.getType());
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Map getData() {
        return mData;
    }

    public void setData(Map data) {
        mData = data;
    }
}
