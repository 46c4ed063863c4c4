/*
 * SOAP list of forums that holds its rows in an array exposed as the bean property dataRows.
 * registerTypeMappings registers this class, its FolderSoapList parent and the ForumSoapRow
 * element type on a Call.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ForumSoapList extends FolderSoapList
{
    /**
     * Null until setDataRows is called.
     */
    ForumSoapRow [] mDataRows;

    /**
     * @return Returns the dataRows.
     */
    public ForumSoapRow [] getDataRows()
    {
        return mDataRows;
    }
    /**
     * @param pDataRows The dataRows to set.
     */
    public void setDataRows(ForumSoapRow [] pDataRows)
    {
        this.mDataRows = pDataRows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = ForumSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);
        // The row type is registered too, because a reply carries an array of ForumSoapRow
        // elements.
        ForumSoapRow.registerTypeMappings(call);
    }
}
