/*
 * Carries the definition of a tracker field across SOAP as a JavaBean: its name, kind of field,
 * kind of value, flags, allowed values, display dimensions and defaults. The string constants name
 * the values that fieldType, valueType and userFilter are meant to hold, though the setters store
 * whatever string they are given and nothing here checks it against them. The two array getters
 * return an empty array when their field is unset, so readers never get null from them.
 * registerTypeMappings must be run on an Axis Call before this bean can be sent or received
 * through that call.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.tracker.TrackerFieldValueSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class TrackerFieldSoapDO extends ObjectSoapDO {

    /**
     * Values intended for fieldType.
     */
    public static final String FIELD_TYPE_TEXT = "text";

    public static final String FIELD_TYPE_SINGLE_SELECT = "single-select";

    public static final String FIELD_TYPE_MULTISELECT = "multi-select";

    public static final String FIELD_TYPE_MULTISELECT_USER = "multi-select-user";

    public static final String FIELD_TYPE_DATE = "date";

    /**
     * Values intended for valueType.
     */
    public static final String FIELD_VALUE_TYPE_STRING = "String";

    public static final String FIELD_VALUE_TYPE_INTEGER = "Integer";

    public static final String FIELD_VALUE_TYPE_USER = "User";

    public static final String FIELD_VALUE_TYPE_DATE = "Date";

    /**
     * Values intended for userFilter.
     */
    public static final String FIELD_USER_FILTER_PROJECT_MEMBER = "user_proj_member";

    public static final String FIELD_USER_FILTER_ALL = "user_all";

    private String name;

    private String fieldType;

    private String valueType;

    private boolean required;

    private boolean disabled;

    private boolean hiddenOnCreate;

    /**
     * Allowed values of the field; stays null until set, but reads back through getFieldValues as
     * an empty array in that case.
     */
    private TrackerFieldValueSoapDO[] fieldValues;

    private int displaySize;

    private int displayLines;

    private String defaultTextValue;

    private String userFilter;

    private String[] defaultUsernames;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldType() {
        return this.fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getValueType() {
        return this.valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean getRequired() {
        return this.required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean getHiddenOnCreate() {
        return hiddenOnCreate;
    }

    public void setHiddenOnCreate(boolean hiddenOnCreate) {
        this.hiddenOnCreate = hiddenOnCreate;
    }

    /**
     * When set, this returns the stored array itself, so changes to its elements are seen by this
     * object; only the null case gets a fresh zero-length array.
     */
    public TrackerFieldValueSoapDO[] getFieldValues() {
        if (fieldValues == null) {
            return new TrackerFieldValueSoapDO[0];
        }
        return this.fieldValues;
    }

    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    public int getDisplaySize() {
        return this.displaySize;
    }

    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    public int getDisplayLines() {
        return displayLines;
    }

    public void setDisplayLines(int lines) {
        this.displayLines = lines;
    }

    public String getDefaultTextValue() {
        return this.defaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    public String getUserFilter() {
        return this.userFilter;
    }

    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
    }

    /**
     * Same null-to-empty rule as getFieldValues: an unset list of default usernames reads back
     * with length zero.
     */
    public String[] getDefaultUsernames() {
        if (defaultUsernames == null) {
            return new String[0];
        }
        return this.defaultUsernames;
    }

    public void setDefaultUsernames(String[] defaultUsers) {
        this.defaultUsernames = defaultUsers;
    }

    /**
     * Registers bean serialization for this class under the QName that SfQName derives from it. It
     * then runs the registration of the field-value type held in fieldValues and of the base
     * class, so one call covers the types this bean brings in.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerFieldSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
        TrackerFieldValueSoapDO.registerTypeMappings(call);
        ObjectSoapDO.registerTypeMappings(call);
    }
}
