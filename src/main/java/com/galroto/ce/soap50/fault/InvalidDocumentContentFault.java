/*
 * Signals invalid document content as a web service fault, and its no-argument form states that a
 * document needs either a file or a url but not both.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidDocumentContentFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(InvalidDocumentContentFault.class);

    public InvalidDocumentContentFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public InvalidDocumentContentFault() {
	super(FAULT_CODE, "The document should be associated with either a file or a url but not both");
    }

}
