/*
 * Signals an already-removed activation user as a web service fault, passing on only the given
 * throwable's message under FAULT_CODE.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class ActivationUserAlreadyRemovedFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(ActivationUserAlreadyRemovedFault.class);

    public ActivationUserAlreadyRemovedFault(Throwable t) {
	super(FAULT_CODE, t);
    }

}
