/*
 * SOAP bean for one document folder row; it adds no fields to FolderSoapRow but is its own type
 * with its own Axis mapping.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class DocumentFolderSoapRow extends FolderSoapRow {


    /**
     * Registers this class under its SfQName-derived QName with bean factories, then registers the
     * FolderSoapRow base as well.
     */
    public static void registerTypeMappings(Call pCall) {
        Class myClass = DocumentFolderSoapRow.class;
        QName qName = SfQName.getQName(myClass);
        pCall.registerTypeMapping
            (myClass, qName, 
             new BeanSerializerFactory(myClass, qName),
             new BeanDeserializerFactory(myClass, qName));

        FolderSoapRow.registerTypeMappings(pCall);
    }
}
