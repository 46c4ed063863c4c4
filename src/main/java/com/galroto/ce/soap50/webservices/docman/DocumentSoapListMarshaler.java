/*
 * Turns a server DocumentList into a DocumentSoapList of DocumentSoapRow entries, one per server
 * row and in iteration order, using DocumentSoapRowMarshaler for each row. Only this
 * server-to-SOAP direction is supported; both SOAP-to-server entry points throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DocumentSoapListMarshaler extends AbstractSoapMarshaler {

	private static SoapMarshaler smInstance = new DocumentSoapListMarshaler();

	private DocumentSoapListMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return DocumentSoapListMarshaler.smInstance;
	}

	/**
	 * A SOAP list can never be turned back into a DocumentList; callers get a checked
	 * SoapMarshalingException instead.
	 */
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException(
			"DataList marshaling (SOAP->RMI) not supported!"
		);
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
		throws SoapMarshalingException {
		throw new SoapMarshalingException(
			"DataList marshaling (SOAP->RMI) not supported!"
		);
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		DocumentSoapList soapList = new DocumentSoapList();
		DocumentList rmiList = (DocumentList) rmiObject;
		protectedRmiToSoap(soapList, rmiList);
		return soapList;
	}

	/**
	 * An empty DocumentList produces a zero-length array, not null, because toArray is always
	 * called on the collected list.
	 */
	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
		throws SoapMarshalingException {
		DocumentSoapList soapList = (DocumentSoapList) soapObject;
		DocumentList rmiList = (DocumentList) rmiObject;

		Iterator rmiRows = rmiList.iterator();
		List soapRows = new ArrayList();

		while (rmiRows.hasNext()) {
			DocumentRow rmiRow = (DocumentRow) rmiRows.next();
			DocumentSoapRow soapRow =
				(DocumentSoapRow) DocumentSoapRowMarshaler
					.getInstance()
					.rmiToSoap(rmiRow);
			soapRows.add(soapRow);
		}
		// Passing a typed empty array makes toArray return a DocumentSoapRow[], so the cast
		// succeeds.
		soapList.setDataRows(
			(DocumentSoapRow[]) soapRows.toArray(new DocumentSoapRow[0])
		);

		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
