package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for a release, adding status, maturity and a download count to the folder fields.
 */
public class ReleaseSoapDO extends FolderSoapDO {

    /** Constant for the active status */
    public static final String STATUS_ACTIVE = "active";
    /** Constant for the pending status */
    public static final String STATUS_PENDING = "pending";

    /** Constant for the Prototype maturity level of a release */
    public static final String MATURITY_PROTOTYPE = "Prototype";
    /**
     * Constant for the Development Build maturity level of a release
     */
    public static final String MATURITY_DEVELOPMENT_BUILD = "Development Build";
    /** Constant for the Alpha maturity level of a release */
    public static final String MATURITY_ALPHA = "Alpha";
    /** Constant for the Beta maturity level of a release */
    public static final String MATURITY_BETA = "Beta";
    /**
     * Constant for the Early Access maturity level of a release
     */
    public static final String MATURITY_EARLY_ACCESS = "Early Access";
    /**
     * Constant for the Pre-General Availability maturity level of a
     * release
     */
    public static final String MATURITY_PRE_GENERAL_AVAILABILITY = "Pre-General Availability";
    /**
     * Constant for the General Availability maturity level of a release
     */
    public static final String MATURITY_GENERAL_AVAILABILITY = "General Availability";
    /**
     * Constant for the Stable maturity level of a release
     */
    public static final String MATURITY_STABLE = "Stable";
    /**
     * Constant for the Obsolete maturity level of a release
     */
    public static final String MATURITY_OBSOLETE = "Obsolete";

    /**
     * Status and maturity are free strings; the constants above list the expected values, but the
     * setters do not enforce them.
     */
    private String status;
    private String maturity;
    /**
     * The download count is an int and defaults to 0 when it is never set.
     */
    private int downloaded;

    /**
     * Gets the status of this release
     * 
     * @return The status of this release.
     */
    public String getStatus() {
        return status;
    }


    /**
     * Sets the status of this release
     * 
     * @param status
     *            The status of this release.
     */
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Gets the maturity of this release
     * 
     * @return The maturity of this release.
     * @see #MATURITY_PROTOTYPE
     * @see #MATURITY_DEVELOPMENT_BUILD
     * @see #MATURITY_ALPHA
     * @see #MATURITY_BETA
     * @see #MATURITY_EARLY_ACCESS
     * @see #MATURITY_PRE_GENERAL_AVAILABILITY
     * @see #MATURITY_GENERAL_AVAILABILITY
     * @see #MATURITY_STABLE
     * @see #MATURITY_OBSOLETE
     */
    public String getMaturity() {
        return maturity;
    }


    /**
     * Sets the maturity of this release
     * 
     * @param maturity
     *            The maturity of this release.
     * @see #MATURITY_PROTOTYPE
     * @see #MATURITY_DEVELOPMENT_BUILD
     * @see #MATURITY_ALPHA
     * @see #MATURITY_BETA
     * @see #MATURITY_EARLY_ACCESS
     * @see #MATURITY_PRE_GENERAL_AVAILABILITY
     * @see #MATURITY_GENERAL_AVAILABILITY
     * @see #MATURITY_STABLE
     * @see #MATURITY_OBSOLETE
     */
    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }


    /**
     * Gets the downloaded count of this release
     * 
     * @return The downloaded count of this release.
     */
    public int getDownloaded() {
        return downloaded;
    }


    /**
     * Sets the downloaded count of this release
     * 
     * @param downloaded
     *            The downloaded count of this release.
     */
    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }


    /**
     * Registers this class and then FolderSoapDO, so the inherited fields deserialize as well.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ReleaseSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapDO.registerTypeMappings(call);
    }
}
