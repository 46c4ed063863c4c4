/*
 * SOAP bean holding an array of document review rows. Unlike the folder list it has no base class,
 * so its Axis registration covers only itself and the row type.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class DocumentReviewSoapList {
    DocumentReviewSoapRow[] mDataRows;


    public DocumentReviewSoapRow[] getDataRows() {
        return mDataRows;
    }


    public void setDataRows(DocumentReviewSoapRow[] pDocumentReviewSoapRow) {
        mDataRows = pDocumentReviewSoapRow;
    }


    /**
     * Maps this class by its SfQName QName with bean factories, then registers
     * DocumentReviewSoapRow; run it on an Axis Call before exchanging this list.
     */
    public static void registerTypeMappings(Call pCall) {
        Class myClass = DocumentReviewSoapList.class;
        QName qName = SfQName.getQName(myClass);
        pCall.registerTypeMapping
                (myClass, qName,
                 new BeanSerializerFactory(myClass, qName),
                 new BeanDeserializerFactory(myClass, qName));

        DocumentReviewSoapRow.registerTypeMappings(pCall);
    }
}
