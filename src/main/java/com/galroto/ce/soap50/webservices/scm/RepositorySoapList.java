package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP RepositorySoapList type.
 * 
 */
public class RepositorySoapList extends FolderSoapList {
  /**
   * Bean property exposed as dataRows through the getter and setter; the array is stored as given,
   * so callers share it with this list.
   */
  RepositorySoapRow[] mDataRows;

  /**
   * Returns the data rows in this list.
   * 
   * @return the data rows in this list
   */
  public RepositorySoapRow[] getDataRows() {
    return mDataRows;
  }

  /**
   * Sets the data rows in this list.
   * 
   * @param rows
   *          data rows in this list
   */
  public void setDataRows(RepositorySoapRow[] rows) {
    mDataRows = rows;
  }

  /**
   * Registers type mappings for SOAP.
   * 
   * @param call
   *          Call
   */
  public static void registerTypeMappings(Call call) {
    // Registers this list type and then its dependencies, so a Call that serializes a
    // RepositorySoapList also knows the folder list and row types it contains.
    Class myClass = RepositorySoapList.class;
    QName qn = SfQName.getQName(myClass);
    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
        qn), new BeanDeserializerFactory(myClass, qn));

    // Register mappings for dependencies
    FolderSoapList.registerTypeMappings(call);
    // Row mappings are needed because dataRows holds RepositorySoapRow elements that the bean
    // serializer must encode.
    RepositorySoapRow.registerTypeMappings(call);
  }
}
