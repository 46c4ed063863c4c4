package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

/**
 * Exception thrown when an invalid operation is attempted at the web services layer.
 */
public class InvalidOperationFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(InvalidOperationFault.class);

    public InvalidOperationFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public InvalidOperationFault(String faultString) {
	super(FAULT_CODE, faultString);
    }

    /**
     * The summary tag goes before the cause's message, e.g. "[INVALID_FIELD_VALUE] bad value".
     */
    public InvalidOperationFault(FaultSummary faultSummary, Throwable t) {
	super(FAULT_CODE, faultSummary, t);
    }

}
