package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.LoginFault;
import com.galroto.ce.soap50.fault.WebServiceFault;
import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.IGalroToSoap;
import com.vasoftware.sf.common.configuration.SfConfiguration;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.apache.axis.AxisFault;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the web app as jetty:run does, on a free port, and calls its services through the
 * client stubs.
 */
public class WebAppSoapStubTest extends TestCase {
    /**
     * Relative to the working directory, so the test only finds the web app when run from the
     * module root.
     */
    private static final File WEB_APP = new File("src/main/webapp");

    private Server mServer;

    private String mServerUrl;

    protected void setUp() throws Exception {
        // Port 0 lets the operating system pick a free port, so parallel or leftover servers don't
        // clash.
        mServer = new Server(0);
        WebAppContext webApp = new WebAppContext(WEB_APP.getPath(), "/ce-soap50");
        // Puts the compiled main classes on the web app's class path, since src/main/webapp holds
        // only the resources.
        webApp.setExtraClasspath("target/classes");
        mServer.setHandler(webApp);
        mServer.start();
        // The port is only known once start() has bound it; Server(int) creates a single
        // connector, hence index 0.
        mServerUrl = "http://localhost:" + ((ServerConnector) mServer.getConnectors()[0]).getLocalPort();
    }

    protected void tearDown() throws Exception {
        // setUp starts a new server for every test method, so each one must be stopped to free its
        // port.
        mServer.stop();
    }

    /**
     * The fault string is the message, so a wrong code still shows what the server said.
     */
    private static void assertFault(QName faultCode, AxisFault fault) {
        assertEquals(fault.getFaultString(), faultCode, fault.getFaultCode());
    }

    public void testSessions() throws Exception {
        IGalroToSoap soap = (IGalroToSoap) ClientSoapStubFactory.getSoapStub(IGalroToSoap.class, mServerUrl);
        assertEquals("5.3.0.0", soap.getApiVersion());
        SfConfiguration settings = SfConfiguration.getConfiguration();
        // Credentials come from the configuration rather than being written into the test.
        String admin = settings.getProperty("admin.username");
        try {
            soap.login(admin, "wrong");
            fail("wrong password accepted");
        }
        catch (AxisFault expected) {
            assertFault(LoginFault.FAULT_CODE, expected);
            assertEquals("Error logging in.  Please verify the username and password.",
                    expected.getFaultString());
        }
        try {
            // Even the configured password must be refused here; a returned session fails the
            // test.
            soap.login(admin, settings.getProperty("admin.password"));
            fail("licence check passed");
        }
        catch (AxisFault expected) {
            assertFault(LoginFault.FAULT_CODE, expected);
            assertTrue(expected.getFaultString().startsWith("Session is invalid"));
        }
        try {
            soap.keepAlive("unknown");
            fail("unknown session kept alive");
        }
        catch (AxisFault expected) {
            // An unknown session id gives the invalid-session code, not the login code.
            assertFault(InvalidSessionFault.FAULT_CODE, expected);
        }
    }

    /**
     * Every operation of every service deployed in server-config.wsdd, with an unknown session:
     * each answers, or fails with one of the project's faults.
     */
    public void testEveryDeployedOperation() throws Exception {
        // Only the namespace is compared, so any of the project's fault classes counts as a proper
        // answer.
        String faultNamespace = SfQName.getQName(WebServiceFault.class).getNamespaceURI();
        NodeList services = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(WEB_APP, "WEB-INF/server-config.wsdd")).getElementsByTagName("service");
        StringBuffer wrong = new StringBuffer();
        int operations = 0;
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String className = null;
            // If several className parameters exist the last one wins; with none, className stays
            // null and the substring below throws.
            NodeList parameters = service.getElementsByTagName("parameter");
            for (int j = 0; j < parameters.getLength(); j++) {
                Element parameter = (Element) parameters.item(j);
                if ("className".equals(parameter.getAttribute("name"))) {
                    className = parameter.getAttribute("value");
                }
            }
            // Package of the implementation class plus "I", the service name and "Soap": className
            // a.b.Impl with service "Bar" gives a.b.IBarSoap.
            Class soapInterface = Class.forName(className.substring(0, className.lastIndexOf('.') + 1)
                    + "I" + service.getAttribute("name") + "Soap");
            Object stub = ClientSoapStubFactory.getSoapStub(soapInterface, mServerUrl);
            Method[] methods = soapInterface.getMethods();
            for (int j = 0; j < methods.length; j++) {
                Class[] types = methods[j].getParameterTypes();
                Object[] args = new Object[types.length];
                for (int k = 0; k < types.length; k++) {
                    args[k] = argument(types[k]);
                }
                // Counted before the call, so operations that throw are counted too.
                operations++;
                try {
                    methods[j].invoke(stub, args);
                }
                catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (!(cause instanceof AxisFault)
                            || !faultNamespace.equals(((AxisFault) cause).getFaultCode().getNamespaceURI())) {
                        // Collected instead of failing at once, so one run lists every wrong
                        // operation.
                        wrong.append(service.getAttribute("name") + "." + methods[j].getName() + ": "
                                + cause + "\n");
                    }
                }
            }
        }
        // Guards against a descriptor with no services, which would leave nothing to check.
        assertTrue(operations > 0);
        // Comparing with "" puts the whole list into the failure message.
        assertEquals("", wrong.toString());
    }

    /**
     * "x" for a string (and so an unknown session id), 0 or false, an empty array, or a new bean.
     */
    private static Object argument(Class type) throws Exception {
        if (type == String.class) {
            return "x";
        } else if (type == boolean.class) {
            return Boolean.FALSE;
        } else if (type == int.class) {
            return Integer.valueOf(0);
        } else if (type == long.class) {
            return Long.valueOf(0);
        } else if (type.isArray()) {
            // An empty array of the exact component type, so the stub sends the declared array
            // type.
            return Array.newInstance(type.getComponentType(), 0);
        } else if (type == DataHandler.class) {
            return new DataHandler("x", "text/plain");
        }
        // Any other type needs a public no-argument constructor, or newInstance throws and the
        // test errors.
        return type.newInstance();
    }
}
