/*
 * Converts between ItemPath objects and path strings through a single shared instance. soapToRmi
 * parses the string with ItemPath.createItemPathFromString, and rmiToSoap returns getPathString;
 * null input gives null output in both directions.
 */
package com.galroto.ce.soap50.types;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.types.ItemPath;

/**
 * Marshals between ItemPath and String.
 */
public class ItemPathMarshaler extends AbstractStatelessSoapMarshaler {

    /**
     * Built once when the class loads; with no state of its own, the one instance can be shared
     * freely.
     */
    private static ItemPathMarshaler smSingleton = new ItemPathMarshaler();

    //
    // CONSTRUCTORS
    //

    private ItemPathMarshaler() {

    }

    //
    // SINGLETON IMPLEMENTATION
    //

    public static ItemPathMarshaler getInstance() {
        return smSingleton;
    }

    //
    // SOAPMARSHALER INTERFACE
    //

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object soap) throws SoapMarshalingException {
        if (soap == null) {
            return null;
        }

        return ItemPath.createItemPathFromString((String) soap);
    }

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object javaItemPath) throws SoapMarshalingException {
        if (javaItemPath == null) {
            return null;
        }

        return ((ItemPath) javaItemPath).getPathString();
    }

}
