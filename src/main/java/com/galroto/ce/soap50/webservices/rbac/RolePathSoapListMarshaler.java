package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.NamedValuesMarshaler;
import com.vasoftware.sf.server.services.access.rbac.RolePathList;
import com.vasoftware.sf.server.types.NamedValues;

/**
 * Marshals between a <code>RolePathList</code> and SoapNamedValues: the names are the paths,
 * the values the access to each, as NamedValuesMarshaler pairs them.
 */
public class RolePathSoapListMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * The one shared instance; the class is stateless.
     */
    private static SoapMarshaler smInstance = new RolePathSoapListMarshaler();

    private RolePathSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Missing names or values give an empty list; names and values of unequal length throw.
     */
    public Object soapToRmi(Object soap) throws SoapMarshalingException {
        RolePathList rolePathList = new RolePathList();
        NamedValues namedValues = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(soap);
        // A null result leaves the list empty, so callers never get null back.
        if (namedValues != null) {
            rolePathList.putAll(namedValues);
        }
        return rolePathList;
    }

    public Object rmiToSoap(Object rmi) throws SoapMarshalingException {
        // The RolePathList goes straight to NamedValuesMarshaler, so its SOAP form is the same as
        // for any other named values.
        return NamedValuesMarshaler.getInstance().rmiToSoap(rmi);
    }
}
