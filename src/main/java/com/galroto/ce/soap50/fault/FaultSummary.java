/*
 * Fixed set of summary tags that WebServiceFault puts in front of a wrapped throwable's message,
 * so that clients can tell one kind of field or option failure from another.
 */
package com.galroto.ce.soap50.fault;

/**
 * Typesafe-enum pattern: the private constructor means only the constants below exist, and since
 * equals is not overridden they compare by identity.
 */
public class FaultSummary {
    /**
     * Identifier shown inside the brackets; the constructor sets it once and nothing in this class
     * changes it.
     */
    private String mSummaryId;

    private FaultSummary(String summaryId) {
        mSummaryId = summaryId;
    }

    /**
     * Brackets the id, so DUPLICATE_FIELD renders as "[DUPLICATE_FIELD]", the form that ends up at
     * the start of a fault message.
     */
    public String toString() {
        return "[" + mSummaryId + "]";
    }

    /**
     * Each constant's id string equals its field name, so the rendered tag matches the Java
     * constant.
     */
    public static final FaultSummary INVALID_FIELD_VALUE_LENGTH = new FaultSummary(
            "INVALID_FIELD_VALUE_LENGTH");

    public static final FaultSummary DUPLICATE_FIELD_VALUE = new FaultSummary("DUPLICATE_FIELD_VALUE");

    public static final FaultSummary INVALID_FIELD_VALUE = new FaultSummary("INVALID_FIELD_VALUE");

    public static final FaultSummary REQUIRED_FIELD_MISSING = new FaultSummary("REQUIRED_FIELD_MISSING");

    public static final FaultSummary INVALID_DEFAULT_VALUE = new FaultSummary("INVALID_DEFAULT_VALUE");

    public static final FaultSummary INVALID_FIELD_OPTIONS_REQUIRED_DISABLED = new FaultSummary(
            "INVALID_FIELD_OPTIONS_REQUIRED_DISABLED");

    public static final FaultSummary DUPLICATE_FIELD = new FaultSummary("DUPLICATE_FIELD");

    public static final FaultSummary MAX_NUMBER_FLEX_FIELDS_REACHED = new FaultSummary(
            "MAX_NUMBER_FLEX_FIELDS_REACHED");

    public static final FaultSummary ILLEGAL_FIELD_VALUE = new FaultSummary("ILLEGAL_FIELD_VALUE");
    
    public static final FaultSummary INVALID_OPTION_DISABLE_IN_USE_FIELD = new FaultSummary("INVALID_OPTION_DISABLE_IN_USE_FIELD");
    
    public static final FaultSummary INVALID_OPTION_DISABLE_RESERVED_FIELD = new FaultSummary("INVALID_OPTION_DISABLE_RESERVED_FIELD");
    
    public static final FaultSummary INVALID_OPTION_INVALID_USER_FILTER_VALUE = new FaultSummary("INVALID_OPTION_INVALID_USER_FILTER_VALUE");
    
    public static final FaultSummary INVALID_FIELD_USER_CONTEXT = new FaultSummary("INVALID_FIELD_USER_CONTEXT"); 
    
}
