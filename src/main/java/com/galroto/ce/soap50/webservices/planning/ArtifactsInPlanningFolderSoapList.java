/*
 * Wraps an array of planning-folder artifact rows as an Axis bean and registers bean serializer
 * and deserializer mappings for itself, then for its row type.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ArtifactsInPlanningFolderSoapList {

    /**
     * Package-private and null until set; the setter stores the caller's array without copying it.
     */
    ArtifactsInPlanningFolderSoapRow[] mDataRows;

    /***********************************************************************
     * Accessors
     **/
    public ArtifactsInPlanningFolderSoapRow[] getDataRows() {
        return mDataRows;
    }
    public void setDataRows(ArtifactsInPlanningFolderSoapRow[] datarows) {
        mDataRows = datarows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactsInPlanningFolderSoapList.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));

        // Registers the row type as well, so the elements of the data-rows array can be bound on
        // this Call.
        ArtifactsInPlanningFolderSoapRow.registerTypeMappings(call);
    }

}
