/*
 * Converts a server TrackerList into a TrackerSoapList in one direction only; both SOAP-to-RMI
 * methods throw SoapMarshalingException. Each row is converted with TrackerSoapRowMarshaler in
 * iteration order, and the results are stored as an array. The base class then copies the
 * remaining list data.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.services.tracker.TrackerRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrackerSoapListMarshaler extends AbstractSoapMarshaler
{
  //singleton pattern
  private static SoapMarshaler smInstance = new TrackerSoapListMarshaler();

  private TrackerSoapListMarshaler() //singleton pattern
  {
    //NO OP
  }

  public static SoapMarshaler getInstance()
  {
    return smInstance;
  }

  public Object soapToRmi(Object soapObject) throws SoapMarshalingException
  {
    // Calls in this direction always fail, so callers must not route incoming SOAP lists through
    // this marshaler.
    throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
  }

  /*
   * (non-Javadoc)
   * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
   */
  @Override
  protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
  {
    throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
  }

  public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
  {
    TrackerSoapList soapList = new TrackerSoapList();
    TrackerList rmiList = (TrackerList) rmiObject;

    protectedRmiToSoap(soapList, rmiList);

    return soapList;
  }

  @Override
  protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
  {
    TrackerSoapList soapList = (TrackerSoapList) soapObject;
    TrackerList rmiList = (TrackerList) rmiObject;
    // Rows are gathered in a growable list because only an iterator is read from the TrackerList;
    // an empty list yields a zero-length array, not null.
    Iterator rmiRows = rmiList.iterator();
    List soapRows = new ArrayList();
    
    while (rmiRows.hasNext())
    {
      TrackerRow rmiRow = (TrackerRow) rmiRows.next();
      TrackerSoapRow soapRow = (TrackerSoapRow) TrackerSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
      soapRows.add(soapRow);
    }
    soapList.setDataRows((TrackerSoapRow[]) soapRows.toArray(new TrackerSoapRow[0]));
    // Runs after the rows are set, copying the base part of the list from the same rmiList.
    super.protectedRmiToSoap(soapObject, rmiObject);
  }
}
