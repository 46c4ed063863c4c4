package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A row of an ArtifactDependency2SoapList: one dependency between two artifacts,
 * with the tracker icon.
 */
public class ArtifactDependency2SoapRow {
    /**
     * Id of the origin (parent) artifact.
     */
    private String originId;

    /**
     * Id of the target (child) artifact.
     */
    private String targetId;

    /**
     * Title of the origin artifact.
     */
    private String originTitle;

    /**
     * Title of the target artifact.
     */
    private String targetTitle;

    /**
     * Description of the dependency.
     */
    private String description;

    /**
     * Status of the origin artifact.
     */
    private String originStatus;

    /**
     * Status of the target artifact.
     */
    private String targetStatus;

    /**
     * Status class of the origin artifact.
     */
    private String originStatusClass;

    /**
     * Status class of the target artifact.
     */
    private String targetStatusClass;

    /**
     * Whether the user may view the artifacts of this dependency.
     */
    private boolean hasViewPermission;

    /**
     * Icon of the tracker.
     */
    private String trackerIcon;

    /**
     * @return Returns the originId.
     */
    public String getOriginId() {
        // No explicit constructor exists. BeanDeserializerFactory uses the implicit no-argument
        // one, so any added constructor needs a no-argument one beside it.
        return originId;
    }

    /**
     * @param originId The originId to set.
     */
    public void setOriginId(String originId) {
        this.originId = originId;
    }

    /**
     * @return Returns the targetId.
     */
    public String getTargetId() {
        // originId and targetId give the dependency's direction, so swapping the two setters swaps
        // parent and child.
        return targetId;
    }

    /**
     * @param targetId The targetId to set.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * @return Returns the originTitle.
     */
    public String getOriginTitle() {
        return originTitle;
    }

    /**
     * @param originTitle The originTitle to set.
     */
    public void setOriginTitle(String originTitle) {
        // Both titles and the description pass through SoapSafeString. Ids, statuses, status
        // classes and the tracker icon are stored as given.
        this.originTitle = SoapSafeString.makeSafe(originTitle);
    }

    /**
     * @return Returns the targetTitle.
     */
    public String getTargetTitle() {
        return targetTitle;
    }

    /**
     * @param targetTitle The targetTitle to set.
     */
    public void setTargetTitle(String targetTitle) {
        this.targetTitle = SoapSafeString.makeSafe(targetTitle);
    }

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * @return Returns the originStatus.
     */
    public String getOriginStatus() {
        return originStatus;
    }

    /**
     * @param originStatus The originStatus to set.
     */
    public void setOriginStatus(String originStatus) {
        this.originStatus = originStatus;
    }

    /**
     * @return Returns the targetStatus.
     */
    public String getTargetStatus() {
        return targetStatus;
    }

    /**
     * @param targetStatus The targetStatus to set.
     */
    public void setTargetStatus(String targetStatus) {
        this.targetStatus = targetStatus;
    }

    /**
     * @return Returns the originStatusClass.
     */
    public String getOriginStatusClass() {
        return originStatusClass;
    }

    /**
     * @param originStatusClass The originStatusClass to set.
     */
    public void setOriginStatusClass(String originStatusClass) {
        this.originStatusClass = originStatusClass;
    }

    /**
     * @return Returns the targetStatusClass.
     */
    public String getTargetStatusClass() {
        return targetStatusClass;
    }

    /**
     * @param targetStatusClass The targetStatusClass to set.
     */
    public void setTargetStatusClass(String targetStatusClass) {
        this.targetStatusClass = targetStatusClass;
    }

    /**
     * @return Returns the hasViewPermission.
     */
    public boolean getHasViewPermission() {
        // Defaults to false, so a row whose setter was never called reports no view permission.
        // The property name hasViewPermission comes from this get/set pair and is the XML element
        // name.
        return hasViewPermission;
    }

    /**
     * @param hasViewPermission The hasViewPermission to set.
     */
    public void setHasViewPermission(boolean hasViewPermission) {
        this.hasViewPermission = hasViewPermission;
    }

    /**
     * @return Returns the trackerIcon.
     */
    public String getTrackerIcon() {
        return trackerIcon;
    }

    /**
     * @param trackerIcon The trackerIcon to set.
     */
    public void setTrackerIcon(String trackerIcon) {
        this.trackerIcon = trackerIcon;
    }

    /**
     * Registers this type with the given call.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        // Only this type is registered, since all properties are strings or a boolean. Serializer
        // and deserializer share the class and the QName from SfQName.
        Class myClass = ArtifactDependency2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
