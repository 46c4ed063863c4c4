package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The SOAP data transfer object for artifact object lists. It represents an array of artifact
 * row objects that each have the same set of attributes.
 */
public class ArtifactDetailSoapList {
    /**
     * All of the rows in this list.
     */
    ArtifactDetailSoapRow[] mDataRows;

    public ArtifactDetailSoapRow[] getDataRows() {
    	return mDataRows;
    }

    public void setDataRows(ArtifactDetailSoapRow[] dataRows) {
    	mDataRows = dataRows;
    }

    /**
     * Registers bean serialization for this list and then for its row type, so a call can carry
     * both the list and its rows.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactDetailSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(
            myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
        ArtifactDetailSoapRow.registerTypeMappings(call);
    }
        
    /**
     * Sets the fullListSize.
     * @param fullListSize The fullListSize to set
     */
    public void setFullListSize(int fullListSize) {
        // The full list size can be larger than the number of rows in mDataRows; it is copied from
        // the server list and not from the row count.
        mFullListSize = fullListSize;
    }

    /**
     * Returns the fullListSize.
     * @return int
     */
    public int getFullListSize() {
        return mFullListSize;
    }

    private int mFullListSize;

}
