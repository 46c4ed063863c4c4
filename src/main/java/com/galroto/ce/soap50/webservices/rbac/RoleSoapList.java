package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP list of roles; each entry is a RoleSoapDO.
 */
public class RoleSoapList {

    /**
     * The array is stored and returned as is, without a copy.
     */
    RoleSoapDO[] mDataRows;

    public RoleSoapDO[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(RoleSoapDO[] rows) {
        mDataRows = rows;
    }

    /**
     * Registers this type and the role type it holds.
     *
     * @param call
     *            the service call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RoleSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // RoleSoapDO is registered as well, so the rows serialize.
        RoleSoapDO.registerTypeMappings(call);
    }
}
