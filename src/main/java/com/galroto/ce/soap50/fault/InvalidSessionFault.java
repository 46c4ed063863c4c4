/*
 * Reports an invalid or timed-out session as a web service fault, appending the given session id
 * to a fixed message.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidSessionFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(InvalidSessionFault.class);

    public InvalidSessionFault(String sessionId) {
	super(FAULT_CODE, "Session is invalid or timed out: " + sessionId);
    }
}
