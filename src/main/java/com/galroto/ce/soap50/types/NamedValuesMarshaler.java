/*
 * Converts between NamedValues and SoapNamedValues, whose names and values arrays pair up by
 * index. soapToRmi walks the two arrays and puts each pair into a NamedValues, and rmiToSoap walks
 * the entries and appends each key and value to parallel lists. The one shared instance has no
 * state.
 */
package com.galroto.ce.soap50.types;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.vasoftware.sf.server.types.NamedValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marshals between NamedValues and SoapNamedValues.
 * 
 */
public class NamedValuesMarshaler extends AbstractStatelessSoapMarshaler {
    private static NamedValuesMarshaler smSingleton = new NamedValuesMarshaler();

    //
    // CONSTRUCTORS
    //

    private NamedValuesMarshaler() {

    }

    //
    // SINGLETON IMPLEMENTATION
    //

    public static NamedValuesMarshaler getInstance() {
        return smSingleton;
    }

    //
    // SOAPMARSHALER INTERFACE
    //

    /**
     * @see SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object soap) throws SoapMarshalingException {
        if (soap == null) {
            return null;
        }

        SoapNamedValues soapNamedValues = (SoapNamedValues) soap;
        String[] names = soapNamedValues.getNames();
        String[] values = soapNamedValues.getValues();

        // A missing names or values array gives null, not an empty NamedValues.
        if ((names == null) || (values == null)) {
            return null;
        }

        // Pairs are matched by position, so arrays of unequal length are rejected instead of being
        // partly copied.
        if (names.length != values.length) {
            throw new SoapMarshalingException(
                    "SoapNamedValues: Name/value size conflict.");
        }

        NamedValues namedValues = new NamedValues();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            String value = values[i];
            namedValues.put(name, value);
        }

        return namedValues;
    }

    /**
     * @see SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object javaNamedValues) throws SoapMarshalingException {
        if (javaNamedValues == null) {
            return null;
        }

        // Each entry's value is cast to String, so every value in the map must be a String or
        // null.
        NamedValues javaValues = (NamedValues) javaNamedValues;
        List names = new ArrayList();
        List values = new ArrayList();
        Set entries = javaValues.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            names.add(entry.getKey());
            // make value soap safe
            values.add(SoapSafeString.makeSafe((String) entry.getValue()));
        }

        SoapNamedValues soapNamedValues = new SoapNamedValues();
        // Names and values are appended together for each entry, so index i of both arrays still
        // describes the same pair.
        soapNamedValues.setNames((String[]) names.toArray(new String[0]));
        soapNamedValues.setValues((String[]) values.toArray(new String[0]));
        return soapNamedValues;
    }

}
