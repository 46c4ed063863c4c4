/*
 * Turns a service RoleList into a RoleSoapList in which each row becomes a RoleSoapDO. Each
 * RoleSoapDO gets the same four fields that RoleSoapDOMarshaler copies from a RoleDO. rmiToSoap
 * creates the empty list, and protectedRmiToSoap fills it and then calls the parent's method. Both
 * SOAP-to-RMI methods throw SoapMarshalingException. A single instance is shared through
 * getInstance.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for <code>RoleList</code>: one RoleSoapDO per row. Only the RMI to SOAP direction
 * is supported.
 */
public class RoleSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new RoleSoapListMarshaler();

    private RoleSoapListMarshaler() {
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
        RoleSoapList soapList = new RoleSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleSoapList soapList = (RoleSoapList) soapObject;
        RoleList rmiList = (RoleList) rmiObject;
        List rows = new ArrayList();
        // Rows are converted in iteration order, so three roles give a three-element array in the
        // same order.
        for (Iterator it = rmiList.iterator(); it.hasNext();) {
            RoleRow rmiRow = (RoleRow) it.next();
            RoleSoapDO row = new RoleSoapDO();
            // Keys become guid strings, while the title and description setters pass their text
            // through SoapSafeString.makeSafe.
            row.setId(rmiRow.getId().getGuid());
            row.setTitle(rmiRow.getTitle());
            row.setDescription(rmiRow.getDescription());
            row.setProjectId(rmiRow.getProjectId().getGuid());
            rows.add(row);
        }
        // An empty RoleList yields a zero-length array rather than null.
        soapList.setDataRows((RoleSoapDO[]) rows.toArray(new RoleSoapDO[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
