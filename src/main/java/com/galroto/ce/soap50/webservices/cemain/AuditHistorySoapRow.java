package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one audit history entry of a task or an artifact; it carries the entry's id.
 */
public class AuditHistorySoapRow {

    /** Id, as its guid string. */
    private String mId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        // Stored as given. The same field holds either an audit entry id or a comment id.
        mId = id;
    }

    /**
     * AuditHistorySoapList.registerTypeMappings calls this after mapping the list.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = AuditHistorySoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
    }
}
