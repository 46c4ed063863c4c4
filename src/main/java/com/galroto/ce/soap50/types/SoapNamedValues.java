/*
 * A bean with two string arrays, names and values, meant to pair by index; SoapNamedValues is what
 * NamedValuesMarshaler reads and builds. Axis serializes it as a bean through
 * registerTypeMappings, and equality compares both arrays element by element.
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
public class SoapNamedValues {
    private String[] mNames;
    private String[] mValues;

    public String[] getNames() {
        return mNames;
    }

    public void setNames(String[] names) {
        mNames = names;
    }

    public String[] getValues() {
        return mValues;
    }

    public void setValues(String[] values) {
        mValues = values;
    }

    /**
     * Binds this class to its QName on the given Call with Axis bean factories; this must be done
     * before such objects are sent or received on that Call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = SoapNamedValues.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapNamedValues)) {
            return false;
        }
        SoapNamedValues other = (SoapNamedValues) obj;
        if (!Arrays.equals(mNames, other.mNames)) {
            return false;
        }
        if (!Arrays.equals(mValues, other.mValues)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Arrays.hashCode gives 0 for a null array, so a fresh instance with both arrays unset
        // hashes to 0.
        return Arrays.hashCode(mNames) + Arrays.hashCode(mValues);
    }
}
