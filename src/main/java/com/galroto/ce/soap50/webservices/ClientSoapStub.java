package com.galroto.ce.soap50.webservices;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * The ClientSoapStub provides the core functionality needed by all SOAP code
 * generated from WSDL, such as getting the endpoint address using the web
 * service name and a base URL of the server. This code will be inherited by a
 * webservice specific stub named <WebServiceName>SoapStub (where
 * <WebServiceName> is for example "Filesystem").
 */

public abstract class ClientSoapStub {
    private String mSoapServiceUrl;

    private String mSoapServiceName;

    // reuse the same Service object for creating calls
    private Service mService;

    private String mSoapServer;

    private Integer mClientTimeout;

    // default timeout value is 1 minute
    public static final Integer DEFAULT_CLIENT_TIME_OUT = new Integer(60000);

    /**
     * Runs in the superclass constructor, so getServiceName sees the concrete subclass. The engine
     * configuration is read only here, so calling setConfig later does not affect this stub.
     */
    public ClientSoapStub(String soapServer) {
        String serviceName = getServiceName();

        EngineConfiguration config = ClientSoapStubFactory.getConfig();
        if (config == null) {
            mService = new Service();
        } else {
            mService = new Service(config);
        }
        mSoapServer = soapServer;
        // For example, GalroToSoapStub with server S gives "S/ce-soap50/services/GalroTo".
        mSoapServiceUrl = soapServer + "/ce-soap50/services/" + serviceName;
        mSoapServiceName = serviceName;
    }

    /**
     * Returns the service name base on the name of the extended stub instance.
     * If the name of the class is <X>SoapStub or <X>SoapMockStub, then the
     * service name will return <X>.
     * 
     * @return Service name
     */
    private String getServiceName() {
        String className = this.getClass().getName();

        // Remove any package names so we are left with just the class
        // name
        int index = className.lastIndexOf('.');
        String baseClassName = (index >= 0) ? className.substring(index + 1)
                : className;

        String stubSuffix = "SoapStub";
        String mockStubSuffix = "SoapMockStub";
        String serviceName = null;

        // A name ending in "SoapMockStub" does not end in "SoapStub", so the two checks never
        // overlap; a class matching neither keeps its full simple name.
        if (baseClassName.endsWith(stubSuffix)) {
            serviceName = baseClassName.substring(0, baseClassName.length()
                    - stubSuffix.length());
        } else if (baseClassName.endsWith(mockStubSuffix)) {
            serviceName = baseClassName.substring(0, baseClassName.length()
                    - mockStubSuffix.length());
        } else {
            serviceName = baseClassName;
        }

        return serviceName;
    }

    /**
     * Builds and returns the service call from the serviceEndPoint and
     * operation name
     * 
     * The service call should be usable for a single invocation
     * 
     * @return A call ready to be made
     * 
     * @throws RemoteException
     */
    protected Call getServiceCall(String methodName) throws RemoteException {
        // Each invocation gets a new Call from the shared Service, because the operation name and
        // timeout are set on the Call itself.
        Call call = null;

        try {
            call = (Call) mService.createCall();
        } catch (ServiceException e) {
            throw new RemoteException("Error creating service call", e);
        }

        try {
            call.setTargetEndpointAddress(mSoapServiceUrl);
            call
                    .setOperationName(new QName(mSoapServiceName,
                            methodName));
            // A value from setTimeout wins; otherwise every call gets the 60000 ms default.
            if (mClientTimeout != null)
                call.setTimeout(mClientTimeout);
            else
                call.setTimeout(DEFAULT_CLIENT_TIME_OUT);

        } catch (Exception e) {
            // Any failure while configuring the call is wrapped as a RemoteException naming the
            // endpoint.
            throw new RemoteException("Error accessing url: " + mSoapServiceUrl,
                    e);
        }

        return call;
    }

    protected String getSoapServer() {
        return mSoapServer;
    }

    /**
     * method define the http connection timeout in mili seconds
     * 
     * @param ms
     */
    public void setTimeout(int ms) {
        // Applies only to calls created after this; a Call already built keeps its timeout.
        mClientTimeout = new Integer(ms);
    }

    public int getTimeout() {
        return (mClientTimeout != null ? mClientTimeout.intValue()
                : DEFAULT_CLIENT_TIME_OUT.intValue());
    }
}
