/*
 * Converts page component data between its SOAP form, PageComponentSoapDO, and its server form,
 * PageComponentDO. soapToRmi and rmiToSoap each create an empty target object and fill it through
 * the matching protected method. That method copies the component type and visibility, translates
 * the settings, and then hands the object to ItemSoapDOMarshaler for the inherited item fields. On
 * the SOAP side the settings are a pair of parallel name and value arrays; on the server side they
 * are a list of PageComponentSettingDO. Callers share one instance obtained from getInstance.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.NamedValuesMarshaler;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.services.page.PageComponentSettingDO;
import com.vasoftware.sf.server.types.NamedValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Marshaler class for <code>PageComponentSoapDO</code>
 */
public class PageComponentSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Created when the class loads; this class keeps no per-call data in fields, so the one
     * instance can serve every caller.
     */
    private static SoapMarshaler smInstance = new PageComponentSoapDOMarshaler();

    /**
     * Private constructor; use getInstance() to obtain the singleton.
     */
    private PageComponentSoapDOMarshaler() {
    }

    /**
     * Return the singleton instance for this marshaler
     *
     * @return The marshaler instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Marshals a SOAP object in an RMI object
     * @param soapObject The SOAP object
     * @return The RMI object
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // A non-null argument of any other type fails here with a ClassCastException before
        // anything is built.
        PageComponentSoapDO soapDO = (PageComponentSoapDO) soapObject;
        PageComponentDO rmiDO = new PageComponentDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
    */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) soapObject;
        PageComponentDO rmiDO = (PageComponentDO) rmiObject;

        rmiDO.setComponentType(soapDO.getComponentType());
        rmiDO.setVisibility(soapDO.getVisiblity());

        // A new list is built on every call, so the server object never shares a list with the
        // SOAP object.
        List<PageComponentSettingDO> settings = new ArrayList<PageComponentSettingDO>();
        SoapNamedValues soapNV = soapDO.getSettings();
        // If getSettings returns null, this line throws a NullPointerException.
        String[] names  = soapNV.getNames();
        String[] values = soapNV.getValues();
        // The index is bounded by names only, so values must be at least as long as names. For
        // example, names {"a","b"} with values {"1","2"} gives two settings, a=1 and b=2.
        for (int i = 0; i < names.length; i++) {
            PageComponentSettingDO s = new PageComponentSettingDO();
            // Each setting is stamped with the id of the SOAP object being converted.
            s.setComponentId(soapDO.getId());
            s.setSettingKey(names[i]);
            s.setSettingValue(values[i]);
            settings.add(s);
        }
        rmiDO.setSettings(settings);

        // The item-level fields are filled after the page-specific ones.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
    */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageComponentSoapDO soapDO = new PageComponentSoapDO();
        PageComponentDO rmiDO = (PageComponentDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
    */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) soapObject;
        PageComponentDO rmiDO = (PageComponentDO) rmiObject;

        soapDO.setComponentType(rmiDO.getComponentType());
        soapDO.setVisiblity(rmiDO.getVisibility());

        // Settings are first gathered as key/value pairs, in list order, so that
        // NamedValuesMarshaler can produce the SOAP name/value form.
        NamedValues rmiNV = new NamedValues();
        List settings = rmiDO.getSettings();
        for (Iterator i = settings.iterator(); i.hasNext();) {
            PageComponentSettingDO s = (PageComponentSettingDO)i.next();
            rmiNV.put(s.getSettingKey(), s.getSettingValue());
        }
        // The cast relies on NamedValuesMarshaler returning a SoapNamedValues for a NamedValues
        // input.
        SoapNamedValues soapNV = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiNV);
        soapDO.setSettings(soapNV);

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
