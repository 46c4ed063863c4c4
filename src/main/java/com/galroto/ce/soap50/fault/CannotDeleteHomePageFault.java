/*
 * Reports a refused home page deletion as a web service fault, built either from a throwable's
 * message or from the given object ids.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class CannotDeleteHomePageFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(CannotDeleteHomePageFault.class);

    public CannotDeleteHomePageFault(Throwable e) {
	super(FAULT_CODE, e);
    }

    public CannotDeleteHomePageFault(String objectIds) {
	// The ids string is appended as given, so "a1" yields "Cannot Delete Home Page: a1".
	super(FAULT_CODE, "Cannot Delete Home Page: " + objectIds);
    }

}
