package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A row of a WorkflowTransitionSoapList: one allowed status transition.
 */
public class WorkflowTransitionSoapRow {
    /**
     * Name of the status the transition starts from.
     */
    private String fromStatusName;

    /**
     * Name of the status the transition leads to.
     */
    private String toStatusName;

    /**
     * Display order of the transition.
     */
    private int displayOrder;

    /**
     * Names of the fields required by this transition.
     */
    private String[] requiredFields;

    /**
     * @return Returns the fromStatusName.
     */
    public String getFromStatusName() {
        return fromStatusName;
    }

    /**
     * @param fromStatusName The fromStatusName to set.
     */
    public void setFromStatusName(String fromStatusName) {
        this.fromStatusName = fromStatusName;
    }

    /**
     * @return Returns the toStatusName.
     */
    public String getToStatusName() {
        return toStatusName;
    }

    /**
     * @param toStatusName The toStatusName to set.
     */
    public void setToStatusName(String toStatusName) {
        this.toStatusName = toStatusName;
    }

    /**
     * @return Returns the displayOrder.
     */
    public int getDisplayOrder() {
        // A new row reports 0 until set, since an int field starts at zero.
        return displayOrder;
    }

    /**
     * @param displayOrder The displayOrder to set.
     */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * @return Returns the requiredFields.
     */
    public String[] getRequiredFields() {
        // Returns the array itself, not a copy, so changing its elements changes this row.
        return requiredFields;
    }

    /**
     * @param requiredFields The requiredFields to set.
     */
    public void setRequiredFields(String[] requiredFields) {
        // Keeps the caller's array as given; null is stored and read back as null.
        this.requiredFields = requiredFields;
    }

    /**
     * Registers this type with the given call.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = WorkflowTransitionSoapRow.class;
        // The serializer and the deserializer share this one QName, so a row written under the
        // mapping reads back into this class.
        QName qn = SfQName.getQName(myClass);
        // Must run on each Call before a row, with its String array of required fields, can be
        // sent or read.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
