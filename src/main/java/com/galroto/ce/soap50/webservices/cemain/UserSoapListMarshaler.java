/*
 * Turns a server-side UserList into a UserSoapList by converting each row with
 * UserSoapRowMarshaler and collecting the results into the list's array. Only the server-to-SOAP
 * direction works: both SOAP-to-server methods throw SoapMarshalingException on every call. The
 * shared instance comes from getInstance.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new UserSoapListMarshaler();

    private UserSoapListMarshaler() {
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

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserSoapList soapList = new UserSoapList();
        UserList rmiList = (UserList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return (soapList);
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        UserSoapList soapList = (UserSoapList) soapObject;
        UserList rmiList = (UserList) rmiObject;
        // Rows keep the list's iteration order, and an empty list yields a zero-length array
        // rather than null.
        Iterator iterRow = rmiList.iterator();
        List soapRows = new ArrayList();
        while (iterRow.hasNext()) {
            UserRow rmiRow = (UserRow) iterRow.next();
            UserSoapRow soapRow = (UserSoapRow) UserSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // Passing a typed zero-length array makes toArray return a UserSoapRow[], which the cast
        // and the setter require.
        soapList.setDataRows((UserSoapRow[]) soapRows
                .toArray(new UserSoapRow[0]));
        // Base-class copying runs after the rows are set, and only if every row converted.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
