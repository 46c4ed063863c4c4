package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one row of a package list, adding the status to the folder row fields.
 */
public class PackageSoapRow extends FolderSoapRow {

    /**
     * Stored as given; unlike the title fields of other rows, the status is not passed through
     * SoapSafeString.
     */
    private String status;

    /**
     * Returns the status of the package.
     *
     * @return the status of the package
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status of the package.
     *
     * @param status the status of the package
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PackageSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        // The parent type is registered on the same call after this type's own mapping, so callers
        // need register only this class.
        FolderSoapRow.registerTypeMappings(call);
    }
}
