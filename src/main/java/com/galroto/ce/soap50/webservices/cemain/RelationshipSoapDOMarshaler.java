package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.relationship.RelationshipDO;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.relationship.RelationshipDO} object
 * to {@link RelationshipSoapDO}.
 * 
 */
public class RelationshipSoapDOMarshaler extends ObjectSoapDOMarshaler {

	private static SoapMarshaler smInstance = new RelationshipSoapDOMarshaler();

	/**
	 * Private constructor for a singleton.
	 */
	private RelationshipSoapDOMarshaler() {

	}

	/**
	 * Gets private singleton instance of this marshaler.
	 * 
	 * @return singleton instance
	 */
	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		// Relationships are only sent out; reading them back from SOAP always throws.
		throw new SoapMarshalingException(
				"Relationship soap to rmi marshaling is not supported.");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		// create empty soap DO...
		RelationshipSoapDO soapDO = new RelationshipSoapDO();
		RelationshipDO rmiDO = (RelationshipDO) rmiObject;

		// The base fields are copied first. The keys and the relation type are then read without
		// null checks, so a relationship missing any of them throws a NullPointerException.
		protectedRmiToSoap(soapDO, rmiDO);
		// Only the guids of the key objects are exposed to the client.
		soapDO.setTargetKey(rmiDO.getTargetKey().getGuid());
		soapDO.setOriginKey(rmiDO.getOriginKey().getGuid());
		soapDO.setRelationshipType(rmiDO.getRelationType().getName());
		// display the forward description (i.e., how the relationship is
		// displayed from the first artifact)
		soapDO.setDescription(rmiDO.getForwardDescription());

		// Only the forward description is sent; the backward one is not part of the SOAP object.
		return soapDO;
	}
}
