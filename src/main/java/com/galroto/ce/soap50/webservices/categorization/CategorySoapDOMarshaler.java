/*
 * Converts a category both ways between its SOAP DTO and the server-side CategoryDO, using one
 * shared instance. Each direction casts its input, creates an empty target of the category type,
 * and lets the folder marshaler copy the fields into it.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.categorization.CategoryDO;

public class CategorySoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Built once when the class loads; the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static SoapMarshaler smInstance = new CategorySoapDOMarshaler();

    private CategorySoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        CategorySoapDO soapDO = (CategorySoapDO) soapObject;
        CategoryDO rmiDO = new CategoryDO();
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CategoryDO rmiDO = (CategoryDO) rmiObject;
        CategorySoapDO soapDO = new CategorySoapDO();
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
