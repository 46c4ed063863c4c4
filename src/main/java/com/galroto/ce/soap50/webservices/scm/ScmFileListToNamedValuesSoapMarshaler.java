/*
 * Converts a server-side ScmFileList into a SoapNamedValues holding two parallel String arrays,
 * file names and their versions. Conversion runs in one direction only: SOAP-to-RMI always throws.
 * The marshaler keeps no per-call state and is reached through a single shared instance.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.vasoftware.sf.server.services.scm.ScmFileList;
import com.vasoftware.sf.server.services.scm.ScmFileRow;

import java.util.ArrayList;

/**
 * Marshals an SCM file list into named values (file names to versions).
 */
public class ScmFileListToNamedValuesSoapMarshaler extends
    AbstractStatelessSoapMarshaler {

    /**
     * Created eagerly when the class loads. The constructor is private, so this is the only
     * instance.
     */
    private static ScmFileListToNamedValuesSoapMarshaler smSingleton = new ScmFileListToNamedValuesSoapMarshaler();
    
    private ScmFileListToNamedValuesSoapMarshaler() {}
    
    public static ScmFileListToNamedValuesSoapMarshaler getInstance() {
        return smSingleton;
    }
    
    /**
     * There is no reverse mapping, so any SOAP-to-RMI request fails with SoapMarshalingException.
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A null list is returned as null rather than as an empty SoapNamedValues.
        if (rmiObject == null) {
          return null;
        }
        // Any object other than an ScmFileList fails here with a ClassCastException.
        ScmFileList scmFileList = (ScmFileList)rmiObject;
        ArrayList nameList = new ArrayList();
        ArrayList valueList = new ArrayList();
        // Names and versions are added in the same iteration, so index i in both arrays refers to
        // the same row. For example, rows (a.txt, 1.2) and (b.txt, 1.5) give names {a.txt, b.txt}
        // and values {1.2, 1.5}. An empty list gives two empty arrays.
        for (int i = 0; i< scmFileList.size(); i++) {
            ScmFileRow scmFileRow = (ScmFileRow)scmFileList.get(i);
            nameList.add(scmFileRow.getFilename());
            valueList.add(scmFileRow.getVersion());
        }
        SoapNamedValues soapNamedValues = new SoapNamedValues();
        soapNamedValues.setNames((String[])nameList.toArray(new String[0]));
        soapNamedValues.setValues((String[])valueList.toArray(new String[0]));
        return soapNamedValues;
    }
}
