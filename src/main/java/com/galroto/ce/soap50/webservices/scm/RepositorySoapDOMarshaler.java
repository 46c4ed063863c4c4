/*
 * Converts repositories between RepositorySoapDO and the server's RepositoryDO in both directions,
 * through one shared instance. Each public method creates the target object and passes the pair to
 * the matching protected hook. The hook copies the repository fields, maps repositoryDirectory to
 * repositoryPath, and turns the system id between a GUID string and an ExternalSystemKey. It then
 * hands the pair to the FolderSoapDOMarshaler hook.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;

public class RepositorySoapDOMarshaler
        extends FolderSoapDOMarshaler {
    /**
     * Created at class load. The private constructor makes getInstance the only access point, and
     * the class holds no per-call state of its own.
     */
    private static SoapMarshaler smInstance = new RepositorySoapDOMarshaler();

    private RepositorySoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object object) throws SoapMarshalingException {
        RepositorySoapDO dataObject = (RepositorySoapDO) object;
        RepositoryDO returnObject = new RepositoryDO();
        protectedSoapToRmi(dataObject, returnObject);
        return returnObject;
    }

    protected void protectedSoapToRmi(Object object, Object returnObject)
            throws SoapMarshalingException {
        RepositorySoapDO soapObject = (RepositorySoapDO) object;
        RepositoryDO rmiObject = (RepositoryDO) returnObject;
        rmiObject.setIdRequiredOnCommit(soapObject.getIdRequiredOnCommit());
        rmiObject.setIsOnManagedScmServer(soapObject.getIsOnManagedScmServer());
        rmiObject.setRepositoryPath(soapObject.getRepositoryDirectory());
        rmiObject.setScmAdapterName(soapObject.getScmAdapterName());
        rmiObject.setScmViewerUrl(soapObject.getScmViewerUrl());
        // The SOAP string is wrapped in a new ExternalSystemKey, since the server object stores
        // the key type rather than the GUID string.
        rmiObject.setSystemId(new ExternalSystemKey(soapObject.getSystemId()));
        rmiObject.setSystemTitle(soapObject.getSystemTitle());
        super.protectedSoapToRmi(object, returnObject);
    }

    public Object rmiToSoap(Object object)
            throws SoapMarshalingException {
        RepositorySoapDO dataObject = new RepositorySoapDO();
        RepositoryDO rmiDataObject = (RepositoryDO) object;
        protectedRmiToSoap(dataObject, rmiDataObject);
        return dataObject;
    }

    protected void protectedRmiToSoap(Object object,
                                      Object returnObject)
            throws SoapMarshalingException {
        RepositorySoapDO soapObject = (RepositorySoapDO) object;
        RepositoryDO rmiObject = (RepositoryDO) returnObject;
        soapObject.setIdRequiredOnCommit(rmiObject.getIdRequiredOnCommit());
        soapObject.setIsOnManagedScmServer(rmiObject.getIsOnManagedScmServer());
        soapObject.setRepositoryDirectory(rmiObject.getRepositoryPath());
        soapObject.setScmAdapterName(rmiObject.getScmAdapterName());
        soapObject.setScmViewerUrl(rmiObject.getScmViewerUrl());
        // The system key is dereferenced without a null check, so the RepositoryDO must carry one
        // before it is converted to SOAP.
        soapObject.setSystemId(rmiObject.getSystemId().getGuid());
        soapObject.setSystemTitle(rmiObject.getSystemTitle());
        // The repository fields are written before the superclass hook runs on the same pair.
        super.protectedRmiToSoap(object, returnObject);
    }
}
