/*
 * Reports a broken planning folder rule as a web service fault, with the text either taken from a
 * throwable's message or given directly as a string.
 */
package com.galroto.ce.soap50.fault;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

public class PlanningFolderRuleViolationFault extends WebServiceFault {
    public static final QName FAULT_CODE = SfQName.getQName(PlanningFolderRuleViolationFault.class);

    public PlanningFolderRuleViolationFault(Throwable t) {
	super(FAULT_CODE, t);
    }

    public PlanningFolderRuleViolationFault(String t) {
	super(FAULT_CODE, t);
    }

}
