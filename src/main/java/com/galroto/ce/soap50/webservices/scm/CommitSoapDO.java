package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP-side bean for one commit, carrying the commit message, the committer's full name and the
 * file list on top of the fields inherited from ItemSoapDO.
 */
public class CommitSoapDO
        extends ItemSoapDO {
    /**
     * Filter names accepted by getCommitList; callers pass them as SoapFilter names, so renaming a
     * value changes the wire contract.
     */
    public static final String FILTER_CREATED_AFTER = "createdAfter";
    public static final String FILTER_CREATED_BEFORE = "createdBefore";
    public static final String FILTER_CREATED_BY = "createdBy";
    private String commitMessage;
    private String createdByFullname;
    private ScmFileSoapList files;

    public String getCommitMessage() {
        return commitMessage;
    }

    /**
     * Only the commit message is passed through SoapSafeString.makeSafe, so a value read back may
     * differ from the one set; the full name is stored as given.
     */
    public void setCommitMessage(String commitMessage) {
        this.commitMessage = SoapSafeString.makeSafe(commitMessage);
    }

    public String getCreatedByFullname() {
        return createdByFullname;
    }

    public void setCreatedByFullname(String value) {
        createdByFullname = value;
    }

    public ScmFileSoapList getFiles() {
        return files;
    }

    public void setFiles(ScmFileSoapList files) {
        this.files = files;
    }

    /**
     * This method registers the object data type with Axis, which enables the code to serialize and
     * deserialize this type. It is important to call this method from all client code before
     * remoting this data type.
     */
    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        Class myClass = CommitSoapDO.class;
        QName qn = com.galroto.ce.soap50.types.SfQName.getQName(myClass);
        // Axis needs a mapping for every bean type in the graph, so the file list type and the
        // superclass are registered after this class.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Register subsidiary types used by this object, no harm done if they are already
        // registered. Can be removed if this type does not contain member of other type.
        ScmFileSoapList.registerTypeMappings(call);

        // Register super class object
        ItemSoapDO.registerTypeMappings(call);
    }
}
