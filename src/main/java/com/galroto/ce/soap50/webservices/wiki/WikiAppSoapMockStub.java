/*
 * Test double for the wiki SOAP client. Each prepare method hands an operation name, an argument
 * array and a canned outcome to addSimulatedResult. The matching call method passes the same name
 * and argument array to simulateCall and acts on what comes back. An ordinary value is cast and
 * returned, an Exception is thrown, and a null raises StubNotFoundException. Void operations use
 * the string "void" as their success marker, so a test must prepare an operation before calling
 * it.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

public class WikiAppSoapMockStub extends ClientSoapMockStub implements IWikiAppSoap
{
    public WikiAppSoapMockStub(String strServerUrl)
    {
        super(strServerUrl);
    }

    /**
     * Registers the outcome of a createWikiPage call with exactly these five arguments. wikiPage
     * is typed Object, so a test can pass either a WikiPageSoapDO to be returned or an Exception
     * to be thrown.
     */
    public void prepareCreateWikiPage(String sessionId, String projectId, String wikiName, String wikiText, String versionComment, Object wikiPage)
    {
        addSimulatedResult("createWikiPage", new Object[] {sessionId, projectId, wikiName, wikiText, versionComment}, wikiPage);
    }

    public WikiPageSoapDO createWikiPage(String sessionId, String projectId, String wikiName, String wikiText, String versionComment)
            throws RemoteException
    {
        // The argument array lists the values in the same order as prepareCreateWikiPage, because
        // both methods give the base class the same name and array.
        Object result = simulateCall("createWikiPage", new Object[] {sessionId, projectId, wikiName, wikiText, versionComment});
        // An exception that fits the declared signature (RemoteException or unchecked) is rethrown
        // as it is. Any other checked exception cannot be thrown here, so it is wrapped in a
        // RuntimeException with the message "Invalid exception" and kept as the cause. For
        // example, a prepared IOException reaches the caller as a RuntimeException whose
        // getCause() is that IOException.
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            // A null from simulateCall becomes a StubNotFoundException. That class is a
            // RemoteException subtype, so callers receive it through the declared throws clause.
            if(result == null)
            {
                throw new StubNotFoundException("createWikiPage");
            }
            else
            {
                // If a value of another type was prepared, the call fails here with a
                // ClassCastException rather than a StubNotFoundException.
                return (WikiPageSoapDO)result;
            }
        }
    }

    public void prepareDeleteWikiPage(String sessionId, String wikiPageId)
    {
        // The string "void" marks a successful call with no return value, and deleteWikiPage
        // checks for exactly this marker.
        Object result = "void";
        addSimulatedResult("deleteWikiPage", new Object[] {sessionId, wikiPageId}, result);
    }

    /**
     * Overload for failure tests: the exception is stored in place of the marker, and
     * deleteWikiPage throws it by the same rules as every other operation.
     */
    public void prepareDeleteWikiPage(String sessionId, String wikiPageId, Exception exception)
    {
        addSimulatedResult("deleteWikiPage", new Object[] {sessionId, wikiPageId}, exception);
    }

    public void deleteWikiPage(String sessionId, String wikiPageId) throws RemoteException
    {
        Object result = simulateCall("deleteWikiPage", new Object[] {sessionId, wikiPageId});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("deleteWikiPage");
            }
            else if(!"void".equals(result))
            {
                throw new StubNotFoundException("deleteWikiPage");
            }
        }
    }

    /**
     * wikiPage is typed Object, so the outcome may be the page to return or an Exception to throw.
     */
    public void prepareGetWikiPageData(String sessionId, String wikiPageId, Object wikiPage)
    {
        addSimulatedResult("getWikiPageData", new Object[] {sessionId, wikiPageId}, wikiPage);
    }

    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId) throws RemoteException
    {
        Object result = simulateCall("getWikiPageData", new Object[] {sessionId, wikiPageId});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("getWikiPageData");
            }
            else
            {
                return (WikiPageSoapDO)result;
            }
        }

    }

    /**
     * formattedWikiText is typed Object, so the prepared outcome may be the String to return or an
     * Exception to throw.
     */
    public void prepareGetFormattedWikiPageText(String sessionId, String wikiName, Object formattedWikiText)
    {
        addSimulatedResult("getFormattedWikiPageText", new Object[] {sessionId, wikiName}, formattedWikiText);
    }

    public String getFormattedWikiPageText(String sessionId, String wikiName) throws RemoteException
    {
        Object result = simulateCall("getFormattedWikiPageText", new Object[] {sessionId, wikiName});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("getFormattedWikiPageText");
            }
            else
            {
                // A prepared value that is not a String fails here with a ClassCastException.
                return (String)result;
            }
        }
    }

    public void prepareGetWikiPageDataByName(String sessionId, String projectId, String wikiName, Object wikiPage)
    {
        addSimulatedResult("getWikiPageDataByName", new Object[] {sessionId, projectId, wikiName}, wikiPage);
    }

    public WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiName) throws RemoteException
    {
        Object result = simulateCall("getWikiPageDataByName", new Object[] {sessionId, projectId, wikiName});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("getWikiPageDataByName");
            }
            else
            {
                return (WikiPageSoapDO)result;
            }
        }
    }

    /**
     * wikiPageList may be a WikiPageSoapList to return or an Exception to throw.
     */
    public void prepareGetWikiPageList(String sessionId, String projectId, Object wikiPageList)
    {
        addSimulatedResult("getWikiPageList", new Object[] {sessionId, projectId}, wikiPageList);
    }

    public WikiPageSoapList getWikiPageList(String sessionId, String projectId) throws RemoteException
    {
        Object result = simulateCall("getWikiPageList", new Object[] {sessionId, projectId});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("getWikiPageList");
            }
            else
            {
                return (WikiPageSoapList)result;
            }
        }
    }

    public void prepareSetWikiPageData(String sessionId, WikiPageSoapDO wikiPage)
    {
        // Success marker checked by setWikiPageData. Any other non-exception value makes that call
        // throw StubNotFoundException.
        Object result = "void";
        addSimulatedResult("setWikiPageData", new Object[] {sessionId, wikiPage}, result);
    }

    public void prepareSetWikiPageData(String sessionId, WikiPageSoapDO wikiPage, Exception exception)
    {
        addSimulatedResult("setWikiPageData", new Object[] {sessionId, wikiPage}, exception);
    }

    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPage) throws RemoteException
    {
        // The session id and the page object form the argument array, in the same order used by
        // prepareSetWikiPageData.
        Object result = simulateCall("setWikiPageData", new Object[] {sessionId, wikiPage});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("setWikiPageData");
            }
            else if(!"void".equals(result))
            {
                throw new StubNotFoundException("setWikiPageData");
            }
        }
    }

    public void prepareAddAttachment(String sessionId, String nodeId, String attachmentId, String fileName, String encoding)
    {
        // Here the marker is declared as a String, but addAttachment only compares it with "void",
        // so the declared type makes no difference.
        String result = "void";
        addSimulatedResult("addAttachment", new Object[] {sessionId, nodeId, attachmentId, fileName, encoding}, result);
    }

    public void prepareAddAttachment(String sessionId, String nodeId, String attachmentId, String fileName, String encoding, Exception exception)
    {
        addSimulatedResult("addAttachment", new Object[] {sessionId, nodeId, attachmentId, fileName, encoding}, exception);
    }

    public void addAttachment(String sessionId, String nodeId, String attachmentId, String fileName, String encoding)
            throws RemoteException
    {
        Object result = simulateCall("addAttachment", new Object[] {sessionId, nodeId, attachmentId, fileName, encoding});
        if(result instanceof Exception)
        {
            if(result instanceof RemoteException)
            {
                throw (RemoteException)result;
            }
            else if(result instanceof RuntimeException)
            {
                throw (RuntimeException)result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        }
        else
        {
            if(result == null)
            {
                throw new StubNotFoundException("addAttachment");
            }
            else if(!"void".equals(result))
            {
                throw new StubNotFoundException("addAttachment");
            }
        }
    }

}
