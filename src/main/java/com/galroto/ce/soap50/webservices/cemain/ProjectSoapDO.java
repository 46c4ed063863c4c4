package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP optimized DO for a project.
 * 
 */
public class ProjectSoapDO extends ObjectSoapDO {

    /** Privacy flags for a project. */
    public static final int PUBLIC = 1;

    /** Privacy flags for a project. */
    public static final int GATED_COMMUNITY = 3;

    /** Privacy flags for a project. */
    public static final int PRIVATE = 4;

    /** Export flags to include project content. */
    public static final int INCLUDE_ALL_CONTENT = 0;

    /** Export flags to include project content. */
    public static final int INCLUDE_TRACKER_CONTENT = 1;

    /** Export flags to include project content. */
    public static final int INCLUDE_DOCUMENTS_CONTENT = 2;

    /** Export flags to include project content. */
    public static final int INCLUDE_TASKS_CONTENT = 3;

    /** Export flags to include project content. */
    public static final int INCLUDE_DISCUSSIONS_CONTENT = 4;

    /** Export flags to include project content. */
    public static final int INCLUDE_REPORTS_CONTENT = 5;

    /** Export flags to include project content. */
    public static final int INCLUDE_FRS_CONTENT = 6;

    /** Export flags to include project content. */
    public static final int INCLUDE_WIKI_CONTENT = 7;

    /** Export flags to include project content. */
    public static final int INCLUDE_PROJECT_PAGES = 8;

    /** Export flags to include project content. */
    public static final int INCLUDE_SAVED_SEARCHES = 9;

    /** Export flags to include project content. */
    public static final int INCLUDE_PLANNING_FOLDERS = 10;

    /**
     * Project path. The first segment of the path is the project identifier;
     * path segments are separated by forward slashes.
     */
    private String path;

    /** Project title. */
    private String title;

    /** Detailed description. */
    private String description;

    /**
     * Returns project path. The first segment of the path is the project
     * identifier; path segments are separated by forward slashes.
     * 
     * @return returns path of the project
     */
    public String getPath() {
        // Returned as stored; setPath does no sanitizing, unlike setTitle and setDescription.
        return this.path;
    }

    /**
     * Sets path of the project. The first segment of the path is the project
     * identifier; path segments are separated by forward slashes.
     * 
     * @param path
     *            path of the project
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @return returns title of the project
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * @param title
     *            title of the project
     */
    public void setTitle(String title) {
        // The title and the description go through SoapSafeString.makeSafe on every set, so
        // deserialized and marshaled values are handled alike. The path is not treated this way.
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * @return detailed description of the project
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @param description
     *            detailed description of the project
     */
    public void setDescription(String description) {
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * Register the SOAP data types in the given Call.
     * 
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        // After this class's own mapping, the ObjectSoapDO base type is registered too, so the
        // inherited bean properties also have a type mapping.
        Class myClass = ProjectSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
        ObjectSoapDO.registerTypeMappings(call);
    }
}
