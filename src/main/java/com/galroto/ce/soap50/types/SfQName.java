package com.galroto.ce.soap50.types;

import javax.xml.namespace.QName;

/**
 * Gives the qualified XML name under which a SOAP type or a fault code
 * crosses the wire, so that the server's type mappings and the client's
 * agree. One rule serves all classes: the namespace is the class's package
 * and the local part its simple name.
 */
public class SfQName {
    /** Prefix of every namespace. */
    public static final String NAMESPACE_PREFIX = "urn:";

    /**
     * Returns the qualified name of the given class.
     * 
     * @param cls
     *            a SOAP data class or a fault class
     * @return the qualified name used for that class
     */
    public static QName getQName(Class cls) {
        String name = cls.getName();
        // A class in the default package has no dot, so index is -1 and the first substring call
        // throws.
        int index = name.lastIndexOf('.');
        // For com.galroto.ce.soap50.types.SfQName this gives namespace
        // urn:com.galroto.ce.soap50.types and local part SfQName.
        return new QName(NAMESPACE_PREFIX + name.substring(0, index), name
                .substring(index + 1));
    }
}
