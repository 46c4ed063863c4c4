/*
 * Converts a server-side VersionInformationList into a VersionInformationSoapList by running each
 * row through VersionInformationSoapRowMarshaler and storing the results as the list's array.
 * Conversion from SOAP back to the server types is refused, because both of those methods throw
 * SoapMarshalingException. getInstance hands out the one instance built at class load.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.VersionInformationList;
import com.vasoftware.sf.server.services.core.VersionInformationRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VersionInformationSoapListMarshaler extends AbstractSoapMarshaler {

	private static SoapMarshaler smInstance = new VersionInformationSoapListMarshaler();

	private VersionInformationSoapListMarshaler() {
        // Not for public consumption
    }

	public static SoapMarshaler getInstance() {
		return (smInstance);
	}

    /**
     * Fails on every call, so a SOAP list cannot be turned back into a server list through this
     * marshaler.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
    	VersionInformationSoapList soapList = new VersionInformationSoapList();
        VersionInformationList rmiList = (VersionInformationList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return (soapList);
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
    	VersionInformationSoapList soapList = (VersionInformationSoapList) soapObject;
        VersionInformationList rmiList = (VersionInformationList) rmiObject;
        // Row order follows the list's iterator, and an empty list becomes a zero-length array,
        // not null.
        Iterator iterRow = rmiList.iterator();
        List soapRows = new ArrayList();
        while (iterRow.hasNext()) {
            VersionInformationRow rmiRow = (VersionInformationRow) iterRow.next();
            VersionInformationSoapRow soapRow = (VersionInformationSoapRow) VersionInformationSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The typed zero-length argument makes toArray produce a VersionInformationSoapRow[], so
        // the cast holds.
        soapList.setDataRows((VersionInformationSoapRow[]) soapRows
                .toArray(new VersionInformationSoapRow[0]));
        // Reached only when every row converted; then the superclass does its part of the copy.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
