/*
 * Defines the page component bean that Axis serializes between client and server, holding a
 * component type string, a visibility number and a set of named settings. The constants give the
 * component type values and the setting keys. registerTypeMappings registers this class under its
 * qualified name and then registers the types it contains or extends.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PageComponentSoapDO extends ItemSoapDO {
  /**
   * These are the values accepted for componentType; for example, a text component uses "html".
   */
  public static final String COMPONENT_TYPE_DOCUMENTS = "documents";

  public static final String COMPONENT_TYPE_GRAPH = "graphs";

  public static final String COMPONENT_TYPE_TEXT = "html";

  public static final String COMPONENT_TYPE_NEWS = "news";

  public static final String COMPONENT_TYPE_TRACKER = "tracker";

  public static final String COMPONENT_TYPE_WIKI = "wiki";

  /**
   * These are keys for entries in the settings named values.
   */
  public static final String DOCUMENT_FOLDER_NAME = "documentFolder";

  public static final String TRACKER_SEARCH_IDS = "trackerSearchesIds";

  public static final String NUM_TRACKER_SEARCHES = "trackerSearchesCount";

  public static final String WIKI_TOPIC = "wikiTopic";

  private String componentType;

  /**
   * The bean serializer takes property names from the getter and setter, so renaming this accessor
   * pair changes the serialized element name.
   */
  private int visiblity;

  private SoapNamedValues settings;

  public String getComponentType() {
    return this.componentType;
  }

  public void setComponentType(String componentType) {
    this.componentType = componentType;
  }

  public int getVisiblity() {
    return this.visiblity;
  }

  public void setVisiblity(int visiblity) {
    this.visiblity = visiblity;
  }

  public SoapNamedValues getSettings() {
    return this.settings;
  }

  public void setSettings(SoapNamedValues settings) {
    this.settings = settings;
  }

  /**
   * The QName from SfQName ties this class to its XML name. Registering SoapNamedValues and
   * ItemSoapDO as well means a caller that registers only this class can still handle the settings
   * field and the inherited ItemSoapDO data.
   */
  public static void registerTypeMappings(Call call) {
    Class myClass = PageComponentSoapDO.class;
    QName qn = SfQName.getQName(myClass);
    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
        qn), new BeanDeserializerFactory(myClass, qn));
    SoapNamedValues.registerTypeMappings(call);
    ItemSoapDO.registerTypeMappings(call);
  }
}
