package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.tracker.TrackerFieldValueSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Class to model tracker 2 fields via SOAP.
 * 
 */
public class TrackerField2SoapDO extends ObjectSoapDO {
    /** Tracker field floating text. */
    public static final String FIELD_TYPE_TEXT = "text";

    /** Tracker rich text. */
    public static final String FIELD_TYPE_FOLDER = "folder";

    /** Tracker single-select field. */
    public static final String FIELD_TYPE_SINGLE_SELECT = "single-select";

    /** Tracker multi-select field. */
    public static final String FIELD_TYPE_MULTISELECT = "multi-select";

    /** Tracker multi-select user field. */
    public static final String FIELD_TYPE_MULTISELECT_USER = "multi-select-user";

    /** Date field. */
    public static final String FIELD_TYPE_DATE = "date";

    /** Field value type string. */
    public static final String FIELD_VALUE_TYPE_STRING = "String";

    /** Field value type integer. */
    public static final String FIELD_VALUE_TYPE_INTEGER = "Integer";

    /** Field value type user. */
    public static final String FIELD_VALUE_TYPE_USER = "User";

    /** Field value type date. */
    public static final String FIELD_VALUE_TYPE_DATE = "Date";

    /**
     * Only show project members in the user tree for the user select control
     * embedded in fields.
     */
    public static final String FIELD_USER_FILTER_PROJECT_MEMBER = "user_proj_member";

    /**
     * Show all users in the user tree for the user select control embedded in
     * fields.
     */
    public static final String FIELD_USER_FILTER_ALL = "user_all";

    /**
     * The name of the tracker field to be edited.
     */
    private String name;

    /**
     * The fieldType of the tracker field to be edited. One of the following
     * field types: _NonControlField - a lowercase 'c' -Calendar ("date") -File
     * ("file") - multi-line (FIELD_TYPE_FOLDER) - single-line text
     * (FIELD_TYPE_TEXT) SingleSelectField - one of the following:
     * FIELD_TYPE_SINGLE_SELECT, MultiSelect, MultiSelectUser
     */
    private String fieldType;

    /**
     * The valueType for the tracker field to be created or edited. One of the
     * following value types: String Integer User Date
     */
    private String valueType;

    /** Field is required. */
    private boolean required;

    /** Field is disabled. */
    private boolean disabled;

    /**
     * Field should be hidden on create.
     */
    private boolean hiddenOnCreate;

    /**
     * The array of FieldValueSoapDO objects. This is read-only and not used in
     * setTrackerField2() or editTrackerField2()
     */
    private TrackerFieldValueSoapDO[] fieldValues;

    /** The height of the UI element associated with this field. */
    private int displaySize;

    /** The number lines Textarea element associated with the rich text editor */
    private int displayLines;

    /** The default text value */
    private String defaultTextValue;

    /**
     * The default filter state for the user tree. Valid constants are
     * FIELD_USER_FILTER_PROJECT_MEMBER (the default) and
     * FIELD_USER_FILTER_ALL.
     */
    private String userFilter;

    /** The default select values for select boxes. */
    private String[] defaultUsernames;

    /**
     * @return the name of the tracker field to be edited.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @param name
     *            the name to the tracker field to be edited.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the fieldType of the tracker field to be edited.
     */
    public String getFieldType() {
        return this.fieldType;
    }

    /**
     * @param fieldType
     *            the field type of the tracker field to be edited.
     */
    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * @return the value type of the tracker field to be created or edited.
     */
    public String getValueType() {
        return this.valueType;
    }

    /**
     * @param valueType
     *            the value type for the tracker field to be created or edited.
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * @return whether the tracker field is required or not
     */
    public boolean getRequired() {
        return this.required;
    }

    /**
     * @param required
     *            whether the field is required or not
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * @return whether the tracker field is disabled or not
     */
    public boolean getDisabled() {
        return this.disabled;
    }

    /**
     * @param disabled
     *            whether the tracker field is disabled or not
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * @return whether to hide the tracker field when creating a new item or not
     */
    public boolean getHiddenOnCreate() {
        return this.hiddenOnCreate;
    }

    /**
     * @param hiddenOnCreate
     *            whether to hide the tracker field when creating a new item or
     *            not
     */
    public void setHiddenOnCreate(boolean hiddenOnCreate) {
        this.hiddenOnCreate = hiddenOnCreate;
    }

    /**
     * @return the fieldValues assigned to this tracker field
     */
    public TrackerFieldValueSoapDO[] getFieldValues() {
        // A missing fieldValues array comes back as a new empty array, so callers can loop over it
        // without a null check. A non-null array is returned as it is, not copied.
        if (fieldValues == null) {
            return new TrackerFieldValueSoapDO[0];
        } else {
            return this.fieldValues;
        }
    }

    /**
     * @param fieldValues
     *            the fieldValues assigned to this tracker field
     */
    public void setFieldValues(TrackerFieldValueSoapDO[] fieldValues) {
        // Null is allowed here; the getter turns it into an empty array.
        this.fieldValues = fieldValues;
    }

    /**
     * @return the height of the UI element associated with this field.
     */
    public int getDisplaySize() {
        return this.displaySize;
    }

    /**
     * @param displaySize
     *            the height of the UI element associated with this field.
     */
    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    /**
     * @return the number of lines for the Textarea that holds the field
     *         contents.
     */
    public int getDisplayLines() {
        return this.displayLines;
    }

    /**
     * @param displayLines
     *            the number of lines for the Textarea that holds the field
     *            contents.
     */
    public void setDisplayLines(int displayLines) {
        this.displayLines = displayLines;
    }

    /**
     * @return the default text value.
     */
    public String getDefaultTextValue() {
        return this.defaultTextValue;
    }

    /**
     * @param defaultTextValue
     *            the default text value.
     */
    public void setDefaultTextValue(String defaultTextValue) {
        // The default text is stored as given, without makeSafe, unlike the text setters in the
        // other DOs.
        this.defaultTextValue = defaultTextValue;
    }

    /**
     * @return the default filter state for the user tree. Valid constants are
     *         FIELD_USER_FILTER_PROJECT_MEMBER (the default) and
     *         FIELD_USER_FILTER_ALL.
     */
    public String getUserFilter() {
        // This returns null when nothing is set; the documented project-member default is not
        // applied here.
        return this.userFilter;
    }

    /**
     * @param userFilter
     *            the default filter state for the user tree. Valid constants are
     *            FIELD_USER_FILTER_PROJECT_MEMBER (the default) and
     *            FIELD_USER_FILTER_ALL.
     */
    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
    }

    /**
     * The default select values for select boxes.
     * 
     * @return the default usernames, never null.
     */
    public String[] getDefaultUsernames() {
        // A null array is hidden behind a new empty array, so the getter never returns null, but a
        // caller cannot tell "unset" apart from "empty".
        if (defaultUsernames == null) {
            return new String[0];
        }
        // The stored array itself is returned, so changes made by the caller affect this DO.
        return this.defaultUsernames;
    }

    /**
     * The default select values for select boxes.
     * 
     * @param defaultUsernames
     *            the default usernames.
     */
    public void setDefaultUsernames(String[] defaultUsernames) {
        this.defaultUsernames = defaultUsernames;
    }

    /**
     * Register the SOAP data types in the given Call.
     * 
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerField2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));

        // The field value type is registered along with this one, because the fieldValues array
        // holds TrackerFieldValueSoapDO elements that need their own mapping.
        TrackerFieldValueSoapDO.registerTypeMappings(call);
        // The base class comes last, so the inherited properties have a mapping as well.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
