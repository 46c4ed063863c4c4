package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The SOAP data transfer object for artifact object lists.  It represents an array of artifact
 * row objects that each have the same set of attributes.
 */
public class ArtifactSoapList {
    /**
     * All of the rows in this list.
     */
    ArtifactSoapRow[] mDataRows;

    public ArtifactSoapRow[] getDataRows() {
    	return mDataRows;
    }

    public void setDataRows(ArtifactSoapRow[] dataRows) {
    	mDataRows = dataRows;
    }

    /**
     * Registers the list type first and then its row type, so a call can carry both the list and
     * its rows.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(
            myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
        ArtifactSoapRow.registerTypeMappings(call);
    }
}
