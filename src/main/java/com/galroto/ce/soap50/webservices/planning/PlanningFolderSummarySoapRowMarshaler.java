/*
 * Converts a server-side planning folder summary into a PlanningFolderSummarySoapRow for SOAP
 * replies, in one direction only. One shared instance, reached through getInstance, does the work.
 * The two-argument rmiToSoap takes the first row of a PlanningFolderSummaryList, copies its
 * per-priority counts, totals and dates, computes three effort sums, and then lets the inherited
 * protectedRmiToSoap work on the row with the second argument. The other two conversion methods
 * throw SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;

/**
 * Marshaling for planning folder summary SoapDO
 */
public class PlanningFolderSummarySoapRowMarshaler extends FolderSoapRowMarshaler {

    /**
     * The instance is created once when the class loads, and every getInstance call returns it.
     */
    private static PlanningFolderSummarySoapRowMarshaler smInstance = new PlanningFolderSummarySoapRowMarshaler();

    /**
     * The constructor is private so that getInstance is the only way to obtain a marshaler.
     */
    private PlanningFolderSummarySoapRowMarshaler() {
    }

    public static PlanningFolderSummarySoapRowMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws, so a SOAP row of this type can never be turned back into a server object
     * through this marshaler.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("PlanningFolderSummarySoapDO is a data structure that should never" +
                "be marshaled to the server!");
    }

    /**
     * rmiObject must be a PlanningFolderSummaryList, or the cast below throws ClassCastException.
     * folderRow is not read in this method and is only passed on to protectedRmiToSoap.
     */
    public Object rmiToSoap(Object rmiObject, Object folderRow)
            throws SoapMarshalingException {
        PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList) rmiObject;
        // Only the element at index 0 is read, and any further rows in the list are ignored.
        com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow rmiDO =
                (com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow) summaryList.get(0);

        PlanningFolderSummarySoapRow soapRow = new PlanningFolderSummarySoapRow();

        soapRow.setActualPriority0(rmiDO.getActualPriority0());
        soapRow.setActualPriority1(rmiDO.getActualPriority1());
        soapRow.setActualPriority2(rmiDO.getActualPriority2());
        soapRow.setActualPriority3(rmiDO.getActualPriority3());
        soapRow.setActualPriority4(rmiDO.getActualPriority4());
        soapRow.setActualPriority5(rmiDO.getActualPriority5());

        // Each effort summary is the int sum of its group's six per-priority values, read again
        // from the server row; for example, estimated values 5, 3, 0, 0, 2, 1 give an
        // estimatedEffortSummary of 11.
        soapRow.setActualEffortSummary(rmiDO.getActualPriority0() +
                rmiDO.getActualPriority1() + rmiDO.getActualPriority2() + rmiDO.getActualPriority3() +
                rmiDO.getActualPriority4() + rmiDO.getActualPriority5());

        soapRow.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapRow.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapRow.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapRow.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapRow.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapRow.setRemainingPriority5(rmiDO.getRemainingPriority5());

        soapRow.setRemainingEffortSummary(rmiDO.getRemainingPriority0() +
                rmiDO.getRemainingPriority1() + rmiDO.getRemainingPriority2() +
                rmiDO.getRemainingPriority3() + rmiDO.getRemainingPriority4() +
                rmiDO.getRemainingPriority5());

        soapRow.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapRow.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapRow.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapRow.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapRow.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapRow.setEstimatedPriority5(rmiDO.getEstimatedPriority5());

        soapRow.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0() +
                rmiDO.getEstimatedPriority1() + rmiDO.getEstimatedPriority2() +
                rmiDO.getEstimatedPriority3() + rmiDO.getEstimatedPriority4() +
                rmiDO.getEstimatedPriority5());

        soapRow.setOpenPriority0(rmiDO.getOpenPriority0());
        soapRow.setOpenPriority1(rmiDO.getOpenPriority1());
        soapRow.setOpenPriority2(rmiDO.getOpenPriority2());
        soapRow.setOpenPriority3(rmiDO.getOpenPriority3());
        soapRow.setOpenPriority4(rmiDO.getOpenPriority4());
        soapRow.setOpenPriority5(rmiDO.getOpenPriority5());

        soapRow.setTotalOpen(rmiDO.getTotalOpen());
        soapRow.setTotalClosed(rmiDO.getTotalClosed());

        // The row's setters copy each Date, so the returned row shares no Date objects with the
        // server row.
        soapRow.setStartDate(rmiDO.getStartDate());
        soapRow.setEndDate(rmiDO.getEndDate());

        // Runs after every summary field is filled and before the row is returned, handing the
        // same row and folderRow to the inherited helper.
        protectedRmiToSoap(soapRow, folderRow);
        return soapRow;
    }

    /**
     * Not supported; always throws.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
