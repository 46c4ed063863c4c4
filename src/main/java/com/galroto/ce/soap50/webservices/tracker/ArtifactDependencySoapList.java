/*
 * Holds the converted dependency rows that ArtifactDependencySoapListMarshaler fills from an
 * ArtifactDependencyList. It also registers Axis bean serializers for itself and its row type, so
 * a Call can send and receive it.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ArtifactDependencySoapList {

    /**
     * Rows of results
     */
    ArtifactDependencySoapRow[] mDataRows;

    public ArtifactDependencySoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ArtifactDependencySoapRow[] newDataRows) {
        mDataRows = newDataRows;
    }


    public static void registerTypeMappings(Call call) {

        Class myClass = ArtifactDependencySoapList.class;

        QName name = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, name, new BeanSerializerFactory(myClass, name),
                new BeanDeserializerFactory(myClass, name));

        // The row type is registered as well, so the array's elements are mapped too.
        ArtifactDependencySoapRow.registerTypeMappings(call);
    }

}
