/*
 * Bean sent over SOAP for a wiki page. It adds page text and version details to the fields
 * inherited from ItemSoapDO, and registerTypeMappings tells an Axis Call how to serialize and
 * deserialize it.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class WikiPageSoapDO extends ItemSoapDO
{
    private String wikiText;
    private int wikiPageVersion;
    private Date dateVersionCreated;
    private String versionCreatedBy;
    private String versionComment;

    public String getWikiText()
    {
        return wikiText;
    }

    public void setWikiText(String wikiText)
    {
        this.wikiText = wikiText;
    }

    public int getWikiPageVersion()
    {
        return wikiPageVersion;
    }

    public void setWikiPageVersion(int wikiPageVersion)
    {
        this.wikiPageVersion = wikiPageVersion;
    }

    /**
     * Returns a copy, so callers cannot change the stored date through the returned object. Null
     * stays null.
     */
    public Date getDateVersionCreated()
    {
        if (dateVersionCreated == null)
            return null;
        return (Date)dateVersionCreated.clone();
    }

    /**
     * Stores a copy of the given instant, so later changes to the caller's Date do not reach this
     * bean.
     */
    public void setDateVersionCreated(Date dateVersionCreated)
    {
        if (dateVersionCreated == null)
            this.dateVersionCreated = null;
        else
            this.dateVersionCreated = new Date(dateVersionCreated.getTime());
    }

    public String getVersionCreatedBy()
    {
        return versionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy)
    {
        this.versionCreatedBy = versionCreatedBy;
    }

    public String getVersionComment()
    {
        return versionComment;
    }

    public void setVersionComment(String versionComment)
    {
        this.versionComment = versionComment;
    }

    /**
     * Registers bean serializer and deserializer factories for this class under the QName from
     * SfQName. It then chains to ItemSoapDO so that the inherited item type is mapped on the same
     * Call.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = WikiPageSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));

        ItemSoapDO.registerTypeMappings(call);
    }

}
