package com.galroto.ce.soap50.webservices.scm;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Java Class to represent SOAP lists
 * <p/>
 * This is a simple wrapper around a list of rows
 */
public class CommitSoapList {

	/**
	 * Null until setDataRows is called; the marshaler always sets an array, which is empty when
	 * the source list is empty.
	 */
	CommitSoapRow[] mDataRows;

	public CommitSoapRow[] getDataRows() {
		return mDataRows;
	}

	public void setDataRows(CommitSoapRow[] dataRows) {
		mDataRows = dataRows;
	}

	/**
	 * This method registers the object data type with Axis, which enables the code to serialize and
	 * deserialize this type. It is important to call this method from all client code before
	 * remoting this data type.
	 */
	public static void registerTypeMappings(org.apache.axis.client.Call call) {
		Class myClass = CommitSoapList.class;
		QName qn = com.galroto.ce.soap50.types.SfQName.getQName(myClass);
		// Rows are a separate bean type, so they are registered too; without that an array of them
		// could not be serialized.
		call.registerTypeMapping(myClass, qn,
				new BeanSerializerFactory(myClass, qn),
				new BeanDeserializerFactory(myClass, qn));

		// Register subsidiary types used by this object, no harm done if they are already
		// registered. Can be removed if this type does not contain member of other type.
		CommitSoapRow.registerTypeMappings(call);

	}
}
