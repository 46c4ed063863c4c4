package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * DataList SOAP serialization class.
 *
 */
public class Tracker2SoapList extends FolderSoapList {

    /**
     * Package-private field with no modifier; the bean serializer reads it through the getter and
     * setter.
     */
    Tracker2SoapRow[] mDataRows;

    public Tracker2SoapRow[] getDataRows(){
        return mDataRows;
    }

    public void setDataRows(Tracker2SoapRow[] rows){
        mDataRows = rows;
    }

    /**
     * Registers the marshalers for this class and its elements with the Axis framework.
     *
     * @param call a JAXRPC client API call passed to all SOAP marshaler Ctors.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Tracker2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);
        Tracker2SoapRow.registerTypeMappings(call);
    }

}
