/*
 * SOAP row describing one tracker in a list: the folder row data plus who last edited it, by
 * username and full name, and when. The Date field is copied on the way in and out.
 * registerTypeMappings registers this bean and the FolderSoapRow base with an Axis Call.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class TrackerSoapRow extends FolderSoapRow
{
  private String lastEditedByUsername;
  private String lastEditedByFullname;
  private Date lastEditedDate;

  /**
   * @return the lastEditedByUsername
   */
  public String getLastEditedByUsername()
  {
    return lastEditedByUsername;
  }

  /**
   * @param lastEditedByUsername the lastEditedByUsername to set
   */
  public void setLastEditedByUsername(String lastEditedByUsername)
  {
    this.lastEditedByUsername = lastEditedByUsername;
  }

  /**
   * @return the lastEditedByFullname
   */
  public String getLastEditedByFullname()
  {
    return lastEditedByFullname;
  }

  /**
   * @param lastEditedByFullname the lastEditedByFullname to set
   */
  public void setLastEditedByFullname(String lastEditedByFullname)
  {
    this.lastEditedByFullname = lastEditedByFullname;
  }

  /**
   * @return the lastEditedDate
   */
  public Date getLastEditedDate()
  {
    if (lastEditedDate == null) {
      return null;
    }
    else {
      // Returns a copy, so a caller that changes the returned Date cannot change this row; null
      // stays null.
      return (Date) lastEditedDate.clone();
    }
  }

  /**
   * @param lastEditedDate the lastEditedDate to set
   */
  public void setLastEditedDate(Date lastEditedDate)
  {
    if (lastEditedDate == null) {
      this.lastEditedDate = null;
    }
    else {
      // Stores its own copy built from getTime, so later changes to the caller's Date do not reach
      // this row.
      this.lastEditedDate = new Date(lastEditedDate.getTime());
    }
  }

  public static void registerTypeMappings(Call call)
  {
    Class myClass = TrackerSoapRow.class;
    QName qn = SfQName.getQName(myClass);

    // Registers this class first and the base row mapping after it, the same order the other SOAP
    // types here use.
    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
    FolderSoapRow.registerTypeMappings(call);
  }
}
