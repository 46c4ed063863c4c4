package com.galroto.ce.soap50.marshaling;

/**
 * Abstract base class for all stateless Soap Marshalers.
 */
public abstract class AbstractStatelessSoapMarshaler implements SoapMarshaler {

    /**
     * @see SoapMarshaler#isStateless()
     */
    public boolean isStateless() {
        // Subclasses that hold per-call state must override this to return false.
        return true;
    }

}
