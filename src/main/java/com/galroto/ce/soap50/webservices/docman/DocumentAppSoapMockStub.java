/*
 * Implements the document application SOAP interface with pre-configured answers for tests instead
 * of calls to a server. Each operation comes as a pair of methods. A prepare method records an
 * answer under the operation name and an argument array. The interface method rebuilds the same
 * array and asks simulateCall for that answer. A test must therefore prepare an operation before
 * the code under test calls it with the same arguments. Stored exceptions come back as thrown
 * exceptions, a null answer becomes a StubNotFoundException, and void operations use the string
 * "void" as their success marker.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapMockStub;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Date;

/**
 * This is the stub used to generate mock serialized return values for a proxy
 * to the document application. The interesting thing about these return values
 * is that they are pre-configured rather than returned from the server. These
 * return values are not used directly from the stub, but rather a junit
 * test sets them up, execute the code that uses the proxy with the
 * corresponding stub installed, and then validates some result (usually that
 * the return value was correctly deserialized).<p>
 */

public class DocumentAppSoapMockStub extends ClientSoapMockStub implements IDocumentAppSoap {

  /**
   * Creates a mock stub object with the configured soap server url.
   */
  public DocumentAppSoapMockStub(String soapServerUrl) {
    // The URL is only passed up. This class declares no fields, so whatever addSimulatedResult and
    // simulateCall share is kept by ClientSoapMockStub.
    super(soapServerUrl);
  }

  /**
   * Records result as the answer to getDocumentFolderList for these arguments. The result may be a
   * DocumentFolderSoapList, or an Exception that the call will throw. Any other type causes a
   * ClassCastException when the call is made.
   */
  public void prepareGetDocumentFolderList(String sessionId, String parentId, boolean recursive, Object result) {
    String operationName = "getDocumentFolderList";
    // recursive is boxed with Boolean.valueOf, exactly as in getDocumentFolderList, so both sides
    // build the same three-element array. For example, prepare("s1", "f1", true, list) stores
    // {"s1", "f1", Boolean.TRUE}, which getDocumentFolderList("s1", "f1", true) later rebuilds.
    Object[] argValues = new Object[] { sessionId, parentId, Boolean.valueOf(recursive) };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Rebuilds the argument array, asks simulateCall for the prepared answer, and turns it into a
   * return value or an exception. The checks run in a fixed order: first exceptions, then null,
   * then the cast. Because of this order, a prepared exception is never cast to the result type.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId, boolean recursive) throws java.rmi.RemoteException {
    String operationName = "getDocumentFolderList";
    Object[] argValues = new Object[] { sessionId, parentId, Boolean.valueOf(recursive) };
    Object resultOrException = simulateCall(operationName, argValues);
    // RemoteException and RuntimeException are rethrown unchanged, so the caller sees exactly the
    // exception the test prepared. Any other checked exception cannot pass through this signature.
    // It is wrapped in a RuntimeException labelled Invalid exception, with the original as its
    // cause. For example, a prepared IOException reaches the caller as a RuntimeException.
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    // A null answer is treated as having no prepared result. StubNotFoundException is a
    // RemoteException, so it fits the declared throws clause and carries the operation name as its
    // message.
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // The cast throws ClassCastException if the test prepared an object of a different type.
    return (com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapList) resultOrException;
  }

  /**
   * A void operation has no result to supply, so success is recorded as the marker string "void".
   * setDocumentFolderData checks for this marker before returning normally.
   */
  public void prepareSetDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) {
    String operationName = "setDocumentFolderData";
    Object[] argValues = new Object[] { sessionId, documentFolderData };
    Object result = "void";
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * This overload handles the failure case. The exception is stored in place of the marker and
   * thrown by setDocumentFolderData. The two overloads build the same argument array and differ
   * only in the stored answer.
   */
  public void prepareSetDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData, Exception exception) {
    String operationName = "setDocumentFolderData";
    Object[] argValues = new Object[] { sessionId, documentFolderData };
    Object result = exception;
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Uses the same lookup and exception handling as the value-returning operations. The difference
   * is that a normal answer is accepted only when it equals the "void" marker.
   */
  public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) throws java.rmi.RemoteException {
    String operationName = "setDocumentFolderData";
    Object[] argValues = new Object[] { sessionId, documentFolderData };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // Any answer other than the marker is reported as StubNotFoundException, just like a missing
    // one. This includes, for example, a DocumentFolderSoapDO prepared by mistake, so a void
    // operation never silently accepts a data object.
    if (!"void".equals(resultOrException)) {
      throw new StubNotFoundException(operationName);
    }

    return;
  }

  /**
   * Records the DocumentFolderSoapDO, or an exception, that getDocumentFolderData returns for this
   * session id and folder id.
   */
  public void prepareGetDocumentFolderData(String sessionId, String folderId, Object result) {
    String operationName = "getDocumentFolderData";
    Object[] argValues = new Object[] { sessionId, folderId };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Follows the same order of exception, null and cast checks as getDocumentFolderList. Only the
   * two-element key and the result type differ.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId) throws java.rmi.RemoteException {
    String operationName = "getDocumentFolderData";
    Object[] argValues = new Object[] { sessionId, folderId };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // A plain FolderSoapDO prepared here would fail this cast, because an instance of the
    // superclass is not a DocumentFolderSoapDO.
    return (com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO) resultOrException;
  }

  /**
   * The key has two elements, session id then username, in the same order as
   * getAssignedDocumentReviewList builds it.
   */
  public void prepareGetAssignedDocumentReviewList(String sessionId, String username, Object result) {
    String operationName = "getAssignedDocumentReviewList";
    Object[] argValues = new Object[] { sessionId, username };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * A prepared RuntimeException is thrown as it is. A prepared RemoteException lets a test check
   * how callers handle a failed review lookup.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username) throws java.rmi.RemoteException {
    String operationName = "getAssignedDocumentReviewList";
    Object[] argValues = new Object[] { sessionId, username };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentReviewSoapList) resultOrException;
  }

  /**
   * The filters array is stored as a single element of the key, not spread into it. The key
   * therefore always has three elements, whatever the number of filters, including a null array.
   */
  public void prepareGetDocumentReviewList(String sessionId, String containerId, SoapFilter[] filters, Object result) {
    String operationName = "getDocumentReviewList";
    Object[] argValues = new Object[] { sessionId, containerId, filters };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Rebuilds {sessionId, containerId, filters} with the caller's filters reference in the third
   * slot, then applies the shared exception, null and cast steps.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId, SoapFilter[] filters) throws java.rmi.RemoteException {
    String operationName = "getDocumentReviewList";
    Object[] argValues = new Object[] { sessionId, containerId, filters };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // The answer must be a DocumentReviewSoapList, the same type that
    // getAssignedDocumentReviewList returns.
    return (com.galroto.ce.soap50.webservices.docman.DocumentReviewSoapList) resultOrException;
  }

  /**
   * The int version is boxed with new Integer and the boolean with Boolean.valueOf, matching
   * createReview element by element, giving nine elements in parameter order. For example, version
   * 3 with attachDocument false puts Integer 3 at index 2 and Boolean.FALSE at index 8.
   */
  public void prepareCreateReview(String sessionId, String documentId, int version, String title, String description, Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean attachDocument, Object result) {
    String operationName = "createReview";
    Object[] argValues = new Object[] { sessionId, documentId, new Integer(version), title, description, dueDate, requiredReviewers, optionalReviewers, Boolean.valueOf(attachDocument) };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Builds the same nine-element key as prepareCreateReview. The due date and the two reviewer
   * arrays each occupy one element.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentReviewSoapDO createReview(String sessionId, String documentId, int version, String title, String description, Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean attachDocument) throws java.rmi.RemoteException {
    String operationName = "createReview";
    Object[] argValues = new Object[] { sessionId, documentId, new Integer(version), title, description, dueDate, requiredReviewers, optionalReviewers, Boolean.valueOf(attachDocument) };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // The prepared answer must be a DocumentReviewSoapDO. A review list prepared here by mistake
    // fails the cast.
    return (com.galroto.ce.soap50.webservices.docman.DocumentReviewSoapDO) resultOrException;
  }

  /**
   * Records the DocumentSoapList, or exception, for getDocumentList. The filters array again
   * occupies one slot of the three-element key.
   */
  public void prepareGetDocumentList(String sessionId, String parentId, SoapFilter[] filters, Object result) {
    String operationName = "getDocumentList";
    Object[] argValues = new Object[] { sessionId, parentId, filters };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Same flow as getDocumentReviewList, but under the getDocumentList operation name and with a
   * DocumentSoapList result.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters) throws java.rmi.RemoteException {
    String operationName = "getDocumentList";
    Object[] argValues = new Object[] { sessionId, parentId, filters };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentSoapList) resultOrException;
  }

  public void prepareFindDocuments(String sessionId, String queryString, String projectId, boolean searchAttachments, boolean currentVersionsOnly, Object result) {
    String operationName = "findDocuments";
    // Both flags are boxed, giving a five-element key in parameter order, with searchAttachments
    // at index 3 and currentVersionsOnly at index 4.
    Object[] argValues = new Object[] { sessionId, queryString, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionsOnly) };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Returns the same DocumentSoapList type as getDocumentList, but its answer is recorded under
   * the findDocuments operation name.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentSoapList findDocuments(String sessionId, String queryString, String projectId, boolean searchAttachments, boolean currentVersionsOnly) throws java.rmi.RemoteException {
    String operationName = "findDocuments";
    Object[] argValues = new Object[] { sessionId, queryString, projectId, Boolean.valueOf(searchAttachments), Boolean.valueOf(currentVersionsOnly) };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentSoapList) resultOrException;
  }

  /**
   * Records the folder that createDocumentFolder returns. The key holds session id, parent id,
   * title and description in that order.
   */
  public void prepareCreateDocumentFolder(String sessionId, String parentId, String title, String description, Object result) {
    String operationName = "createDocumentFolder";
    Object[] argValues = new Object[] { sessionId, parentId, title, description };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * The created folder comes straight from the prepared answer, so the title and description
   * passed here only take part in building the key.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId, String title, String description) throws java.rmi.RemoteException {
    String operationName = "createDocumentFolder";
    Object[] argValues = new Object[] { sessionId, parentId, title, description };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO) resultOrException;
  }

  /**
   * Records the DocumentFolderSoapDO that moveDocumentFolder returns for moving folderId under
   * destFolderId.
   */
  public void prepareMoveDocumentFolder(String sessionId, String folderId, String destFolderId, Object result) {
    String operationName = "moveDocumentFolder";
    Object[] argValues = new Object[] { sessionId, folderId, destFolderId };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Same exception, null and cast steps as createDocumentFolder, with a three-element key.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId, String destFolderId) throws java.rmi.RemoteException {
    String operationName = "moveDocumentFolder";
    Object[] argValues = new Object[] { sessionId, folderId, destFolderId };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentFolderSoapDO) resultOrException;
  }

  /**
   * Records a successful deleteDocumentFolder for this session id and folder id by storing the
   * "void" marker.
   */
  public void prepareDeleteDocumentFolder(String sessionId, String folderId) {
    String operationName = "deleteDocumentFolder";
    Object[] argValues = new Object[] { sessionId, folderId };
    Object result = "void";
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Makes deleteDocumentFolder throw the given exception. A checked exception that is neither a
   * RemoteException nor a RuntimeException arrives wrapped as Invalid exception.
   */
  public void prepareDeleteDocumentFolder(String sessionId, String folderId, Exception exception) {
    String operationName = "deleteDocumentFolder";
    Object[] argValues = new Object[] { sessionId, folderId };
    Object result = exception;
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Returns normally only when the prepared answer is the "void" marker. Otherwise it throws the
   * prepared exception or a StubNotFoundException.
   */
  public void deleteDocumentFolder(String sessionId, String folderId) throws java.rmi.RemoteException {
    String operationName = "deleteDocumentFolder";
    Object[] argValues = new Object[] { sessionId, folderId };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // Rejects any non-marker answer as if nothing had been prepared.
    if (!"void".equals(resultOrException)) {
      throw new StubNotFoundException(operationName);
    }

    return;
  }

  public void prepareCreateDocument(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileName, String mimeType, String fileId, String associationId, String associationDesc, Object result) {
    String operationName = "createDocument";
    // Twelve elements in parameter order, with createLocked boxed at index 6. Every other
    // argument, including null strings, is placed as given.
    Object[] argValues = new Object[] { sessionId, parentId, title, description, versionComment, status, Boolean.valueOf(createLocked), fileName, mimeType, fileId, associationId, associationDesc };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Rebuilds the twelve-element key exactly as prepareCreateDocument does, then returns the
   * prepared DocumentSoapDO.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentSoapDO createDocument(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileName, String mimeType, String fileId, String associationId, String associationDesc) throws java.rmi.RemoteException {
    String operationName = "createDocument";
    Object[] argValues = new Object[] { sessionId, parentId, title, description, versionComment, status, Boolean.valueOf(createLocked), fileName, mimeType, fileId, associationId, associationDesc };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentSoapDO) resultOrException;
  }

  public void prepareCreateDocumentWithUrl(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileUrl, String associationId, String associationDesc, Object result) {
    String operationName = "createDocumentWithUrl";
    // Ten elements. In this key, fileUrl takes the place that fileName, mimeType and fileId hold
    // in the createDocument key, and createLocked is still boxed at index 6.
    Object[] argValues = new Object[] { sessionId, parentId, title, description, versionComment, status, Boolean.valueOf(createLocked), fileUrl, associationId, associationDesc };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Shares the DocumentSoapDO result type with createDocument, but its answer is recorded under
   * the createDocumentWithUrl operation name.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileUrl, String associationId, String associationDesc) throws java.rmi.RemoteException {
    String operationName = "createDocumentWithUrl";
    Object[] argValues = new Object[] { sessionId, parentId, title, description, versionComment, status, Boolean.valueOf(createLocked), fileUrl, associationId, associationDesc };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentSoapDO) resultOrException;
  }

  /**
   * Records the DocumentSoapDO that moveDocument returns for moving documentId into
   * targetFolderId.
   */
  public void prepareMoveDocument(String sessionId, String documentId, String targetFolderId, Object result) {
    String operationName = "moveDocument";
    Object[] argValues = new Object[] { sessionId, documentId, targetFolderId };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Same exception, null and cast steps as moveDocumentFolder, but the result is a DocumentSoapDO.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId) throws java.rmi.RemoteException {
    String operationName = "moveDocument";
    Object[] argValues = new Object[] { sessionId, documentId, targetFolderId };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentSoapDO) resultOrException;
  }

  /**
   * Records a successful deleteDocument by storing the "void" marker under the two-element key.
   */
  public void prepareDeleteDocument(String sessionId, String documentId) {
    String operationName = "deleteDocument";
    Object[] argValues = new Object[] { sessionId, documentId };
    Object result = "void";
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Stores the exception that deleteDocument will throw for these arguments.
   */
  public void prepareDeleteDocument(String sessionId, String documentId, Exception exception) {
    String operationName = "deleteDocument";
    Object[] argValues = new Object[] { sessionId, documentId };
    Object result = exception;
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Mirrors deleteDocumentFolder. It returns only on the marker and throws the prepared exception
   * or a StubNotFoundException otherwise.
   */
  public void deleteDocument(String sessionId, String documentId) throws java.rmi.RemoteException {
    String operationName = "deleteDocument";
    Object[] argValues = new Object[] { sessionId, documentId };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // A non-marker answer is reported as StubNotFoundException, the same as a missing answer.
    if (!"void".equals(resultOrException)) {
      throw new StubNotFoundException(operationName);
    }

    return;
  }

  public void prepareGetDocumentData(String sessionId, String documentId, int documentVersion, Object result) {
    String operationName = "getDocumentData";
    // documentVersion is boxed with new Integer in both places. For example, version 2 puts
    // Integer 2 as the third element.
    Object[] argValues = new Object[] { sessionId, documentId, new Integer(documentVersion) };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Returns the prepared DocumentSoapDO for this document and version, after the shared exception
   * and null checks.
   */
  public com.galroto.ce.soap50.webservices.docman.DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion) throws java.rmi.RemoteException {
    String operationName = "getDocumentData";
    Object[] argValues = new Object[] { sessionId, documentId, new Integer(documentVersion) };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (com.galroto.ce.soap50.webservices.docman.DocumentSoapDO) resultOrException;
  }

  public void prepareSetDocumentData(String sessionId, DocumentSoapDO documentData, String fileId) {
    String operationName = "setDocumentData";
    // The DocumentSoapDO object itself is the second element of the key, together with the file
    // id.
    Object[] argValues = new Object[] { sessionId, documentData, fileId };
    Object result = "void";
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Stores the exception that setDocumentData will throw, under the same three-element key as the
   * success overload.
   */
  public void prepareSetDocumentData(String sessionId, DocumentSoapDO documentData, String fileId, Exception exception) {
    String operationName = "setDocumentData";
    Object[] argValues = new Object[] { sessionId, documentData, fileId };
    Object result = exception;
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Returns normally only for the "void" marker. A prepared exception is thrown, and anything else
   * becomes a StubNotFoundException.
   */
  public void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId) throws java.rmi.RemoteException {
    String operationName = "setDocumentData";
    Object[] argValues = new Object[] { sessionId, documentData, fileId };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    if (!"void".equals(resultOrException)) {
      throw new StubNotFoundException(operationName);
    }

    return;
  }

  public void prepareSetDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId, String associationId, String associationComment) {
    String operationName = "setDocumentDataWithAssociation";
    // Five elements: session id, the DocumentSoapDO, file id, association id and association
    // comment, with "void" as the success answer.
    Object[] argValues = new Object[] { sessionId, documentData, fileId, associationId, associationComment };
    Object result = "void";
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Failure overload. The given exception replaces the marker under the same five-element key.
   */
  public void prepareSetDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId, String associationId, String associationComment, Exception exception) {
    String operationName = "setDocumentDataWithAssociation";
    Object[] argValues = new Object[] { sessionId, documentData, fileId, associationId, associationComment };
    Object result = exception;
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Same void handling as setDocumentData, but under its own operation name with the two
   * association arguments added to the key.
   */
  public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId, String associationId, String associationComment) throws java.rmi.RemoteException {
    String operationName = "setDocumentDataWithAssociation";
    Object[] argValues = new Object[] { sessionId, documentData, fileId, associationId, associationComment };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // Any answer other than the marker is treated as if nothing had been prepared.
    if (!"void".equals(resultOrException)) {
      throw new StubNotFoundException(operationName);
    }

    return;
  }

  /**
   * Records the String file id, or an exception, that getDocumentFileId returns for this document
   * and version. The version is boxed as in getDocumentData.
   */
  public void prepareGetDocumentFileId(String sessionId, String documentId, int documentVersion, Object result) {
    String operationName = "getDocumentFileId";
    Object[] argValues = new Object[] { sessionId, documentId, new Integer(documentVersion) };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * The file id is the prepared String cast back. Null is reported as StubNotFoundException, so
   * this mock never returns a null file id.
   */
  public String getDocumentFileId(String sessionId, String documentId, int documentVersion) throws java.rmi.RemoteException {
    String operationName = "getDocumentFileId";
    Object[] argValues = new Object[] { sessionId, documentId, new Integer(documentVersion) };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    return (String) resultOrException;
  }

  /**
   * Unlike the other operations, the key holds a UserSessionKey and an ObjectKey object rather
   * than string ids. The result should be a Boolean or an exception.
   */
  public void prepareCheckPermissionForView(UserSessionKey sessionKey, String username, ObjectKey targetKey, Object result) {
    String operationName = "checkPermissionForView";
    Object[] argValues = new Object[] { sessionKey, username, targetKey };
    addSimulatedResult(operationName, argValues, result);
  }

  /**
   * Converts the prepared answer into a primitive boolean, after the shared exception handling.
   */
  public boolean checkPermissionForView(UserSessionKey sessionKey, String username, ObjectKey targetKey) throws java.rmi.RemoteException {
    String operationName = "checkPermissionForView";
    Object[] argValues = new Object[] { sessionKey, username, targetKey };
    Object resultOrException = simulateCall(operationName, argValues);
    if (resultOrException instanceof Exception) {
      if (resultOrException instanceof RemoteException) {
        throw (RemoteException) resultOrException;
      }
      if (resultOrException instanceof RuntimeException) {
        throw (RuntimeException) resultOrException;
      }
      throw new RuntimeException("Invalid exception", (Exception) resultOrException);
    }
    // This check also keeps the unboxing below from failing with a NullPointerException.
    if (resultOrException == null) {
      throw new StubNotFoundException(operationName);
    }

    // The answer must be a Boolean. For example, Boolean.TRUE yields true, while a prepared String
    // "true" fails the cast.
    return ((Boolean) resultOrException).booleanValue();
  }

}
