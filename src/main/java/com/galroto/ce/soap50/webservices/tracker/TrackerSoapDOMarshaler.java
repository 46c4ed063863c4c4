/*
 * Converts trackers between TrackerSoapDO and the server TrackerDO. In each direction it first
 * translates the auto-assignment part: assignments go through NamedValuesMarshaler, and the assign
 * field moves between its text form and AutoAssignField. It then calls the FolderSoapDOMarshaler
 * protected copy to fill the inherited folder fields of the object it created. getInstance returns
 * one shared instance.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.NamedValuesMarshaler;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.AutoAssignDO;
import com.vasoftware.sf.server.services.tracker.AutoAssignField;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.types.NamedValues;

public class TrackerSoapDOMarshaler extends FolderSoapDOMarshaler
{
  private static SoapMarshaler smInstance = new TrackerSoapDOMarshaler();

  private TrackerSoapDOMarshaler()
  {
    // no-op
  }

  public static SoapMarshaler getInstance()
  {
    return smInstance;
  }

  public Object soapToRmi(Object soapObject) throws SoapMarshalingException
  {
    TrackerSoapDO soapDO = (TrackerSoapDO) soapObject;

    TrackerDO rmiDO = new TrackerDO();

    AutoAssignDO assDO = new AutoAssignDO();
    NamedValues rmiNV = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAssignments());

    assDO.setAssignments(rmiNV);
    // The text is lowercased before comparing, so "Category" and "CATEGORY" both select CATEGORY;
    // getAutoAssignField must be non-null here, and any other text aborts with
    // SoapMarshalingException before folder fields are copied.
    if(soapDO.getAutoAssignField().toLowerCase().equals("category")) {
      assDO.setAutoAssignField(AutoAssignField.CATEGORY);
    }
    else if(soapDO.getAutoAssignField().toLowerCase().equals("release")) {
      assDO.setAutoAssignField(AutoAssignField.RELEASE);
    }
    else if(soapDO.getAutoAssignField().toLowerCase().equals("none")) {
      assDO.setAutoAssignField(AutoAssignField.NONE);
    }
    else {
      throw new SoapMarshalingException("Invalid AutoAssignField value '"+soapDO.getAutoAssignField()+"'");
    }

    rmiDO.setAutoAssignments(assDO);

    // Folder fields are copied last into the same TrackerDO, after the auto-assignments are set.
    super.protectedSoapToRmi(soapObject, rmiDO);

    return rmiDO;
  }

  public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
  {
    TrackerDO rmiDO = (TrackerDO) rmiObject;
    TrackerSoapDO soapDO = new TrackerSoapDO();

    AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
    SoapNamedValues soapNV = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiAssDO.getAssignments());

    soapDO.setAssignments(soapNV);
    // Each enum constant maps back to lowercase text, so a SOAP value of "Release" comes back as
    // "release"; a constant other than these three raises SoapMarshalingException.
    if(rmiAssDO.getAutoAssignField().equals(AutoAssignField.CATEGORY)) {
      soapDO.setAutoAssignField("category");
    }
    else if(rmiAssDO.getAutoAssignField().equals(AutoAssignField.RELEASE)) {
      soapDO.setAutoAssignField("release");
    }
    else if(rmiAssDO.getAutoAssignField().equals(AutoAssignField.NONE)) {
      soapDO.setAutoAssignField("none");
    }
    else {
      throw new SoapMarshalingException("Unimplimented AutoAssignField used '"+rmiAssDO.getAutoAssignField().toString()+"'");
    }

    // The base method takes the SOAP object first and the RMI object second, matching this call.
    super.protectedRmiToSoap(soapDO, rmiObject);

    return soapDO;
  }
}
