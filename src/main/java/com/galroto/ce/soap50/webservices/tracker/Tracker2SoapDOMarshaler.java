/*
 * Converts trackers in both directions between TrackerDO and Tracker2SoapDO, using one shared
 * instance. Each direction builds a new target, converts the assignments through
 * NamedValuesMarshaler, and maps the auto-assign field. It then copies the icon and finally runs
 * the FolderSoapDOMarshaler step for the folder properties. The auto-assign field is translated
 * between the words category, release and none and the three AutoAssignField constants.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.NamedValuesMarshaler;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.AutoAssignDO;
import com.vasoftware.sf.server.services.tracker.AutoAssignField;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.types.NamedValues;

/**
 * Marshaler for the TrackerDO RMI object.
 */
public class Tracker2SoapDOMarshaler extends FolderSoapDOMarshaler {

    private static SoapMarshaler smInstance = new Tracker2SoapDOMarshaler();

    private Tracker2SoapDOMarshaler() {
        // Just cache the instance.
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {

        Tracker2SoapDO soapDO = (Tracker2SoapDO) soapObject;
        TrackerDO rmiDO = new TrackerDO();
        AutoAssignDO assDO = new AutoAssignDO();
        // Assignments are converted before the mode is checked. If that conversion throws, nothing
        // else is built.
        NamedValues rmiNV = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAssignments());
        assDO.setAssignments(rmiNV);
       
        // Matching ignores letter case, so Category or CATEGORY both select CATEGORY. Any other
        // text throws SoapMarshalingException, and no tracker is returned.
        if (soapDO.getAutoAssignField().toLowerCase().equals("category")) {
            assDO.setAutoAssignField(AutoAssignField.CATEGORY);
        } else if (soapDO.getAutoAssignField().toLowerCase().equals("release")) {
            assDO.setAutoAssignField(AutoAssignField.RELEASE);
        } else if (soapDO.getAutoAssignField().toLowerCase().equals("none")) {
            assDO.setAutoAssignField(AutoAssignField.NONE);
        } else {
            throw new SoapMarshalingException("Invalid AutoAssignField value '" + soapDO.getAutoAssignField() + "'");
        }
        
        rmiDO.setAutoAssignments(assDO);
        
        rmiDO.setIcon(soapDO.getIcon());

        // The folder properties are filled last, onto the same rmiDO that already holds the
        // auto-assign settings and the icon.
        super.protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TrackerDO rmiDO = (TrackerDO) rmiObject;
        Tracker2SoapDO soapDO = new Tracker2SoapDO();
        
        AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
        SoapNamedValues soapNV = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiAssDO.getAssignments());
        soapDO.setAssignments(soapNV);
        
        // Only the three known constants map back to text. The lowercase words produced here are
        // accepted again by soapToRmi, so a round trip keeps the mode unchanged.
        if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.CATEGORY)) {
            soapDO.setAutoAssignField("category");
        } else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.RELEASE)) {
            soapDO.setAutoAssignField("release");
        } else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.NONE)) {
            soapDO.setAutoAssignField("none");
        } else {
           // Any other constant stops the conversion, so no partly filled SOAP object is returned.
           throw new SoapMarshalingException("Unimplimented AutoAssignField used '" + rmiAssDO.getAutoAssignField().toString() + "'");
        }
        
        soapDO.setIcon(rmiDO.getIcon());
        
        // The parent step runs after the tracker-specific properties, onto the same soapDO.
        super.protectedRmiToSoap(soapDO, rmiObject);

        return soapDO;
    }
}
