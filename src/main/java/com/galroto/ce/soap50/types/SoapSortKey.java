/*
 * A bean naming the field to sort on and the direction, with an Axis bean type mapping and a
 * shared date format. Two keys are equal when their names match, null-safe, and their ascending
 * flags match.
 */
package com.galroto.ce.soap50.types;

import java.text.SimpleDateFormat;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class SoapSortKey {
    /**
     * Axis needs this no-argument constructor to create the bean before it sets the name and the
     * direction.
     */
    public SoapSortKey() {

    }

    public SoapSortKey(String name, boolean ascending) {
        mName = name;
        mAscending = ascending;
    }

    /**
     * Same pattern as SoapFilter.DATE_FORMAT: date, time to milliseconds and numeric zone offset;
     * this class does not use it.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS Z");
    private String mName;
    /**
     * True means ascending order; a key made by the no-argument constructor starts as false.
     */
    private boolean mAscending;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isAscending() {
        return mAscending;
    }

    public void setAscending(boolean ascending) {
        mAscending = ascending;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = SoapSortKey.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoapSortKey)) {
            return false;
        }
        SoapSortKey other = (SoapSortKey) obj;

        if (mName == null) {
            if (other.getName() != null) {
                return false;
            }
        } else {
            if (!mName.equals(other.getName())) {
                return false;
            }
        }

        // Direction counts toward equality, so the same name with opposite directions gives two
        // different keys.
        return (mAscending == other.isAscending());
    }

    public int hashCode() {
        // Hashes the name only, so keys that differ only in direction share a hash; equals still
        // tells them apart.
        return mName == null ? 0 : mName.hashCode();
    }
}
