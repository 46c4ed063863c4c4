package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP list of SCM file rows.
 */
public class ScmFileSoapList {
    
    ScmFileSoapRow[] mDataRows;
    
    /**
     * @return Returns the dataRows.
     */
    public ScmFileSoapRow[] getDataRows() {
        return mDataRows;
    }

    
    /**
     * @param dataRows The dataRows to set.
     */
    public void setDataRows( ScmFileSoapRow[] dataRows ) {
        mDataRows = dataRows;
    }

    /**
     * Registers the object for the type mappings
     * 
     * @param call
     *            the service call
     */
    public static void registerTypeMappings( Call call ) {
        Class myClass = ScmFileSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        ScmFileSoapRow.registerTypeMappings(call);
    }
}
