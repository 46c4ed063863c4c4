/*
 * Reports a login failure as a web service fault, with the text either given directly or taken
 * from a throwable's message.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class LoginFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(LoginFault.class);

    public LoginFault(String message) {
	super(FAULT_CODE, message);
    }

    public LoginFault(Throwable t) {
	super(FAULT_CODE, t);
    }

}
