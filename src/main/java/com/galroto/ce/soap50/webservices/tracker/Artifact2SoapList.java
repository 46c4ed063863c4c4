package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean holding the artifact rows of a list result. Rows sit in the array in the order the
 * marshaler produced them.
 */
public class Artifact2SoapList {
    Artifact2SoapRow[] mDataRows;

    /**
     * the getter method
     */
    public Artifact2SoapRow[] getDataRows() {return mDataRows;}

    /**
     * the setter method
     */
    public void setDataRows(Artifact2SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Used to register all the classes used in this class with the Axis call.
     * Note that this method must be manually updated if any of the types used
     * by this class are changed.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Artifact2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Registers this class under its qualified name with Axis bean serializer and deserializer
        // factories. The row type must also be registered before a list can be serialized.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,qn), new BeanDeserializerFactory(myClass,qn));

        // Register types of all my fields and supertypes, then those types should register their super- and sub-types, etc.
        Artifact2SoapRow.registerTypeMappings(call);
    }
}
