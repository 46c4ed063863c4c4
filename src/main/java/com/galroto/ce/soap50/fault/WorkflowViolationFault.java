/*
 * Reports a workflow violation as a web service fault, with the text either taken from a
 * throwable's message or given as a string.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class WorkflowViolationFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(WorkflowViolationFault.class);

    public WorkflowViolationFault(Throwable e) {
	super(FAULT_CODE, e);
    }

    public WorkflowViolationFault(String cause) {
	super(FAULT_CODE, cause);
    }

}
