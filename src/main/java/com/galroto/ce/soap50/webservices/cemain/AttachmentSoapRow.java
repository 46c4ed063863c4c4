package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one attachment of an object: the attachment id that deleteAttachment takes, the
 * file name, and the raw file id that FileStorageApp's downloadFileDirect takes.
 */
public class AttachmentSoapRow {

    /** Attachment id, as its guid string. */
    private String mId;

    /**
     * Stored unchanged. No SoapSafeString is applied here.
     */
    private String mFileName;

    /** Id of the stored file, as its guid string. */
    private String mRawFileId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getRawFileId() {
        return mRawFileId;
    }

    public void setRawFileId(String rawFileId) {
        // Stored as given, null included. Nothing here checks that it is a guid.
        mRawFileId = rawFileId;
    }

    /**
     * Maps only this row type. AttachmentSoapList.registerTypeMappings calls this after mapping
     * the list.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = AttachmentSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
    }
}
