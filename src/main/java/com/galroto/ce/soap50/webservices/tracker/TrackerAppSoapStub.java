/*
 * Client-side proxy for a remote tracker service: each public method turns its Java arguments into
 * an ordered parameter array, obtains a call object for the operation of the same name from the
 * inherited getServiceCall, registers the serializers for any complex types, invokes the call and
 * casts the reply to the declared return type. Every method follows the same path: scrub each
 * String argument of control characters, box each primitive, append arrays and data objects
 * unchanged, then call invoke. Parameter order in the list must match the remote operation's
 * signature because the call is positional. Methods share no state beyond what the inherited stub
 * holds, so they can be called in any order once a session id has been obtained.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapSortKey;
import com.galroto.ce.soap50.webservices.ClientSoapStub;
import com.galroto.ce.soap50.webservices.cemain.TrackerField2SoapDO;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Tracker Web Service
 * 
 * Client stub for the TrackerApp web services API. Each operation collects its
 * parameters, registers the needed type mappings on the service call and
 * invokes the remote service.
 */
public class TrackerAppSoapStub extends ClientSoapStub implements ITrackerAppSoap
{

    /**
     * Builds the stub for one server; the URL is handed to the base class, which the
     * getServiceCall lookups in every method rely on.
     */
    public TrackerAppSoapStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    /**
     * Returns the list of trackers in a given project.
     * 
     * @param sessionId
     *            The session identifier returned from login.
     * @param projectId
     *            The project id
     * @return A TrackerSoapList
     * @see TrackerSoapList
     * @throws RemoteException
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId) throws RemoteException
    {
        // The list is filled in the exact order the remote operation declares its parameters;
        // swapping two adds would send each value under the other's position and the server would
        // read them wrongly.
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getTrackerList");
        // Mappings must be registered before invoke so the reply element can be deserialized into
        // a TrackerSoapList rather than a generic object.
        TrackerSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        // The cast throws ClassCastException if the reply is of another type; a null reply casts
        // to null and is returned as is.
        return ((TrackerSoapList) soapResult);
    }

    /**
     * Same round trip as getTrackerList, but against the getTracker2List operation and with
     * Tracker2SoapList mappings, so the two variants never share a result type.
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getTracker2List");
        // Registering the mappings for the list type is what lets invoke build Tracker2SoapList
        // objects from the reply.
        Tracker2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Tracker2SoapList) soapResult);
    }

    /**
     * Retrieves the details about an individual TrackerSoapDO item by specifying
     * the trackerId.
     * 
     * @param sessionId
     *            The session identifier returned from login.
     * @param trackerId
     *            Literal tracker id
     * @return an instance of a TrackerSoapDO Object
     * @see TrackerSoapDO
     * @throws RemoteException
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getTrackerData");
        TrackerSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((TrackerSoapDO) soapResult);
    }

    /**
     * Mirrors getTrackerData for the second data object type; the operation name and the
     * registered type change together, and using one without the other would make the reply fail
     * to deserialize or the cast fail.
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getTracker2Data");
        Tracker2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Tracker2SoapDO) soapResult);
    }

    /**
     * Sends the whole tracker object back to the server and returns nothing; the session id is
     * scrubbed but trackerData is appended unchanged, so any strings inside it are not cleaned of
     * control characters here.
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(trackerData);
        Call call = getServiceCall("setTrackerData");
        // Here the mapping is needed for the outgoing argument, not for a reply, since the
        // operation returns void and the invoke result is discarded.
        TrackerSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Version of setTrackerData for Tracker2SoapDO; the mapping registered must match the object
     * placed in the list or serialization of the request fails.
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(trackerData);
        Call call = getServiceCall("setTracker2Data");
        Tracker2SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Five strings are scrubbed and sent in signature order; the created tracker comes back as a
     * TrackerSoapDO, whose mapping is registered only for decoding the reply.
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerName == null) ? trackerName : trackerName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerTitle == null) ? trackerTitle : trackerTitle.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerDescription == null) ? trackerDescription : trackerDescription.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createTracker");
        TrackerSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((TrackerSoapDO) soapResult);
    }

    /**
     * Same as createTracker plus a sixth string, icon, appended last; its position at the end of
     * the list must match the createTracker2 operation's parameter order.
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName, String trackerTitle,
            String trackerDescription, String icon) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerName == null) ? trackerName : trackerName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerTitle == null) ? trackerTitle : trackerTitle.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerDescription == null) ? trackerDescription : trackerDescription.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((icon == null) ? icon : icon.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createTracker2");
        Tracker2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Tracker2SoapDO) soapResult);
    }

    /**
     * Updates one field definition on the object named by objectId; fieldData travels unscrubbed
     * and needs its TrackerFieldSoapDO mapping to be serialized.
     */
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((objectId == null) ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fieldData);
        Call call = getServiceCall("setField");
        TrackerFieldSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Variant of setField for TrackerField2SoapDO; only the operation name and registered type
     * differ.
     */
    public void setField2(String sessionId, String objectId, TrackerField2SoapDO fieldData) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((objectId == null) ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fieldData);
        Call call = getServiceCall("setField2");
        TrackerField2SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Creates a text field from simple values only, so no type mapping is registered and the void
     * reply is ignored. Order sent: session, tracker, name, columns, lines, then the three flags,
     * then the default value.
     */
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((fieldName == null) ? fieldName : fieldName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The int arguments are boxed because invoke takes an Object array; values are passed
        // through without range checks, so zero or negative sizes reach the server unchanged.
        paramList.add(new Integer(displayColumns));
        paramList.add(new Integer(displayLines));
        // Boolean.valueOf returns the shared TRUE or FALSE instance instead of allocating, which
        // is equivalent for serialization.
        paramList.add(Boolean.valueOf(isRequired));
        paramList.add(Boolean.valueOf(isDisabled));
        paramList.add(Boolean.valueOf(isHiddenOnCreate));
        paramList.add((defaultValue == null) ? defaultValue : defaultValue.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("addTextField");
        call.invoke(paramList.toArray());
    }

    /**
     * Unlike addTextField there are no display sizes; the choice list is sent between the flags
     * and the default value.
     */
    public void addSingleSelectField(String sessionId, String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues, String defaultValue) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((fieldName == null) ? fieldName : fieldName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(Boolean.valueOf(isRequired));
        paramList.add(Boolean.valueOf(isDisabled));
        paramList.add(Boolean.valueOf(isHiddenOnCreate));
        // The String array is appended as is: its elements are not scrubbed of control characters,
        // and a null array is sent as null.
        paramList.add(fieldValues);
        paramList.add((defaultValue == null) ? defaultValue : defaultValue.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("addSingleSelectField");
        call.invoke(paramList.toArray());
    }

    /**
     * Takes one display size and two string arrays, the allowed values and the defaults; neither
     * array is scrubbed, and only the scalar strings pass through replaceAll.
     */
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues, String[] defaultValues)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((fieldName == null) ? fieldName : fieldName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(new Integer(displayLines));
        paramList.add(Boolean.valueOf(isRequired));
        paramList.add(Boolean.valueOf(isDisabled));
        paramList.add(Boolean.valueOf(isHiddenOnCreate));
        paramList.add(fieldValues);
        // Defaults are an array here, unlike the single default string of addSingleSelectField, so
        // the remote signature differs in the last position.
        paramList.add(defaultValues);
        Call call = getServiceCall("addMultiSelectField");
        call.invoke(paramList.toArray());
    }

    /**
     * Same shape as addMultiSelectField except the allowed values array is replaced by a
     * userFilter string, which is scrubbed and sent last.
     */
    public void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] defaultValues, String userFilter)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((fieldName == null) ? fieldName : fieldName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(new Integer(displayLines));
        paramList.add(Boolean.valueOf(isRequired));
        paramList.add(Boolean.valueOf(isDisabled));
        paramList.add(Boolean.valueOf(isHiddenOnCreate));
        paramList.add(defaultValues);
        paramList.add((userFilter == null) ? userFilter : userFilter.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("addUserSelectField");
        call.invoke(paramList.toArray());
    }

    /**
     * The simplest field creator: three strings and three flags, with no size, values or default,
     * and no mappings since everything is a plain type.
     */
    public void addDateField(String sessionId, String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((fieldName == null) ? fieldName : fieldName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(Boolean.valueOf(isRequired));
        paramList.add(Boolean.valueOf(isDisabled));
        paramList.add(Boolean.valueOf(isHiddenOnCreate));
        Call call = getServiceCall("addDateField");
        call.invoke(paramList.toArray());
    }

    /**
     * Removes a field by id from the object named by objectId; all three ids are scrubbed strings
     * and the reply is discarded.
     */
    public void deleteField(String sessionId, String objectId, String fieldId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((objectId == null) ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((fieldId == null) ? fieldId : fieldId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deleteField");
        call.invoke(paramList.toArray());
    }

    /**
     * Returns the field definitions as an array; registering TrackerFieldSoapDO lets each array
     * element be decoded before the cast to the array type.
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getFields");
        TrackerFieldSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((TrackerFieldSoapDO[]) soapResult);
    }

    /**
     * Same as getFields for the second field type; the array cast must name TrackerField2SoapDO[]
     * to match the registered mapping.
     */
    public TrackerField2SoapDO[] getFields2(String sessionId, String trackerId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getFields2");
        TrackerField2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((TrackerField2SoapDO[]) soapResult);
    }

    /**
     * The filter array is sent unscrubbed; SoapFilter is registered for the request and
     * Artifact2SoapList for the reply, and both must be in place before invoke.
     */
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((containerId == null) ? containerId : containerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(filters);
        Call call = getServiceCall("getArtifactList2");
        SoapFilter.registerTypeMappings(call);
        Artifact2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Artifact2SoapList) soapResult);
    }

    /**
     * Adds a column selection after the filters; the order filters then selectedColumns must match
     * the remote signature, which differs from getArtifactDetailList2 where columns come first.
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList(String sessionId, String containerId,
            SoapFilter[] filters, String[] selectedColumns) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((containerId == null) ? containerId : containerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(filters);
        paramList.add(selectedColumns);
        Call call = getServiceCall("getCrossTrackerArtifactList");
        SoapFilter.registerTypeMappings(call);
        // Only SoapFilter and the result list are registered; the column names are a plain String
        // array.
        ArtifactDetail2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDetail2SoapList) soapResult);
    }

    /**
     * Older form of getArtifactList2 that decodes into ArtifactSoapList; the request is built
     * identically.
     */
    public ArtifactSoapList getArtifactList(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((containerId == null) ? containerId : containerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(filters);
        Call call = getServiceCall("getArtifactList");
        SoapFilter.registerTypeMappings(call);
        ArtifactSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactSoapList) soapResult);
    }

    /**
     * Nine parameters: the columns, filters and sort keys arrays are passed unscrubbed, then two
     * ints and two flags are boxed in that order.
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache, boolean forceNewQuery) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(selectedColumns);
        paramList.add(filters);
        paramList.add(sortKeys);
        // startIndex and maxRows are boxed without validation, so a caller paging through results
        // must supply values the server accepts; negative numbers are sent unchanged.
        paramList.add(new Integer(startIndex));
        paramList.add(new Integer(maxRows));
        // These two flags go last, exceptionIfExpiredCache before forceNewQuery; swapping them in
        // the list would silently swap their meaning on the server.
        paramList.add(Boolean.valueOf(exceptionIfExpiredCache));
        paramList.add(Boolean.valueOf(forceNewQuery));
        Call call = getServiceCall("getArtifactDetailList2");
        // Three mappings are needed because three complex types cross the wire: filters and sort
        // keys outbound, the detail list inbound.
        SoapFilter.registerTypeMappings(call);
        SoapSortKey.registerTypeMappings(call);
        ArtifactDetail2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDetail2SoapList) soapResult);
    }

    /**
     * Identical request to getArtifactDetailList2; only the operation name and the
     * ArtifactDetailSoapList mapping for the reply differ.
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache, boolean forceNewQuery) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(selectedColumns);
        paramList.add(filters);
        paramList.add(sortKeys);
        paramList.add(new Integer(startIndex));
        paramList.add(new Integer(maxRows));
        paramList.add(Boolean.valueOf(exceptionIfExpiredCache));
        paramList.add(Boolean.valueOf(forceNewQuery));
        Call call = getServiceCall("getArtifactDetailList");
        SoapFilter.registerTypeMappings(call);
        SoapSortKey.registerTypeMappings(call);
        ArtifactDetailSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDetailSoapList) soapResult);
    }

    /**
     * Sends the query text before the project id, then the attachment flag; the query string is
     * scrubbed like any other string, so control characters in a query become spaces.
     */
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((queryString == null) ? queryString : queryString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(Boolean.valueOf(searchAttachments));
        Call call = getServiceCall("findArtifacts2");
        Artifact2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Artifact2SoapList) soapResult);
    }

    /**
     * Older twin of findArtifacts2 returning ArtifactSoapList; the parameter order is the same.
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((queryString == null) ? queryString : queryString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((projectId == null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(Boolean.valueOf(searchAttachments));
        Call call = getServiceCall("findArtifacts");
        ArtifactSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactSoapList) soapResult);
    }

    /**
     * Fetches one artifact by id; the Artifact2SoapDO mapping is what lets the reply be built into
     * that object.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getArtifactData2");
        Artifact2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Artifact2SoapDO) soapResult);
    }

    /**
     * Same as getArtifactData2 but decoded into ArtifactSoapDO.
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getArtifactData");
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactSoapDO) soapResult);
    }

    /**
     * The artifact object goes second and unscrubbed; the comment and the three attachment strings
     * follow and are scrubbed, with nulls sent through as null.
     */
    public void setArtifactData2(String sessionId, Artifact2SoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(artifactData);
        paramList.add((comment == null) ? comment : comment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentFileName == null) ? attachmentFileName : attachmentFileName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentMimeType == null) ? attachmentMimeType : attachmentMimeType.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentFileId == null) ? attachmentFileId : attachmentFileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("setArtifactData2");
        // The mapping is required to serialize artifactData in the request, since the void reply
        // is not read.
        Artifact2SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Same request layout as setArtifactData2 for the older artifact type.
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String comment,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(artifactData);
        paramList.add((comment == null) ? comment : comment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentFileName == null) ? attachmentFileName : attachmentFileName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentMimeType == null) ? attachmentMimeType : attachmentMimeType.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentFileId == null) ? attachmentFileId : attachmentFileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("setArtifactData");
        ArtifactSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
    }

    /**
     * Builds a 19-entry list: eight strings, three boxed ints, one flag, three strings, the
     * flexFields object and three attachment strings. Each value's index must equal its position
     * in the remote operation; for example remainingEffort is entry 10 counting from 0, right
     * after estimatedEffort at 9.
     */
    public Artifact2SoapDO createArtifact2(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, String assignedUsername, String releaseId, String planningFolderId,
            SoapFieldValues flexFields, String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title == null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description == null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((group == null) ? group : group.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((category == null) ? category : category.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((status == null) ? status : status.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((customer == null) ? customer : customer.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // priority and the two effort values are boxed as is; no range or sign checks are made
        // before sending.
        paramList.add(new Integer(priority));
        paramList.add(new Integer(estimatedEffort));
        paramList.add(new Integer(remainingEffort));
        paramList.add(Boolean.valueOf(autosumming));
        paramList.add((assignedUsername == null) ? assignedUsername : assignedUsername.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((releaseId == null) ? releaseId : releaseId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // planningFolderId sits at index 14, just before flexFields; it has no counterpart in
        // createArtifact, which is why the two create methods send lists of different lengths.
        paramList
                .add((planningFolderId == null) ? planningFolderId : planningFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // flexFields is sent unscrubbed and needs the SoapFieldValues mapping registered below.
        paramList.add(flexFields);
        paramList.add((attachmentFileName == null) ? attachmentFileName : attachmentFileName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentMimeType == null) ? attachmentMimeType : attachmentMimeType.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentFileId == null) ? attachmentFileId : attachmentFileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createArtifact2");
        // Two mappings: SoapFieldValues for the outgoing flex fields and Artifact2SoapDO for the
        // created artifact in the reply.
        SoapFieldValues.registerTypeMappings(call);
        Artifact2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Artifact2SoapDO) soapResult);
    }

    /**
     * Builds a 16-entry list; it has one effort value instead of two and no autosumming flag or
     * planning folder, so releaseId is followed directly by flexFields.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer, int priority, int estimatedHours,
            String assignedUsername, String releaseId, SoapFieldValues flexFields, String attachmentFileName,
            String attachmentMimeType, String attachmentFileId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title == null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description == null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((group == null) ? group : group.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((category == null) ? category : category.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((status == null) ? status : status.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((customer == null) ? customer : customer.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(new Integer(priority));
        // estimatedHours occupies the slot where createArtifact2 sends estimatedEffort, followed
        // by assignedUsername rather than a second effort value.
        paramList.add(new Integer(estimatedHours));
        paramList.add((assignedUsername == null) ? assignedUsername : assignedUsername.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((releaseId == null) ? releaseId : releaseId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(flexFields);
        paramList.add((attachmentFileName == null) ? attachmentFileName : attachmentFileName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentMimeType == null) ? attachmentMimeType : attachmentMimeType.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((attachmentFileId == null) ? attachmentFileId : attachmentFileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createArtifact");
        SoapFieldValues.registerTypeMappings(call);
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactSoapDO) soapResult);
    }

    /**
     * Moves an artifact to another folder with an optional new assignee; all four arguments are
     * scrubbed strings and the updated artifact is decoded from the reply.
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetFolderId == null) ? targetFolderId : targetFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((newAssignee == null) ? newAssignee : newAssignee.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("moveArtifact2");
        Artifact2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((Artifact2SoapDO) soapResult);
    }

    /**
     * Older twin of moveArtifact2 returning ArtifactSoapDO.
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetFolderId == null) ? targetFolderId : targetFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((newAssignee == null) ? newAssignee : newAssignee.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("moveArtifact");
        ArtifactSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactSoapDO) soapResult);
    }

    /**
     * Deletes by id; no type mapping is needed because only strings are sent and the reply is
     * ignored.
     */
    public void deleteArtifact(String sessionId, String artifactId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deleteArtifact");
        call.invoke(paramList.toArray());
    }

    /**
     * Returns the transitions for one tracker; WorkflowTransitionSoapList must be registered for
     * the reply to decode.
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((trackerId == null) ? trackerId : trackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getAllowedWorkflowTransitionList");
        WorkflowTransitionSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((WorkflowTransitionSoapList) soapResult);
    }

    /**
     * Source tracker id goes before destination; reversing the two arguments would copy in the
     * opposite direction.
     */
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((srcTrackerId == null) ? srcTrackerId : srcTrackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((dstTrackerId == null) ? dstTrackerId : dstTrackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("copyWorkflowTransitions");
        call.invoke(paramList.toArray());
    }

    /**
     * Same request as copyWorkflowTransitions sent to the copyWorkflowTransitions2 operation.
     */
    public void copyWorkflowTransitions2(String sessionId, String srcTrackerId, String dstTrackerId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((srcTrackerId == null) ? srcTrackerId : srcTrackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((dstTrackerId == null) ? dstTrackerId : dstTrackerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("copyWorkflowTransitions2");
        call.invoke(paramList.toArray());
    }

    /**
     * Links two artifacts with a description; origin precedes target in the list, and the
     * description is scrubbed like the ids.
     */
    public void createArtifactDependency(String sessionId, String originId, String targetId,
            String desc) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((originId == null) ? originId : originId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetId == null) ? targetId : targetId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((desc == null) ? desc : desc.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createArtifactDependency");
        call.invoke(paramList.toArray());
    }

    /**
     * Takes the same origin and target pair as createArtifactDependency, minus the description, in
     * the same order.
     */
    public void removeArtifactDependency(String sessionId, String originId, String targetId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((originId == null) ? originId : originId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetId == null) ? targetId : targetId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("removeArtifactDependency");
        call.invoke(paramList.toArray());
    }

    /**
     * Child and parent queries take the same two arguments and decode into the same list type;
     * only the operation name selects the direction.
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getChildDependencyList");
        ArtifactDependencySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDependencySoapList) soapResult);
    }

    /**
     * Variant of getChildDependencyList decoding into ArtifactDependency2SoapList.
     */
    public ArtifactDependency2SoapList getChildDependency2List(String sessionId, String artifactId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getChildDependency2List");
        ArtifactDependency2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDependency2SoapList) soapResult);
    }

    /**
     * Parent-side counterpart of getChildDependencyList, with the same request and reply types.
     */
    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getParentDependencyList");
        ArtifactDependencySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDependencySoapList) soapResult);
    }

    /**
     * Parent-side counterpart of getChildDependency2List; the operation name and mapping must stay
     * paired.
     */
    public ArtifactDependency2SoapList getParentDependency2List(String sessionId, String artifactId)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((artifactId == null) ? artifactId : artifactId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getParentDependency2List");
        ArtifactDependency2SoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return ((ArtifactDependency2SoapList) soapResult);
    }

}
