package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP data object for an artifact, with effort, autosumming and planning folder.
 */
public class Artifact2SoapDO extends ItemSoapDO {
    /**
     * Description of this artifact.
     */
    private String description;

    /**
     * Category of this artifact.
     */
    private String category;

    /**
     * Group of this artifact.
     */
    private String group;

    /**
     * Status of this artifact.
     */
    private String status;

    /**
     * Status class (meaning) of the status.
     */
    private String statusClass;

    /**
     * Customer of this artifact.
     */
    private String customer;

    /**
     * Priority of this artifact.
     */
    private int priority;

    /**
     * Estimated effort for this artifact.
     */
    private int estimatedEffort;

    /**
     * Actual effort spent on this artifact.
     */
    private int actualEffort;

    /**
     * Remaining effort on this artifact.
     */
    private int remainingEffort;

    /**
     * Date on which this artifact was closed.
     */
    private Date closeDate;

    /**
     * Username of the one this artifact is assigned to.
     */
    private String assignedTo;

    /**
     * Id of the release this artifact is reported in.
     */
    private String reportedReleaseId;

    /**
     * Id of the release this artifact is resolved in.
     */
    private String resolvedReleaseId;

    /**
     * Id of the planning folder of this artifact.
     */
    private String planningFolderId;

    /**
     * Whether effort values are summed up from child artifacts.
     */
    private boolean autosumming;

    /**
     * Flex field values of this artifact.
     */
    private SoapFieldValues flexFields;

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
        // Only the description goes through SoapSafeString in this class. Category, group, status,
        // status class, customer, the release and folder ids and the assignee's username are
        // stored as given.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * @return Returns the category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category to set.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return Returns the group.
     */
    public String getGroup() {
        return group;
    }

    /**
     * @param group The group to set.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return Returns the statusClass.
     */
    public String getStatusClass() {
        return statusClass;
    }

    /**
     * @param statusClass The statusClass to set.
     */
    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    /**
     * @return Returns the customer.
     */
    public String getCustomer() {
        return customer;
    }

    /**
     * @param customer The customer to set.
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * @return Returns the priority.
     */
    public int getPriority() {
        // Priority and the effort values are primitive ints, so an object whose setters were never
        // called carries 0, and autosumming carries false. 0 cannot be told apart from an unset
        // value.
        return priority;
    }

    /**
     * @param priority The priority to set.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @return Returns the estimatedEffort.
     */
    public int getEstimatedEffort() {
        return estimatedEffort;
    }

    /**
     * @param estimatedEffort The estimatedEffort to set.
     */
    public void setEstimatedEffort(int estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    /**
     * @return Returns the actualEffort.
     */
    public int getActualEffort() {
        return actualEffort;
    }

    /**
     * @param actualEffort The actualEffort to set.
     */
    public void setActualEffort(int actualEffort) {
        this.actualEffort = actualEffort;
    }

    /**
     * @return Returns the remainingEffort.
     */
    public int getRemainingEffort() {
        return remainingEffort;
    }

    /**
     * @param remainingEffort The remainingEffort to set.
     */
    public void setRemainingEffort(int remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    /**
     * @return Returns the closeDate.
     */
    public Date getCloseDate() {
        // Returns a copy, so the caller cannot change the stored date through it. Null when no
        // close date is set.
        if (closeDate == null) {
            return null;
        }
        return (Date) closeDate.clone();
    }

    /**
     * @param closeDate The closeDate to set.
     */
    public void setCloseDate(Date closeDate) {
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            // Stores a copy, so later changes to the caller's Date do not reach this object.
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    /**
     * @return Returns the assignedTo.
     */
    public String getAssignedTo() {
        return assignedTo;
    }

    /**
     * @param assignedTo The assignedTo to set.
     */
    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    /**
     * @return Returns the reportedReleaseId.
     */
    public String getReportedReleaseId() {
        return reportedReleaseId;
    }

    /**
     * @param reportedReleaseId The reportedReleaseId to set.
     */
    public void setReportedReleaseId(String reportedReleaseId) {
        this.reportedReleaseId = reportedReleaseId;
    }

    /**
     * @return Returns the resolvedReleaseId.
     */
    public String getResolvedReleaseId() {
        return resolvedReleaseId;
    }

    /**
     * @param resolvedReleaseId The resolvedReleaseId to set.
     */
    public void setResolvedReleaseId(String resolvedReleaseId) {
        this.resolvedReleaseId = resolvedReleaseId;
    }

    /**
     * @return Returns the planningFolderId.
     */
    public String getPlanningFolderId() {
        return planningFolderId;
    }

    /**
     * @param planningFolderId The planningFolderId to set.
     */
    public void setPlanningFolderId(String planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    /**
     * @return Returns the autosumming.
     */
    public boolean getAutosumming() {
        return autosumming;
    }

    /**
     * @param autosumming The autosumming to set.
     */
    public void setAutosumming(boolean autosumming) {
        this.autosumming = autosumming;
    }

    /**
     * @return Returns the flexFields.
     */
    public SoapFieldValues getFlexFields() {
        // Unlike the dates, flexFields is copied neither on get nor on set. The caller and this
        // object share one SoapFieldValues, and changes through either show in both.
        return flexFields;
    }

    /**
     * @param flexFields The flexFields to set.
     */
    public void setFlexFields(SoapFieldValues flexFields) {
        this.flexFields = flexFields;
    }

    /**
     * Registers this type with the given call, together with the SOAP types it
     * depends on.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        // The QName from SfQName names the XML type. Serializer and deserializer use the same
        // class and QName, so the type is written and read under one name.
        Class myClass = Artifact2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // flexFields is a SoapFieldValues and the class extends ItemSoapDO, so both types are
        // registered here too. A caller needs only this one method to send or receive an
        // Artifact2SoapDO.
        SoapFieldValues.registerTypeMappings(call);
        ItemSoapDO.registerTypeMappings(call);
    }
}
