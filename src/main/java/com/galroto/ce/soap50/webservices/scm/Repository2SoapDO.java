/*
 * Carries a repository through SOAP as a JavaBean, on top of the folder fields inherited from
 * FolderSoapDO; Axis serializes it through its getters and setters. It holds the same repository
 * fields as RepositorySoapDO plus hideMonitoringDetails, and Repository2SoapDOMarshaler maps them
 * to and from the server's RepositoryDO. registerTypeMappings must run on a client Call before
 * this type is sent or received.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class Repository2SoapDO
        extends FolderSoapDO {
    /**
     * Holds the GUID string of the server's ExternalSystemKey. The marshaler wraps it in a new key
     * on the way in and unwraps it with getGuid on the way out.
     */
    private String systemId;
    private String systemTitle;
    /**
     * Named repositoryPath on the server object; only the SOAP name differs.
     */
    private String repositoryDirectory;
    private String scmViewerUrl;
    private String scmAdapterName;
    private boolean idRequiredOnCommit;
    private boolean isOnManagedScmServer;
    private boolean hideMonitoringDetails;

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String value) {
        systemTitle = value;
    }

    public String getRepositoryDirectory() {
        return repositoryDirectory;
    }

    public void setRepositoryDirectory(String value) {
        repositoryDirectory = value;
    }

    public String getScmViewerUrl() {
        return scmViewerUrl;
    }

    public void setScmViewerUrl(String value) {
        scmViewerUrl = value;
    }

    public String getScmAdapterName() {
        return scmAdapterName;
    }

    public void setScmAdapterName(String scmAdapterName) {
        this.scmAdapterName = scmAdapterName;
    }

    /**
     * These boolean getters use the get prefix, so the bean properties, and with them the XML
     * element names, are idRequiredOnCommit, isOnManagedScmServer and hideMonitoringDetails.
     * Renaming a getter changes the wire format.
     */
    public boolean getIdRequiredOnCommit() {
        return idRequiredOnCommit;
    }

    public void setIdRequiredOnCommit(boolean idRequiredOnCommit) {
        this.idRequiredOnCommit = idRequiredOnCommit;
    }

    public boolean getIsOnManagedScmServer() {
        return isOnManagedScmServer;
    }

    public void setIsOnManagedScmServer(boolean isOnManagedScmServer) {
        this.isOnManagedScmServer = isOnManagedScmServer;
    }

    public boolean getHideMonitoringDetails() {
        return hideMonitoringDetails;
    }

    public void setHideMonitoringDetails(boolean hideMonitoringDetails) {
        this.hideMonitoringDetails = hideMonitoringDetails;
    }

    /**
     * This method registers the object data type with Axis, which enables the code to serialize and
     * deserialize this type. It is important to call this method from all client code before
     * remoting this data type.
     */
    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        Class myClass = Repository2SoapDO.class;
        QName qn = com.galroto.ce.soap50.types.SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Register super class object
        FolderSoapDO.registerTypeMappings(call);
    }
}
