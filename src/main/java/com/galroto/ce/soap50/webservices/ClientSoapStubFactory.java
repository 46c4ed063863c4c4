package com.galroto.ce.soap50.webservices;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.EngineConfiguration;

/**
 * This class is responsible for creating an instance of a named stub with a
 * specified container url. Stubs are re-used if the create is called with the
 * same interface name and container url.
 * 
 * The ClientSoapMockStubFactory class handles mocked soap stubs.
 */
public class ClientSoapStubFactory {
    /**
     * One shared stub per interface name, held statically.
     */
    private static Map smStubs = new HashMap();

    /**
     * Each stub's constructor reads this; null gives stubs a default Axis Service. Set it before
     * stubs are created, since existing stubs keep the Service they built.
     */
    private static EngineConfiguration config;

    /**
     * @return the config
     */
    public static EngineConfiguration getConfig() {
        return config;
    }

    /**
     * @param config
     *            the config to set
     */
    public static void setConfig(EngineConfiguration config) {
        ClientSoapStubFactory.config = config;
    }

    /**
     * Returns a client stub for the passed webservice. One stub per webservice
     * is kept; it is replaced when a different server url is requested.
     * 
     * @param soapInterface
     *            The interface of the webservice
     * 
     * @return A stub for the webservice that is using the server specified
     */
    public static ClientSoapStub getSoapStub(Class soapInterface,
            String serverUrl) {
        Package soapPackage = soapInterface.getPackage();
        String soapInterfaceName = soapInterface.getName().substring(
                soapPackage.getName().length() + 1);
        ClientSoapStub clientStub = (ClientSoapStub) smStubs
                .get(soapInterfaceName);

        // A cached stub is replaced, not updated, when the URL differs, so alternating between two
        // URLs builds a new stub every time.
        if ((clientStub == null)
                || (clientStub.getSoapServer().equals(serverUrl) == false)) {
            clientStub = createSoapStub(soapInterfaceName, soapPackage,
                    serverUrl);
            smStubs.put(soapInterfaceName, clientStub);
        }

        return clientStub;
    }

    /**
     * Always builds a new stub and never caches it, so its timeout cannot leak into the shared
     * stub returned by the two-argument form.
     */
    public static ClientSoapStub getSoapStub(Class soapInterface,
            String serverUrl, int timeoutMs) {
        Package soapPackage = soapInterface.getPackage();
        String soapInterfaceName = soapInterface.getName().substring(
                soapPackage.getName().length() + 1);

        ClientSoapStub clientStub = createSoapStub(soapInterfaceName,
                soapPackage, serverUrl);
        clientStub.setTimeout(timeoutMs);

        return clientStub;
    }

    private static ClientSoapStub createSoapStub(String soapInterfaceName,
            Package soapPackage, String serverUrl) {
        try {
            // Create the stub for the soap class using the server url specified
            String stubClassName = soapInterfaceName.substring(1) + "Stub";
            Class stubClass = Class.forName(soapPackage.getName() + "."
                    + stubClassName);
            Constructor stubConstructor = stubClass
                    .getConstructor(new Class[] { String.class });
            return (ClientSoapStub) stubConstructor
                    .newInstance(new Object[] { serverUrl });
        } catch (ClassNotFoundException e) {
            // Reflection failures surface as an unchecked RuntimeException.
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
