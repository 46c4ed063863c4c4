/*
 * Turns the server's ForumList into a ForumSoapList for sending over SOAP; only that direction is
 * supported, and both SOAP-to-RMI methods throw SoapMarshalingException. rmiToSoap creates an
 * empty list and hands it to protectedRmiToSoap. That method marshals each ForumRow with the
 * shared ForumSoapRowMarshaler, stores the results as an array and then runs
 * AbstractSoapMarshaler's fill step.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.ForumRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ForumSoapListMarshaler extends AbstractSoapMarshaler {

    private static ForumSoapListMarshaler smInstance = new ForumSoapListMarshaler();

    private ForumSoapListMarshaler() {
    }

    public static ForumSoapListMarshaler getInstance() {
        return smInstance;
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

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ForumSoapList soapList = new ForumSoapList();
        ForumList rmiList = (ForumList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ForumSoapList soapList = (ForumSoapList) soapObject;
        ForumList rmiList = (ForumList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        // Each row is converted on its own; an element that is not a ForumRow fails the cast and
        // aborts the whole list.
        while (rmiRows.hasNext()) {
            ForumRow rmiRow = (ForumRow) rmiRows.next();
            ForumSoapRow soapRow = (ForumSoapRow) ForumSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // toArray with a typed zero-length array yields the ForumSoapRow[] that the setter needs,
        // in the iterator's order; an empty ForumList gives an empty array, not null.
        soapList.setDataRows((ForumSoapRow[]) soapRows
                .toArray(new ForumSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
