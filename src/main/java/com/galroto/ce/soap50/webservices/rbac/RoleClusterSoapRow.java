package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One row of a RoleClusterSoapList: an operation cluster attached to a role and the folder it is
 * restricted to, in the form addCluster and removeCluster take them.
 */
public class RoleClusterSoapRow {

    /** Name of the operation cluster. */
    private String mOperationCluster;

    /** Id of the folder the cluster is restricted to; empty when it applies to all. */
    private String mFolderId;

    /**
     * @return the name of the operation cluster
     */
    public String getOperationCluster() {
        return mOperationCluster;
    }

    /**
     * @param operationCluster
     *            the name of the operation cluster
     */
    public void setOperationCluster(String operationCluster) {
        // Stored as given, without SoapSafeString.makeSafe.
        mOperationCluster = operationCluster;
    }

    /**
     * @return the id of the folder the cluster is restricted to, or empty for all
     */
    public String getFolderId() {
        return mFolderId;
    }

    /**
     * @param folderId
     *            the id of the folder the cluster is restricted to, or empty for all
     */
    public void setFolderId(String folderId) {
        // RoleClusterSoapListMarshaler writes "" here for a "*" resource and a folder guid
        // otherwise.
        mFolderId = folderId;
    }

    /**
     * Registers this type.
     *
     * @param call
     *            the service call
     */
    public static void registerTypeMappings(Call call) {
        // Registers only this type; its fields are plain strings, so no nested types need
        // registering.
        Class myClass = RoleClusterSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
