package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one association between two objects, with the same three values that
 * createAssociation takes: the origin id, the target id and the description.
 */
public class AssociationSoapRow {

    /** Id of the origin object, as its guid string. */
    private String mOriginId;

    /** Id of the target object, as its guid string. */
    private String mTargetId;

    /**
     * Holds the result of SoapSafeString.makeSafe, so getDescription may differ from the value
     * passed in.
     */
    private String mDescription;

    public String getOriginId() {
        return mOriginId;
    }

    public void setOriginId(String originId) {
        // Stored as given, null included. Nothing here checks that it is a guid.
        mOriginId = originId;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Only the description passes through SoapSafeString.makeSafe; the ids are stored as given.
     */
    public void setDescription(String description) {
        mDescription = SoapSafeString.makeSafe(description);
    }

    /**
     * Maps only this row type. AssociationSoapList.registerTypeMappings calls this after mapping
     * the list.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = AssociationSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
    }
}
