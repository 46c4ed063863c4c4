/*
 * Converts tracker field definitions between TrackerFieldSoapDO and FieldDO in both directions,
 * and recognises five field types: text, single-select, multi-select, date and multi-select-user.
 * Conversion to FieldDO reads folder context from an additionalInfo map, and the no-map entry
 * points supply an empty map. Two static lookup tables link the SOAP type string to
 * FieldDisplayType. The display type then decides whether default text, select values, default
 * users or nothing extra is copied, and user conversion relies on the session key stored per
 * instance. The superclass step follows the field-specific copying.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.Map;

public class TrackerFieldSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Map keys read by protectedSoapToRmi; values must be a FolderPath and two Strings, matching
     * the casts there.
     */
    public static final String FOLDER_PATH = "folderPath";
    public static final String FOLDER_ID = "folderId";
    public static final String MEMBER_NAME = "memberName";

    /**
     * Lookup from SOAP type string to FieldDisplayType; any string outside the five entries yields
     * null.
     */
    private static Map smSoapToRmiFieldTypeMap = new HashMap();

    private static Map smRmiToSoapFieldTypeMap;

    /**
     * Per-instance session for username and user-key conversion, which is why instances are not
     * shared.
     */
    private UserSessionKey mSessionKey;

    private TrackerFieldSoapDOMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * Returns a fresh instance every time because each one is bound to the given session.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new TrackerFieldSoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObj) throws SoapMarshalingException {
        TrackerFieldSoapDO soapVo = (TrackerFieldSoapDO) soapObj;
        FieldDO rmiVo = new FieldDO();
        // The empty map sets folder path and member name to null and builds the TrackerKey from a
        // null id.
        protectedSoapToRmi(soapVo, rmiVo, new HashMap());
        return rmiVo;
    }

    public Object soapToRmi(Object soapObj, Map additionalInfo)
        throws SoapMarshalingException {
        TrackerFieldSoapDO soapVo = (TrackerFieldSoapDO) soapObj;
        FieldDO rmiVo = new FieldDO();
        protectedSoapToRmi(soapVo, rmiVo, additionalInfo);
        return rmiVo;
    }

    /**
     * Keeps the inherited hook working by delegating with an empty map.
     */
    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
        throws SoapMarshalingException {
        protectedSoapToRmi(soapObj, rmiObj, new HashMap());
    }

    protected void protectedSoapToRmi(Object soapObj, Object rmiObj,
        Map additionalInfo) throws SoapMarshalingException {
        TrackerFieldSoapDO soapVo = (TrackerFieldSoapDO) soapObj;
        FieldDO rmiVo = (FieldDO) rmiObj;

        FolderPath folderPath = (FolderPath) additionalInfo.get(FOLDER_PATH);
        rmiVo.setFolderPath(folderPath);
        FolderKey folderKey = new TrackerKey((String) additionalInfo
            .get(FOLDER_ID));
        rmiVo.setFolderId(folderKey);
        String memberName = (String) additionalInfo.get(MEMBER_NAME);
        rmiVo.setMemberName(memberName);

        rmiVo.setName(soapVo.getName());
        // The value type is copied unchanged in both directions, with no renaming.
        rmiVo.setValueType(soapVo.getValueType());
        rmiVo.setIsRequired(soapVo.getRequired());
        rmiVo.setIsDisabled(soapVo.getDisabled());
        rmiVo.setIsHiddenOnCreate(soapVo.getHiddenOnCreate());
        rmiVo.setDisplayLines(soapVo.getDisplayLines());
        rmiVo.setDisplaySize(soapVo.getDisplaySize());
        rmiVo.setUserFilter(soapVo.getUserFilter());

        // Example: "date" maps to DATE, but "folder" has no entry here, so the display type
        // becomes null and the final else throws.
        rmiVo.setFieldDisplayType((FieldDisplayType) smSoapToRmiFieldTypeMap
            .get(soapVo.getFieldType()));

        if ("text".equals(soapVo.getFieldType())) {
            rmiVo.setDefaultTextValue(soapVo.getDefaultTextValue());
        } else if ("single-select".equals(soapVo.getFieldType())
            || "multi-select".equals(soapVo.getFieldType())) {
            TrackerFieldValueSoapDO[] rawValues = (TrackerFieldValueSoapDO[]) soapVo
                .getFieldValues();
            // A null or empty SOAP array leaves the field values unset.
            int rawValuesLen = (null == rawValues) ? 0 : rawValues.length;
            if (rawValuesLen != 0) {
                FieldValueDO[] fieldValueDOs = new FieldValueDO[rawValuesLen];
                for (int i = 0; i < rawValuesLen; i++) {
                    // Values are converted one by one by the shared value marshaler, in array
                    // order.
                    fieldValueDOs[i] = (FieldValueDO) TrackerFieldValueSoapDOMarshaler
                        .getInstance().soapToRmi(rawValues[i]);
                }
                rmiVo.setFieldValues(fieldValueDOs);
            }
        } else if (FieldDisplayType.USER.equals(rmiVo.getFieldDisplayType())) {
            try {
                // A username unknown to the session causes NoSuchObjectFault, converted to
                // SoapMarshalingException with the fault string.
                rmiVo.setDefaultUserKeys(TrackerSoapUtil.convUsernameToUserId(
                    mSessionKey, soapVo.getDefaultUsernames()));
            } catch (NoSuchObjectFault noSuchObject) {
                throw new SoapMarshalingException(noSuchObject.getFaultString());
            }
        } else if (FieldDisplayType.DATE.equals(rmiVo.getFieldDisplayType())) {
            // no type-specific data to copy
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }

        // The superclass step runs only after the type-specific branch succeeded.
        super.protectedSoapToRmi(soapObj, rmiObj);
    }

    public Object rmiToSoap(Object rmiObj) throws SoapMarshalingException {
        TrackerFieldSoapDO soapVo = new TrackerFieldSoapDO();
        FieldDO rmiVo = (FieldDO) rmiObj;
        protectedRmiToSoap(soapVo, rmiVo);
        return soapVo;
    }

    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
        throws SoapMarshalingException {
        TrackerFieldSoapDO soapVo = (TrackerFieldSoapDO) soapObj;
        FieldDO rmiVo = (FieldDO) rmiObj;
        soapVo.setName(rmiVo.getName());
        soapVo.setValueType(rmiVo.getValueType());
        soapVo.setRequired(rmiVo.getIsRequired());
        soapVo.setDisabled(rmiVo.getIsDisabled());
        soapVo.setHiddenOnCreate(rmiVo.getIsHiddenOnCreate());
        soapVo.setDisplayLines(rmiVo.getDisplayLines());
        soapVo.setDisplaySize(rmiVo.getDisplaySize());
        soapVo.setUserFilter(rmiVo.getUserFilter());
        // A display type outside the five entries gives a null field type string, and the branches
        // below reject it.
        soapVo.setFieldType((String) smRmiToSoapFieldTypeMap.get(rmiVo
            .getFieldDisplayType()));

        if (FieldDisplayType.TEXT.equals(rmiVo.getFieldDisplayType())) {
            String defaultValue = rmiVo.getDefaultTextValue();
            soapVo.setDefaultTextValue(defaultValue);
        } else if (FieldDisplayType.DROPDOWN.equals(rmiVo.getFieldDisplayType())
            || FieldDisplayType.MULTISELECT
                .equals(rmiVo.getFieldDisplayType())) {
            FieldValueDO[] fieldValueDOs = rmiVo.getFieldValues();
            int fieldValueDOsLen = (null == fieldValueDOs) ? 0
                : fieldValueDOs.length;
            // An empty or null value list leaves the SOAP field values unset.
            if (fieldValueDOsLen != 0) {
                TrackerFieldValueSoapDO[] soapFieldValueDOs = new TrackerFieldValueSoapDO[fieldValueDOsLen];
                for (int i = 0; i < fieldValueDOsLen; i++) {
                    FieldValueDO fieldValueDO = fieldValueDOs[i];
                    soapFieldValueDOs[i] = (TrackerFieldValueSoapDO) TrackerFieldValueSoapDOMarshaler
                        .getInstance().rmiToSoap(fieldValueDO);
                }
                soapVo.setFieldValues(soapFieldValueDOs);
            }
        } else if (FieldDisplayType.USER.equals(rmiVo.getFieldDisplayType())) {
            String[] usernames;
            try {
                // User keys are mapped back to usernames within this marshaler's session.
                usernames = TrackerSoapUtil.convUserIdToUserName(mSessionKey,
                    rmiVo.getDefaultUserKeys());
            } catch (NoSuchObjectFault noSuchObject) {
                throw new SoapMarshalingException(noSuchObject.getFaultString());
            }
            soapVo.setDefaultUsernames(usernames);
        } else if (FieldDisplayType.DATE.equals(rmiVo.getFieldDisplayType())) {
            // no type-specific data to copy
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }
        super.protectedRmiToSoap(soapObj, rmiObj);
    }

    /**
     * Reports false because each instance keeps a session key.
     */
    public boolean isStateless() {
        return false;
    }

    static {
        // Five entries each way, with every entry mirrored by one in the other table, so each
        // field type converts back to the same value.
        smSoapToRmiFieldTypeMap.put("text", FieldDisplayType.TEXT);
        smSoapToRmiFieldTypeMap.put("single-select", FieldDisplayType.DROPDOWN);
        smSoapToRmiFieldTypeMap
            .put("multi-select", FieldDisplayType.MULTISELECT);
        smSoapToRmiFieldTypeMap.put("date", FieldDisplayType.DATE);
        smSoapToRmiFieldTypeMap.put("multi-select-user", FieldDisplayType.USER);

        smRmiToSoapFieldTypeMap = new HashMap();
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.TEXT, "text");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DROPDOWN, "single-select");
        smRmiToSoapFieldTypeMap
            .put(FieldDisplayType.MULTISELECT, "multi-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DATE, "date");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.USER, "multi-select-user");
    }
}
