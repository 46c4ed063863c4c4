/*
 * Adds an auto-assign field name, its assignments and an icon to the FolderSoapDO properties. Each
 * is exposed as a getter and setter pair, so the Axis bean serializer can read and write them.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Tracker Data Object SOAP serialization class. Consumer view of a tracker.
 */
public class Tracker2SoapDO extends FolderSoapDO {

    /**
     * Holds the auto-assign mode as text. Tracker2SoapDOMarshaler accepts category, release or
     * none here, in any letter case.
     */
    private String autoAssignField;
    private SoapNamedValues assignments;

    private String icon;

    public String getAutoAssignField() {
        return autoAssignField;
    }

    public void setAutoAssignField(String aField) {
        autoAssignField = aField;
    }

    public SoapNamedValues getAssignments() {
        return assignments;
    }

    public void setAssignments(SoapNamedValues values) {
        assignments = values;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = Tracker2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Also registers the assignments type and the FolderSoapDO parent, so one call prepares
        // every type this object carries.
        SoapNamedValues.registerTypeMappings(call);
        FolderSoapDO.registerTypeMappings(call);
    }

}
