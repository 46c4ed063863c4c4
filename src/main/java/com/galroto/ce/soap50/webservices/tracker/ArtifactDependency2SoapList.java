package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean holding the artifact dependency rows of a list result, in the order the marshaler
 * produced them.
 */
public class ArtifactDependency2SoapList {
    ArtifactDependency2SoapRow[] mDataRows;

    /**
     * the getter method
     */
    public ArtifactDependency2SoapRow[] getDataRows() {return mDataRows;}

    /**
     * the setter method
     */
    public void setDataRows(ArtifactDependency2SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Used to register all the classes used in this class with the Axis call.
     * Note that this method must be manually updated if any of the types used
     * by this class are changed.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactDependency2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Registers this class with Axis bean factories under its qualified name. The row type is
        // registered after it, since a list cannot be serialized without it.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,qn), new BeanDeserializerFactory(myClass,qn));

        // Register types of all my fields and supertypes, then those types should register their super- and sub-types, etc.
        ArtifactDependency2SoapRow.registerTypeMappings(call);
    }
}
