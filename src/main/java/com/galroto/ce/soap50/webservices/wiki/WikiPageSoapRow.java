/*
 * Bean that carries one version of a wiki page over SOAP: its id, page name, version number,
 * creation date and creator. The getters and setters follow bean naming, so Axis
 * BeanSerializerFactory and BeanDeserializerFactory can map them by property. registerTypeMappings
 * registers that mapping on a Call under the QName from SfQName. The date is copied on both set
 * and get, so no caller shares the stored Date object.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class WikiPageSoapRow
{
    private String id;

    private String wikiPageName;

    /**
     * As a primitive int it reads 0 until it is set.
     */
    private int wikiPageVersion;

    private Date dateVersionCreated;

    private String versionCreatedBy;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getWikiPageName()
    {
        return wikiPageName;
    }

    public void setWikiPageName(String wikiPageName)
    {
        this.wikiPageName = wikiPageName;
    }

    public int getWikiPageVersion()
    {
        return wikiPageVersion;
    }

    public void setWikiPageVersion(int wikiPageVersion)
    {
        this.wikiPageVersion = wikiPageVersion;
    }

    public Date getDateVersionCreated()
    {
        if (dateVersionCreated == null)
        {
            return null;
        }
        // Returns a copy, so changing the returned Date leaves this row unchanged; null stays
        // null.
        return (Date) dateVersionCreated.clone();
    }

    public void setDateVersionCreated(Date dateVersionCreated)
    {
        if (dateVersionCreated == null)
        {
            this.dateVersionCreated = null;
        }
        else
        {
            // Stores a new Date built from the millisecond value, so later changes to the caller's
            // object do not reach this row.
            this.dateVersionCreated = new Date(dateVersionCreated.getTime());
        }
    }

    public String getVersionCreatedBy()
    {
        return versionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy)
    {
        this.versionCreatedBy = versionCreatedBy;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = WikiPageSoapRow.class;
        QName qn = SfQName.getQName(myClass);

        // The same class and QName go to both factories, so serializing and deserializing use one
        // mapping.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(
                myClass, qn));
        return;
    }
}
