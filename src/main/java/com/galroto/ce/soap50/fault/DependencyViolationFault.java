/*
 * Wraps a dependency violation as a web service fault under FAULT_CODE, whose text comes either
 * from a throwable's message or is used verbatim.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class DependencyViolationFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(DependencyViolationFault.class);

    public DependencyViolationFault(Throwable e) {
	super(FAULT_CODE, e);
    }

    public DependencyViolationFault(String simpleMessage) {
	super(FAULT_CODE, simpleMessage);
    }

}
