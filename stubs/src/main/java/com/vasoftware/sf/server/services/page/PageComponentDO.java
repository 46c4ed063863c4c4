/*
 * Stand-in for the core server (not part of this project): the data of a page component,
 * an item of a page: its type, its visibility, its settings and its place on the page.
 */
package com.vasoftware.sf.server.services.page;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.PageComponentType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageComponentDO extends ItemDO {
    private String mComponentType;

    private int mVisibility;

    private List mSettings = new ArrayList();

    private int mDisplayPosition;

    public PageComponentDO() {
        super(PageComponentType.getType());
    }

    public String getComponentType() {
        return mComponentType;
    }

    public void setComponentType(String componentType) {
        mComponentType = componentType;
    }

    public int getVisibility() {
        return mVisibility;
    }

    public void setVisibility(int visibility) {
        mVisibility = visibility;
    }

    /**
     * Returns the settings (PageComponentSettingDO), in their order.
     */
    public List getSettings() {
        return mSettings;
    }

    public void setSettings(List settings) {
        mSettings = settings;
    }

    public int getDisplayPosition() {
        return mDisplayPosition;
    }

    public void setDisplayPosition(int displayPosition) {
        mDisplayPosition = displayPosition;
    }

    /**
     * Copies the settings too, so that a setting changed on a copy is not stored until the
     * component is set.
     */
    public ObjectDO copy() {
        PageComponentDO copy = (PageComponentDO) super.copy();
        copy.mSettings = new ArrayList();
        for (Iterator it = mSettings.iterator(); it.hasNext();) {
            PageComponentSettingDO setting = (PageComponentSettingDO) it.next();
            PageComponentSettingDO settingCopy = new PageComponentSettingDO();
            settingCopy.setComponentId(setting.getComponentId());
            settingCopy.setSettingKey(setting.getSettingKey());
            settingCopy.setSettingValue(setting.getSettingValue());
            copy.mSettings.add(settingCopy);
        }
        return copy;
    }
}
