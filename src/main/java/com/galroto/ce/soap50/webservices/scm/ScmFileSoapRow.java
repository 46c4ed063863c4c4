package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP row for one file touched by a commit.
 */
public class ScmFileSoapRow {

    /**
     * All fields are strings stored as given, except the commit message.
     */
    private String id;

    private String filename;

    private String version;

    private String status;

    private String refFilename;

    private String commitMessage;

    /**
     * @return Returns the id.
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId( String id ) {
        this.id = id;
    }

    /**
     * @return Returns the filename.
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @param filename The filename to set.
     */
    public void setFilename( String filename ) {
        this.filename = filename;
    }

    /**
     * @return Returns the version of the file in this commit.
     */
    public String getVersion() {
        // Version and status are free strings; no format is checked here.
        return version;
    }

    /**
     * @param version The version to set.
     */
    public void setVersion( String version ) {
        this.version = version;
    }

    /**
     * @return Returns the status of the file in this commit.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus( String status ) {
        this.status = status;
    }

    /**
     * @return Returns the reference filename.
     */
    public String getRefFilename() {
        return refFilename;
    }

    /**
     * @param refFilename The reference filename to set.
     */
    public void setRefFilename( String refFilename ) {
        this.refFilename = refFilename;
    }

    /**
     * @return Returns the commit message.
     */
    public String getCommitMessage() {
        // Returns the text after makeSafe, which can differ from the argument passed to
        // setCommitMessage.
        return commitMessage;
    }

    /**
     * Only the commit message passes through SoapSafeString.makeSafe; the other fields are stored
     * as given.
     *
     * @param commitMessage The commit message to set.
     */
    public void setCommitMessage( String commitMessage ) {
        this.commitMessage = SoapSafeString.makeSafe(commitMessage);
    }

    /**
     * Registers the object for the type mappings
     * 
     * @param call
     *            the service call
     */
    public static void registerTypeMappings( Call call ) {
        Class myClass = ScmFileSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // Registers only this type; all of its fields are strings, so no other type needs
        // registering.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
