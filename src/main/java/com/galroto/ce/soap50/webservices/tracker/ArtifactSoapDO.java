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
 * SOAP data object for an artifact.
 */
public class ArtifactSoapDO extends ItemSoapDO {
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
     * Estimated hours for this artifact.
     */
    private int estimatedHours;

    /**
     * Actual hours spent on this artifact.
     */
    private int actualHours;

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
        // The description is the only field in this class that passes through
        // SoapSafeString.makeSafe. Category, group, status, customer and release ids are stored as
        // given, and the bean deserializer runs the same setter on received data.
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
        return priority;
    }

    /**
     * @param priority The priority to set.
     */
    public void setPriority(int priority) {
        // Priority and the hour counts are primitive ints, so an unset value reads as 0, and a
        // client cannot leave one out.
        this.priority = priority;
    }

    /**
     * @return Returns the estimatedHours.
     */
    public int getEstimatedHours() {
        return estimatedHours;
    }

    /**
     * @param estimatedHours The estimatedHours to set.
     */
    public void setEstimatedHours(int estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    /**
     * @return Returns the actualHours.
     */
    public int getActualHours() {
        return actualHours;
    }

    /**
     * @param actualHours The actualHours to set.
     */
    public void setActualHours(int actualHours) {
        this.actualHours = actualHours;
    }

    /**
     * @return Returns the closeDate.
     */
    public Date getCloseDate() {
        // This returns a copy, so changes to the returned Date do not alter this object. A null
        // field comes back as null.
        if (closeDate == null) {
            return null;
        }
        return (Date) closeDate.clone();
    }

    /**
     * @param closeDate The closeDate to set.
     */
    public void setCloseDate(Date closeDate) {
        // Null clears the field. Any other value is copied into a fresh plain Date, so the
        // caller's object is not shared.
        if (closeDate == null) {
            this.closeDate = null;
        } else {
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
     * @return Returns the flexFields.
     */
    public SoapFieldValues getFlexFields() {
        // This returns the stored reference itself, and edits through it change this object.
        return flexFields;
    }

    /**
     * @param flexFields The flexFields to set.
     */
    public void setFlexFields(SoapFieldValues flexFields) {
        // The field keeps the caller's object uncopied, unlike the close date.
        this.flexFields = flexFields;
    }

    /**
     * Registers this type with the given call, together with the SOAP types it
     * depends on.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        // This registers this class under the qualified name SfQName gives it, using bean
        // serializer factories.
        Class myClass = ArtifactSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // This is needed for the flexFields property, whose type is not covered by the default
        // mappings.
        SoapFieldValues.registerTypeMappings(call);
        // This also registers the superclass's mappings, so a client calling only this method gets
        // the mappings for ItemSoapDO as well.
        ItemSoapDO.registerTypeMappings(call);
    }
}
