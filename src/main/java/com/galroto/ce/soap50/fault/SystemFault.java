/*
 * General system error as a web service fault under FAULT_CODE, with the text either taken from a
 * throwable's message or given directly.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class SystemFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(SystemFault.class);

    public SystemFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public SystemFault(String message) {
	super(FAULT_CODE, message);
    }

}
