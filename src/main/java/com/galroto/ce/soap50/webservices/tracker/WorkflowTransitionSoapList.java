package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean wrapper holding an array of workflow transition rows for SOAP transport.
 */
public class WorkflowTransitionSoapList {
    WorkflowTransitionSoapRow[] mDataRows;

    public WorkflowTransitionSoapList() {
    }

    public WorkflowTransitionSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(WorkflowTransitionSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Register the types with the <code>Call</code>.
     *
     * @param call the <code>Call</code> to register the types with.
     */
    public static void registerTypeMappings(Call call) {
        // The class and its qualified name from SfQName are paired for both the bean serializer
        // and the deserializer.
        Class myClass = WorkflowTransitionSoapList.class;
        QName qn = SfQName.getQName(myClass);
        // The row type must also be registered, or Axis cannot handle the array elements.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // make sure all the handled object types are registered with the call
        WorkflowTransitionSoapRow.registerTypeMappings(call);
    }
}
