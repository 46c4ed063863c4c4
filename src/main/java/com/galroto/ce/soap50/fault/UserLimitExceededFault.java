package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

/**
 * Thrown if a user is created which would cause the user limit to be exceeded.
 */
public class UserLimitExceededFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(UserLimitExceededFault.class);

    /**
     * Only a cause is accepted, and its message becomes the fault message.
     */
    public UserLimitExceededFault(Throwable t) {
	super(FAULT_CODE, t);
    }
}
