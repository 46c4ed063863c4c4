/*
 * Converts between ProjectPath objects and their path strings with one shared, stateless instance.
 * A string becomes a ProjectPath through its String constructor, and getPathString gives the
 * string back; null passes through as null either way.
 */
package com.galroto.ce.soap50.types;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.types.ProjectPath;

/**
 * Marshals between ProjectPath and String.
 * 
 */
public class ProjectPathMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * Created when the class loads and returned by getInstance; there are no fields, so sharing it
     * needs no care.
     */
    private static ProjectPathMarshaler smSingleton = new ProjectPathMarshaler();

    //
    // CONSTRUCTORS
    //

    private ProjectPathMarshaler() {

    }

    //
    // SINGLETON IMPLEMENTATION
    //

    public static ProjectPathMarshaler getInstance() {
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

        return new ProjectPath((String) soap);

    }

    /**
     * @see SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object javaProjectPath) throws SoapMarshalingException {
        if (javaProjectPath == null) {
            return null;
        }

        return ((ProjectPath) javaProjectPath).getPathString();
    }

}
