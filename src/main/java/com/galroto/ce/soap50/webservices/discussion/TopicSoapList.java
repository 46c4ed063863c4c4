package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP list of the topics of a forum. A topic is a folder holding posts, so each row is a plain
 * folder row.
 */
public class TopicSoapList extends FolderSoapList
{
    /**
     * The rows are plain FolderSoapRow beans, held by reference as set. An empty or null array is
     * kept as given.
     */
    FolderSoapRow [] mDataRows;

    /**
     * @return Returns the dataRows.
     */
    public FolderSoapRow [] getDataRows()
    {
        return mDataRows;
    }
    /**
     * @param pDataRows The dataRows to set.
     */
    public void setDataRows(FolderSoapRow [] pDataRows)
    {
        this.mDataRows = pDataRows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = TopicSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);
        // The rows are FolderSoapRow objects, so their mapping has to be on the same call. Without
        // it the array elements could not be written.
        FolderSoapRow.registerTypeMappings(call);
    }
}
