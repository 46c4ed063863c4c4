/*
 * Converts one server RepositoryRow into a RepositorySoapRow, in one direction only, since both
 * SOAP-to-RMI methods throw. rmiToSoap creates the target and calls protectedRmiToSoap. That
 * method copies the repository path and weekly commit count, then defers to
 * FolderSoapRowMarshaler's protectedRmiToSoap with the same pair, so the repository fields are set
 * before the inherited folder fields. A single static instance serves all callers, reached through
 * getInstance, because the constructor is private.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.scm.RepositoryRow;

/**
 * Marshaler for RepositorySoapRow data objects.
 * 
 */
public class RepositorySoapRowMarshaler extends FolderSoapRowMarshaler {
  /** Singleton instance. */
  private static SoapMarshaler smInstance = new RepositorySoapRowMarshaler();

  /**
   * Private singleton constructor.
   */
  private RepositorySoapRowMarshaler() {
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
   * @see com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler#soapToRmi(java.lang.Object)
   */
  public Object soapToRmi(final Object soapObject)
      throws SoapMarshalingException {
    // Converting a SOAP row back to a server row is refused with SoapMarshalingException.
    throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler#protectedSoapToRmi(java.lang.Object,
   *      java.lang.Object)
   */
  protected void protectedSoapToRmi(final Object soapObject,
      final Object rmiObject) throws SoapMarshalingException {
    throw new SoapMarshalingException(
        "DataList marshaling (SOAP->RMI) not supported!");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler#rmiToSoap(java.lang.Object)
   */
  public Object rmiToSoap(final Object rmiObject)
      throws SoapMarshalingException {
    // Each call builds a new RepositorySoapRow; an argument that is not a RepositoryRow fails the
    // cast with ClassCastException.
    RepositorySoapRow soapRow = new RepositorySoapRow();
    RepositoryRow rmiRow = (RepositoryRow) rmiObject;
    protectedRmiToSoap(soapRow, rmiRow);
    return soapRow;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler#protectedRmiToSoap(java.lang.Object,
   *      java.lang.Object)
   */
  protected void protectedRmiToSoap(final Object soapObject,
      final Object rmiObject) throws SoapMarshalingException {
    // Shortcut variables
    RepositorySoapRow soapRow = (RepositorySoapRow) soapObject;
    RepositoryRow rmiRow = (RepositoryRow) rmiObject;

    // The two repository-specific values are copied straight across, and a null path stays null.
    soapRow.setRepositoryPath(rmiRow.getRepositoryPath());
    soapRow.setCommitsThisWeek(rmiRow.getCommitsThisWeek());

    // The folder-level fields are filled afterwards by FolderSoapRowMarshaler from the same pair
    // of rows.
    super.protectedRmiToSoap(soapObject, rmiObject);
  }
}
