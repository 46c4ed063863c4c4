/*
 * Converts server-side news post rows into SOAP rows in one direction only. A single shared
 * instance from getInstance builds a fresh NewsPostSoapRow in rmiToSoap and fills it in
 * protectedRmiToSoap. Both SOAP-to-RMI entry points throw SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.news.NewsPostRow;

public class NewsPostSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Created eagerly at class load, and the private constructor blocks other instances, so every
     * getInstance call returns this same object.
     */
    private static SoapMarshaler smInstance = new NewsPostSoapRowMarshaler();

    private NewsPostSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object pSoapObj) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object pSoapObjNonNull, Object pRmiObjNonNull)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object pRmiObj) throws SoapMarshalingException {
        NewsPostSoapRow soapObj = new NewsPostSoapRow();
        // The cast throws ClassCastException for any other type, and a null argument fails once
        // protectedRmiToSoap reads its id.
        NewsPostRow rmiObj = (NewsPostRow) pRmiObj;
        protectedRmiToSoap(soapObj, rmiObj);
        return soapObj;
    }

    /**
     * Copies the fields of a news post row onto its SOAP row.
     * 
     * @throws SoapMarshalingException
     */

    protected void protectedRmiToSoap(Object pSoapObj, Object pRmiObj)
            throws SoapMarshalingException {

        NewsPostSoapRow soapObj = (NewsPostSoapRow) pSoapObj;
        NewsPostRow rmiObj = (NewsPostRow) pRmiObj;

        // Key objects are reduced to their GUID strings only when present, so a null id or project
        // id leaves that SOAP field unset instead of failing.
        if (rmiObj.getId() != null) {
            soapObj.setId(rmiObj.getId().getGuid());
        }
        soapObj.setProjectTitle(rmiObj.getProjectTitle());

        if (rmiObj.getProjectId() != null) {
            soapObj.setProjectId(rmiObj.getProjectId().getGuid());
        }
        soapObj.setProjectPathString(rmiObj.getProjectPathString());

        soapObj.setFolderPathString(rmiObj.getFolderPathString());
        soapObj.setTitle(rmiObj.getTitle());
        soapObj.setBody(rmiObj.getBody());

        soapObj.setCreatedOn(rmiObj.getDateCreated());
        soapObj.setCreatedByUsername(rmiObj.getCreatedByUsername());
        soapObj.setCreatedByFullName(rmiObj.getCreatedByFullName());
        // Runs after the news fields are copied, so the base marshaler works on a row that is
        // already filled.
        super.protectedRmiToSoap(pSoapObj, pRmiObj);

    }

}
