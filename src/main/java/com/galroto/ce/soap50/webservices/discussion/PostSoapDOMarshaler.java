/*
 * Converts posts between PostSoapDO and the server-side PostDO in both directions, through one
 * shared instance. Each fill method copies content and status, translates the reply-to reference
 * between a plain string and a PostKey, and then calls ItemSoapDOMarshaler's fill method for the
 * inherited item fields.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.discussion.PostDO;
import com.vasoftware.sf.server.types.PostKey;

public class PostSoapDOMarshaler extends ItemSoapDOMarshaler {
	private static SoapMarshaler smInstance = new PostSoapDOMarshaler();

	private PostSoapDOMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		PostSoapDO soapDO = (PostSoapDO) soapObject;
		PostDO rmiDO = new PostDO();
		protectedSoapToRmi(soapDO, rmiDO);

		return rmiDO;
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)	throws SoapMarshalingException {
		PostSoapDO soapDO = (PostSoapDO) soapObject;
		PostDO rmiDO = (PostDO) rmiObject;

		rmiDO.setContent(soapDO.getContent());
		rmiDO.setStatus(soapDO.getStatus());
		// Only a non-null reply-to id is wrapped in a PostKey, so a post that answers nothing
		// keeps the reply-to value a new PostDO starts with, and no key is ever built from null.
		if(soapDO.getReplyToId() != null) {
			rmiDO.setReplyToId(new PostKey(soapDO.getReplyToId()));
		}

		super.protectedSoapToRmi(soapObject, rmiObject);
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException	{
		PostSoapDO soapDO = new PostSoapDO();
		PostDO rmiDO = (PostDO) rmiObject;
		protectedRmiToSoap(soapDO, rmiDO);
		return soapDO;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		PostSoapDO soapDO = (PostSoapDO) soapObject;
		PostDO rmiDO = (PostDO) rmiObject;

		soapDO.setContent(rmiDO.getContent());
		if(rmiDO.getReplyToId() != null) {
			// The reverse step stores the key's GUID string; when there is no reply-to key, the
			// SOAP field is left unset.
			soapDO.setReplyToId(rmiDO.getReplyToId().getGuid());
		}
		soapDO.setStatus(rmiDO.getStatus());
		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
