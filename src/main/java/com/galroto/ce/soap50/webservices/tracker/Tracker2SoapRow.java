/*
 * Adds the last editor's username and full name, the last edit date and an icon to the
 * FolderSoapRow properties. The date is copied on the way in and on the way out, so this row never
 * shares a Date object with a caller.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Tracker SOAP serialization class.
 */
public class Tracker2SoapRow extends FolderSoapRow {

    private String lastEditedByUsername;
    private String lastEditedByFullname;
    private Date lastEditedDate;

    private String icon;

    public String getLastEditedByUsername() {
        return lastEditedByUsername;
    }

    public void setLastEditedByUsername(String username) {
        lastEditedByUsername = username;
    }

    public String getLastEditedByFullname() {
        return lastEditedByFullname;
    }

    public void setLastEditedByFullname(String fullname) {
        lastEditedByFullname = fullname;
    }

    /**
     * Returns a clone, so a caller changing the result does not change this row. Null stays null.
     */
    public Date getLastEditedDate() {
        if (lastEditedDate == null) {
            return null;
        } else {
            return (Date) lastEditedDate.clone();
        }
    }

    public void setLastEditedDate(Date anEdited) {
        if (anEdited == null) {
            lastEditedDate = null;
        } else {
            // Builds a new Date from the millisecond time, so later changes to the caller's Date
            // never reach this row.
            lastEditedDate = new Date(anEdited.getTime());
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = Tracker2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Also registers the FolderSoapRow parent, so inherited properties serialize with the same
        // call.
        FolderSoapRow.registerTypeMappings(call);
    }

}
