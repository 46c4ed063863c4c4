/*
 * Web service fault for a conflict with pending changes, passing on only the wrapped throwable's
 * message under FAULT_CODE.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class PendingChangesConflictFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(PendingChangesConflictFault.class);

    public PendingChangesConflictFault(Throwable e) {
	super(FAULT_CODE, e);
    }

}
