package com.galroto.ce.soap50.webservices;

import com.vasoftware.sf.server.types.GuidKey;

import java.rmi.StubNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class intended to allow for driving a client without actually connecting to
 * the server. It simulates results that are returned by the various soap
 * methods.
 * 
 * It keeps track of the methods that have been called so we can verify that our
 * code called the service in the correct way.
 */
public abstract class ClientSoapMockStub extends ClientSoapStub {
    /**
     * Per method name, the parameter arrays of every call in call order; getCallCount and
     * getCallParameters read from it.
     */
    private Map mCallMap = new HashMap();

    /**
     * Per method name, a queue of expected calls and their results, which simulateCall consumes
     * from the front.
     */
    private Map mSimulatedResultMap = new HashMap();

    /**
     * Wildcard in the simulated data to allow for matching anything for a
     * String parameter
     */
    public static final String STRING_WILDCARD = "*";

    /**
     * Wildcard in the simulated data to allow for matching anything for a
     * Integer parameter
     */
    public static final Integer INTEGER_WILDCARD = Integer.valueOf(-1);

    /**
     * Wildcard in the simulated data to allow for matching anything for a Long
     * parameter
     */
    public static final Long LONG_WILDCARD = Long.valueOf(-1);

    /**
     * Wildcard in the simulated data to allow for matching anything for a Date
     * parameter
     */
    public static final Date DATE_WILDCARD = new Date(0);

    /**
     * Wildcard in the simulated data to allow for matching anything for a
     * GuidKey parameter
     */
    public static final GuidKey GUIDKEY_WILDCARD = new GuidKey(
            "test-wildcard");

    public ClientSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Returns the number of times an operation has been called. This can be
     * used by unit tests to verify that the called method was called the
     * correct number of times.
     * 
     * @param methodName
     *            name of method
     * @return the count of calls
     */
    protected int getCallCount(String methodName) {
        // Creates empty lists for a method not seen yet, so an unknown name counts 0 instead of
        // failing on a null list.
        verifyMapEntries(methodName);
        return ((List) mCallMap.get(methodName)).size();
    }

    /**
     * Returns the matching call parameters. This can be used by unit tests to
     * verify that the correct parameters were used during the call
     * 
     * @param methodName
     *            name of method
     * @param callNumber
     *            index of call (0 relative)
     * 
     * @return parameters as an array
     */
    protected Object[] getCallParameters(String methodName, int callNumber) {
        verifyMapEntries(methodName);
        // A callNumber at or past the recorded count makes List.get throw
        // IndexOutOfBoundsException.
        return (Object[]) ((List) mCallMap.get(methodName)).get(callNumber);
    }

    /**
     * Builds a line per parameter comparing the expected and the actual value.
     * 
     * @param expected
     *            expected parameters
     * @param actual
     *            actual parameters
     * @return the comparison text
     */
    private String calcParamComparisonString(ParameterSet expected,
            ParameterSet actual) {
        Object[] expectedParams = expected.getParameters();
        Object[] actualParams = actual.getParameters();

        StringBuffer result = new StringBuffer();

        // for the loop below, set up expect list to be as large as
        // either list
        int iMax;
        // Loops to the longer array so surplus parameters on either side still show up, marked
        // "N/A" on the short side.
        if (expectedParams.length > actualParams.length) {
            iMax = expectedParams.length;
        } else {
            iMax = actualParams.length;
        }

        for (int i = 0; i < iMax; i++) {
            String actualParam;
            if (i < actualParams.length) {
                if (actualParams[i] == null) {
                    actualParam = "<null>";
                } else {
                    actualParam = actualParams[i].toString();
                }
            } else {
                actualParam = "N/A";
            }
            String expectedParam;
            if (i < expectedParams.length) {
                if (expectedParams[i] == null) {
                    expectedParam = "<null>";
                } else {
                    expectedParam = expectedParams[i].toString();
                }
            } else {
                expectedParam = "N/A";
            }
            result.append("Param #" + i + " Expected: '" + expectedParam
                    + "' Actual: '" + actualParam + "'\n");
        }

        return result.toString();
    }

    /**
     * Finds the request matching the parameters and returns the return value.
     * 
     * @param methodName
     *            name of method
     * @param parameters
     *            array of parameters
     * 
     * @return a mocked object that is returned to simulate the server response
     * 
     * @throws StubNotFoundException
     *             if no matching response found
     */
    protected Object simulateCall(String methodName, Object[] parameters)
            throws StubNotFoundException {
        verifyMapEntries(methodName);

        // The call is recorded before matching, so a mismatched or unexpected call still counts,
        // and the invocation number in the message is 1-based and includes this call.
        ParameterSet parameterSet = new ParameterSet(parameters);
        ((List) mCallMap.get(methodName)).add(parameters);

        List resultsList = (List) mSimulatedResultMap.get(methodName);
        String exceptionMessage = null;

        if (!resultsList.isEmpty()) {
            // Expectations are strictly ordered: the head is removed whether or not it matches, so
            // one mismatch also shifts every later expectation.
            SimulatedResults results = (SimulatedResults) resultsList.remove(0);
            if (results.getParameterSet().equals(parameterSet)) {
                return results.getResult();
            }
            exceptionMessage = "Parameter mismatch for invocation #"
                    + getCallCount(methodName) + " of method " + methodName
                    + " with parameters: " + "\n"
                    + calcParamComparisonString(results.getParameterSet(),
                            parameterSet);
        } else {
            exceptionMessage = "No expected result for invocation #"
                    + getCallCount(methodName) + " of method " + methodName
                    + " with parameters: " + "\n" + parameterSet;
        }

        throw new StubNotFoundException(exceptionMessage);
    }

    /**
     * Adds a new set of parameters and a simulated result value for the
     * method.
     * 
     * @param methodName
     *            name of method
     * @param parameters
     *            array of parameters
     * @param result
     *            value to return for a matching call
     */
    protected void addSimulatedResult(String methodName, Object[] parameters,
            boolean result) {
        // Primitive results are boxed so they can share the Object queue; the concrete stub
        // unboxes them.
        addSimulatedResult(methodName, parameters, new Boolean(result));
    }

    protected void addSimulatedResult(String methodName, Object[] parameters,
            long result) {
        addSimulatedResult(methodName, parameters, new Long(result));
    }

    protected void addSimulatedResult(String methodName, Object[] parameters,
            Object result) {
        // Expectations are appended, so they must be added in the order the code under test will
        // make the calls.
        verifyMapEntries(methodName);

        ParameterSet parameterSet = new ParameterSet(parameters);
        ((List) mSimulatedResultMap.get(methodName)).add(new SimulatedResults(
                parameterSet, result));
    }

    /**
     * Lazily creates both lists for a method so the other methods can cast and use them without
     * null checks.
     */
    private void verifyMapEntries(String methodName) {
        if (!mCallMap.containsKey(methodName)) {
            mCallMap.put(methodName, new ArrayList());
        }
        if (!mSimulatedResultMap.containsKey(methodName)) {
            mSimulatedResultMap.put(methodName, new ArrayList());
        }
    }

    /**
     * @return a Map of the calls that were not used.
     */
    public Map getUnusedCalls() {
        Map results = new HashMap();
        Iterator methodIter = mSimulatedResultMap.keySet().iterator();
        while (methodIter.hasNext()) {
            String methodName = (String) methodIter.next();
            List unusedCalls = (List) mSimulatedResultMap.get(methodName);
            // Only methods with leftover expectations appear; the lists placed in the map are the
            // stub's own queues, not copies.
            if (unusedCalls.size() > 0) {
                results.put(methodName, unusedCalls);
            }
        }
        return results;
    }

    /**
     * Internal class for storing the parameters of a simulated invocation
     */
    class ParameterSet {
        /**
         * Holds the caller's array as is, so later changes to that array also change the recorded
         * call.
         */
        private final Object[] mParameters;

        public ParameterSet(Object[] parameters) {
            mParameters = parameters;
        }

        public Object[] getParameters() {
            return mParameters;
        }

        /**
         * Equality is positional and wildcard-aware, so it is not transitive: a wildcard equals
         * both 1L and 2L, which do not equal each other.
         */
        @Override
        public boolean equals(Object rhs) {
            if (this == rhs) {
                return true;
            }
            if (!(rhs instanceof ParameterSet)) {
                return false;
            }
            ParameterSet parameterSet = (ParameterSet) rhs;
            if (mParameters.length != parameterSet.mParameters.length) {
                return false;
            }
            for (int i = 0; i < mParameters.length; i++) {
                Object o1 = mParameters[i];
                Object o2 = parameterSet.mParameters[i];

                if (!areEqual(o1, o2)) {
                    return false;
                }
            }
            return true;
        }

        private boolean areEqual(Object o1, Object o2) {
            // A wildcard on either side matches, so an actual argument that happens to equal a
            // wildcard value, such as Integer or Long -1 or the string "*", matches anything
            // expected.
            if (LONG_WILDCARD.equals(o1) || LONG_WILDCARD.equals(o2)
                    || INTEGER_WILDCARD.equals(o1)
                    || INTEGER_WILDCARD.equals(o2)
                    || STRING_WILDCARD.equals(o1)
                    || STRING_WILDCARD.equals(o2)
                    || DATE_WILDCARD.equals(o1) || DATE_WILDCARD.equals(o2)
                    || GUIDKEY_WILDCARD.equals(o1)
                    || GUIDKEY_WILDCARD.equals(o2)) {
                return true;
            } else if (o1 == null) {
                if (o2 != null) {
                    return false;
                } else {
                    return true;
                }
            } else if (o2 == null) {
                return false;
            } else if (o1.getClass().isArray() && o2.getClass().isArray()) {
                return areArraysEqual(o1, o2);
            } else if (o1 instanceof Map) {
                return areMapsEqual(o1, o2);
            } else if (o1.equals(o2)) {
                return true;
            }

            return false;
        }

        private boolean areMapsEqual(Object o1, Object o2) {
            if (!(o2 instanceof Map)) {
                return false;
            }
            Map map1 = (Map) o1;
            Map map2 = (Map) o2;
            if (map1.size() != map2.size()) {
                return false;
            }
            Set map2Keys = map2.keySet();
            Iterator iterator = map1.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                // Keys must match exactly, while values go through areEqual, so wildcards work for
                // map values but not for keys.
                if (map2Keys.contains(key)) {
                    if (!areEqual(map1.get(key), map2.get(key))) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        private boolean areArraysEqual(Object o1, Object o2) {
            // Component types must match exactly, so a Long[] never equals an Object[] even with
            // equal elements.
            if (!o1.getClass().getComponentType().equals(
                    o2.getClass().getComponentType())) {
                return false;
            } else if (o1.getClass().getComponentType().isPrimitive()) {
                if (o1 instanceof char[]) {
                    if (!Arrays.equals((char[]) o1, (char[]) o2)) {
                        return false;
                    }
                } else if (o1 instanceof int[]) {
                    if (!Arrays.equals((int[]) o1, (int[]) o2)) {
                        return false;
                    }
                } else if (o1 instanceof byte[]) {
                    if (!Arrays.equals((byte[]) o1, (byte[]) o2)) {
                        return false;
                    }
                } else {
                    // Among primitive arrays only char[], int[] and byte[] are handled; any other
                    // primitive type throws instead of returning false.
                    throw new RuntimeException(
                            "Unsupported array primitive type. Needs implementation in ClientSideMockStub for: "
                                    + o1.getClass().getComponentType());
                }
            } else if (!Arrays.equals((Object[]) o1, (Object[]) o2)) {
                // Object array elements are compared with plain equals, so wildcards and the map
                // and array rules do not apply inside them.
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with the wildcard equality, where sets holding
            // different values can still be equal.
            return 0;
        }

        @Override
        public String toString() {
            String buf = "[ParameterSet: ";
            for (int i = 0; i < mParameters.length; i++) {
                if (i > 0) {
                    buf += ", ";
                }
                buf += i + ": " + mParameters[i];
            }
            buf += "]";
            return buf;
        }
    }

    /**
     * Internal class for storing a set of expected results and the parameters
     * that were used to produce the results
     */
    class SimulatedResults {
        private ParameterSet mParameterSet;

        private Object mResult;

        public SimulatedResults(ParameterSet parameterSet, Object result) {
            mParameterSet = parameterSet;
            mResult = result;
        }

        public ParameterSet getParameterSet() {
            return mParameterSet;
        }

        public void setParameterSet(ParameterSet parameterSet) {
            mParameterSet = parameterSet;
        }

        public Object getResult() {
            return mResult;
        }

        public void setResult(Object result) {
            mResult = result;
        }

        @Override
        public String toString() {
            return "[ (" + mParameterSet.toString() + ") =" + mResult + "]";
        }
    }
}
