/*
 * Client-side proxy that turns each interface method into a remote SOAP operation call through
 * Apache Axis. Every method follows one path: it builds a positional parameter list, cleans each
 * string argument of control characters, asks the inherited getServiceCall for a Call bound to the
 * operation's name, invokes it, and casts any result. The methods that send or receive
 * SoapNamedValues register that type's mappings on the Call before invoking it. Parameter order in
 * each list is the wire order, so it must match the order the service expects.
 */
package com.galroto.ce.soap50.webservices.integrationdata;

import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Sends SOAP requests to a service implementing the IIntegrationDataAppSoap interface.
 *
 */
public class IntegrationDataAppSoapStub extends ClientSoapStub implements IIntegrationDataAppSoap {

    /**
     * The URL is handed unchanged to ClientSoapStub, whose getServiceCall every method below
     * relies on to build its Call.
     */
    public IntegrationDataAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public String registerNamespace(String sessionId, String name) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(name == null ? name : name.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Arguments are matched by position only, so the order of the add calls above is the
        // contract with the remote operation.
        Call call = getServiceCall("registerNamespace");
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        // Whatever invoke returns is cast directly, so a null response comes back as null, and a
        // non-String response fails with ClassCastException.
        return (String) soapResult;
    }

    public String getNamespaceId(String sessionId, String name) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(name == null ? name : name.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getNamespaceId");
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (String) soapResult;
    }

    public void setData(String sessionId, String namespaceId, String objectId, SoapNamedValues namedValues) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The named values go out as given, with no cleaning and no null check; they are
        // serialized by the mappings registered below.
        paramList.add(namedValues);
        Call call = getServiceCall("setData");
        // Registration acts on the Call just obtained, so it must come after getServiceCall and
        // before invoke, or Axis would have no serializer for SoapNamedValues.
        SoapNamedValues.registerTypeMappings(call);
        // The response is discarded, so failures reach the caller only as the RemoteException
        // thrown by invoke.
        call.invoke(paramList.toArray(new Object[0]));
    }

    public void setDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(key == null ? key : key.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(value == null ? value : value.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("setDataByKey");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Built exactly like setData, so on this side the two differ only in the operation name sent.
     */
    public void putData(String sessionId, String namespaceId, String objectId, SoapNamedValues namedValues) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namedValues);
        Call call = getServiceCall("putData");
        SoapNamedValues.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Same argument handling as setDataByKey; only the operation name sent differs.
     */
    public void putDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(key == null ? key : key.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(value == null ? value : value.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("putDataByKey");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public void removeData(String sessionId, String namespaceId, String objectId, String[] keys) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Only the scalar strings are cleaned; the elements of keys are sent exactly as given, and
        // a null array is passed as null.
        paramList.add(keys);
        Call call = getServiceCall("removeData");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public void removeDataByKey(String sessionId, String namespaceId, String objectId, String key) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(key == null ? key : key.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("removeDataByKey");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public SoapNamedValues getData(String sessionId, String namespaceId, String objectId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getData");
        // Here registration is needed for the response, so that invoke can deserialize the reply
        // into a SoapNamedValues before the cast below.
        SoapNamedValues.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        // A null reply yields null instead of an empty SoapNamedValues.
        return (SoapNamedValues) soapResult;
    }

    public String getDataByKey(String sessionId, String namespaceId, String objectId, String key) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(namespaceId == null ? namespaceId : namespaceId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(key == null ? key : key.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Unlike getData, this call registers no type mappings, because the reply is handled as a
        // plain String.
        Call call = getServiceCall("getDataByKey");
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (String) soapResult;
    }
}
