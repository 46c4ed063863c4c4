/*
 * Web service fault for a search query syntax error, passing on only the wrapped throwable's
 * message under FAULT_CODE.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class SearchQuerySyntaxFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(SearchQuerySyntaxFault.class);

    public SearchQuerySyntaxFault(Throwable t) {
	super(FAULT_CODE, t);
    }

}
