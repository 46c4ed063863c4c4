/*
 * Rejects a bad argument as a web service fault, with the message taken from a throwable, tagged
 * by a FaultSummary, or built from the offending value.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class IllegalArgumentFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(IllegalArgumentFault.class);

    public IllegalArgumentFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public IllegalArgumentFault(FaultSummary faultSummary, Throwable t) {
	super(FAULT_CODE, faultSummary, t);
    }

    public IllegalArgumentFault(String match) {
	super(FAULT_CODE, "Invalid '" + match + "'");
    }

    /**
     * Appends the extra text after a period, so "x" and "too long" yield "Invalid 'x'. too long".
     */
    public IllegalArgumentFault(String match, String extra) {
	super(FAULT_CODE, "Invalid '" + match + "'. " + extra);
    }

}
