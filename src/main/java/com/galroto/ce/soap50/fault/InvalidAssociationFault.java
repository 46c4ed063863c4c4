/*
 * Reports an invalid association as a web service fault, with the message being either a
 * throwable's message or the given text verbatim.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidAssociationFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(InvalidAssociationFault.class);

    public InvalidAssociationFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public InvalidAssociationFault(String faultMsg) {
	super(FAULT_CODE, faultMsg);
    }

}
