/*
 * Bean that carries an array of GroupSoapRow for SOAP transport, plus a helper that tells an Axis
 * Call how to serialize it. Registering the list also registers the row type.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP type for a list of <code>GroupSoapRow</code>s.
 * 
 */
public class GroupSoapList
{
    /**
     * Null until setDataRows is called; GroupSoapListMarshaler sets it to a possibly empty array.
     */
    GroupSoapRow[] mDataRows;

    public GroupSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(GroupSoapRow[] rows)
    {
        mDataRows = rows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = GroupSoapList.class;
        QName qn = SfQName.getQName(myClass);

        // One class-derived QName names the type for both writing and reading, and the Axis bean
        // factories work through the getter and setter.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Rows are registered as well, because Axis cannot serialize the array's elements without
        // it.
        GroupSoapRow.registerTypeMappings(call);
    }

}
