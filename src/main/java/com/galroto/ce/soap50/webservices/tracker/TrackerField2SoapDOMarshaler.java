/*
 * Converts tracker field definitions between TrackerField2SoapDO and the server FieldDO, in both
 * directions. The FieldDO direction takes folder path, folder id and member name from an
 * additionalInfo map keyed by the three constants; the variants without a map pass an empty one.
 * Two static tables translate SOAP field-type strings to FieldDisplayType and back, and the
 * display type picks the type-specific data that is copied. That data is default text, select
 * values through TrackerFieldValueSoapDOMarshaler, or default users resolved through
 * TrackerSoapUtil with the session key each instance holds. The superclass step runs last in both
 * directions.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ce.soap50.webservices.cemain.TrackerField2SoapDO;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.Map;

public class TrackerField2SoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Keys of the additionalInfo map; callers must store a FolderPath under FOLDER_PATH and
     * Strings under the other two, since the values are cast to those types.
     */
    public static final String FOLDER_PATH = "folderPath";
    public static final String FOLDER_ID = "folderId";
    public static final String MEMBER_NAME = "memberName";

    /**
     * SOAP field-type string to FieldDisplayType, filled in the static block; a string with no
     * entry yields null.
     */
    private static Map smSoapToRmiFieldTypeMap = new HashMap();

    private static Map smRmiToSoapFieldTypeMap;

    /**
     * Used only to turn default usernames into user keys and back; for this reason getInstance
     * builds a new marshaler on each call and isStateless reports false.
     */
    private UserSessionKey mSessionKey;

    private TrackerField2SoapDOMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new TrackerField2SoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObj) throws SoapMarshalingException {
        TrackerField2SoapDO soapVo = (TrackerField2SoapDO) soapObj;
        FieldDO rmiVo = new FieldDO();
        // With the empty map, folder path and member name come out null and the TrackerKey is
        // built from a null id.
        protectedSoapToRmi(soapVo, rmiVo, new HashMap());
        return rmiVo;
    }

    public Object soapToRmi(Object soapObj, Map additionalInfo)
        throws SoapMarshalingException {
        TrackerField2SoapDO soapVo = (TrackerField2SoapDO) soapObj;
        FieldDO rmiVo = new FieldDO();
        protectedSoapToRmi(soapVo, rmiVo, additionalInfo);
        return rmiVo;
    }

    /**
     * Sends the inherited two-argument hook through the map-taking variant, so both entry points
     * share one conversion path.
     */
    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
        throws SoapMarshalingException {
        protectedSoapToRmi(soapObj, rmiObj, new HashMap());
    }

    protected void protectedSoapToRmi(Object soapObj, Object rmiObj,
        Map additionalInfo) throws SoapMarshalingException {
        TrackerField2SoapDO soapVo = (TrackerField2SoapDO) soapObj;
        FieldDO rmiVo = (FieldDO) rmiObj;

        FolderPath folderPath = (FolderPath) additionalInfo.get(FOLDER_PATH);
        rmiVo.setFolderPath(folderPath);
        FolderKey folderKey = new TrackerKey((String) additionalInfo
            .get(FOLDER_ID));
        rmiVo.setFolderId(folderKey);
        String memberName = (String) additionalInfo.get(MEMBER_NAME);
        rmiVo.setMemberName(memberName);

        rmiVo.setName(soapVo.getName());
        rmiVo.setValueType(soapVo.getValueType());
        // The SOAP value type "User" is stored as "SfUser" on the server side; protectedRmiToSoap
        // reverses the rename, so a round trip keeps the SOAP name.
        if (rmiVo.getValueType().equals("User")) {
            rmiVo.setValueType("SfUser");
        }
        rmiVo.setIsRequired(soapVo.getRequired());
        rmiVo.setIsDisabled(soapVo.getDisabled());
        rmiVo.setIsHiddenOnCreate(soapVo.getHiddenOnCreate());
        rmiVo.setDisplayLines(soapVo.getDisplayLines());
        rmiVo.setDisplaySize(soapVo.getDisplaySize());
        rmiVo.setUserFilter(soapVo.getUserFilter());

        // Example: "single-select" maps to DROPDOWN, while an unlisted string such as "checkbox"
        // maps to null, matches no branch below and ends in the "Unknown field display type!"
        // exception.
        rmiVo.setFieldDisplayType((FieldDisplayType) smSoapToRmiFieldTypeMap
            .get(soapVo.getFieldType()));

        // The first two tests check the SOAP string and the later ones check the mapped display
        // type; the tables pair them one to one, so both lead to the same branch.
        if ("text".equals(soapVo.getFieldType())) {
            rmiVo.setDefaultTextValue(soapVo.getDefaultTextValue());
        } else if ("single-select".equals(soapVo.getFieldType())
            || "multi-select".equals(soapVo.getFieldType())) {
            TrackerFieldValueSoapDO[] rawValues = (TrackerFieldValueSoapDO[]) soapVo
                .getFieldValues();
            // A null or empty array leaves the FieldDO values unset instead of storing an empty
            // array.
            int rawValuesLen = (null == rawValues) ? 0 : rawValues.length;
            if (rawValuesLen != 0) {
                FieldValueDO[] fieldValueDOs = new FieldValueDO[rawValuesLen];
                for (int i = 0; i < rawValuesLen; i++) {
                    // Each value goes through the shared value marshaler, and the array order is
                    // kept.
                    fieldValueDOs[i] = (FieldValueDO) TrackerFieldValueSoapDOMarshaler
                        .getInstance().soapToRmi(rawValues[i]);
                }
                rmiVo.setFieldValues(fieldValueDOs);
            }
        } else if (FieldDisplayType.USER.equals(rmiVo.getFieldDisplayType())) {
            try {
                // Usernames become user keys through this marshaler's session; an unknown name
                // raises NoSuchObjectFault, which is rethrown as SoapMarshalingException carrying
                // only the fault string.
                rmiVo.setDefaultUserKeys(TrackerSoapUtil.convUsernameToUserId(
                    mSessionKey, soapVo.getDefaultUsernames()));
            } catch (NoSuchObjectFault noSuchObject) {
                throw new SoapMarshalingException(noSuchObject.getFaultString());
            }
        } else if (FieldDisplayType.DATE.equals(rmiVo.getFieldDisplayType())) {
            // no type-specific data to copy
        } else if (FieldDisplayType.FOLDER.equals(rmiVo.getFieldDisplayType())) {
            // no type-specific data to copy
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }
        // Reached only when no branch threw.
        super.protectedSoapToRmi(soapObj, rmiObj);
    }

    public Object rmiToSoap(Object rmiObj) throws SoapMarshalingException {
        TrackerField2SoapDO soapVo = new TrackerField2SoapDO();
        FieldDO rmiVo = (FieldDO) rmiObj;
        protectedRmiToSoap(soapVo, rmiVo);
        return soapVo;
    }

    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
        throws SoapMarshalingException {
        TrackerField2SoapDO soapVo = (TrackerField2SoapDO) soapObj;
        FieldDO rmiVo = (FieldDO) rmiObj;
        soapVo.setName(rmiVo.getName());
        soapVo.setValueType(rmiVo.getValueType());
        // Undoes the "SfUser" rename made on the way in.
        if (soapVo.getValueType().equals("SfUser")) {
            soapVo.setValueType("User");
        }
        soapVo.setRequired(rmiVo.getIsRequired());
        soapVo.setDisabled(rmiVo.getIsDisabled());
        soapVo.setHiddenOnCreate(rmiVo.getIsHiddenOnCreate());
        soapVo.setDisplayLines(rmiVo.getDisplayLines());
        soapVo.setDisplaySize(rmiVo.getDisplaySize());
        soapVo.setUserFilter(rmiVo.getUserFilter());
        // A display type missing from the reverse table gives a null field type, and the branches
        // below then throw.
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
                // Stored user keys become usernames through the session; a missing user ends as
                // SoapMarshalingException.
                usernames = TrackerSoapUtil.convUserIdToUserName(mSessionKey,
                    rmiVo.getDefaultUserKeys());
            } catch (NoSuchObjectFault noSuchObject) {
                throw new SoapMarshalingException(noSuchObject.getFaultString());
            }
            soapVo.setDefaultUsernames(usernames);
        } else if (FieldDisplayType.DATE.equals(rmiVo.getFieldDisplayType())) {
            // no type-specific data to copy
        } else if (FieldDisplayType.FOLDER.equals(rmiVo.getFieldDisplayType())) {
            // no type-specific data to copy
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }
        super.protectedRmiToSoap(soapObj, rmiObj);
    }

    public boolean isStateless() {
        return false;
    }

    static {
        // Six entries in each direction, each one the exact inverse of another, so a field type
        // survives a round trip unchanged.
        smSoapToRmiFieldTypeMap.put("text", FieldDisplayType.TEXT);
        smSoapToRmiFieldTypeMap.put("single-select", FieldDisplayType.DROPDOWN);
        smSoapToRmiFieldTypeMap
            .put("multi-select", FieldDisplayType.MULTISELECT);
        smSoapToRmiFieldTypeMap.put("date", FieldDisplayType.DATE);
        smSoapToRmiFieldTypeMap.put("multi-select-user", FieldDisplayType.USER);
        smSoapToRmiFieldTypeMap.put("folder", FieldDisplayType.FOLDER);

        smRmiToSoapFieldTypeMap = new HashMap();
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.TEXT, "text");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DROPDOWN, "single-select");
        smRmiToSoapFieldTypeMap
            .put(FieldDisplayType.MULTISELECT, "multi-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DATE, "date");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.USER, "multi-select-user");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.FOLDER, "folder");
    }
}
