/*
 * Converts between FolderPath objects and their path strings through one shared instance:
 * soapToRmi parses the string with FolderPath.createFolderPathFromString, and rmiToSoap returns
 * getPathString. A null on either side passes through as null.
 */
package com.galroto.ce.soap50.types;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.types.FolderPath;

/**
 * Marshals between FolderPath and String.
 * 
 */
public class FolderPathMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * Created when the class loads; it has no fields, so one copy serves every caller.
     */
    private static FolderPathMarshaler smSingleton = new FolderPathMarshaler();

    //
    // CONSTRUCTORS
    //

    private FolderPathMarshaler() {

    }

    //
    // SINGLETON IMPLEMENTATION
    //
    public static FolderPathMarshaler getInstance() {
        return smSingleton;
    }

    //
    // SOAPMARSHALER INTERFACE
    //

    /**
     * @see SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object soap) throws SoapMarshalingException {
        if (soap == null) {
            return null;
        }

        return FolderPath.createFolderPathFromString((String) soap);
    }

    /**
     * @see SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object javaFolderPath) throws SoapMarshalingException {
        if (javaFolderPath == null) {
            return null;
        }

        return ((FolderPath) javaFolderPath).getPathString();
    }
}
