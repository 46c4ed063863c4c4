/*
 * Turns a server PackageList into a PackageSoapList by running each PackageRow through
 * PackageSoapRowMarshaler and storing the results as an array. Converting a list from SOAP to the
 * server is refused with an exception. rmiToSoap creates the empty list bean and hands both sides
 * to protectedRmiToSoap, which fills the rows before calling the superclass step.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.PackageList;
import com.vasoftware.sf.server.services.frs.PackageRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageSoapListMarshaler extends
        AbstractSoapMarshaler {
    /**
     * The single shared instance, created when the class loads and returned by getInstance.
     */
    private static PackageSoapListMarshaler smInstance = new PackageSoapListMarshaler();

    private PackageSoapListMarshaler() {
    }

    public static PackageSoapListMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Lists only go from server to client, so every call here throws, whatever the argument.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PackageSoapList packageSoapList = new PackageSoapList();
        PackageList packageList = (PackageList) rmiObject;

        protectedRmiToSoap(packageSoapList, packageList);

        return packageSoapList;
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PackageSoapList packageSoapList = (PackageSoapList) soapObject;
        PackageList packageList = (PackageList) rmiObject;

        // Rows
        Iterator dataRows = packageList.iterator();
        // Rows are collected in iteration order. An element that is not a PackageRow throws
        // ClassCastException and stops the whole conversion.
        List<PackageSoapRow> soapRows = new ArrayList<PackageSoapRow>();
        while (dataRows.hasNext()) {
            PackageRow row = (PackageRow) dataRows.next();

            // Each row goes through the shared row marshaler. Its getInstance is typed as
            // SoapMarshaler, so the result of rmiToSoap must be cast.
            PackageSoapRow soapRow = (PackageSoapRow)PackageSoapRowMarshaler.getInstance().rmiToSoap(row);
            soapRows.add(soapRow);
        }
        // toArray with a zero-length array returns an array of exactly the right size. Three rows
        // in the PackageList give a three-element array, and an empty list gives an empty array
        // rather than null.
        packageSoapList.setDataRows((PackageSoapRow[])soapRows.toArray(
                new PackageSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
