/*
 * Carries a news post over SOAP, adding a body to the item fields of ItemSoapDO, and registers the
 * bean mappings Axis needs to send or read it.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class NewsPostSoapDO extends ItemSoapDO {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        // The body is passed through SoapSafeString.makeSafe on every set, so getBody returns the
        // processed text.
        this.body = SoapSafeString.makeSafe(body);
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = NewsPostSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, 
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
        ItemSoapDO.registerTypeMappings(call);
    }
 
}
