/*
 * Tests the integration-data SOAP service, which keeps string name/value pairs on an object such
 * as a project, separately for each registered namespace. setUp gives each test an admin session
 * and the service stubs, and each test registers its own namespaces under fixed names and creates
 * its own projects to hold the data. The helpers build a SoapNamedValues from two parallel arrays
 * and turn a getData reply back into a map. The tests cover merging on put and set, reads by key,
 * removal, isolation between namespaces and objects, and the faults for unknown ids, a repeated
 * registration, mismatched arrays and a non-member.
 */
package com.galroto.ce.soap50.webservices.integrationdata;

import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;

import java.util.LinkedHashMap;
import java.util.Map;

import junit.framework.TestCase;

public class IntegrationDataAppSoapTest extends TestCase {
    private GalroToSoap mGalroTo;

    private IntegrationDataAppSoap mService;

    /**
     * Admin session id, passed as the first argument of every service call.
     */
    private String mSessionId;

    /**
     * JUnit runs this before every test method, so each test starts with a fresh admin login.
     */
    protected void setUp() throws Exception {
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mGalroTo = admin.galroTo();
        mService = admin.integrationData();
        mSessionId = admin.getSessionId();
    }

    /**
     * Returns the new project's id, which the tests use as the object that the data is put on.
     */
    private String createProject(String name) throws Exception {
        return mGalroTo.createProject(mSessionId, name, "Project " + name, "").getId();
    }

    /**
     * Pairs names[i] with values[i]; nothing here checks the lengths, so testNamedValuesSizeCheck
     * can send arrays that do not match.
     */
    private static SoapNamedValues namedValues(String[] names, String[] values) {
        SoapNamedValues namedValues = new SoapNamedValues();
        namedValues.setNames(names);
        namedValues.setValues(values);
        return namedValues;
    }

    /**
     * Reads the name at index i and the value at the same index, so the reply must carry at least
     * as many values as names; the LinkedHashMap keeps the reply's order, and a repeated name
     * would keep its last value.
     */
    private Map getData(String namespaceId, String objectId) throws Exception {
        SoapNamedValues namedValues = mService.getData(mSessionId, namespaceId, objectId);
        Map data = new LinkedHashMap();
        for (int i = 0; i < namedValues.getNames().length; i++) {
            data.put(namedValues.getNames()[i], namedValues.getValues()[i]);
        }
        return data;
    }

    /**
     * Two registrations must return different ids, and a lookup by name must return the id that
     * registration gave; a name never registered gives NoSuchObjectFault.
     */
    public void testNamespaces() throws Exception {
        String scm = mService.registerNamespace(mSessionId, "idata_scm");
        String ci = mService.registerNamespace(mSessionId, "idata_ci");
        assertFalse(scm.equals(ci));
        assertEquals(scm, mService.getNamespaceId(mSessionId, "idata_scm"));
        assertEquals(ci, mService.getNamespaceId(mSessionId, "idata_ci"));
        try {
            mService.getNamespaceId(mSessionId, "idata_never_registered");
            fail("an unregistered namespace found");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * Names put on an object are kept with their values, per object and per namespace;
     * putting a name again replaces its value and keeps the other names.
     */
    public void testPutAndGetData() throws Exception {
        String namespace = mService.registerNamespace(mSessionId, "idata_put");
        String other = mService.registerNamespace(mSessionId, "idata_put_other");
        String first = createProject("idata_put_first");
        String second = createProject("idata_put_second");
        // putData and setData both merge into the object's existing names: build goes from 41 to
        // 42, branch stays and owner is added, so the first project ends with three names.
        mService.putData(mSessionId, namespace, first,
                namedValues(new String[] {"build", "branch"}, new String[] {"41", "main"}));
        mService.setData(mSessionId, namespace, first,
                namedValues(new String[] {"build", "owner"}, new String[] {"42", "ops"}));
        mService.putData(mSessionId, namespace, second,
                namedValues(new String[] {"build"}, new String[] {"7"}));
        Map data = getData(namespace, first);
        assertEquals(3, data.size());
        assertEquals("42", data.get("build"));
        assertEquals("main", data.get("branch"));
        assertEquals("ops", data.get("owner"));
        assertEquals("7", mService.getDataByKey(mSessionId, namespace, second, "build"));
        // The same project holds nothing in the other namespace, because data is kept per
        // namespace.
        assertEquals(0, getData(other, first).size());

        // The new user belongs to no project, so reading the first project's data must give
        // PermissionDeniedFault.
        mGalroTo.createUser(mSessionId, "idata_outsider", "idata_outsider@example.com", "Outsider",
                "en_US", "UTC", false, false, "secret");
        ServiceTestSupport outsider = new ServiceTestSupport("idata_outsider", "secret");
        try {
            outsider.integrationData().getData(outsider.getSessionId(), namespace, first);
            fail("a non-member read the data of a project");
        }
        catch (PermissionDeniedFault expected) {
        }
    }

    public void testPutAndGetDataByKey() throws Exception {
        String namespace = mService.registerNamespace(mSessionId, "idata_key");
        String project = createProject("idata_key_project");
        mService.putDataByKey(mSessionId, namespace, project, "status", "green");
        mService.setDataByKey(mSessionId, namespace, project, "url", "http://ci/1");
        // A second put on the same name replaces the value, so status reads back as red and not
        // green.
        mService.putDataByKey(mSessionId, namespace, project, "status", "red");
        assertEquals("red", mService.getDataByKey(mSessionId, namespace, project, "status"));
        assertEquals("http://ci/1", mService.getDataByKey(mSessionId, namespace, project, "url"));
        // A name that was never put reads back as null; it does not raise a fault.
        assertNull(mService.getDataByKey(mSessionId, namespace, project, "never_put"));
        try {
            // The id names no object, so putting data on it must give NoSuchObjectFault.
            mService.putDataByKey(mSessionId, namespace, "proj999999", "status", "green");
            fail("data put on an unknown object");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * Removing passes over names the object does not have.
     */
    public void testRemoveData() throws Exception {
        String namespace = mService.registerNamespace(mSessionId, "idata_remove");
        String project = createProject("idata_remove_project");
        mService.putData(mSessionId, namespace, project,
                namedValues(new String[] {"a", "b", "c", "d"}, new String[] {"1", "2", "3", "4"}));
        // The name never_put is passed over without a fault; after removing a and c here and d
        // below, only b=2 is left.
        mService.removeData(mSessionId, namespace, project, new String[] {"a", "c", "never_put"});
        mService.removeDataByKey(mSessionId, namespace, project, "d");
        Map data = getData(namespace, project);
        assertEquals(1, data.size());
        assertEquals("2", data.get("b"));
    }

    public void testNamespaceRegisteredTwice() throws Exception {
        String namespace = mService.registerNamespace(mSessionId, "idata_twice");
        String project = createProject("idata_twice_project");
        // Data is stored before the second registration so the test can show that the refused
        // registration leaves both the namespace id and its data as they were.
        mService.putDataByKey(mSessionId, namespace, project, "kept", "yes");
        try {
            mService.registerNamespace(mSessionId, "idata_twice");
            fail("a namespace registered twice");
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        assertEquals(namespace, mService.getNamespaceId(mSessionId, "idata_twice"));
        assertEquals("yes", mService.getDataByKey(mSessionId, namespace, project, "kept"));
    }

    /**
     * An id that names no namespace, or another kind of object, is no namespace.
     */
    public void testUnknownNamespace() throws Exception {
        String project = createProject("idata_unknown_project");
        try {
            // Here the id names no namespace at all, while the call at the end passes a project id
            // where a namespace id is expected; each must give NoSuchObjectFault.
            mService.putDataByKey(mSessionId, "idns999999", project, "name", "value");
            fail("data put in an unknown namespace");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getData(mSessionId, "idns999999", project);
            fail("data read from an unknown namespace");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.removeDataByKey(mSessionId, project, project, "name");
            fail("a project taken for a namespace");
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    /**
     * Names and values must come in pairs; without either array nothing is put.
     */
    public void testNamedValuesSizeCheck() throws Exception {
        String namespace = mService.registerNamespace(mSessionId, "idata_size");
        String project = createProject("idata_size_project");
        // Two names with only one value must be refused with SoapMarshalingException.
        try {
            mService.putData(mSessionId, namespace, project,
                    namedValues(new String[] {"one", "two"}, new String[] {"1"}));
            fail("two names with one value put");
        }
        catch (SoapMarshalingException expected) {
        }
        // With the values array null, the call succeeds but stores nothing, so the project has no
        // names afterwards.
        mService.putData(mSessionId, namespace, project, namedValues(new String[] {"one"}, null));
        assertEquals(0, getData(namespace, project).size());
    }
}
