/*
 * Web service fault for an object that already exists, passing on only the wrapped throwable's
 * message under FAULT_CODE.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class ObjectAlreadyExistsFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(ObjectAlreadyExistsFault.class);

    public ObjectAlreadyExistsFault(Throwable t) {
	super(FAULT_CODE, t);
    }

}
