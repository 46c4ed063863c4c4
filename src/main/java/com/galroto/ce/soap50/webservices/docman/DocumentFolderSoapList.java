/*
 * Holds an array of document folder rows as a bean property on top of FolderSoapList, so Axis bean
 * serializers can carry it. registerTypeMappings must be run on a Call before such a list is sent
 * or read through that Call.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class DocumentFolderSoapList extends FolderSoapList {

    public DocumentFolderSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(DocumentFolderSoapRow[] dataRows) {
        mDataRows = dataRows;
    }
    
    /**
     * Maps this class to the QName that SfQName derives from it, using bean serializer and
     * deserializer factories. It then delegates to the base list and row classes, so nested types
     * are mapped by the same call.
     */
    public static void registerTypeMappings(Call pCall) {
        Class myClass = DocumentFolderSoapList.class;
        QName qName = SfQName.getQName(myClass);
        pCall.registerTypeMapping
            (myClass, qName, 
             new BeanSerializerFactory(myClass, qName),
             new BeanDeserializerFactory(myClass, qName));

        FolderSoapList.registerTypeMappings(pCall);
        DocumentFolderSoapRow.registerTypeMappings(pCall);
    }
    
    /**
     * Package-private backing field for the dataRows bean property; it stays null until
     * setDataRows is called.
     */
    DocumentFolderSoapRow[] mDataRows;
}
