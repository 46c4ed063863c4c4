/*
 * Converts between the server's ValueMap and SoapFieldValues, whose three parallel arrays carry
 * one name, value and type label per entry. soapToRmi groups the SOAP entries by name and builds a
 * ValueMap by type label; rmiToSoap flattens each map entry back into one array slot per value.
 * Converting a "User" entry in either direction calls TrackerSoapUtil with the session key held by
 * the instance, so each instance is bound to one user session.
 */
package com.galroto.ce.soap50.types;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.tracker.TrackerSoapUtil;
import com.vasoftware.sf.server.services.field.UserValueDO;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marshals between ValueMap and SoapFieldValues.
 *
 */
public class FieldValueMapMarshaler extends AbstractStatelessSoapMarshaler {
    //
    // CONSTRUCTORS
    //
    private UserSessionKey mSessionKey;

    /**
     * The session key is kept so user names and user keys can be looked up for that session during
     * conversion.
     */
    private FieldValueMapMarshaler(UserSessionKey key) {
        mSessionKey = key;
    }

    /**
     * Returns a new instance on each call rather than a shared one, because each instance carries
     * its own session key.
     */
    public static FieldValueMapMarshaler getInstance(UserSessionKey key) {
        return new FieldValueMapMarshaler(key);
    }

    //
    // SOAPMARSHALER INTERFACE
    //

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object soap) throws SoapMarshalingException {
        // A null SOAP object maps to a null ValueMap.
        if (soap == null) {
            return null;
        }

        return convertFromSoapFieldValues((SoapFieldValues) soap);
    }

    /**
     * Builds the map in two passes: first it collects every value under its name, then it stores
     * each name once in the ValueMap.
     */
    private ValueMap convertFromSoapFieldValues(SoapFieldValues fieldValues) {
        String[] names = fieldValues.getNames();
        Object[] values = fieldValues.getValues();
        String[] types = fieldValues.getTypes();

        // Null names or values give a null map, not an empty one.
        if ((names == null) || (values == null)) {
            return null;
        }

        // The arrays pair up by index, so all three must be the same length; any mismatch aborts
        // the whole conversion.
        if (names.length != values.length || names.length != types.length) {
            throw new SoapMarshalingException(
                    "SoapNamedValues: Name/value size conflict.");
        }
        // nameMap gathers repeated names into one list, and typeMap holds the type label for each
        // name.
        Map nameMap = new HashMap();
        Map typeMap = new HashMap();
        // put values in a name map here
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            Object value = values[i];
            // For names {"a","b","a"} and values {"x","y","z"}, this loop leaves a -> [x, z] and b
            // -> [y], keeping the order in which values arrived.
            List valueList = (List) nameMap.get(name);
            if (valueList == null) {
                valueList = new ArrayList();
            }
            valueList.add(value);
            nameMap.put(name, valueList);
            // If one name appears with different type labels, the label seen last wins.
            typeMap.put(name, types[i]);
        }
        ValueMap map = new ValueMap();
        //Iterator namemap to create ValueMap:
        Iterator i = nameMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            String fieldName = (String) entry.getKey();
            List valueList = (List) entry.getValue();
            Object fieldType = typeMap.get(fieldName);
            // Only the labels "Date", "User" and "String" are handled; a name with any other label
            // is left out of the result.
            if ("Date".equals(fieldType)) {
                // A Date field uses only its first value; any later values for the same name are
                // ignored.
                Date dateValue = TrackerSoapUtil.getDateFromValue(valueList.get(0));
                map.putDate(fieldName, dateValue);
            } else if ("User".equals(fieldType)) {
                // For User entries each value must be a user name String, or toArray throws
                // ArrayStoreException.
                String[] userNames = (String[]) valueList
                        .toArray(new String[valueList.size()]);
                try {
                    map.putUserKeys(fieldName, TrackerSoapUtil
                            .convUsernameToUserId(mSessionKey, userNames));
                } catch (NoSuchObjectFault e) {
                    // An unknown user name makes the whole conversion fail, with the lookup fault
                    // kept as the cause.
                    throw new SoapMarshalingException("Invalid Username", e);
                }
            } else if ("String".equals(fieldType)) {
                // String values go in as a String array; a value of another type makes toArray
                // throw.
                map.putValues(fieldName, (String[]) valueList
                        .toArray(new String[valueList.size()]));
            }
        }

        return map;
    }

    /**
     * @see SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object javaValueMap) throws SoapMarshalingException {
        // A null ValueMap maps to null SOAP values.
        if (javaValueMap == null) {
            return null;
        }

        ValueMap javaMap = (ValueMap) javaValueMap;
        List names = new ArrayList();
        List values = new ArrayList();
        List types = new ArrayList();
        Set entries = javaMap.entrySet();

        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The entry's array type picks the type label; entries holding any other kind of value
            // are skipped.
            if (entry.getValue() instanceof String[]) {
                String[] entryString = (String[]) entry.getValue();
                // An empty array still emits one entry with a null value, so the field name and
                // type reach the other side. For example, {"a" -> {}} gives names {"a"}, values
                // {null}, types {"String"}.
                if (entryString == null || entryString.length == 0) {
                    names.add(entry.getKey());
                    values.add(null);
                    types.add("String");
                } else {
                    for (int i = 0; i < entryString.length; i++) {
                        String value = entryString[i];
                        names.add(entry.getKey());
                        // Each string is run through SoapSafeString.makeSafe before it goes out.
                        values.add(SoapSafeString.makeSafe(value));
                        types.add("String");
                    }
                }
            } else if (entry.getValue() instanceof Date[]) {
                Date[] entryDate = (Date[]) entry.getValue();
                if (entryDate == null || entryDate.length == 0) {
                    names.add(entry.getKey());
                    values.add(null);
                    types.add("Date");
                } else {
                    for (int i = 0; i < entryDate.length; i++) {
                        Date value = entryDate[i];
                        names.add(entry.getKey());
                        values.add(value);
                        types.add("Date");
                    }
                }
                // handle UserKeys
            } else if (entry.getValue() instanceof UserKey[]) {
                String[] entryString;
                try {
                    // User keys are turned into user names for this session before they are sent.
                    entryString = TrackerSoapUtil.convUserIdToUserName(
                            mSessionKey, (UserKey[]) entry
                                    .getValue());
                } catch (NoSuchObjectFault e) {
                    // A lookup fault is rethrown with only its fault string; the fault itself is
                    // not kept as the cause.
                    throw new SoapMarshalingException(e.getFaultString());
                }
                if (entryString == null || entryString.length == 0) {
                    names.add(entry.getKey());
                    values.add(null);
                    types.add("User");
                } else {
                    for (int i = 0; i < entryString.length; i++) {
                        names.add(entry.getKey());
                        values.add(entryString[i]);
                        types.add("User");
                    }
                }
            } else if (entry.getValue() instanceof UserValueDO[]) {
                // UserValueDO entries are also labelled "User" and send each object's user name,
                // with no lookup needed.
                UserValueDO[] entryUserValueDO = (UserValueDO[]) entry
                        .getValue();
                if (entryUserValueDO == null || entryUserValueDO.length == 0) {
                    names.add(entry.getKey());
                    values.add(null);
                    types.add("User");
                } else {
                    for (int i = 0; i < entryUserValueDO.length; i++) {
                        names.add(entry.getKey());
                        values.add(entryUserValueDO[i].getUsername());
                        types.add("User");
                    }
                }
            }
        }

        // The three lists grow together, one element per emitted value, so the arrays built from
        // them share one size and index order.
        SoapFieldValues fieldValues = new SoapFieldValues();
        int size = names.size();
        fieldValues.setNames((String[]) names.toArray(new String[size]));
        fieldValues.setValues(values.toArray(new Object[size]));
        fieldValues.setTypes((String[]) types.toArray(new String[size]));
        return fieldValues;
    }

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#isStateless()
     */
    public boolean isStateless() {
        // Overrides the inherited true because the instance holds a session key.
        return false;
    }

}
