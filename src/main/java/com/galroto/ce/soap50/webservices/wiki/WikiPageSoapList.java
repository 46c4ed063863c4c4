/*
 * SOAP bean that wraps an array of WikiPageSoapRow results. Its static helper maps this class, and
 * through WikiPageSoapRow its row type, on an Axis Call.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class WikiPageSoapList
{
    WikiPageSoapRow [] mDataRows;

    public WikiPageSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(WikiPageSoapRow[] rows)
    {
        mDataRows = rows;
    }

    /**
     * Must run before invoking a call that returns this list, because the rows inside it need
     * their own mapping as well.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = WikiPageSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));

        WikiPageSoapRow.registerTypeMappings(call);
    }

}
