/*
 * Test double for the tracker SOAP client, built on the recording and lookup machinery inherited
 * from ClientSoapMockStub. For every operation it offers, a prepare method records a reply through
 * addSimulatedResult. The reply is filed under the operation's name and an Object array of the
 * operation's arguments. The operation method later rebuilds the same name and array and asks
 * simulateCall for the reply, then decodes it the same way each time: a RemoteException or
 * RuntimeException is thrown as it is, any other Exception is wrapped in a RuntimeException, null
 * becomes a StubNotFoundException, and anything else is cast to the return type. Operations
 * without a return value accept only the string "void" as success. A prepare call therefore has to
 * come before the matching operation call, with the arguments boxed and ordered identically in
 * both.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapSortKey;
import com.galroto.ce.soap50.webservices.ClientSoapMockStub;
import com.galroto.ce.soap50.webservices.cemain.TrackerField2SoapDO;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Collection;

/**
 * Implements ITrackerAppSoap so it can be passed wherever that interface is required, while
 * ClientSoapMockStub supplies addSimulatedResult and simulateCall. The class declares no fields of
 * its own, so every prepared reply is held by the base class, and the prepare and operation
 * methods share state only through it.
 */
public class TrackerAppSoapMockStub extends ClientSoapMockStub implements
        ITrackerAppSoap {

    /**
     * Passes the server URL to the base constructor unchanged. Nothing else is set up here, so a
     * new instance holds no prepared replies until a prepare method is called.
     */
    public TrackerAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Files soapServiceReturn under the name getTrackerList and the two-element array {sessionId,
     * projectId}. The parameter is typed Object, so this one method prepares success, by passing a
     * TrackerSoapList, or failure, by passing an Exception. getTrackerList tells the two apart
     * with instanceof.
     */
    public void prepareGetTrackerList(String sessionId, String projectId,
            Object soapServiceReturn) {
        this.addSimulatedResult("getTrackerList", new Object[] {
                sessionId, projectId
        }, soapServiceReturn);
    }

    /**
     * Rebuilds the {sessionId, projectId} array that prepareGetTrackerList used and resolves it
     * through simulateCall. The reply is then decoded in the fixed order that every operation in
     * this class repeats: first exceptions, then null, then a cast to the declared result type.
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId)
            throws RemoteException {
        Object certainResult = simulateCall("getTrackerList", new Object[] {
                sessionId, projectId
        });
        // Exceptions are tested before null and before the cast, so a prepared Exception is never
        // returned as a result. RemoteException is handled first because it is the only checked
        // type this signature lets escape unwrapped.
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                // Any other checked exception cannot pass through this signature. For example, a
                // prepared IOException that is not a RemoteException surfaces as a
                // RuntimeException with the message Invalid exception, and the prepared
                // IOException is kept as its cause.
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            // A null reply from simulateCall is reported as a StubNotFoundException carrying the
            // operation name. Because StubNotFoundException is a RemoteException, it fits the
            // declared throws clause, so callers cannot tell it apart from a service failure by
            // type alone.
            throw new StubNotFoundException("getTrackerList");
        } else {
            // The cast is not checked against what was prepared. A reply of any other
            // non-exception type, such as a Tracker2SoapList, passes every earlier test and then
            // fails here with ClassCastException instead of StubNotFoundException.
            return (TrackerSoapList) certainResult;
        }
    }

    /**
     * Files a Tracker2SoapList or an Exception for getTracker2List. The key array has the same
     * shape as the one for getTrackerList, and only the name string separates the two operations.
     */
    public void prepareGetTracker2List(String sessionId, String projectId,
            Object soapServiceReturn) {
        this.addSimulatedResult("getTracker2List", new Object[] {
                sessionId, projectId
        }, soapServiceReturn);
    }

    /**
     * Decodes the reply exactly as getTrackerList does, but the final cast targets
     * Tracker2SoapList. Preparing this operation with a TrackerSoapList would therefore clear the
     * exception and null checks and then fail with ClassCastException.
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId)
            throws RemoteException {
        Object certainResult = simulateCall("getTracker2List", new Object[] {
                sessionId, projectId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getTracker2List");
        } else {
            return (Tracker2SoapList) certainResult;
        }
    }

    /**
     * The reply is filed under getTrackerData with {sessionId, trackerId}, which is exactly the
     * array getTrackerData rebuilds from its own two parameters. A TrackerSoapDO prepares success
     * and an Exception prepares failure.
     */
    public void prepareGetTrackerData(String sessionId, String trackerId,
            Object soapServiceReturn) {
        this.addSimulatedResult("getTrackerData", new Object[] {
                sessionId, trackerId
        }, soapServiceReturn);
    }

    /**
     * Looks up the reply for {sessionId, trackerId} and returns it as a TrackerSoapDO. A
     * RemoteException reply is rethrown unchanged, while a checked non-remote exception comes back
     * wrapped in a RuntimeException.
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId)
            throws RemoteException {
        Object certainResult = simulateCall("getTrackerData", new Object[] {
                sessionId, trackerId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            // A missing reply raises a StubNotFoundException, not a null return. Callers of this
            // stub therefore never see null from getTrackerData, even when nothing was prepared
            // for the given ids.
            throw new StubNotFoundException("getTrackerData");
        } else {
            return (TrackerSoapDO) certainResult;
        }
    }

    /**
     * Counterpart of prepareGetTrackerData for the second data shape. The key array is again
     * {sessionId, trackerId}, and the reply should be a Tracker2SoapDO or an Exception.
     */
    public void prepareGetTracker2Data(String sessionId, String trackerId,
            Object soapServiceReturn) {
        this.addSimulatedResult("getTracker2Data", new Object[] {
                sessionId, trackerId
        }, soapServiceReturn);
    }

    /**
     * Resolves {sessionId, trackerId} under the name getTracker2Data and casts a non-exception,
     * non-null reply to Tracker2SoapDO. A TrackerSoapDO prepared here by error is rejected at the
     * cast.
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId)
            throws RemoteException {
        Object certainResult = simulateCall("getTracker2Data", new Object[] {
                sessionId, trackerId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getTracker2Data");
        } else {
            return (Tracker2SoapDO) certainResult;
        }
    }

    /**
     * Success variant for a void operation. It stores the marker string "void" as the reply, and
     * setTrackerData accepts that as the only non-exception value that means the call went
     * through.
     */
    public void prepareSetTrackerData(String sessionId,
            TrackerSoapDO trackerData) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("setTrackerData", new Object[] {
                sessionId, trackerData
        }, soapServiceReturn);
    }

    /**
     * Failure variant: the given exception is filed under the same key as the success variant.
     * What setTrackerData then throws depends on the exception's type: a RemoteException reaches
     * the caller unchanged, a RuntimeException is rethrown, and anything else is wrapped.
     */
    public void prepareSetTrackerData(String sessionId,
            TrackerSoapDO trackerData, Exception soapServiceException) {
        this.addSimulatedResult("setTrackerData", new Object[] {
                sessionId, trackerData
        }, soapServiceException);
    }

    /**
     * Looks up {sessionId, trackerData} and returns normally only when the reply equals "void".
     * The trackerData object itself is an element of the key array, so the prepare call must be
     * given the matching object.
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData)
            throws RemoteException {
        Object certainResult = simulateCall("setTrackerData", new Object[] {
                sessionId, trackerData
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("setTrackerData");
        } else if (!"void".equals(certainResult)) {
            // Any reply other than "void" that is not null and not an exception, for instance a
            // TrackerSoapDO handed to a prepare method, is treated as missing. It is reported with
            // the same StubNotFoundException as a null reply.
            throw new StubNotFoundException("setTrackerData");
        }
    }

    /**
     * Stores "void" as the successful reply for setTracker2Data, keyed by the session id and the
     * Tracker2SoapDO being written.
     */
    public void prepareSetTracker2Data(String sessionId,
            Tracker2SoapDO trackerData) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("setTracker2Data", new Object[] {
                sessionId, trackerData
        }, soapServiceReturn);
    }

    /**
     * Queues soapServiceException for setTracker2Data. This overload and the one above differ only
     * in the reply, not in the key array they build.
     */
    public void prepareSetTracker2Data(String sessionId,
            Tracker2SoapDO trackerData, Exception soapServiceException) {
        this.addSimulatedResult("setTracker2Data", new Object[] {
                sessionId, trackerData
        }, soapServiceException);
    }

    /**
     * The void-operation decoding applied to Tracker2SoapDO data. The method returns silently on
     * "void", throws on any exception reply, and raises StubNotFoundException for null or any
     * other value.
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData)
            throws RemoteException {
        Object certainResult = simulateCall("setTracker2Data", new Object[] {
                sessionId, trackerData
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("setTracker2Data");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("setTracker2Data");
        }
    }

    /**
     * Keys createTracker by five strings in a fixed order: session, project, name, title,
     * description. Swapping trackerName and trackerTitle in either this method or createTracker
     * would produce a different array from the other.
     */
    public void prepareCreateTracker(String sessionId, String projectId,
            String trackerName, String trackerTitle,
            String trackerDescription, Object soapServiceReturn) {
        this.addSimulatedResult("createTracker", new Object[] {
                sessionId, projectId, trackerName, trackerTitle,
                trackerDescription
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared TrackerSoapDO as the newly created tracker. The stub does not build one
     * from trackerName, trackerTitle or trackerDescription, which serve only as parts of the
     * lookup key.
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription)
            throws RemoteException {
        Object certainResult = simulateCall("createTracker", new Object[] {
                sessionId, projectId, trackerName, trackerTitle,
                trackerDescription
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("createTracker");
        } else {
            return (TrackerSoapDO) certainResult;
        }
    }

    /**
     * Same key as prepareCreateTracker with icon appended as the sixth element. With icon
     * "bug.png", the array is {sessionId, projectId, trackerName, trackerTitle,
     * trackerDescription, "bug.png"}.
     */
    public void prepareCreateTracker2(String sessionId, String projectId,
            String trackerName, String trackerTitle,
            String trackerDescription, String icon, Object soapServiceReturn) {
        this.addSimulatedResult("createTracker2", new Object[] {
                sessionId, projectId, trackerName, trackerTitle,
                trackerDescription, icon
        }, soapServiceReturn);
    }

    /**
     * Rebuilds the six-element array, icon last, and casts a successful reply to Tracker2SoapDO.
     * The decoding steps match createTracker.
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId,
            String trackerName, String trackerTitle,
            String trackerDescription, String icon) throws RemoteException {
        Object certainResult = simulateCall("createTracker2",
                new Object[] {
                        sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("createTracker2");
        } else {
            return (Tracker2SoapDO) certainResult;
        }
    }

    /**
     * Prepares success for setField by storing "void" against {sessionId, objectId, fieldData}.
     * fieldData enters the key as the reference supplied.
     */
    public void prepareSetField(String sessionId, String objectId,
            TrackerFieldSoapDO fieldData) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("setField", new Object[] {
                sessionId, objectId, fieldData
        }, soapServiceReturn);
    }

    /**
     * Prepares a failing setField. Passing a RuntimeException here makes setField throw that same
     * exception, not one wrapped in another RuntimeException.
     */
    public void prepareSetField(String sessionId, String objectId,
            TrackerFieldSoapDO fieldData, Exception soapServiceException) {
        this.addSimulatedResult("setField", new Object[] {
                sessionId, objectId, fieldData
        }, soapServiceException);
    }

    /**
     * Looks up the three-element array and checks the reply. Only the string "void" lets setField
     * return, so a prepared TrackerFieldSoapDO would raise StubNotFoundException rather than be
     * ignored.
     */
    public void setField(String sessionId, String objectId,
            TrackerFieldSoapDO fieldData) throws RemoteException {
        Object certainResult = simulateCall("setField", new Object[] {
                sessionId, objectId, fieldData
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("setField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("setField");
        }
    }

    /**
     * Success preparation for setField2. It mirrors prepareSetField, except that the third key
     * element is a TrackerField2SoapDO.
     */
    public void prepareSetField2(String sessionId, String objectId,
            TrackerField2SoapDO fieldData) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("setField2", new Object[] {
                sessionId, objectId, fieldData
        }, soapServiceReturn);
    }

    /**
     * Failure preparation for setField2, with the same key array as the success overload above.
     */
    public void prepareSetField2(String sessionId, String objectId,
            TrackerField2SoapDO fieldData, Exception soapServiceException) {
        this.addSimulatedResult("setField2", new Object[] {
                sessionId, objectId, fieldData
        }, soapServiceException);
    }

    /**
     * Applies the void decoding to setField2. A null reply and a non-"void" reply both end in
     * StubNotFoundException naming setField2.
     */
    public void setField2(String sessionId, String objectId,
            TrackerField2SoapDO fieldData) throws RemoteException {
        Object certainResult = simulateCall("setField2", new Object[] {
                sessionId, objectId, fieldData
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("setField2");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("setField2");
        }
    }

    /**
     * The two int parameters and the three boolean flags are boxed before they go into the key
     * array. For example, 40 columns, 3 lines, required true, disabled false and hidden false give
     * {sessionId, trackerId, fieldName, 40, 3, TRUE, FALSE, FALSE, defaultValue}, which is nine
     * elements.
     */
    public void prepareAddTextField(String sessionId, String trackerId,
            String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("addTextField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayColumns), new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), defaultValue
        }, soapServiceReturn);
    }

    /**
     * Builds the same nine-element boxed array as the success overload and stores the exception as
     * the reply. The two overloads must box identically for either one to line up with
     * addTextField.
     */
    public void prepareAddTextField(String sessionId, String trackerId,
            String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue, Exception soapServiceException) {
        this.addSimulatedResult("addTextField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayColumns), new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), defaultValue
        }, soapServiceException);
    }

    /**
     * Returns only if the reply for the boxed argument array is "void". Otherwise it throws
     * according to the shared decoding rules.
     */
    public void addTextField(String sessionId, String trackerId,
            String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue) throws RemoteException {
        // Boxing mirrors prepareAddTextField position for position: columns and lines as Integer
        // at indexes 3 and 4, then the three flags as Boolean at indexes 5 to 7. Any change to the
        // signature has to be made in all three methods.
        Object certainResult = simulateCall("addTextField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayColumns), new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), defaultValue
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("addTextField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("addTextField");
        }
    }

    /**
     * The single-select key has no column or line counts, so its eight elements run: three
     * strings, three Boolean flags, the fieldValues array as one element at index 6, and
     * defaultValue at index 7.
     */
    public void prepareAddSingleSelectField(String sessionId,
            String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String defaultValue) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("addSingleSelectField", new Object[] {
                sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValue
        }, soapServiceReturn);
    }

    /**
     * Exception overload for addSingleSelectField, using the same eight-element key.
     */
    public void prepareAddSingleSelectField(String sessionId,
            String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String defaultValue,
            Exception soapServiceException) {
        this.addSimulatedResult("addSingleSelectField", new Object[] {
                sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValue
        }, soapServiceException);
    }

    /**
     * Looks up the eight-element array and accepts only "void" as success. The fieldValues array
     * is passed into the key as a single element, so its contents are not spread out.
     */
    public void addSingleSelectField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String[] fieldValues,
            String defaultValue) throws RemoteException {
        Object certainResult = simulateCall("addSingleSelectField",
                new Object[] {
                        sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValue
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("addSingleSelectField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("addSingleSelectField");
        }
    }

    /**
     * The multi-select key puts displayLines, boxed as an Integer, at index 3, before the flags.
     * Both fieldValues and defaultValues are String arrays, at indexes 7 and 8.
     */
    public void prepareAddMultiSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("addMultiSelectField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValues
        }, soapServiceReturn);
    }

    /**
     * Failure preparation for addMultiSelectField, with the same nine-element key.
     */
    public void prepareAddMultiSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues,
            Exception soapServiceException) {
        this.addSimulatedResult("addMultiSelectField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), fieldValues, defaultValues
        }, soapServiceException);
    }

    /**
     * Rebuilds the nine-element array, with displayLines boxed at index 3 as in both prepare
     * overloads, and then applies the void decoding.
     */
    public void addMultiSelectField(String sessionId, String trackerId,
            String fieldName, int displayLines, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues)
            throws RemoteException {
        Object certainResult = simulateCall("addMultiSelectField",
                new Object[] {
                        sessionId, trackerId, fieldName,
                        new Integer(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValues
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("addMultiSelectField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("addMultiSelectField");
        }
    }

    /**
     * Like the multi-select key, but defaultValues sits at index 7 and the userFilter string
     * closes the array at index 8, with no fieldValues element.
     */
    public void prepareAddUserSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("addUserSelectField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), defaultValues, userFilter
        }, soapServiceReturn);
    }

    /**
     * Exception overload for addUserSelectField. Its key array matches the success overload
     * element for element.
     */
    public void prepareAddUserSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter,
            Exception soapServiceException) {
        this.addSimulatedResult("addUserSelectField", new Object[] {
                sessionId, trackerId, fieldName,
                new Integer(displayLines),
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate), defaultValues, userFilter
        }, soapServiceException);
    }

    /**
     * Resolves the user-select key array. Its line breaks differ from the prepare methods, but the
     * element order is the same, which is what keeps the keys equal.
     */
    public void addUserSelectField(String sessionId, String trackerId,
            String fieldName, int displayLines, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter)
            throws RemoteException {
        Object certainResult = simulateCall("addUserSelectField",
                new Object[] {
                        sessionId, trackerId, fieldName,
                        new Integer(displayLines), Boolean.valueOf(isRequired),
                        Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                        defaultValues, userFilter
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("addUserSelectField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("addUserSelectField");
        }
    }

    /**
     * Date fields carry no values or defaults, so the key is six elements: three strings followed
     * by the three boxed flags.
     */
    public void prepareAddDateField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("addDateField", new Object[] {
                sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate)
        }, soapServiceReturn);
    }

    /**
     * Queues an exception for addDateField under the same six-element array.
     */
    public void prepareAddDateField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, Exception soapServiceException) {
        this.addSimulatedResult("addDateField", new Object[] {
                sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate)
        }, soapServiceException);
    }

    /**
     * Void decoding for addDateField. The call succeeds only when the reply for the six-element
     * array is the string "void".
     */
    public void addDateField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate) throws RemoteException {
        Object certainResult = simulateCall("addDateField", new Object[] {
                sessionId, trackerId, fieldName,
                Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                Boolean.valueOf(isHiddenOnCreate)
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("addDateField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("addDateField");
        }
    }

    /**
     * The most general field key, with eleven elements. The FieldDisplayType object sits at index
     * 3, displayColumns and displayRows are boxed at 4 and 5, the flags fill 6 to 8, and the two
     * String arrays close it at 9 and 10.
     */
    public void prepareAddField(String sessionId, String objectId,
            String fieldName, FieldDisplayType fieldType, int displayColumns,
            int displayRows, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("addField", new Object[] {
                sessionId, objectId, fieldName, fieldType,
                new Integer(displayColumns),
                new Integer(displayRows), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                fieldValues, defaultFieldValues
        }, soapServiceReturn);
    }

    /**
     * Exception overload for addField, with the eleven-element key unchanged.
     */
    public void prepareAddField(String sessionId, String objectId,
            String fieldName, FieldDisplayType fieldType, int displayColumns,
            int displayRows, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, Exception soapServiceException) {
        this.addSimulatedResult("addField", new Object[] {
                sessionId, objectId, fieldName, fieldType,
                new Integer(displayColumns),
                new Integer(displayRows), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                fieldValues, defaultFieldValues
        }, soapServiceException);
    }

    /**
     * Rebuilds the eleven-element array and accepts only "void". Unlike the specialised add
     * methods, this one takes the target as objectId and the display type as a parameter.
     */
    public void addField(String sessionId, String objectId, String fieldName,
            FieldDisplayType fieldType, int displayColumns, int displayRows,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultFieldValues)
            throws RemoteException {
        Object certainResult = simulateCall("addField", new Object[] {
                sessionId, objectId, fieldName, fieldType,
                new Integer(displayColumns),
                new Integer(displayRows), Boolean.valueOf(isRequired),
                Boolean.valueOf(isDisabled), Boolean.valueOf(isHiddenOnCreate),
                fieldValues, defaultFieldValues
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("addField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("addField");
        }
    }

    /**
     * Success preparation for deleteField, keyed by {sessionId, objectId, fieldId}.
     */
    public void prepareDeleteField(String sessionId, String objectId,
            String fieldId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("deleteField", new Object[] {
                sessionId, objectId, fieldId
        }, soapServiceReturn);
    }

    /**
     * Failure preparation for deleteField. A checked exception that is not a RemoteException will
     * reach the caller wrapped in a RuntimeException with the message Invalid exception.
     */
    public void prepareDeleteField(String sessionId, String objectId,
            String fieldId, Exception soapServiceException) {
        this.addSimulatedResult("deleteField", new Object[] {
                sessionId, objectId, fieldId
        }, soapServiceException);
    }

    /**
     * Void decoding for deleteField, using the three-element key.
     */
    public void deleteField(String sessionId, String objectId, String fieldId)
            throws RemoteException {
        Object certainResult = simulateCall("deleteField", new Object[] {
                sessionId, objectId, fieldId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("deleteField");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("deleteField");
        }
    }

    /**
     * Files a TrackerFieldSoapDO array, or an Exception, for getFields, keyed by {sessionId,
     * trackerId}.
     */
    public void prepareGetFields(String sessionId, String trackerId,
            Object soapServiceReturn) {
        this.addSimulatedResult("getFields", new Object[] {
                sessionId, trackerId
        }, soapServiceReturn);
    }

    /**
     * Casts the reply to TrackerFieldSoapDO[]. Java checks the array's runtime type, so a plain
     * Object[] holding TrackerFieldSoapDO elements fails with ClassCastException, while an empty
     * TrackerFieldSoapDO[] is returned as it is.
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws RemoteException {
        Object certainResult = simulateCall("getFields", new Object[] {
                sessionId, trackerId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getFields");
        } else {
            return (TrackerFieldSoapDO[]) certainResult;
        }
    }

    /**
     * Prepares getFields2 with a TrackerField2SoapDO array or an Exception, under the same
     * two-element key shape as getFields.
     */
    public void prepareGetFields2(String sessionId, String trackerId,
            Object soapServiceReturn) {
        this.addSimulatedResult("getFields2", new Object[] {
                sessionId, trackerId
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared array cast to TrackerField2SoapDO[]. The runtime array type has to fit,
     * just as it does in getFields.
     */
    public TrackerField2SoapDO[] getFields2(String sessionId, String trackerId)
            throws RemoteException {
        Object certainResult = simulateCall("getFields2", new Object[] {
                sessionId, trackerId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getFields2");
        } else {
            return (TrackerField2SoapDO[]) certainResult;
        }
    }

    /**
     * Keys getArtifactList2 by session, container id and the whole SoapFilter array, which is held
     * as a single element at index 2.
     */
    public void prepareGetArtifactList2(String sessionId,
            String containerId, SoapFilter[] filters,
            Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactList2", new Object[] {
                sessionId, containerId, filters
        }, soapServiceReturn);
    }

    /**
     * Resolves {sessionId, containerId, filters} and casts a successful reply to
     * Artifact2SoapList. The filters are used only as part of the key: no filtering happens in the
     * stub.
     */
    public Artifact2SoapList getArtifactList2(String sessionId,
            String containerId, SoapFilter[] filters) throws RemoteException {
        Object certainResult = simulateCall("getArtifactList2", new Object[] {
                sessionId, containerId, filters
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactList2");
        } else {
            return (Artifact2SoapList) certainResult;
        }
    }

    /**
     * Adds selectedColumns as a fourth element after the filters. The reply is an
     * ArtifactDetail2SoapList or an Exception.
     */
    public void prepareGetCrossTrackerArtifactList(String sessionId,
            String containerId, SoapFilter[] filters,
            String[] selectedColumns, Object soapServiceReturn) {
        this.addSimulatedResult("getCrossTrackerArtifactList", new Object[] {
                sessionId, containerId, filters, selectedColumns
        }, soapServiceReturn);
    }

    /**
     * Rebuilds the four-element array for getCrossTrackerArtifactList and returns the prepared
     * ArtifactDetail2SoapList. The selected columns do not shape the result.
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList(
            String sessionId, String containerId, SoapFilter[] filters,
            String[] selectedColumns) throws RemoteException {
        Object certainResult = simulateCall("getCrossTrackerArtifactList",
                new Object[] {
                        sessionId, containerId, filters, selectedColumns
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getCrossTrackerArtifactList");
        } else {
            return (ArtifactDetail2SoapList) certainResult;
        }
    }

    /**
     * Keys getArtifactList the same way as getArtifactList2, under its own operation name.
     */
    public void prepareGetArtifactList(String sessionId,
            String containerId, SoapFilter[] filters,
            Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactList", new Object[] {
                sessionId, containerId, filters
        }, soapServiceReturn);
    }

    /**
     * Casts the reply to ArtifactSoapList. An Artifact2SoapList prepared under this name would
     * fail the cast.
     */
    public ArtifactSoapList getArtifactList(String sessionId,
            String containerId, SoapFilter[] filters) throws RemoteException {
        Object certainResult = simulateCall("getArtifactList", new Object[] {
                sessionId, containerId, filters
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactList");
        } else {
            return (ArtifactSoapList) certainResult;
        }
    }

    /**
     * Nine-element key: three leading objects after the ids, then startIndex and maxRows boxed,
     * then the two flags. For startIndex 0 and maxRows 25, indexes 5 and 6 hold Integer 0 and
     * Integer 25.
     */
    public void prepareGetArtifactDetailList2(String sessionId,
            String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactDetailList2", new Object[] {
                sessionId, trackerId, selectedColumns, filters, sortKeys,
                new Integer(startIndex),
                new Integer(maxRows), Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery)
        }, soapServiceReturn);
    }

    /**
     * Resolves the nine-element array and returns an ArtifactDetail2SoapList. Paging values only
     * select the prepared reply; the stub does no slicing of rows by startIndex or maxRows.
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId,
            String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery) throws RemoteException {
        Object certainResult = simulateCall("getArtifactDetailList2",
                new Object[] {
                        sessionId, trackerId, selectedColumns, filters,
                        sortKeys, new Integer(startIndex),
                        new Integer(maxRows),
                        Boolean.valueOf(exceptionIfExpiredCache),
                        Boolean.valueOf(forceNewQuery)
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactDetailList2");
        } else {
            return (ArtifactDetail2SoapList) certainResult;
        }
    }

    /**
     * Same nine-element layout as prepareGetArtifactDetailList2, filed under the name
     * getArtifactDetailList.
     */
    public void prepareGetArtifactDetailList(String sessionId,
            String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactDetailList", new Object[] {
                sessionId, trackerId, selectedColumns, filters, sortKeys,
                new Integer(startIndex),
                new Integer(maxRows), Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery)
        }, soapServiceReturn);
    }

    /**
     * Casts the reply for the nine-element key to ArtifactDetailSoapList, after the shared
     * exception and null checks.
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId,
            String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex,
            int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery) throws RemoteException {
        Object certainResult = simulateCall("getArtifactDetailList",
                new Object[] {
                        sessionId, trackerId, selectedColumns, filters,
                        sortKeys, new Integer(startIndex),
                        new Integer(maxRows),
                        Boolean.valueOf(exceptionIfExpiredCache),
                        Boolean.valueOf(forceNewQuery)
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactDetailList");
        } else {
            return (ArtifactDetailSoapList) certainResult;
        }
    }

    /**
     * The key for validateSelectedColumns has no session id, only the column collection and the
     * sort keys. Success is recorded as the string "void".
     */
    public void prepareValidateSelectedColumns(Collection selectedColumns,
            SoapSortKey[] sortKeys) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("validateSelectedColumns", new Object[] {
                selectedColumns, sortKeys
        }, soapServiceReturn);
    }

    /**
     * Failure preparation for validateSelectedColumns. This lets a test make column validation
     * throw, for example with a RemoteException.
     */
    public void prepareValidateSelectedColumns(Collection selectedColumns,
            SoapSortKey[] sortKeys, Exception soapServiceException) {
        this.addSimulatedResult("validateSelectedColumns", new Object[] {
                selectedColumns, sortKeys
        }, soapServiceException);
    }

    /**
     * Returns quietly when the reply is "void", and otherwise throws by the shared rules.
     */
    public void validateSelectedColumns(Collection selectedColumns,
            SoapSortKey[] sortKeys) throws RemoteException {
        Object certainResult = simulateCall("validateSelectedColumns",
                new Object[] {
                        selectedColumns, sortKeys
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("validateSelectedColumns");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("validateSelectedColumns");
        }
    }

    /**
     * The argument order here begins with the collection and sort keys, and sessionId comes
     * seventh, at index 6, with filters last. There is no startIndex, so the key has eight
     * elements.
     */
    public void prepareGetArtifactDetailsQueryResults(
            Collection selectedColumns, SoapSortKey[] sortKeys,
            int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId, String sessionId,
            SoapFilter[] filters, Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactDetailsQueryResults", new Object[] {
                selectedColumns, sortKeys,
                new Integer(maxRows), Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery), trackerId, sessionId, filters
        }, soapServiceReturn);
    }

    /**
     * Resolves the eight-element key in the same unusual order and casts the reply to
     * SortableArtifactDetailArrangedList.
     */
    public SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(
            Collection selectedColumns, SoapSortKey[] sortKeys,
            int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId, String sessionId,
            SoapFilter[] filters) throws RemoteException {
        Object certainResult = simulateCall("getArtifactDetailsQueryResults",
                new Object[] {
                        selectedColumns, sortKeys,
                        new Integer(maxRows), Boolean.valueOf(exceptionIfExpiredCache),
                        Boolean.valueOf(forceNewQuery), trackerId, sessionId, filters
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactDetailsQueryResults");
        } else {
            return (SortableArtifactDetailArrangedList) certainResult;
        }
    }

    /**
     * Key starts with startIndex and maxRows boxed as Integer, followed by the
     * ArtifactDetailArrangedList that was passed in.
     */
    public void prepareGetArtifactDetailArrangedList(int startIndex,
            int maxRows, ArtifactDetailArrangedList artifactDetailArrangedList,
            Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactDetailArrangedList", new Object[] {
                new Integer(startIndex), new Integer(maxRows), artifactDetailArrangedList
        }, soapServiceReturn);
    }

    /**
     * Returns whatever list was prepared, not a page taken from the argument list. For example,
     * startIndex 10 and maxRows 5 only become Integer 10 and Integer 5 in the key.
     */
    public ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex,
            int maxRows, ArtifactDetailArrangedList artifactDetailArrangedList)
            throws RemoteException {
        Object certainResult = simulateCall("getArtifactDetailArrangedList",
                new Object[] {
                    new Integer(startIndex), new Integer(maxRows), artifactDetailArrangedList
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactDetailArrangedList");
        } else {
            return (ArtifactDetailArrangedList) certainResult;
        }
    }

    /**
     * Keys findArtifacts2 by session, query text and project id, with searchAttachments boxed as a
     * Boolean at index 3.
     */
    public void prepareFindArtifacts2(String sessionId,
            String queryString, String projectId, boolean searchAttachments,
            Object soapServiceReturn) {
        this.addSimulatedResult("findArtifacts2", new Object[] {
                sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments)
        }, soapServiceReturn);
    }

    /**
     * Rebuilds the four-element key with the boxed flag and returns the prepared
     * Artifact2SoapList. No search is run on queryString.
     */
    public Artifact2SoapList findArtifacts2(String sessionId,
            String queryString, String projectId, boolean searchAttachments)
            throws RemoteException {
        Object certainResult = simulateCall("findArtifacts2", new Object[] {
                sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments)
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("findArtifacts2");
        } else {
            return (Artifact2SoapList) certainResult;
        }
    }

    /**
     * Same key layout as prepareFindArtifacts2, filed under findArtifacts.
     */
    public void prepareFindArtifacts(String sessionId, String queryString,
            String projectId, boolean searchAttachments,
            Object soapServiceReturn) {
        this.addSimulatedResult("findArtifacts", new Object[] {
                sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments)
        }, soapServiceReturn);
    }

    /**
     * Casts the reply for the search key to ArtifactSoapList after the shared exception and null
     * handling.
     */
    public ArtifactSoapList findArtifacts(String sessionId,
            String queryString, String projectId, boolean searchAttachments)
            throws RemoteException {
        Object certainResult = simulateCall("findArtifacts", new Object[] {
                sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments)
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("findArtifacts");
        } else {
            return (ArtifactSoapList) certainResult;
        }
    }

    /**
     * Prepares getArtifactData2 with an Artifact2SoapDO or an Exception, keyed by {sessionId,
     * artifactId}.
     */
    public void prepareGetArtifactData2(String sessionId,
            String artifactId, Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactData2", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared Artifact2SoapDO for the artifact id, or throws what was prepared.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId)
            throws RemoteException {
        Object certainResult = simulateCall("getArtifactData2", new Object[] {
                sessionId, artifactId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactData2");
        } else {
            return (Artifact2SoapDO) certainResult;
        }
    }

    /**
     * Counterpart for the first artifact shape, expecting an ArtifactSoapDO or an Exception as the
     * reply.
     */
    public void prepareGetArtifactData(String sessionId,
            String artifactId, Object soapServiceReturn) {
        this.addSimulatedResult("getArtifactData", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Looks up {sessionId, artifactId} under getArtifactData and casts the reply to
     * ArtifactSoapDO.
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId)
            throws RemoteException {
        Object certainResult = simulateCall("getArtifactData", new Object[] {
                sessionId, artifactId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getArtifactData");
        } else {
            return (ArtifactSoapDO) certainResult;
        }
    }

    /**
     * Six-element key in which the comment and all three attachment strings take part. If a caller
     * passes null for the attachment values, the prepare call has to hold null in the same
     * positions.
     */
    public void prepareSetArtifactData2(String sessionId,
            Artifact2SoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("setArtifactData2", new Object[] {
                sessionId, artifactData, comment, attachmentFileName,
                attachmentMimeType, attachmentFileId
        }, soapServiceReturn);
    }

    /**
     * Exception overload for setArtifactData2, built from the same six elements.
     */
    public void prepareSetArtifactData2(String sessionId,
            Artifact2SoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId, Exception soapServiceException) {
        this.addSimulatedResult("setArtifactData2", new Object[] {
                sessionId, artifactData, comment, attachmentFileName,
                attachmentMimeType, attachmentFileId
        }, soapServiceException);
    }

    /**
     * Void decoding for setArtifactData2. Only "void" from simulateCall lets the update complete.
     */
    public void setArtifactData2(String sessionId,
            Artifact2SoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) throws RemoteException {
        Object certainResult = simulateCall("setArtifactData2",
                new Object[] {
                        sessionId, artifactData, comment, attachmentFileName,
                        attachmentMimeType, attachmentFileId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("setArtifactData2");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("setArtifactData2");
        }
    }

    /**
     * Success preparation for setArtifactData, with the same six-element layout as the second
     * version but taking an ArtifactSoapDO.
     */
    public void prepareSetArtifactData(String sessionId,
            ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("setArtifactData", new Object[] {
                sessionId, artifactData, comment, attachmentFileName,
                attachmentMimeType, attachmentFileId
        }, soapServiceReturn);
    }

    /**
     * Failure preparation for setArtifactData, under the identical key.
     */
    public void prepareSetArtifactData(String sessionId,
            ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId, Exception soapServiceException) {
        this.addSimulatedResult("setArtifactData", new Object[] {
                sessionId, artifactData, comment, attachmentFileName,
                attachmentMimeType, attachmentFileId
        }, soapServiceException);
    }

    /**
     * Returns only on a "void" reply for the six-element array. Every other outcome throws.
     */
    public void setArtifactData(String sessionId,
            ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) throws RemoteException {
        Object certainResult = simulateCall("setArtifactData",
                new Object[] {
                        sessionId, artifactData, comment, attachmentFileName,
                        attachmentMimeType, attachmentFileId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("setArtifactData");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("setArtifactData");
        }
    }

    /**
     * Nineteen-element key. The eight strings come first, then priority, estimatedEffort and
     * remainingEffort boxed as Integer at indexes 8 to 10 and autosumming as a Boolean at 11, then
     * the assignee, release, planning folder, flex fields and the three attachment strings.
     */
    public void prepareCreateArtifact2(String sessionId,
            String trackerId, String title, String description, String group,
            String category, String status, String customer, int priority,
            int estimatedEffort, int remainingEffort, boolean autosumming,
            String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, String attachmentFileName,
            String attachmentMimeType, String attachmentFileId,
            Object soapServiceReturn) {
        this.addSimulatedResult("createArtifact2", new Object[] {
                sessionId, trackerId, title, description, group,
                category, status, customer, new Integer(priority),
                new Integer(estimatedEffort), new Integer(remainingEffort),
                Boolean.valueOf(autosumming), assignedUsername, releaseId,
                planningFolderId, flexFields, attachmentFileName,
                attachmentMimeType, attachmentFileId
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared Artifact2SoapDO; none of its fields are taken from the nineteen
     * arguments.
     */
    public Artifact2SoapDO createArtifact2(String sessionId,
            String trackerId, String title, String description, String group,
            String category, String status, String customer, int priority,
            int estimatedEffort, int remainingEffort, boolean autosumming,
            String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, String attachmentFileName,
            String attachmentMimeType, String attachmentFileId)
            throws RemoteException {
        // The array is wrapped onto different lines from the prepare method, but it keeps the same
        // nineteen elements in the same order with the same boxing.
        Object certainResult = simulateCall("createArtifact2", new Object[] {
                sessionId, trackerId, title, description,
                group, category, status, customer,
                new Integer(priority), new Integer(estimatedEffort),
                new Integer(remainingEffort), Boolean.valueOf(autosumming),
                assignedUsername, releaseId, planningFolderId,
                flexFields, attachmentFileName, attachmentMimeType,
                attachmentFileId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("createArtifact2");
        } else {
            return (Artifact2SoapDO) certainResult;
        }
    }

    /**
     * Sixteen-element key for the first artifact shape. It has a single estimatedHours count
     * instead of two effort values, no autosumming flag and no planning folder; priority and
     * estimatedHours are boxed at indexes 8 and 9.
     */
    public void prepareCreateArtifact(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedHours,
            String assignedUsername, String releaseId,
            SoapFieldValues flexFields, String attachmentFileName,
            String attachmentMimeType, String attachmentFileId,
            Object soapServiceReturn) {
        this.addSimulatedResult("createArtifact", new Object[] {
                sessionId, trackerId, title, description, group, category,
                status, customer, new Integer(priority),
                new Integer(estimatedHours), assignedUsername, releaseId,
                flexFields, attachmentFileName, attachmentMimeType,
                attachmentFileId
        }, soapServiceReturn);
    }

    /**
     * Rebuilds the sixteen-element array and casts the reply to ArtifactSoapDO after the shared
     * checks.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedHours,
            String assignedUsername, String releaseId,
            SoapFieldValues flexFields, String attachmentFileName,
            String attachmentMimeType, String attachmentFileId)
            throws RemoteException {
        Object certainResult = simulateCall("createArtifact", new Object[] {
                sessionId, trackerId, title, description, group, category,
                status, customer, new Integer(priority),
                new Integer(estimatedHours), assignedUsername, releaseId,
                flexFields, attachmentFileName, attachmentMimeType,
                attachmentFileId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("createArtifact");
        } else {
            return (ArtifactSoapDO) certainResult;
        }
    }

    /**
     * Keys moveArtifact2 by session, artifact, target folder and new assignee. The reply is the
     * moved Artifact2SoapDO or an Exception.
     */
    public void prepareMoveArtifact2(String sessionId, String artifactId,
            String targetFolderId, String newAssignee, Object soapServiceReturn) {
        this.addSimulatedResult("moveArtifact2", new Object[] {
                sessionId, artifactId, targetFolderId, newAssignee
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared Artifact2SoapDO. The stub changes no folder or assignee; those values
     * only form the key.
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId,
            String targetFolderId, String newAssignee) throws RemoteException {
        Object certainResult = simulateCall("moveArtifact2", new Object[] {
                sessionId, artifactId, targetFolderId, newAssignee
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("moveArtifact2");
        } else {
            return (Artifact2SoapDO) certainResult;
        }
    }

    /**
     * Same four-element key as prepareMoveArtifact2, filed under moveArtifact.
     */
    public void prepareMoveArtifact(String sessionId, String artifactId,
            String targetFolderId, String newAssignee,
            Object soapServiceReturn) {
        this.addSimulatedResult("moveArtifact", new Object[] {
                sessionId, artifactId, targetFolderId, newAssignee
        }, soapServiceReturn);
    }

    /**
     * Casts the reply for the move key to ArtifactSoapDO.
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId,
            String targetFolderId, String newAssignee) throws RemoteException {
        Object certainResult = simulateCall("moveArtifact", new Object[] {
                sessionId, artifactId, targetFolderId, newAssignee
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("moveArtifact");
        } else {
            return (ArtifactSoapDO) certainResult;
        }
    }

    /**
     * Records "void" as a successful deletion of {sessionId, artifactId}.
     */
    public void prepareDeleteArtifact(String sessionId, String artifactId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("deleteArtifact", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Queues an exception for deleteArtifact. A RuntimeException here is rethrown as it is by
     * deleteArtifact.
     */
    public void prepareDeleteArtifact(String sessionId, String artifactId,
            Exception soapServiceException) {
        this.addSimulatedResult("deleteArtifact", new Object[] {
                sessionId, artifactId
        }, soapServiceException);
    }

    /**
     * Void decoding for deleteArtifact with the two-element key.
     */
    public void deleteArtifact(String sessionId, String artifactId)
            throws RemoteException {
        Object certainResult = simulateCall("deleteArtifact", new Object[] {
                sessionId, artifactId
        });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("deleteArtifact");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("deleteArtifact");
        }
    }

    /**
     * Prepares the transition list for a tracker, keyed by {sessionId, trackerId}.
     */
    public void prepareGetAllowedWorkflowTransitionList(String sessionId,
            String trackerId, Object soapServiceReturn) {
        this.addSimulatedResult("getAllowedWorkflowTransitionList", new Object[] {
                sessionId, trackerId
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared WorkflowTransitionSoapList, or throws what was prepared.
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(
            String sessionId, String trackerId) throws RemoteException {
        Object certainResult = simulateCall("getAllowedWorkflowTransitionList",
                new Object[] {
                        sessionId, trackerId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getAllowedWorkflowTransitionList");
        } else {
            return (WorkflowTransitionSoapList) certainResult;
        }
    }

    /**
     * Success preparation for copyWorkflowTransitions, keyed by session plus source and
     * destination tracker ids, in that order.
     */
    public void prepareCopyWorkflowTransitions(String sessionId,
            String srcTrackerId, String dstTrackerId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("copyWorkflowTransitions", new Object[] {
                sessionId, srcTrackerId, dstTrackerId
        }, soapServiceReturn);
    }

    /**
     * Failure preparation with the same three-element key. Reversing srcTrackerId and dstTrackerId
     * here gives a different array from the one the operation builds.
     */
    public void prepareCopyWorkflowTransitions(String sessionId,
            String srcTrackerId, String dstTrackerId,
            Exception soapServiceException) {
        this.addSimulatedResult("copyWorkflowTransitions", new Object[] {
                sessionId, srcTrackerId, dstTrackerId
        }, soapServiceException);
    }

    /**
     * Accepts only "void" as the outcome of copying between the two trackers.
     */
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId,
            String dstTrackerId) throws RemoteException {
        Object certainResult = simulateCall("copyWorkflowTransitions",
                new Object[] {
                        sessionId, srcTrackerId, dstTrackerId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("copyWorkflowTransitions");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("copyWorkflowTransitions");
        }
    }

    /**
     * Success preparation for copyWorkflowTransitions2, laid out the same way as for the first
     * version.
     */
    public void prepareCopyWorkflowTransitions2(String sessionId,
            String srcTrackerId, String dstTrackerId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("copyWorkflowTransitions2", new Object[] {
                sessionId, srcTrackerId, dstTrackerId
        }, soapServiceReturn);
    }

    /**
     * Exception overload for copyWorkflowTransitions2.
     */
    public void prepareCopyWorkflowTransitions2(String sessionId,
            String srcTrackerId, String dstTrackerId,
            Exception soapServiceException) {
        this.addSimulatedResult("copyWorkflowTransitions2", new Object[] {
                sessionId, srcTrackerId, dstTrackerId
        }, soapServiceException);
    }

    /**
     * Void decoding for copyWorkflowTransitions2 with the three-element key.
     */
    public void copyWorkflowTransitions2(String sessionId,
            String srcTrackerId, String dstTrackerId) throws RemoteException {
        Object certainResult = simulateCall("copyWorkflowTransitions2",
                new Object[] {
                        sessionId, srcTrackerId, dstTrackerId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("copyWorkflowTransitions2");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("copyWorkflowTransitions2");
        }
    }

    /**
     * Keys a new dependency by session, origin id, target id and description, and stores "void" as
     * success.
     */
    public void prepareCreateArtifactDependency(String sessionId,
            String originId, String targetId, String desc) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("createArtifactDependency", new Object[] {
                sessionId, originId, targetId, desc
        }, soapServiceReturn);
    }

    /**
     * Failure preparation for createArtifactDependency, under the same four-element key.
     */
    public void prepareCreateArtifactDependency(String sessionId,
            String originId, String targetId, String desc,
            Exception soapServiceException) {
        this.addSimulatedResult("createArtifactDependency", new Object[] {
                sessionId, originId, targetId, desc
        }, soapServiceException);
    }

    /**
     * Returns only on a "void" reply. The description text is part of the lookup key and is not
     * stored anywhere by the stub.
     */
    public void createArtifactDependency(String sessionId, String originId,
            String targetId, String desc) throws RemoteException {
        Object certainResult = simulateCall("createArtifactDependency",
                new Object[] {
                        sessionId, originId, targetId, desc
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("createArtifactDependency");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("createArtifactDependency");
        }
    }

    /**
     * Success preparation for removing the dependency from originId to targetId.
     */
    public void prepareRemoveArtifactDependency(String sessionId,
            String originId, String targetId) {
        Object soapServiceReturn = "void";
        this.addSimulatedResult("removeArtifactDependency", new Object[] {
                sessionId, originId, targetId
        }, soapServiceReturn);
    }

    /**
     * Exception overload for removeArtifactDependency, keyed the same way.
     */
    public void prepareRemoveArtifactDependency(String sessionId,
            String originId, String targetId, Exception soapServiceException) {
        this.addSimulatedResult("removeArtifactDependency", new Object[] {
                sessionId, originId, targetId
        }, soapServiceException);
    }

    /**
     * Void decoding for removeArtifactDependency, using {sessionId, originId, targetId}.
     */
    public void removeArtifactDependency(String sessionId, String originId,
            String targetId) throws RemoteException {
        Object certainResult = simulateCall("removeArtifactDependency",
                new Object[] {
                        sessionId, originId, targetId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("removeArtifactDependency");
        } else if (!"void".equals(certainResult)) {
            throw new StubNotFoundException("removeArtifactDependency");
        }
    }

    /**
     * This key uses typed objects, UserSessionKey and ArtifactKey, instead of string ids, together
     * with a username at index 1. The reply should be a Boolean or an Exception.
     */
    public void prepareCheckPermissionForRemoveDependency(
            UserSessionKey sessionKey, String username, ArtifactKey originKey,
            ArtifactKey targetKey, Object soapServiceReturn) {
        this.addSimulatedResult("checkPermissionForRemoveDependency", new Object[] {
                sessionKey, username, originKey, targetKey
        }, soapServiceReturn);
    }

    /**
     * Resolves the four-object key and turns the reply into a primitive boolean, after the same
     * exception and null handling as the other operations.
     */
    public boolean checkPermissionForRemoveDependency(
            UserSessionKey sessionKey, String username, ArtifactKey originKey,
            ArtifactKey targetKey) throws RemoteException {
        Object certainResult = simulateCall("checkPermissionForRemoveDependency",
                new Object[] {
                    sessionKey, username, originKey, targetKey
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("checkPermissionForRemoveDependency");
        } else {
            // The reply must be a Boolean: Boolean.TRUE gives true and Boolean.FALSE gives false.
            // A reply of any other type fails with ClassCastException, and null cannot stand for
            // false here because it has already been turned into StubNotFoundException.
            return ( (Boolean) certainResult).booleanValue();
        }
    }

    /**
     * Prepares the child dependency list of an artifact, keyed by {sessionId, artifactId}.
     */
    public void prepareGetChildDependencyList(String sessionId,
            String artifactId, Object soapServiceReturn) {
        this.addSimulatedResult("getChildDependencyList", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Casts the reply to ArtifactDependencySoapList.
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId,
            String artifactId) throws RemoteException {
        Object certainResult = simulateCall("getChildDependencyList",
                new Object[] {
                        sessionId, artifactId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getChildDependencyList");
        } else {
            return (ArtifactDependencySoapList) certainResult;
        }
    }

    /**
     * Prepares the second-shape child dependency list under its own operation name.
     */
    public void prepareGetChildDependency2List(String sessionId,
            String artifactId, Object soapServiceReturn) {
        this.addSimulatedResult("getChildDependency2List", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared ArtifactDependency2SoapList. The first-shape list type would fail this
     * cast.
     */
    public ArtifactDependency2SoapList getChildDependency2List(String sessionId,
            String artifactId) throws RemoteException {
        Object certainResult = simulateCall("getChildDependency2List",
                new Object[] {
                        sessionId, artifactId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getChildDependency2List");
        } else {
            return (ArtifactDependency2SoapList) certainResult;
        }
    }

    /**
     * Prepares the parent dependency list, with the same two-element key as the child list.
     */
    public void prepareGetParentDependencyList(String sessionId,
            String artifactId, Object soapServiceReturn) {
        this.addSimulatedResult("getParentDependencyList", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Casts the reply for the parent lookup to ArtifactDependencySoapList.
     */
    public ArtifactDependencySoapList getParentDependencyList(
            String sessionId, String artifactId) throws RemoteException {
        Object certainResult = simulateCall("getParentDependencyList",
                new Object[] {
                        sessionId, artifactId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getParentDependencyList");
        } else {
            return (ArtifactDependencySoapList) certainResult;
        }
    }

    /**
     * Prepares the second-shape parent dependency list, keyed by {sessionId, artifactId}.
     */
    public void prepareGetParentDependency2List(String sessionId,
            String artifactId, Object soapServiceReturn) {
        this.addSimulatedResult("getParentDependency2List", new Object[] {
                sessionId, artifactId
        }, soapServiceReturn);
    }

    /**
     * Returns the prepared ArtifactDependency2SoapList for the parent lookup. Like every operation
     * here, it throws StubNotFoundException when simulateCall yields null.
     */
    public ArtifactDependency2SoapList getParentDependency2List(
            String sessionId, String artifactId) throws RemoteException {
        Object certainResult = simulateCall("getParentDependency2List",
                new Object[] {
                        sessionId, artifactId
                });
        if (certainResult instanceof Exception) {
            if (certainResult instanceof RemoteException) {
                throw (RemoteException) certainResult;
            }
            if (certainResult instanceof RuntimeException) {
                throw( (RuntimeException) certainResult);
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) certainResult);
            }
        } else if (certainResult == null) {
            throw new StubNotFoundException("getParentDependency2List");
        } else {
            return (ArtifactDependency2SoapList) certainResult;
        }
    }
}
