/*
 * Bean carrying a tracker's folder data plus its auto-assignment settings for Axis SOAP calls: the
 * name of the field that drives assignment and the named assignments. registerTypeMappings
 * registers this class with bean serializers under its SfQName, then the mappings of the nested
 * SoapNamedValues type and the FolderSoapDO base type.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class TrackerSoapDO extends FolderSoapDO
{
  /**
   * Text form of the auto-assign field; TrackerSoapDOMarshaler accepts "category", "release" or
   * "none" in any letter case.
   */
  private String autoAssignField;
  private SoapNamedValues assignments;

  /**
   * @return the autoAssignField
   */
  public String getAutoAssignField()
  {
    return autoAssignField;
  }

  /**
   * @param autoAssignField the autoAssignField to set
   */
  public void setAutoAssignField(String autoAssignField)
  {
    this.autoAssignField = autoAssignField;
  }

  /**
   * @return the assignments
   */
  public SoapNamedValues getAssignments()
  {
    return assignments;
  }

  /**
   * @param assignments the assignments to set
   */
  public void setAssignments(SoapNamedValues assignments)
  {
    this.assignments = assignments;
  }

  public static void registerTypeMappings(Call call)
  {
    Class myClass = TrackerSoapDO.class;
    QName qn = SfQName.getQName(myClass);

    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
    SoapNamedValues.registerTypeMappings(call);
    FolderSoapDO.registerTypeMappings(call);
  }
}
