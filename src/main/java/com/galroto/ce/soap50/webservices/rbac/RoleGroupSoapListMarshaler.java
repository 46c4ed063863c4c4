/*
 * Turns a service RoleGroupList into a RoleGroupSoapList with one row per group and role pairing,
 * each given as two guid strings. rmiToSoap creates the empty SOAP list and protectedRmiToSoap
 * fills it, then calls the parent's method with the same pair. Both SOAP-to-RMI methods throw
 * SoapMarshalingException. A single instance is shared through getInstance.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for <code>RoleGroupList</code>: one row per group and role it is given. Only the
 * RMI to SOAP direction is supported.
 */
public class RoleGroupSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new RoleGroupSoapListMarshaler();

    private RoleGroupSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RoleGroupSoapList soapList = new RoleGroupSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleGroupSoapList soapList = (RoleGroupSoapList) soapObject;
        RoleGroupList rmiList = (RoleGroupList) rmiObject;
        List rows = new ArrayList();
        // Rows keep the list's iteration order, so an input of two rows gives a two-element array
        // in the same order.
        for (Iterator it = rmiList.iterator(); it.hasNext();) {
            RoleGroupRow rmiRow = (RoleGroupRow) it.next();
            RoleGroupSoapRow row = new RoleGroupSoapRow();
            // The row's own id key supplies the group id, and its role key supplies the role id.
            row.setGroupId(rmiRow.getId().getGuid());
            row.setRoleId(rmiRow.getRoleId().getGuid());
            rows.add(row);
        }
        // An empty RoleGroupList gives a zero-length array rather than null, and the typed array
        // lets the result be cast to RoleGroupSoapRow[].
        soapList.setDataRows((RoleGroupSoapRow[]) rows.toArray(new RoleGroupSoapRow[0]));
        // The rows are set before the parent call.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
