/*
 * Stand-in for the core server (not part of this project): one named setting of a page
 * component.
 */
package com.vasoftware.sf.server.services.page;

import java.io.Serializable;

public class PageComponentSettingDO implements Serializable {
    private String mComponentId;

    private String mSettingKey;

    private String mSettingValue;

    public String getComponentId() {
        return mComponentId;
    }

    public void setComponentId(String componentId) {
        mComponentId = componentId;
    }

    public String getSettingKey() {
        return mSettingKey;
    }

    public void setSettingKey(String settingKey) {
        mSettingKey = settingKey;
    }

    public String getSettingValue() {
        return mSettingValue;
    }

    public void setSettingValue(String settingValue) {
        mSettingValue = settingValue;
    }
}
