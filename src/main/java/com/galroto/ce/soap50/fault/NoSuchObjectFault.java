/*
 * Reports missing objects as a web service fault. A single id string gets the "Object not found: "
 * prefix, and an id array gets "No Such Objects: " with its ids joined by ", ".
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;
import com.vasoftware.sf.common.util.StringUtil;

import javax.xml.namespace.QName;

public class NoSuchObjectFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(NoSuchObjectFault.class);

    public NoSuchObjectFault(Throwable e) {
	super(FAULT_CODE, e);
    }

    public NoSuchObjectFault(String objectIds) {
	super(FAULT_CODE, "Object not found: " + objectIds);
    }

    public NoSuchObjectFault(String [] objectIds) {
	super(FAULT_CODE, "No Such Objects: " + StringUtil.join(objectIds, ", "));
    }

}
