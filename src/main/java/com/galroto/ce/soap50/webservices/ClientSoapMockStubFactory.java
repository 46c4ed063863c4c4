package com.galroto.ce.soap50.webservices;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates mock stubs by reflection and keeps them in a static map that is never cleared.
 */
public class ClientSoapMockStubFactory {
    private static Map smMockStubs = new HashMap();

    /**
     * Returns a client mocked stub for the passed webservice. These webservices
     * will return simulated results and will not access a remote server
     * 
     * Only one stub per webservice will be created, subsequent calls for the
     * same Stub will return the same instance
     * 
     * @param soapInterface
     *            The interface of the webservice
     * 
     * @return A stub for the webservice that is using the server specified
     */
    public static ClientSoapStub getSoapStub(Class soapInterface,
            String serverUrl) {
        try {
            Package soapPackage = soapInterface.getPackage();
            String soapInterfaceName = soapInterface.getName().substring(
                    soapPackage.getName().length() + 1);

            String stubClassName = null;

            // The cache key is the interface name alone, so serverUrl matters only for the first
            // request; later calls return that stub whatever URL is passed.
            ClientSoapStub mockStub = (ClientSoapStub) smMockStubs
                    .get(soapInterfaceName);

            if (mockStub == null) {
                // Create the stub for the soap class using the server url
                // specified
                stubClassName = soapInterfaceName.substring(1) + "MockStub";
                // The first letter of the interface name is dropped: IGalroToSoap needs
                // GalroToSoapMockStub in the same package with a public String constructor.
                Class stubClass = Class.forName(soapPackage.getName() + "."
                        + stubClassName);
                Constructor stubConstructor = stubClass
                        .getConstructor(new Class[] { String.class });
                mockStub = (ClientSoapStub) stubConstructor
                        .newInstance(new Object[] { serverUrl });
                smMockStubs.put(soapInterfaceName, mockStub);
            }

            return mockStub;
        } catch (ClassNotFoundException e) {
            // Reflection failures, including a missing mock class, surface as an unchecked
            // RuntimeException.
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
