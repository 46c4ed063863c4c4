package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP list of the group-to-role assignments of a project; one row per assignment.
 */
public class RoleGroupSoapList {

    /**
     * The array is stored and returned as is, without a copy, so changes to it show through the
     * list.
     */
    RoleGroupSoapRow[] mDataRows;

    public RoleGroupSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(RoleGroupSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Registers this type and the row type it holds.
     *
     * @param call
     *            the service call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RoleGroupSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The row type is registered here too, so a call using this list can serialize its rows.
        RoleGroupSoapRow.registerTypeMappings(call);
    }
}
