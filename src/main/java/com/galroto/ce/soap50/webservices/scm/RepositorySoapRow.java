package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP RepositorySoapRow type.
 * 
 */
public class RepositorySoapRow extends com.galroto.ce.soap50.webservices.cemain.FolderSoapRow {
  /**
   * Extra repository fields carried on top of the inherited folder row fields.
   */
  private String repositoryPath;
  /**
   * Holds whatever count the RMI row reports; a primitive int defaults to 0 when unset.
   */
  private int commitsThisWeek;

  /**
   * Returns repository path.
   *
   * @return repository path
   */
  public String getRepositoryPath() {
    return repositoryPath;
  }

  /**
   * Sets repository path.
   *
   * @param repositoryPath repository path
   */
  public void setRepositoryPath(String repositoryPath) {
    this.repositoryPath = repositoryPath;
  }

  /**
   * Returns number of commits this week.
   *
   * @return number of commits this week
   */
  public int getCommitsThisWeek() {
    return commitsThisWeek;
  }

  /**
   * Sets number of commits this week.
   *
   * @param commitsThisWeek number of commits this week
   */
  public void setCommitsThisWeek(int commitsThisWeek) {
    this.commitsThisWeek = commitsThisWeek;
  }

  /**
   * Registers type mappings for SOAP.
   * 
   * @param call
   *          Call
   */
  public static void registerTypeMappings(Call call) {
    // Registers this row type and then the folder row type it extends, so inherited fields
    // serialize too.
    Class myClass = RepositorySoapRow.class;
    QName qn = SfQName.getQName(myClass);
    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
        qn), new BeanDeserializerFactory(myClass, qn));

    // Register mappings for dependencies
    FolderSoapRow.registerTypeMappings(call);
  }
}
