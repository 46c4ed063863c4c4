/*
 * Holds one planning folder's summary figures on top of the folder data inherited from
 * FolderSoapRow, as a bean that Apache Axis can send over SOAP. It keeps two dates, open and
 * closed totals, four groups of six per-priority counts and three effort summaries as plain fields
 * behind get/set pairs, and only the date accessors copy their values. The static
 * registerTypeMappings tells an Axis Call how to serialize and deserialize this class, then passes
 * the same Call to FolderSoapRow so the parent can register its own mappings.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The Axis bean serializer and deserializer work through the public get/set pairs, so each pair
 * below is a property of the SOAP type, and renaming or removing one changes what goes over the
 * wire.
 */
public class PlanningFolderSummarySoapRow extends FolderSoapRow
{

    /**
     * Dates are held as private copies, and both the getters and the setters keep null as null.
     */
    private java.util.Date startDate;
    private java.util.Date endDate;
    /**
     * No range check is made on any count here: any int, negatives included, is stored as given,
     * and a field that is never set stays 0.
     */
    private int totalOpen;
    private int totalClosed;

    /**
     * This is the first of four groups of six fields, numbered 0 to 5, with one value per
     * priority; the marshaler in this package copies all 24 values from the server row.
     */
    private int openPriority0;
    private int openPriority1;
    private int openPriority2;
    private int openPriority3;
    private int openPriority4;
    private int openPriority5;

    private int estimatedPriority0;
    private int estimatedPriority1;
    private int estimatedPriority2;
    private int estimatedPriority3;
    private int estimatedPriority4;
    private int estimatedPriority5;

    private int actualPriority0;
    private int actualPriority1;
    private int actualPriority2;
    private int actualPriority3;
    private int actualPriority4;
    private int actualPriority5;

    private int remainingPriority0;
    private int remainingPriority1;
    private int remainingPriority2;
    private int remainingPriority3;
    private int remainingPriority4;
    private int remainingPriority5;

    /**
     * These values are stored, not derived, so nothing in this class keeps them equal to their
     * group's sum. The marshaler sets actualEffortSummary to actualPriority0 through
     * actualPriority5 added together, so 2, 0, 3, 1, 0, 4 gives 10, and it sets the other two
     * summaries the same way.
     */
    private int actualEffortSummary;
    private int remainingEffortSummary;
    private int estimatedEffortSummary;

    public java.util.Date getStartDate() {
        if (startDate == null) {
            return null;
        }
        else {
            // Returns a clone, so a caller who changes the returned Date, for example with
            // setTime, does not change the value held in this row.
            return (java.util.Date) startDate.clone();
        }
    }
    public void setStartDate(java.util.Date startDate) {
        if (startDate == null) {
            this.startDate = null;
        } else {
            // Builds a new Date from the argument's millisecond value instead of keeping the
            // caller's object, so later changes to the argument do not reach this row.
            this.startDate = new java.util.Date(startDate.getTime());
        }
    }

    public java.util.Date getEndDate() {
        if (endDate == null) {
            return null;
        }
        else {
            // Follows the same copy-on-read rule as getStartDate.
            return (java.util.Date) endDate.clone();
        }
    }
    public void setEndDate(java.util.Date endDate) {
        if (endDate == null) {
            this.endDate = null;
        } else {
            // Follows the same copy-on-write rule as setStartDate.
            this.endDate = new java.util.Date(endDate.getTime());
        }
    }

    public int getTotalOpen() {
        return totalOpen;
    }

    public void setTotalOpen(int totalOpen) {

        this.totalOpen = totalOpen;
    }

    public int getTotalClosed() {
        return totalClosed;
    }

    public void setTotalClosed(int totalClosed) {
        this.totalClosed = totalClosed;
    }

    public int getOpenPriority0() {
        return openPriority0;
    }

    public void setOpenPriority0(int openPriority0) {
        this.openPriority0 = openPriority0;
    }

    public int getOpenPriority1() {
        return openPriority1;
    }

    public void setOpenPriority1(int openPriority1) {
        this.openPriority1 = openPriority1;
    }

    public int getOpenPriority2() {
        return openPriority2;
    }

    public void setOpenPriority2(int openPriority2) {
        this.openPriority2 = openPriority2;
    }

    public int getOpenPriority3() {
        return openPriority3;
    }

    public void setOpenPriority3(int openPriority3) {
        this.openPriority3 = openPriority3;
    }

    public int getOpenPriority4() {
        return openPriority4;
    }

    public void setOpenPriority4(int openPriority4) {
        this.openPriority4 = openPriority4;
    }

    public int getOpenPriority5() {
        return openPriority5;
    }

    public void setOpenPriority5(int openPriority5) {
        this.openPriority5 = openPriority5;
    }

    public int getEstimatedPriority0() {
        return estimatedPriority0;
    }

    public void setEstimatedPriority0(int estimatedPriority0) {
        this.estimatedPriority0 = estimatedPriority0;
    }

    public int getEstimatedPriority1() {
        return estimatedPriority1;
    }

    public void setEstimatedPriority1(int estimatedPriority1) {
        this.estimatedPriority1 = estimatedPriority1;
    }

    public int getEstimatedPriority2() {
        return estimatedPriority2;
    }

    public void setEstimatedPriority2(int estimatedPriority2) {
        this.estimatedPriority2 = estimatedPriority2;
    }

    public int getEstimatedPriority3() {
        return estimatedPriority3;
    }

    public void setEstimatedPriority3(int estimatedPriority3) {
        this.estimatedPriority3 = estimatedPriority3;
    }

    public int getEstimatedPriority4() {
        return estimatedPriority4;
    }

    public void setEstimatedPriority4(int estimatedPriority4) {
        this.estimatedPriority4 = estimatedPriority4;
    }

    public int getEstimatedPriority5() {
        return estimatedPriority5;
    }

    public void setEstimatedPriority5(int estimatedPriority5) {
        this.estimatedPriority5 = estimatedPriority5;
    }

    public int getActualPriority0() {
        return actualPriority0;
    }

    public void setActualPriority0(int actualPriority0) {
        this.actualPriority0 = actualPriority0;
    }

    public int getActualPriority1() {
        return actualPriority1;
    }

    public void setActualPriority1(int actualPriority1) {
        this.actualPriority1 = actualPriority1;
    }

    public int getActualPriority2() {
        return actualPriority2;
    }

    public void setActualPriority2(int actualPriority2) {
        this.actualPriority2 = actualPriority2;
    }

    public int getActualPriority3() {
        return actualPriority3;
    }

    public void setActualPriority3(int actualPriority3) {
        this.actualPriority3 = actualPriority3;
    }

    public int getActualPriority4() {
        return actualPriority4;
    }

    public void setActualPriority4(int actualPriority4) {
        this.actualPriority4 = actualPriority4;
    }

    public int getActualPriority5() {
        return actualPriority5;
    }

    public void setActualPriority5(int actualPriority5) {
        this.actualPriority5 = actualPriority5;
    }

    public int getRemainingPriority0() {
        return remainingPriority0;
    }

    public void setRemainingPriority0(int remainingPriority0) {
        this.remainingPriority0 = remainingPriority0;
    }

    public int getRemainingPriority1() {
        return remainingPriority1;
    }

    public void setRemainingPriority1(int remainingPriority1) {
        this.remainingPriority1 = remainingPriority1;
    }

    public int getRemainingPriority2() {
        return remainingPriority2;
    }

    public void setRemainingPriority2(int remainingPriority2) {
        this.remainingPriority2 = remainingPriority2;
    }

    public int getRemainingPriority3() {
        return remainingPriority3;
    }

    public void setRemainingPriority3(int remainingPriority3) {
        this.remainingPriority3 = remainingPriority3;
    }

    public int getRemainingPriority4() {
        return remainingPriority4;
    }

    public void setRemainingPriority4(int remainingPriority4) {
        this.remainingPriority4 = remainingPriority4;
    }

    public int getRemainingPriority5() {
        return remainingPriority5;
    }

    public void setRemainingPriority5(int remainingPriority5) {
        this.remainingPriority5 = remainingPriority5;
    }

    public int getActualEffortSummary() {
        return actualEffortSummary;
    }

    public void setActualEffortSummary(int actualEffortSummary) {
        this.actualEffortSummary = actualEffortSummary;
    }

    public int getRemainingEffortSummary() {
        return remainingEffortSummary;
    }

    public void setRemainingEffortSummary(int remainingEffortSummary) {
        this.remainingEffortSummary = remainingEffortSummary;
    }

    public int getEstimatedEffortSummary() {
        return estimatedEffortSummary;
    }

    public void setEstimatedEffortSummary(int estimatedEffortSummary) {
        this.estimatedEffortSummary = estimatedEffortSummary;
    }

    /**
     * Must be called on a Call before that Call sends or receives this type, because without a
     * registered mapping Axis has no serializer for this class.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = PlanningFolderSummarySoapRow.class;
        // The QName that SfQName gives for this class serves both as the mapping key and as the
        // name passed to the two factories, which keeps the XML type name and the Java class
        // paired.
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        // Passes the same Call on to FolderSoapRow.registerTypeMappings after this class's own
        // mapping is in place, so a single call here covers this class and whatever the parent
        // registers.
        FolderSoapRow.registerTypeMappings(call);
    }


}
