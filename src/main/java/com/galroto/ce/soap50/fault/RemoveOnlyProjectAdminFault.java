/*
 * Reports an attempt to remove the only project admin as a web service fault, with the text either
 * taken from a throwable or given directly.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class RemoveOnlyProjectAdminFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(RemoveOnlyProjectAdminFault.class);

    public RemoveOnlyProjectAdminFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public RemoveOnlyProjectAdminFault(String faultString) {
	super(FAULT_CODE, faultString);
    }

}
