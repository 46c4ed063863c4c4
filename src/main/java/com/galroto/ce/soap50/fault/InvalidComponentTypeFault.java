/*
 * Signals an unsupported page component as a web service fault, using either a throwable's message
 * or, with no arguments, a fixed message.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidComponentTypeFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(InvalidComponentTypeFault.class);

    public InvalidComponentTypeFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public InvalidComponentTypeFault() {
	super(FAULT_CODE, "The spcified page component is not supported in the context.");
    }

}
