package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;

/**
 * This type knows how to marshal the DocumentFolderSoapDO to RMI.
 */

public class DocumentFolderSoapDOMarshaler extends FolderSoapDOMarshaler {

  /**
   * Private constructor; use getInstance().
   */
  private DocumentFolderSoapDOMarshaler() {
  }

  /**
   * Get the singleton instance of this class.
   *
   * @return com.galroto.ce.soap50.marshaling.SoapMarshaler
   */
  public static SoapMarshaler getInstance() {
    // The same shared instance is always returned; it is created once when the class is loaded.
    return smInstance;
  }

  /**
   * Convert the input SOAP data object into the corresponding RMI one.
   *
   * @return the RMI data object
   * @param soapObject Object - the SOAP data object to be converted to RMI
   */
  public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
    // Any input other than a DocumentFolderSoapDO fails this cast with ClassCastException, and a
    // null input is passed on to the field copy.
    DocumentFolderSoapDO soapDO = (DocumentFolderSoapDO)soapObject;
    DocumentFolderDO rmiDO = new DocumentFolderDO();
    // The subclass hook is called so that a subclass can add its own fields while this method
    // still creates the RMI object.
    protectedSoapToRmi(soapDO, rmiDO);
    return rmiDO;
  }

  /**
   * @param soapObject com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO
   * @param rmiObject com.vasoftware.sf.server.services.docman.DocumentFolderDO
   */
  protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
    // Both casts check the argument types before the parent copies the fields, so a wrong pairing
    // fails here.
    DocumentFolderSoapDO soapDO = (DocumentFolderSoapDO)soapObject;
    DocumentFolderDO rmiDO = (DocumentFolderDO)rmiObject;

    // All copied fields come from the folder superclass, because the document folder adds no
    // fields of its own.
    super.protectedSoapToRmi(soapObject, rmiObject);
  }

  /**
   * Convert the RMI data object into the corresponding SOAP one.
   *
   * @return Object The SOAP data object
   * @param rmiObject Object The RMI data object to be converted
   */
  public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
    // The SOAP object is created here and then filled in by the parent from the cast RMI object.
    DocumentFolderSoapDO soapDO = new DocumentFolderSoapDO();
    DocumentFolderDO rmiDO = (DocumentFolderDO)rmiObject;
    super.protectedRmiToSoap(soapDO, rmiDO);
    return soapDO;
  }

  /**
   * The single instance is created during class initialization and the constructor is private, so
   * no other instances can be made.
   */
  private static SoapMarshaler smInstance = new DocumentFolderSoapDOMarshaler();

}
