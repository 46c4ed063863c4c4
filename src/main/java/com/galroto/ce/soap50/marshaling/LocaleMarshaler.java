package com.galroto.ce.soap50.marshaling;

import java.util.Locale;

/**
 * Marshals locale so that it can safely be transferred across SOAP without
 * marshalling problems.
 * 
 */
public class LocaleMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static LocaleMarshaler smSingleton = new LocaleMarshaler();

    //
    // CONSTRUCTORS
    //

    private LocaleMarshaler() {

    }

    //
    // SINGLETON IMPLEMENTATION
    //

    public static LocaleMarshaler getInstance() {
        return smSingleton;
    }

    //
    // SOAPMARSHALER INTERFACE
    //

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object soapLocale) throws SoapMarshalingException {
        String stringLocale = (String) soapLocale;
        // The string is split on underscores into language, country and variant; a null string
        // makes the split throw.
        String[] parts = stringLocale.split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object javaLocale) throws SoapMarshalingException {
        Locale locale = (Locale) javaLocale;
        // Produces the Locale.toString form, with language, country and variant joined by
        // underscores.
        return locale.toString();
    }

    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#isStateless()
     */
    public boolean isStateless() {
        return true;
    }

}
