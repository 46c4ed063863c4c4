/*
 * Builds one VersionInformationSoapRow from a server-side VersionInformationRow for use by
 * VersionInformationSoapListMarshaler. The SOAP-to-server direction throws SoapMarshalingException
 * on every call.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.VersionInformationRow;

public class VersionInformationSoapRowMarshaler extends
		AbstractSoapMarshaler {

	private static SoapMarshaler smInstance = new VersionInformationSoapRowMarshaler();

	private VersionInformationSoapRowMarshaler() {
		// Not for public consumption
	}

	public static SoapMarshaler getInstance() {
		return (smInstance);
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException(
				"DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		throw new SoapMarshalingException(
				"DataList marshaling (SOAP->RMI) not supported!");
	}

	/**
	 * Creates the empty bean and fills it through protectedRmiToSoap, which also runs the
	 * superclass step.
	 */
	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		VersionInformationSoapRow soapRow = new VersionInformationSoapRow();
		VersionInformationRow rmiRow = (VersionInformationRow) rmiObject;
		protectedRmiToSoap(soapRow, rmiRow);
		return (soapRow);
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		VersionInformationSoapRow soapRow = (VersionInformationSoapRow) soapObject;
		VersionInformationRow rmiRow = (VersionInformationRow) rmiObject;
		// The row's id object is reduced to the result of its getGuid, so the row must have a
		// non-null id; the other three properties are copied unchanged.
		soapRow.setId(rmiRow.getId().getGuid());
		soapRow.setVersion(rmiRow.getVersion());
		soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
		soapRow.setIsFolder(rmiRow.getIsFolder());
		// The superclass part of the conversion runs after the four row properties are set.
		super.protectedRmiToSoap(soapObject, rmiObject);
	}

}
