/*
 * Converts a project data object both ways between its server-side ProjectDO form and
 * ProjectSoapDO. Each public entry point creates an empty target and calls the matching protected
 * method. That method copies the path, title and description, then defers to ObjectSoapDOMarshaler
 * for the fields the parent types share. On the server side the path is a ProjectPath object and
 * in SOAP it is a plain string, so it is wrapped or unwrapped on each crossing.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.ProjectPath;

/**
 * SOAP optimized marshaller for converting
 * {@link com.vasoftware.sf.server.services.core.ProjectDO}to
 * {@link ProjectSoapDO}and vice versa.
 * 
 */
public class ProjectSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created once when the class loads, and getInstance returns this same object every time.
     */
    private static SoapMarshaler smInstance = new ProjectSoapDOMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private ProjectSoapDOMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // The cast comes first, so a wrong argument type fails before any ProjectDO is created.
        ProjectSoapDO soapDO = (ProjectSoapDO) soapObject;
        ProjectDO rmiDO = new ProjectDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectSoapDO soapDO = (ProjectSoapDO) soapObject;
        ProjectDO rmiDO = (ProjectDO) rmiObject;
        // process
        rmiDO.setPath(new ProjectPath(soapDO.getPath()));
        // Title and description reach the server object unchanged in this direction.
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        // process super...
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // create empty soap DO...
        ProjectSoapDO soapDO = new ProjectSoapDO();
        ProjectDO rmiDO = (ProjectDO) rmiObject;

        // The protected step fills every field, including those the parent marshaler handles,
        // before the object is returned.
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectSoapDO soapDO = (ProjectSoapDO) soapObject;
        ProjectDO rmiDO = (ProjectDO) rmiObject;

        // process...
        soapDO.setPath(rmiDO.getPath().getProjectPathString());
        // ProjectSoapDO's setters pass the title and description through SoapSafeString.makeSafe,
        // so the SOAP copy may differ from the server values.
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // process super...
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
