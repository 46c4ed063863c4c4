/*
 * Carries a repository through SOAP as a JavaBean, on top of the folder fields inherited from
 * FolderSoapDO; Axis reads and writes it through the getter and setter pairs.
 * RepositorySoapDOMarshaler maps its fields to and from the server's RepositoryDO.
 * registerTypeMappings must run on a client Call before the type is sent or received.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RepositorySoapDO
        extends FolderSoapDO {
    /**
     * Holds the GUID string of the server-side ExternalSystemKey, not the key object.
     */
    private String systemId;
    private String systemTitle;
    /**
     * Maps to repositoryPath on RepositoryDO.
     */
    private String repositoryDirectory;
    private String scmViewerUrl;
    private String scmAdapterName;
    private boolean idRequiredOnCommit;
    private boolean isOnManagedScmServer;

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
     * These boolean getters use the get prefix, so the bean property names are idRequiredOnCommit
     * and isOnManagedScmServer, and those names appear in the XML. Renaming a getter changes the
     * wire format.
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

    /**
     * This method registers the object data type with Axis, which enables the code to serialize and
     * deserialize this type. It is important to call this method from all client code before
     * remoting this data type.
     */
    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        Class myClass = RepositorySoapDO.class;
        QName qn = com.galroto.ce.soap50.types.SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Register super class object
        FolderSoapDO.registerTypeMappings(call);
    }
}
