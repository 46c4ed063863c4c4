/*
 * Turns a server CommitList into a CommitSoapList for SOAP responses, in that direction only; both
 * SOAP-to-RMI methods throw SoapMarshalingException. rmiToSoap creates the empty wrapper, and the
 * protected hook fills it by converting each row with CommitSoapRowMarshaler.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.CommitList;
import com.vasoftware.sf.server.services.scm.CommitRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommitSoapListMarshaler
        extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new CommitSoapListMarshaler();

    private CommitSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Incoming commit lists are never converted, so any caller in this direction gets the
     * exception.
     */
    public Object soapToRmi(Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object object, Object returnObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object object)
            throws SoapMarshalingException {
        CommitSoapList soapObject = new CommitSoapList();
        CommitList rmiObject = (CommitList) object;
        protectedRmiToSoap(soapObject, rmiObject);
        return soapObject;
    }

    /**
     * The first argument is the SOAP wrapper being filled, and the second, despite its name, is
     * the CommitList being read.
     */
    protected void protectedRmiToSoap(Object object, Object returnObject) throws SoapMarshalingException {
        CommitSoapList tableObject = (CommitSoapList) object;
        CommitList rmiObject = (CommitList) returnObject;

        Iterator iterator = rmiObject.iterator();

        // Iterate through the list, marshaling each row and collecting in local temp variable
        List dataRowsList = new ArrayList();
        while (iterator.hasNext()) {
            CommitRow curRow = (CommitRow) iterator.next();
            CommitSoapRow convertedObjectSoap = (CommitSoapRow)
                    CommitSoapRowMarshaler.getInstance().rmiToSoap(curRow);
            dataRowsList.add(convertedObjectSoap);
        }

        // The result keeps the size and iteration order of the list. For example, three CommitRow
        // entries give a three-element array, and an empty list gives a zero-length array rather
        // than null.
        tableObject.setDataRows((CommitSoapRow[]) (dataRowsList.toArray(new CommitSoapRow[]{})));
        super.protectedRmiToSoap(object, returnObject);
    }
}
