/*
 * Converts tracker field values between the SOAP bean TrackerFieldValueSoapDO and the server-side
 * FieldValueDO, copying the id, value, default flag and value class in each direction. getInstance
 * hands out one shared instance. soapToRmi and rmiToSoap create the target object and delegate the
 * copying to the protected methods, which can also fill an object the caller already holds.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.FieldValueKey;

public class TrackerFieldValueSoapDOMarshaler extends AbstractStatelessSoapMarshaler
{
  //singleton pattern
  private static TrackerFieldValueSoapDOMarshaler smInstance = new TrackerFieldValueSoapDOMarshaler();

  private TrackerFieldValueSoapDOMarshaler() //singleton pattern
  {
    //NO OP
  }

  public static TrackerFieldValueSoapDOMarshaler getInstance()
  {
    return smInstance;
  }

  public Object soapToRmi(Object soapObject) throws SoapMarshalingException
  {
    TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
    FieldValueDO rmiDO = new FieldValueDO();
    protectedSoapToRmi(soapDO, rmiDO);

    return rmiDO;
  }

  protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
  {
    TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
    FieldValueDO rmiDO = (FieldValueDO) rmiObject;

    // A null SOAP id becomes a null key rather than a FieldValueKey wrapping null.
    if (soapDO.getId() != null)
    {
      rmiDO.setId(new FieldValueKey(soapDO.getId()));
    }
    else
    {
      rmiDO.setId(null);
    }

    rmiDO.setValue(soapDO.getValue());
    rmiDO.setIsDefault(soapDO.getIsDefault());
    rmiDO.setValueClass(soapDO.getValueClass());
  }

  public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
  {
    TrackerFieldValueSoapDO soapDO = new TrackerFieldValueSoapDO();

    FieldValueDO rmiDO = (FieldValueDO) rmiObject;
    protectedRmiToSoap(soapDO, rmiDO);

    return soapDO;
  }

  protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
  {
    TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
    FieldValueDO rmiDO = (FieldValueDO) rmiObject;

    soapDO.setValue(rmiDO.getValue());
    soapDO.setValueClass(rmiDO.getValueClass());
    soapDO.setIsDefault(rmiDO.getIsDefault());
    // The id is read through getId().getGuid() with no null branch, so the FieldValueDO passed in
    // must carry a key.
    soapDO.setId(rmiDO.getId().getGuid());
  }
}
