package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A data object for exchanging relationship information between the server,
 * presentation layer, and SOAP client.
 * 
 */
public class RelationshipSoapDO extends ObjectSoapDO {
	/** The guid of the first artifact in the relationship. */
	private String originKey;

	/** The guid of the second artifact in the relationship. */
	private String targetKey;

	/** The name of the relation type. */
	private String relationshipType;

	/**
	 * Descriptive information about relationship, e.g., "blocker"
	 * relationship forward description may be "is blocked by" and backward
	 * description may be "is blocking"
	 */
	private String description;

	/**
	 * Returns the guid of the origin artifact of the relationship
	 * (the first artifact).
	 * 
	 * @return the origin artifact guid
	 */
	public String getOriginKey() {
		// The origin and target keys hold artifact guids, not the artifact objects themselves.
		return originKey;
	}

	/**
	 * Set the guid of the origin artifact (the first artifact) of the
	 * relationship.
	 * 
	 * @param originKey
	 *            the origin artifact guid
	 */
	public void setOriginKey(String originKey) {
		this.originKey = originKey;
	}

	/**
	 * Returns the guid of the target artifact of the relationship
	 * (the second artifact).
	 * 
	 * @return the target artifact guid
	 */
	public String getTargetKey() {
		return targetKey;
	}

	/**
	 * Set the guid of the target artifact (the second artifact) of
	 * the relationship.
	 * 
	 * @param targetKey
	 *            the target artifact guid
	 */
	public void setTargetKey(String targetKey) {
		this.targetKey = targetKey;
	}

	/**
	 * Returns the name of relation type.
	 * 
	 * @return the relationshipType
	 */
	public String getRelationshipType() {
		return relationshipType;
	}

	/**
	 * Sets the name of relation type.
	 * 
	 * @param relationshipType
	 *            the relationshipType to set
	 */
	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}

	/**
	 * Returns descriptive information about relationship, e.g.,
	 * "blocker"
	 * 
	 * @return the relationship description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets descriptive information about relationship, e.g.,
	 * "blocker"
	 * 
	 * @param description
	 *            the relationship description.
	 */
	public void setDescription(String description) {
		// Only the description is passed through makeSafe; the keys and the relationship type are
		// stored as given.
		this.description = SoapSafeString.makeSafe(description);
	}

	/**
	 * Register the SOAP data types in the given Call.
	 * 
	 * @param call
	 *            the Call to register data types in
	 */
	public static void registerTypeMappings(Call call) {
		Class myClass = RelationshipSoapDO.class;
		QName qn = SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
				myClass, qn), new BeanDeserializerFactory(myClass, qn));

		// The base ObjectSoapDO mapping is registered after this class's own mapping, so the
		// inherited properties can also be serialized.
		ObjectSoapDO.registerTypeMappings(call);
	}
}
