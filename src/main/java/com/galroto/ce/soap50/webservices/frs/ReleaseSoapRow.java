package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one row of a release list, adding status and maturity to the folder row
 * fields; the download count is carried by ReleaseSoapDO only.
 */
public class ReleaseSoapRow extends FolderSoapRow {

    /**
     * Status and maturity are stored as given, without SoapSafeString.
     */
    private String status;
    private String maturity;

    /**
     * Returns the status of the release.
     *
     * @return the status of the release
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status of the release.
     *
     * @param status the status of the release
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the maturity of the release.
     *
     * @return the maturity of the release
     */
    public String getMaturity() {
        return maturity;
    }

    /**
     * Sets the maturity of the release.
     *
     * @param maturity the maturity of the release
     */
    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        // The same class and QName go to both factories, so responses are read back as this type.
        Class myClass = ReleaseSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        // FolderSoapRow is registered on the same call too, so callers need register only this
        // class.
        FolderSoapRow.registerTypeMappings(call);
    }
}
