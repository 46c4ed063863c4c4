/*
 * Maps the fields that every object shares between a SOAP-side ObjectSoapDO and a server-side
 * ObjectDO, with one method for each direction, for subclasses to extend. Only the id changes
 * form: it is an ObjectKey on the server side and that key's getGuid string on the SOAP side.
 * Creator, dates and version are copied unchanged.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class ObjectSoapDOMarshaler extends AbstractStatelessSoapMarshaler {

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ObjectSoapDO soapDO = (ObjectSoapDO)soapObject;
        ObjectDO rmiDO = (ObjectDO)rmiObject;
        String soapKey = soapDO.getId();
        // A null or empty id clears the target's id instead of building a key.
        if (soapKey != null && soapKey.length() != 0) {
            try {
                // The key class comes from the target's own ObjectType, so rmiObject must already
                // know its type before this runs; that class's one-String constructor is then
                // called with the id.
                ObjectType type = rmiDO.getType();
                Class keyType = type.getKeyClass();
                Constructor keyConstructor = keyType.getConstructor(new Class[] {String.class});
                ObjectKey rmiKey = (ObjectKey)keyConstructor.newInstance(new String[] {soapKey});
                rmiDO.setId(rmiKey);
            }
            catch (NoSuchMethodException e) {
                throw new SoapMarshalingException("Error marshaling key: " + soapKey, e);
            }
            catch (SecurityException e) {
                throw new SoapMarshalingException("Security error marshaling key: " + soapKey, e);
            }
            catch (InstantiationException e) {
                throw new SoapMarshalingException("Instantiation error marshaling key: " + soapKey, e);
            }
            catch (IllegalAccessException e) {
                throw new SoapMarshalingException("Access error marshaling key: " + soapKey, e);
            }
            catch (InvocationTargetException e) {
                throw new SoapMarshalingException("Error marshaling key: " + soapKey, e);
            }
        }
        else {
            rmiDO.setId(null);
        }

        rmiDO.setCreatedBy(soapDO.getCreatedBy());
        rmiDO.setCreatedDate(soapDO.getCreatedDate());
        rmiDO.setLastModifiedBy(soapDO.getLastModifiedBy());
        rmiDO.setLastModifiedDate(soapDO.getLastModifiedDate());
        rmiDO.setVersion(soapDO.getVersion());
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ObjectSoapDO soapDO = (ObjectSoapDO)soapObject;
        ObjectDO rmiDO = (ObjectDO)rmiObject;

        ObjectKey rmiKey = rmiDO.getId();
        // A null key becomes a null id, which protectedSoapToRmi maps back to a null key.
        String soapKey = rmiKey == null
                ? null
                : rmiKey.getGuid();
        soapDO.setId(soapKey);

        soapDO.setCreatedBy(rmiDO.getCreatedBy());
        soapDO.setCreatedDate(rmiDO.getCreatedDate());
        soapDO.setLastModifiedBy(rmiDO.getLastModifiedBy());
        soapDO.setLastModifiedDate(rmiDO.getLastModifiedDate());
        soapDO.setVersion(rmiDO.getVersion());
    }
}
