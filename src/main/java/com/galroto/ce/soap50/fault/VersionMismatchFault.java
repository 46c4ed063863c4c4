package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

/**
 * Web service fault for a version mismatch, passing on only the wrapped throwable's message under
 * FAULT_CODE.
 */
public class VersionMismatchFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(VersionMismatchFault.class);

    public VersionMismatchFault(Throwable e) {
	super(FAULT_CODE, e);
    }

}
