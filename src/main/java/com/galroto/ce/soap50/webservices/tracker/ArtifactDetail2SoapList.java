/*
 * Carries the artifact detail rows that ArtifactDetail2SoapListMarshaler builds for one session
 * key, along with a full list size. It also registers Axis bean mappings for itself and
 * ArtifactDetail2SoapRow.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ArtifactDetail2SoapList {

    /**
     * Rows of results
     */
    ArtifactDetail2SoapRow[] mDataRows;

    public ArtifactDetail2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ArtifactDetail2SoapRow[] newDataRows) {
        mDataRows = newDataRows;
    }
    
    /**
     * The marshaler sets this only when its source is an ArtifactDetailArrangedList; otherwise it
     * stays 0 even when rows are present.
     */
    private int mFullListSize;

    public static void registerTypeMappings(Call call) {

        Class myClass = ArtifactDetail2SoapList.class;

        QName name = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, name, new BeanSerializerFactory(myClass, name),
                new BeanDeserializerFactory(myClass, name));

        // Maps the row type, which in turn registers SoapFieldValues for the rows' flex fields.
        ArtifactDetail2SoapRow.registerTypeMappings(call);
    }
    
    public void setFullListSize(int listSize) {
    	mFullListSize = listSize;
    }
    
    public int getFullListSize() {
    	return mFullListSize;
    }

}
