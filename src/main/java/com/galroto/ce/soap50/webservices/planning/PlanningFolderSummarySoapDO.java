/*
 * Carries one planning folder's summary through SOAP as a JavaBean. It holds a start and end date,
 * open and closed totals, and six values indexed by priority 0 to 5 for each of four measures
 * (open, estimated, actual, remaining), plus estimated, actual and remaining summaries. Every int
 * is stored exactly as set, while the dates are copied on the way in and out. Axis's bean
 * serializer reads and writes these fields through the get/set pairs, and registerTypeMappings
 * must run on a Call before that Call handles this type.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Extends FolderSoapDO, so the serialized bean also carries whatever properties the parent
 * exposes, and registerTypeMappings registers the parent's mapping too.
 */
public class PlanningFolderSummarySoapDO extends FolderSoapDO
{
    /**
     * Null means not set; the setters keep each of these fields either null or a Date that no
     * caller holds a reference to.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Defaults to 0 when never set, as every int field here does; nothing checks that the totals
     * match the per-priority counts.
     */
    private int totalOpen;
    private int totalClosed;

    /**
     * One field per priority level rather than an array, so each level is a separate bean property
     * with its own getter and setter.
     */
    private int openPriority0;
    private int openPriority1;
    private int openPriority2;
    private int openPriority3;
    private int openPriority4;
    private int openPriority5;

    /**
     * PlanningFolderSummarySoapDOMarshaler stores the sum of these six values in
     * estimatedEffortSummary.
     */
    private int estimatedPriority0;
    private int estimatedPriority1;
    private int estimatedPriority2;
    private int estimatedPriority3;
    private int estimatedPriority4;
    private int estimatedPriority5;

    /**
     * The marshaler stores the sum of these six values in actualEffortSummary.
     */
    private int actualPriority0;
    private int actualPriority1;
    private int actualPriority2;
    private int actualPriority3;
    private int actualPriority4;
    private int actualPriority5;

    /**
     * The marshaler stores the sum of these six values in remainingEffortSummary.
     */
    private int remainingPriority0;
    private int remainingPriority1;
    private int remainingPriority2;
    private int remainingPriority3;
    private int remainingPriority4;
    private int remainingPriority5;

    /**
     * Kept as separate properties; the setters accept any value, so a summary equals its six
     * priority fields only when the marshaler fills the object, e.g. actual values 2, 0, 5, 1, 0,
     * 3 give actualEffortSummary 11.
     */
    private int actualEffortSummary;
    private int remainingEffortSummary;
    private int estimatedEffortSummary;

    /**
     * Gets a copy of the start date.
     *
     * @return the start date, or null if not set
     */
    public Date getStartDate()
    {
        // The null check must come first because calling clone on a null field would throw;
        // cloning lets a caller change the returned Date without touching this object.
        if(startDate == null) return null;
        else
        return (Date) startDate.clone();
    }

    /**
     * Sets the start date; a copy of the given date is stored.
     *
     * @param startDate the start date
     */
    public void setStartDate(Date startDate)
    {
        // Copying through getTime stores a plain Date holding only the millisecond value, even if
        // a subclass is passed in; later changes to the caller's Date have no effect here.
        if(startDate == null) this.startDate = null;
        else
        this.startDate = new Date(startDate.getTime());
    }

    /**
     * Gets a copy of the end date.
     *
     * @return the end date, or null if not set
     */
    public Date getEndDate()
    {
            // Same null guard and clone as getStartDate, so both dates behave alike for callers.
            if(endDate == null) return null;
            else
        return (Date) endDate.clone();
    }

    /**
     * Sets the end date; a copy of the given date is stored.
     *
     * @param endDate the end date
     */
    public void setEndDate(Date endDate)
    {
        // Mirrors setStartDate: null clears the end date, otherwise only the millisecond value is
        // copied.
        if(endDate == null) this.endDate = null;
        else
        this.endDate = new Date(endDate.getTime());
    }

    /**
     * Gets the total number of open artifacts.
     *
     * @return total open artifacts
     */
    public int getTotalOpen()
    {
        return totalOpen;
    }

    /**
     * Sets the total number of open artifacts.
     *
     * @param totalOpen total open artifacts
     */
    public void setTotalOpen(int totalOpen)
    {
        this.totalOpen = totalOpen;
    }

    /**
     * Gets the total number of closed artifacts.
     *
     * @return total closed artifacts
     */
    public int getTotalClosed()
    {
        return totalClosed;
    }

    /**
     * Sets the total number of closed artifacts.
     *
     * @param totalClosed total closed artifacts
     */
    public void setTotalClosed(int totalClosed)
    {
        this.totalClosed = totalClosed;
    }

    /**
     * Each get/set pair from here on is a bean property that Axis serializes by name, so renaming
     * a pair changes the serialized property name.
     */
    public int getOpenPriority0()
    {
        return openPriority0;
    }

    public void setOpenPriority0(int openPriority0)
    {
        this.openPriority0 = openPriority0;
    }

    public int getOpenPriority1()
    {
        return openPriority1;
    }

    public void setOpenPriority1(int openPriority1)
    {
        this.openPriority1 = openPriority1;
    }

    public int getOpenPriority2()
    {
        return openPriority2;
    }

    public void setOpenPriority2(int openPriority2)
    {
        this.openPriority2 = openPriority2;
    }

    public int getOpenPriority3()
    {
        return openPriority3;
    }

    public void setOpenPriority3(int openPriority3)
    {
        this.openPriority3 = openPriority3;
    }

    public int getOpenPriority4()
    {
        return openPriority4;
    }

    public void setOpenPriority4(int openPriority4)
    {
        this.openPriority4 = openPriority4;
    }

    public int getOpenPriority5()
    {
        return openPriority5;
    }

    public void setOpenPriority5(int openPriority5)
    {
        this.openPriority5 = openPriority5;
    }

    public int getEstimatedPriority0()
    {
        return estimatedPriority0;
    }

    public void setEstimatedPriority0(int estimatedPriority0)
    {
        this.estimatedPriority0 = estimatedPriority0;
    }

    public int getEstimatedPriority1()
    {
        return estimatedPriority1;
    }

    public void setEstimatedPriority1(int estimatedPriority1)
    {
        this.estimatedPriority1 = estimatedPriority1;
    }

    public int getEstimatedPriority2()
    {
        return estimatedPriority2;
    }

    public void setEstimatedPriority2(int estimatedPriority2)
    {
        this.estimatedPriority2 = estimatedPriority2;
    }

    public int getEstimatedPriority3()
    {
        return estimatedPriority3;
    }

    public void setEstimatedPriority3(int estimatedPriority3)
    {
        this.estimatedPriority3 = estimatedPriority3;
    }

    public int getEstimatedPriority4()
    {
        return estimatedPriority4;
    }

    public void setEstimatedPriority4(int estimatedPriority4)
    {
        this.estimatedPriority4 = estimatedPriority4;
    }

    public int getEstimatedPriority5()
    {
        return estimatedPriority5;
    }

    public void setEstimatedPriority5(int estimatedPriority5)
    {
        this.estimatedPriority5 = estimatedPriority5;
    }

    public int getActualPriority0()
    {
        return actualPriority0;
    }

    public void setActualPriority0(int actualPriority0)
    {
        this.actualPriority0 = actualPriority0;
    }

    public int getActualPriority1()
    {
        return actualPriority1;
    }

    public void setActualPriority1(int actualPriority1)
    {
        this.actualPriority1 = actualPriority1;
    }

    public int getActualPriority2()
    {
        return actualPriority2;
    }

    public void setActualPriority2(int actualPriority2)
    {
        this.actualPriority2 = actualPriority2;
    }

    public int getActualPriority3()
    {
        return actualPriority3;
    }

    public void setActualPriority3(int actualPriority3)
    {
        this.actualPriority3 = actualPriority3;
    }

    public int getActualPriority4()
    {
        return actualPriority4;
    }

    public void setActualPriority4(int actualPriority4)
    {
        this.actualPriority4 = actualPriority4;
    }

    public int getActualPriority5()
    {
        return actualPriority5;
    }

    public void setActualPriority5(int actualPriority5)
    {
        this.actualPriority5 = actualPriority5;
    }

    public int getRemainingPriority0()
    {
        return remainingPriority0;
    }

    public void setRemainingPriority0(int remainingPriority0)
    {
        this.remainingPriority0 = remainingPriority0;
    }

    public int getRemainingPriority1()
    {
        return remainingPriority1;
    }

    public void setRemainingPriority1(int remainingPriority1)
    {
        this.remainingPriority1 = remainingPriority1;
    }

    public int getRemainingPriority2()
    {
        return remainingPriority2;
    }

    public void setRemainingPriority2(int remainingPriority2)
    {
        this.remainingPriority2 = remainingPriority2;
    }

    public int getRemainingPriority3()
    {
        return remainingPriority3;
    }

    public void setRemainingPriority3(int remainingPriority3)
    {
        this.remainingPriority3 = remainingPriority3;
    }

    public int getRemainingPriority4()
    {
        return remainingPriority4;
    }

    public void setRemainingPriority4(int remainingPriority4)
    {
        this.remainingPriority4 = remainingPriority4;
    }

    public int getRemainingPriority5()
    {
        return remainingPriority5;
    }

    public void setRemainingPriority5(int remainingPriority5)
    {
        this.remainingPriority5 = remainingPriority5;
    }

    /**
     * No range check: any int, including a negative one, is stored as given.
     */
    public int getActualEffortSummary()
    {
        return actualEffortSummary;
    }

    public void setActualEffortSummary(int actualEffortSummary)
    {
        this.actualEffortSummary = actualEffortSummary;
    }

    public int getRemainingEffortSummary()
    {
        return remainingEffortSummary;
    }

    public void setRemainingEffortSummary(int remainingEffortSummary)
    {
        this.remainingEffortSummary = remainingEffortSummary;
    }

    public int getEstimatedEffortSummary()
    {
        return estimatedEffortSummary;
    }

    public void setEstimatedEffortSummary(int estimatedEffortSummary)
    {
        this.estimatedEffortSummary = estimatedEffortSummary;
    }


    /**
     * Registers this bean with Axis bean serializer and deserializer factories, then registers the
     * parent FolderSoapDO mapping; unlike the list classes, there are no row types to register.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = PlanningFolderSummarySoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                                 qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        // Register the parent type.
        FolderSoapDO.registerTypeMappings(call);
    }

}
