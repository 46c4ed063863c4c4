package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one attachment, as AttachmentSoapRow, with the mime type of the file added so a
 * client can display it.
 */
public class Attachment2SoapRow {

    /** Attachment id, as its guid string. */
    private String mId;

    /**
     * Stored unchanged. No SoapSafeString is applied here.
     */
    private String mFileName;

    /**
     * This is the only field that AttachmentSoapRow lacks. The two classes still have different
     * wire names.
     */
    private String mMimeType;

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

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getRawFileId() {
        return mRawFileId;
    }

    public void setRawFileId(String rawFileId) {
        mRawFileId = rawFileId;
    }

    /**
     * Maps only this row type. Attachment2SoapList.registerTypeMappings calls this after mapping
     * the list.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Attachment2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
    }
}
