/*
 * Web service fault for a missing version, passing on only the wrapped throwable's message under
 * FAULT_CODE.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class NoSuchVersionFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(NoSuchVersionFault.class);

    public NoSuchVersionFault(Throwable t) {
	super(FAULT_CODE, t);
    }

}
