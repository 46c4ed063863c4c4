/*
 * JavaBean wrapper that sends a list of user rows over SOAP as one array. registerTypeMappings
 * registers this class and then the row type, so both can be serialized on the given Axis Call.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class UserSoapList {

    /**
     * Stays null until setDataRows is called, and the getter returns it unchanged.
     */
    UserSoapRow[] mDataRows;

    public UserSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(UserSoapRow[] userSoapRows) {
        mDataRows = userSoapRows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = UserSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
        UserSoapRow.registerTypeMappings(call);
    }
}
