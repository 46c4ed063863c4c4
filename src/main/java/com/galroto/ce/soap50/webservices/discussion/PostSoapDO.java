package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * PostSoapDO provides a SOAP-friendly Transfer Object for transmitting the data of a
 * discussion post between a client and the web services tier.
 */
public class PostSoapDO extends ItemSoapDO {

    private String content;
    /**
     * The reply id and status are stored as given. Only content passes through makeSafe.
     */
    private String replyToId;
    private String status;

    /**
     * Returns the content of the post.
     *
     * @return the content of the post
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the content of the post.
     *
     * @param content the content of the post
     */
    public void setContent(String content) {
        // The content is made safe on every set, including when Axis fills the object through this
        // setter.
        this.content = SoapSafeString.makeSafe(content);
    }

    /**
     * Returns the id of the post this post replies to, or null.
     *
     * @return the id of the post this post replies to, or null
     */
    public String getReplyToId() {
        return replyToId;
    }

    /**
     * Sets the id of the post this post replies to, or null.
     *
     * @param replyToId the id of the post this post replies to, or null
     */
    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }

    /**
     * Returns the status of the post.
     *
     * @return the status of the post
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status of the post.
     *
     * @param status the status of the post
     */
    public void setStatus(String status) {
        // The status is stored unchecked, with no mapping to a server type here.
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
        Class myClass = PostSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        // The parent ItemSoapDO is registered after this class, so the inherited item fields are
        // mapped too.
        ItemSoapDO.registerTypeMappings(call);
    }
}
