/*
 * Base fault type: an AxisFault holding a code and text with null actor and details. The throwable
 * forms keep only getMessage(), so a null throwable causes a NullPointerException.
 */
package com.galroto.ce.soap50.fault;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

public class WebServiceFault extends AxisFault {
    public WebServiceFault(QName faultCode, String messageStr) {
	super(faultCode, messageStr, null, null);
    }

    public WebServiceFault(QName faultCode, Throwable t) {
        this(faultCode, t.getMessage());
    }

    public WebServiceFault(QName faultCode, FaultSummary faultSummary, Throwable t) {
        // String concatenation calls FaultSummary.toString, giving text such as
        // "[INVALID_FIELD_VALUE] bad".
        this(faultCode, faultSummary + " " + t.getMessage());
    }
    
}
