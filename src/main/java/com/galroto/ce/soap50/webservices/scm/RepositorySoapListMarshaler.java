/*
 * Converts a server-side RepositoryList into a RepositorySoapList, in one direction only, since
 * both SOAP-to-RMI methods throw. rmiToSoap creates an empty SOAP list and hands it, with the
 * source, to protectedRmiToSoap. That method converts each source row through the
 * RepositorySoapRowMarshaler singleton and then passes the pair to the base class.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.RepositoryList;
import com.vasoftware.sf.server.services.scm.RepositoryRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for RepositorySoapList data objects.
 * 
 */
public class RepositorySoapListMarshaler extends AbstractSoapMarshaler {
  /** Singleton instance. */
  private static SoapMarshaler smInstance = new RepositorySoapListMarshaler();

  /**
   * Private singleton constructor.
   */
  private RepositorySoapListMarshaler() {
  }

  /**
   * Returns singleton instance.
   * 
   * @return single instance
   */
  public static SoapMarshaler getInstance() {
    return smInstance;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
   */
  public Object soapToRmi(final Object soapObject)
      throws SoapMarshalingException {
    // SOAP-to-RMI conversion is not offered, so every call fails with SoapMarshalingException.
    throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
   *      java.lang.Object)
   */
  protected void protectedSoapToRmi(final Object soapObject,
      final Object rmiObject) throws SoapMarshalingException {
    // The protected hook throws as well, so both SOAP-to-RMI entry points fail.
    throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
   */
  public Object rmiToSoap(final Object rmiObject)
      throws SoapMarshalingException {
    // A new RepositorySoapList is filled on each call; an argument that is not a RepositoryList
    // fails the cast with ClassCastException.
    RepositorySoapList soapList = new RepositorySoapList();
    RepositoryList rmiList = (RepositoryList) rmiObject;
    protectedRmiToSoap(soapList, rmiList);
    return soapList;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
   *      java.lang.Object)
   */
  protected void protectedRmiToSoap(final Object soapObject,
      final Object rmiObject) throws SoapMarshalingException {
    RepositorySoapList soapList = (RepositorySoapList) soapObject;
    RepositoryList rmiList = (RepositoryList) rmiObject;

    // Rows are converted in iteration order, so the array keeps the source order, and each row
    // also gets its folder fields through the row marshaler.
    Iterator rmiRows = rmiList.iterator();
    List soapRows = new ArrayList();
    while (rmiRows.hasNext()) {
      RepositoryRow rmiRow = (RepositoryRow) rmiRows.next();
      RepositorySoapRow soapRow = (RepositorySoapRow) RepositorySoapRowMarshaler
          .getInstance().rmiToSoap(rmiRow);
      soapRows.add(soapRow);
    }
    // The typed zero-length array makes toArray return RepositorySoapRow[]; an empty source list
    // gives an empty array, not null.
    soapList.setDataRows((RepositorySoapRow[]) soapRows
        .toArray(new RepositorySoapRow[0]));

    // The base class hook runs last, after the rows are set, with the same pair of objects.
    super.protectedRmiToSoap(soapObject, rmiObject);
  }
}
