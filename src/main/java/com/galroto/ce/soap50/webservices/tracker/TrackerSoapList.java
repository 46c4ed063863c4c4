/*
 * SOAP list of trackers whose rows are TrackerSoapRow beans; registerTypeMappings registers this
 * class, the FolderSoapList base and the row type with an Axis Call.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class TrackerSoapList extends FolderSoapList
{
  /**
   * Package-private field, filled by TrackerSoapListMarshaler through setDataRows.
   */
  TrackerSoapRow[] mDataRows;

  public TrackerSoapRow[] getDataRows() {
    return mDataRows;
  }

  public void setDataRows(TrackerSoapRow[] rows) {
    mDataRows = rows;
  }

  public static void registerTypeMappings(Call call)
  {
    Class myClass = TrackerSoapList.class;
    QName qn = SfQName.getQName(myClass);

    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
    FolderSoapList.registerTypeMappings(call);
    TrackerSoapRow.registerTypeMappings(call);
  }
}
