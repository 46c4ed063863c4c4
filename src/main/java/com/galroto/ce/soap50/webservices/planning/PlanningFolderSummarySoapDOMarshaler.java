/*
 * Builds a PlanningFolderSummarySoapDO from a server-side summary list and a folder object. It
 * copies the first row's per-priority values, totals and dates, and computes three summaries, each
 * the sum of six priority values. The new DO and the folder object then go to the parent
 * FolderSoapDOMarshaler's protectedRmiToSoap. Conversion runs one way only: soapToRmi and the
 * one-argument rmiToSoap both throw, so callers use getInstance and the two-argument rmiToSoap.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow;

/**
 * JavaBeans PlanningFolderSummarySoapDO <--> PlanningFolderSummaryRow marshaling.
 *
 */
public class PlanningFolderSummarySoapDOMarshaler extends FolderSoapDOMarshaler
{
    /**
     * Created once when the class loads; with the private constructor this is the only instance,
     * and it holds no state of its own.
     */
    private static PlanningFolderSummarySoapDOMarshaler smInstance = new PlanningFolderSummarySoapDOMarshaler();

    private PlanningFolderSummarySoapDOMarshaler()
    {
        // Singleton
    }

    /**
     * Returns the concrete type rather than SoapMarshaler, so callers can reach the two-argument
     * rmiToSoap without a cast.
     */
    public static PlanningFolderSummarySoapDOMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * Always throws, so no SOAP summary can be turned back into server objects through this
     * marshaler.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("PlanningFolderSummarySoapDO is a data structure that should never" +
                                          "be marshaled to the server!");
    }

    /**
     * Converts the first row of a RMI summary list, together with the folder, into a SOAP object
     * (PlanningFolderSummarySoapDO)
     *
     * @param rmiObject a RMI object (PlanningFolderSummaryList)
     * @param folderObject a RMI folder object, marshaled by the parent class
     * @return a SOAP object (PlanningFolderSummarySoapDO)
     * @throws SoapMarshalingException if there is some issue with marshaling
     */
    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException
    {
        PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList) rmiObject;
        // Only the row at index 0 is read; the list must hold at least one row, and any further
        // rows are ignored.
        PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow) summaryList.get(0);

        PlanningFolderSummarySoapDO soapDO = new PlanningFolderSummarySoapDO();

        /* Actual priority and summary */
        soapDO.setActualPriority0(rmiDO.getActualPriority0());
        soapDO.setActualPriority1(rmiDO.getActualPriority1());
        soapDO.setActualPriority2(rmiDO.getActualPriority2());
        soapDO.setActualPriority3(rmiDO.getActualPriority3());
        soapDO.setActualPriority4(rmiDO.getActualPriority4());
        soapDO.setActualPriority5(rmiDO.getActualPriority5());

        // Summed from the same getters just copied, e.g. actual priorities 3, 0, 2, 4, 0, 1 give
        // 10; this is plain int addition, so a total past Integer.MAX_VALUE wraps around.
        int actualPrioritySummary =
            (rmiDO.getActualPriority0() +
             rmiDO.getActualPriority1() +
             rmiDO.getActualPriority2() +
             rmiDO.getActualPriority3() +
             rmiDO.getActualPriority4() +
             rmiDO.getActualPriority5());
        soapDO.setActualEffortSummary(actualPrioritySummary);

        /* Remaining priority and summary */
        soapDO.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapDO.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapDO.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapDO.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapDO.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapDO.setRemainingPriority5(rmiDO.getRemainingPriority5());

        // The same six-value sum for remaining values, stored as the remaining effort summary.
        int remainingPrioritySummary =
            (rmiDO.getRemainingPriority0() +
             rmiDO.getRemainingPriority1() +
             rmiDO.getRemainingPriority2() +
             rmiDO.getRemainingPriority3() +
             rmiDO.getRemainingPriority4() +
             rmiDO.getRemainingPriority5());
        soapDO.setRemainingEffortSummary(remainingPrioritySummary);

        /* Estimated priority and summary */
        soapDO.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapDO.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapDO.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapDO.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapDO.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapDO.setEstimatedPriority5(rmiDO.getEstimatedPriority5());

        // The same sum for estimated values; the open priorities below get no summary, only their
        // per-level copies.
        int estimatedPrioritySummary =
            (rmiDO.getEstimatedPriority0() +
             rmiDO.getEstimatedPriority1() +
             rmiDO.getEstimatedPriority2() +
             rmiDO.getEstimatedPriority3() +
             rmiDO.getEstimatedPriority4() +
             rmiDO.getEstimatedPriority5());
        soapDO.setEstimatedEffortSummary(estimatedPrioritySummary);

        /* Open priority */
        soapDO.setOpenPriority0(rmiDO.getOpenPriority0());
        soapDO.setOpenPriority1(rmiDO.getOpenPriority1());
        soapDO.setOpenPriority2(rmiDO.getOpenPriority2());
        soapDO.setOpenPriority3(rmiDO.getOpenPriority3());
        soapDO.setOpenPriority4(rmiDO.getOpenPriority4());
        soapDO.setOpenPriority5(rmiDO.getOpenPriority5());

        /* Totals */
        soapDO.setTotalOpen(rmiDO.getTotalOpen());
        soapDO.setTotalClosed(rmiDO.getTotalClosed());

        /* Dates */
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());

        // The parent's protectedRmiToSoap receives folderObject rather than the summary list,
        // together with the DO built above, so anything it sets comes from the folder and not from
        // the summary row.
        super.protectedRmiToSoap(soapDO, folderObject);
        return soapDO;
    }

    /**
     * Always throws; a summary needs the folder as well, so callers must use the two-argument
     * overload.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
