/*
 * Stand-in for the core server (not part of this project): one artifact in a detailed
 * artifact list with its flex fields: those selected (all when none were), users as
 * UserValueDOs.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.field.UserValueDO;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ArtifactDetailArrangedRow extends ArtifactDetailRow {
    private ValueMap mFlexFields = new ValueMap();

    public ArtifactDetailArrangedRow(Map columns, Collection selectedColumns) {
        super(columns, selectedColumns);
        Map flexFields = (Map) columns.get("flexFields");
        for (Iterator it = flexFields.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (selectedColumns != null && !selectedColumns.contains(entry.getKey())) {
                continue;
            }
            Object values = entry.getValue();
            if (values instanceof UserKey[]) {
                UserKey[] users = (UserKey[]) values;
                UserValueDO[] userValues = new UserValueDO[users.length];
                for (int i = 0; i < users.length; i++) {
                    try {
                        userValues[i] = new UserValueDO(
                            ((UserDO) ObjectStore.getStore().get(users[i].getGuid())).getUsername());
                    }
                    catch (NoSuchObjectException e) {
                        userValues[i] = new UserValueDO(null);
                    }
                }
                values = userValues;
            }
            mFlexFields.put(entry.getKey(), values);
        }
    }

    public ValueMap getFlexFields() {
        return mFlexFields;
    }
}
