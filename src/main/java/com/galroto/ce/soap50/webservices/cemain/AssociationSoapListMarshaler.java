package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipList;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.relationship.GenericRelationshipList}
 * object to {@link AssociationSoapList}; each row carries the origin id, the target id
 * and the description of one association.
 * 
 */
public class AssociationSoapListMarshaler extends AbstractSoapMarshaler {

    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new AssociationSoapListMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private AssociationSoapListMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // Always the same instance, built once when the class is loaded.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This list marshaler is one-way; SOAP to RMI always fails.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // Also fails, so neither entry point converts SOAP to RMI for this list.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        AssociationSoapList soapList = new AssociationSoapList();
        // Any other type fails here with ClassCastException, not SoapMarshalingException. A null
        // object passes the cast and fails on iterator().
        GenericRelationshipList rmiList = (GenericRelationshipList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        AssociationSoapList soapList = (AssociationSoapList) soapObject;
        GenericRelationshipList rmiList = (GenericRelationshipList) rmiObject;
        // process rows...
        Iterator rmiRows = rmiList.iterator();
        // Rows keep the order given by the RMI list's iterator.
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            GenericRelationshipRow rmiRow = (GenericRelationshipRow) rmiRows.next();
            AssociationSoapRow soapRow = new AssociationSoapRow();
            // The keys are sent as their guid strings, as createAssociation takes them.
            soapRow.setOriginId(rmiRow.getOriginKey().getGuid());
            // A row with a null origin or target key throws NullPointerException, and no list is
            // returned at all.
            soapRow.setTargetId(rmiRow.getTargetKey().getGuid());
            // The row's setter passes the description through SoapSafeString.makeSafe. The ids are
            // not passed through it.
            soapRow.setDescription(rmiRow.getDescription());
            soapRows.add(soapRow);
        }
        // An empty RMI list yields a zero-length array, never null.
        soapList.setDataRows((AssociationSoapRow[]) soapRows
                .toArray(new AssociationSoapRow[0]));

        // process list
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
