/*
 * Calls the file storage operations on a remote server through Apache Axis. Each method cleans its
 * string arguments and gets the Call for the operation name. It registers a DataHandler type
 * mapping with the JAF serializer factories so file content travels as a SOAP attachment, then
 * invokes with the arguments in the operation's parameter order. Upload returns the server's
 * string id. Downloads accept either an AttachmentPart or a DataHandler back and always hand the
 * caller a DataHandler.
 */
package com.galroto.ce.soap50.webservices.filestorage;

import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;

public class FileStorageAppSoapStub extends ClientSoapStub implements IFileStorageAppSoap
{

    public FileStorageAppSoapStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    public String uploadFile(String sessionId, DataHandler file) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The file is passed unchanged; the type mapping below makes Axis serialize it as an
        // attachment.
        paramList.add(file);
        Call call = getServiceCall("uploadFile");
        call.registerTypeMapping(DataHandler.class,
                new QName("AttachmentService", "DataHandler"),
                JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
        // Argument order must match the server operation's parameters: session id first, then the
        // file.
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (String) soapResult;
    }

    public DataHandler downloadFile(String sessionId, String fileId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fileId == null ? fileId : fileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("downloadFile");
        call.registerTypeMapping(DataHandler.class,
                new QName("AttachmentService", "DataHandler"),
                JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        // Axis can return the attachment as an AttachmentPart, which is unwrapped to its
        // DataHandler.
        if (soapResult instanceof AttachmentPart)
        {
            return ((AttachmentPart) soapResult).getActivationDataHandler();
        }
        else
        {
            // Any other result is cast directly, so a null result is returned as null.
            return (DataHandler)soapResult;
        }
    }

    public DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(containerId == null ? containerId : containerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Every string argument gets the same control-character cleaning, each one null-safe.
        paramList.add(rawFileId == null ? rawFileId : rawFileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("downloadFileDirect");
        call.registerTypeMapping(DataHandler.class,
                new QName("AttachmentService", "DataHandler"),
                JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        if (soapResult instanceof AttachmentPart)
        {
            return ((AttachmentPart) soapResult).getActivationDataHandler();
        }
        else
        {
            return (DataHandler)soapResult;
        }
    }
}
