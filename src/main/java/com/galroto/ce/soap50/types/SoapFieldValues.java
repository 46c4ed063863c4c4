/*
 * Holds the three parallel arrays sent over SOAP: names, values and type labels, where the same
 * index in each describes one entry. registerTypeMappings has an Axis Call serialize the class as
 * a bean under the QName from SfQName, and equals and hashCode compare the arrays element by
 * element.
 */
package com.galroto.ce.soap50.types;

import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of name-value pairs passed over SOAP.
 *  
 */
public class SoapFieldValues {
    private String[] mNames;
    private Object[] mValues;
    /**
     * Holds labels such as "String", "Date" or "User", one for each name.
     */
    private String[] mTypes;

    public String[] getNames() {
        return mNames;
    }

    public void setNames(String[] names) {
        mNames = names;
    }

    public void setTypes(String[] values) {
        mTypes = values;
    }

    public String[] getTypes() {
        return mTypes;
    }

    public Object[] getValues() {
        return mValues;
    }

    public void setValues(Object[] values) {
        mValues = values;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = SoapFieldValues.class;
        QName qn = SfQName.getQName(myClass);
        // Registers the bean serializer and deserializer under this class's QName, so Axis can
        // send and read this type on that Call.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapFieldValues)) {
            return false;
        }
        SoapFieldValues other = (SoapFieldValues) obj;
        if (!Arrays.equals(mNames, other.mNames)) {
            return false;
        }
        if (!Arrays.equals(mValues, other.mValues)) {
            return false;
        }
        if (!Arrays.equals(mTypes, other.mTypes)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Sums the three array hashes; equal objects have equal arrays and so equal hashes, as
        // equals requires.
        return Arrays.hashCode(mNames) + Arrays.hashCode(mValues)
                + Arrays.hashCode(mTypes);
    }

}
