/*
 * Converts items between the server-side ItemDO and the SOAP-side ItemSoapDO. Each public method
 * builds a fresh target and calls the protected copy method. That method first lets
 * ObjectSoapDOMarshaler copy the common object fields, then handles path, folder id and title.
 * Path and folder id are changed between typed server values and plain strings, and a null on
 * either side is skipped rather than converted.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * Marshaler for <code>ItemDO</code>.
 * 
 */
public class ItemSoapDOMarshaler extends ObjectSoapDOMarshaler
{
    /**
     * Built when the class loads, and getInstance always returns this object.
     */
    private static SoapMarshaler smSingleton = new ItemSoapDOMarshaler();
    
    /**
     * The constructor is protected rather than private, so subclasses can reuse these copy steps.
     */
    protected ItemSoapDOMarshaler()
    {
    }
    
    public static SoapMarshaler getInstance()
    {
        return smSingleton;
    }
    
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        ItemSoapDO itemSoapDO = (ItemSoapDO)soapObject;
        ItemDO itemDO = new ItemDO();
        
        protectedSoapToRmi(itemSoapDO, itemDO);
        
        return itemDO;
    }
    
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        ItemDO itemDO = (ItemDO)rmiObject;
        ItemSoapDO itemSoapDO = new ItemSoapDO();
        
        protectedRmiToSoap(itemSoapDO, itemDO);
        
        return itemSoapDO;
    }
    
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        // The superclass runs first here, unlike in GroupSoapDOMarshaler, and the item fields are
        // applied after it.
        super.protectedSoapToRmi(soapObject, rmiObject);
        
        ItemSoapDO itemSoapDO = (ItemSoapDO)soapObject;
        ItemDO itemDO = (ItemDO)rmiObject;
        
        // A null path leaves the ItemDO path unset; any other string is parsed by
        // ItemPath.createItemPathFromString.
        if (itemSoapDO.getPath() != null)
            itemDO.setPath(ItemPath.createItemPathFromString(itemSoapDO.getPath()));
        
        // The GUID string becomes an ObjectKey cast to FolderKey, and a key of any other kind
        // fails with ClassCastException.
        if (itemSoapDO.getFolderId() != null)
            itemDO.setFolderId((FolderKey)ObjectKey.createObjectKey(itemSoapDO.getFolderId()));
        
        // The title is copied even when it is null.
        itemDO.setTitle(itemSoapDO.getTitle());
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
    {
        // The inherited fields are copied before the item-specific ones, the same order as the
        // other direction.
        super.protectedRmiToSoap(soapObject, rmiObject);
        
        ItemSoapDO itemSoapDO = (ItemSoapDO)soapObject;
        ItemDO itemDO = (ItemDO)rmiObject;
        
        // The path is null-checked before getPathString is called, so a missing path stays null on
        // the SOAP side.
        if (itemDO.getPath() != null)
            itemSoapDO.setPath(itemDO.getPath().getPathString());
        
        // The folder key is reduced to its GUID string for transport.
        if (itemDO.getFolderId() != null)
            itemSoapDO.setFolderId(itemDO.getFolderId().getGuid());
        
        // Going through setTitle means the title passes through SoapSafeString.makeSafe.
        itemSoapDO.setTitle(itemDO.getTitle());
    }
}
