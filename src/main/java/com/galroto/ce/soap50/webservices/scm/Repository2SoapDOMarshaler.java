/*
 * Converts repositories between Repository2SoapDO and the server's RepositoryDO in both
 * directions, through one shared instance. Each public method builds the target object and calls
 * the matching protected hook. The hook copies the repository fields, renaming repositoryDirectory
 * to repositoryPath and turning the system id between a GUID string and an ExternalSystemKey. It
 * then passes the pair to the FolderSoapDOMarshaler hook. The field mapping matches
 * RepositorySoapDOMarshaler plus hideMonitoringDetails.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;

public class Repository2SoapDOMarshaler
        extends FolderSoapDOMarshaler {
    /**
     * Built at class load and returned by getInstance; the private constructor keeps it the only
     * instance.
     */
    private static SoapMarshaler smInstance = new Repository2SoapDOMarshaler();

    private Repository2SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object object) throws SoapMarshalingException {
        Repository2SoapDO dataObject = (Repository2SoapDO) object;
        RepositoryDO returnObject = new RepositoryDO();
        protectedSoapToRmi(dataObject, returnObject);
        return returnObject;
    }

    protected void protectedSoapToRmi(Object object, Object returnObject)
            throws SoapMarshalingException {
        Repository2SoapDO soapObject = (Repository2SoapDO) object;
        RepositoryDO rmiObject = (RepositoryDO) returnObject;
        rmiObject.setIdRequiredOnCommit(soapObject.getIdRequiredOnCommit());
        rmiObject.setIsOnManagedScmServer(soapObject.getIsOnManagedScmServer());
        rmiObject.setRepositoryPath(soapObject.getRepositoryDirectory());
        rmiObject.setScmAdapterName(soapObject.getScmAdapterName());
        rmiObject.setScmViewerUrl(soapObject.getScmViewerUrl());
        // The SOAP side holds the system only as a GUID string, which is wrapped in a new
        // ExternalSystemKey for the server object.
        rmiObject.setSystemId(new ExternalSystemKey(soapObject.getSystemId()));
        rmiObject.setSystemTitle(soapObject.getSystemTitle());
        rmiObject.setHideMonitoringDetails(soapObject.getHideMonitoringDetails());
        super.protectedSoapToRmi(object, returnObject);
    }

    public Object rmiToSoap(Object object)
            throws SoapMarshalingException {
        Repository2SoapDO dataObject = new Repository2SoapDO();
        RepositoryDO rmiDataObject = (RepositoryDO) object;
        protectedRmiToSoap(dataObject, rmiDataObject);
        return dataObject;
    }

    protected void protectedRmiToSoap(Object object,
                                      Object returnObject)
            throws SoapMarshalingException {
        Repository2SoapDO soapObject = (Repository2SoapDO) object;
        RepositoryDO rmiObject = (RepositoryDO) returnObject;
        soapObject.setIdRequiredOnCommit(rmiObject.getIdRequiredOnCommit());
        soapObject.setIsOnManagedScmServer(rmiObject.getIsOnManagedScmServer());
        soapObject.setRepositoryDirectory(rmiObject.getRepositoryPath());
        soapObject.setScmAdapterName(rmiObject.getScmAdapterName());
        soapObject.setScmViewerUrl(rmiObject.getScmViewerUrl());
        // getSystemId() is dereferenced directly, so the RepositoryDO being converted must carry a
        // system key.
        soapObject.setSystemId(rmiObject.getSystemId().getGuid());
        soapObject.setSystemTitle(rmiObject.getSystemTitle());
        soapObject.setHideMonitoringDetails(rmiObject.getHideMonitoringDetails());
        // The subclass fields are copied first, and then the superclass hook receives the same
        // SOAP and RMI objects.
        super.protectedRmiToSoap(object, returnObject);
    }
}
