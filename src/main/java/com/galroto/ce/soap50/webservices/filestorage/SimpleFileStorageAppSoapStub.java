/*
 * Live client for the same file-storage interface that forwards each call to the SOAP service
 * through an Apache Axis Call. Every method builds its argument list in parameter order, cleans
 * String arguments, gets a Call for the operation name from getServiceCall and invokes it with the
 * list as an array; returned objects are cast to the declared type.
 */
package com.galroto.ce.soap50.webservices.filestorage;

import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class SimpleFileStorageAppSoapStub extends ClientSoapStub implements ISimpleFileStorageAppSoap
{
    public SimpleFileStorageAppSoapStub(String connectString)
    {
        super(connectString);
    }

    public String startFileUpload(String sessionId)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                                        : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("startFileUpload");
        Object result = call.invoke(paramList.toArray());
        return (String)result;
    }

    public void write(String sessionId, String fileUploadId, byte[] buf)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                                        : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // fileUploadId gets the same cleaning as sessionId.
        paramList.add(fileUploadId == null ? fileUploadId
                                           : fileUploadId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The byte array is added as is; only String arguments are cleaned.
        paramList.add(buf);
        Call call = getServiceCall("write");
        // The return value of invoke is ignored because write returns nothing.
        call.invoke(paramList.toArray());
    }

    public void endFileUpload(String sessionId, String fileUploadId)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                                        : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fileUploadId == null ? fileUploadId
                                           : fileUploadId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("endFileUpload");
        call.invoke(paramList.toArray());
    }

    public long getSize(String sessionId, String fileId)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                                        : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fileId == null ? fileId
                                     : fileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getSize");
        Object result = call.invoke(paramList.toArray());
        // The service result is unboxed from Long to give the size.
        return ((Long)result).longValue();
    }

    public byte[] read(String sessionId, String fileId, int pos, int length)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                                        : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fileId == null ? fileId
                                     : fileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The int arguments are boxed because invoke takes an Object array.
        paramList.add(new Integer(pos));
        paramList.add(new Integer(length));
        Call call = getServiceCall("read");
        Object result = call.invoke(paramList.toArray());
        return (byte[])result;
    }
}
