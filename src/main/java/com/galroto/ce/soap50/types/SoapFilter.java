/*
 * A bean holding one name and one string value for a filter, with a shared date format and an Axis
 * bean type mapping. equals and hashCode compare the name and the value, and treat two nulls as
 * equal.
 */
package com.galroto.ce.soap50.types;

import java.text.SimpleDateFormat;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Name-value pair for filters.
 * 
 */
public class SoapFilter {
    /**
     * The pattern writes year-month-day, a 24-hour time down to milliseconds, and a numeric zone
     * offset; this class never uses it itself.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS Z");
    private String mName;
    private String mValue;

    /**
     * The no-argument constructor lets the Axis bean deserializer create the object before it
     * fills in the fields through the setters.
     */
    public SoapFilter() {

    }

    public SoapFilter(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String operator) {
        mValue = operator;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = SoapFilter.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapFilter)) {
            return false;
        }
        SoapFilter other = (SoapFilter) obj;

        // Null-safe comparison: a null name matches only another null name.
        if (mName == null) {
            if (other.getName() != null) {
                return false;
            }
        } else {
            if (!mName.equals(other.getName())) {
                return false;
            }
        }

        // The value is compared the same null-safe way as the name.
        if (mValue == null) {
            if (other.getValue() != null) {
                return false;
            }
        } else {
            if (!mValue.equals(other.getValue())) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // A null field counts as 0, so a filter with both fields null hashes to 0.
        return (mName == null ? 0 : mName.hashCode())
                + (mValue == null ? 0 : mValue.hashCode());
    }
}
