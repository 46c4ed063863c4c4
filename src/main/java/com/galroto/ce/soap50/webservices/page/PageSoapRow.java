package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * This object represents the SOAP equivalent of a <code>PageRow</code>
 */
public class PageSoapRow extends FolderSoapRow {
	/**
	 * This mirrors PageRow's visible flag. It is set only by the row marshaler, when converting
	 * from RMI.
	 */
	private boolean visible;
    /**
     * displayPosition is copied unchanged from PageRow. Its range and ordering are whatever the
     * server assigns.
     */
    private int displayPosition;

    /**
     * Return the visible status of the page
     *
     * @return True if the page is visible, false if not visible
     */
    public boolean getVisible() {
        return visible;
    }

    /**
     * Set the visible status of page
     *
     * @param visible The visible status of the page
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @return Returns the displayPosition.
     */
    public int getDisplayPosition() {
        return displayPosition;
    }

    /**
     * @param displayPosition
     *            The displayPosition to set.
     */
    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    /**
     * A client must call this before reading a PageSoapList, since that list's row elements
     * deserialize into this class.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PageSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapRow.registerTypeMappings(call);
    }
}
