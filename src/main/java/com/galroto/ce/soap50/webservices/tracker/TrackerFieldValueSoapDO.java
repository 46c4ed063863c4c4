package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP data object for one value of a tracker field.
 */
public class TrackerFieldValueSoapDO {
    /**
     * Id of the field value.
     */
    private String id;

    /**
     * The value.
     */
    private String value;

    /**
     * Whether this value is a default value of the field.
     */
    private boolean isDefault;

    /**
     * Class (meaning) of the value.
     */
    private String valueClass;

    /**
     * @return Returns the id.
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return Returns the value.
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value The value to set.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return Returns the isDefault.
     */
    public boolean getIsDefault() {
        // Axis bean serialization finds the isDefault property through this getter and
        // setIsDefault, so renaming either of them changes or drops that element.
        return isDefault;
    }

    /**
     * @param isDefault The isDefault to set.
     */
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * @return Returns the valueClass.
     */
    public String getValueClass() {
        return valueClass;
    }

    /**
     * @param valueClass The valueClass to set.
     */
    public void setValueClass(String valueClass) {
        this.valueClass = valueClass;
    }

    /**
     * Registers this type with the given call.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerFieldValueSoapDO.class;
        // The serializer and the deserializer get the same QName, so a value written under this
        // mapping reads back into this class.
        QName qn = SfQName.getQName(myClass);
        // Must run on each Call that sends or receives this type.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
