package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Holds the rows of a document list for SOAP transfer; dataRows is null until set, and empty when
 * the marshaler found no rows.
 */
public class DocumentSoapList {

	DocumentSoapRow[] mDataRows;
	
	/**
	 * @return Returns the dataRows.
	 */
	public DocumentSoapRow[] getDataRows() {
		return mDataRows;
	}
	/**
	 * @param dataRows The dataRows to set.
	 */
	public void setDataRows(DocumentSoapRow[] dataRows) {
		mDataRows = dataRows;
	}


    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    
        // Rows are nested in the list, so their type is registered as well; without it the array
        // elements could not be serialized.
        DocumentSoapRow.registerTypeMappings(call);
    }

}
