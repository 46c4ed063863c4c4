package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

/**
 * Thrown when some aspect of the user cannot be changed by the web services client.
 */
public class IllegalUserModificationFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(IllegalUserModificationFault.class);

    /**
     * Only the cause's message is kept, and a null cause throws NullPointerException.
     */
    public IllegalUserModificationFault(Throwable t) {
	super(FAULT_CODE, t);
    }
}
