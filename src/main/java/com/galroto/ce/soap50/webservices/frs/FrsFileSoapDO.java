package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * FrsFileSoapDO provides a SOAP-friendly Transfer Object for transmitting the data of a file
 * of the file release system between a client and the web services tier.
 */
public class FrsFileSoapDO extends ItemSoapDO {

    /**
     * Of the four fields, only description passes through SoapSafeString.makeSafe in its setter.
     */
    private String description;
    private String filename;
    private String mimeType;
    /**
     * The size is in bytes and is 0 until setFileSize is called.
     */
    private long fileSize;

    /**
     * Returns the description of the file.
     *
     * @return the description of the file
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description of the file.
     *
     * @param description the description of the file
     */
    public void setDescription(String description) {
        // Because the value is stored after makeSafe, getDescription returns the filtered value,
        // not the argument as passed.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * Returns the file name of the file.
     *
     * @return the file name of the file
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the file name of the file.
     *
     * @param filename the file name of the file
     */
    public void setFilename(String filename) {
        // Stored as given, unlike description.
        this.filename = filename;
    }

    /**
     * Returns the MIME type of the file.
     *
     * @return the MIME type of the file
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the MIME type of the file.
     *
     * @param mimeType the MIME type of the file
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returns the size of the file in bytes.
     *
     * @return the size of the file in bytes
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Sets the size of the file in bytes.
     *
     * @param fileSize the size of the file in bytes
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        // The XML type name comes from SfQName, so client and server register the same QName for
        // this class.
        Class myClass = FrsFileSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        // The superclass mappings are registered too, so the inherited item fields also serialize
        // and deserialize.
        ItemSoapDO.registerTypeMappings(call);
    }
}
