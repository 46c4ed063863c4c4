/*
 * Reports an invalid filter as a web service fault whose message is exactly the given text.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidFilterFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(InvalidFilterFault.class);

    public InvalidFilterFault(String msg) {
	super(FAULT_CODE, msg);
    }

}
