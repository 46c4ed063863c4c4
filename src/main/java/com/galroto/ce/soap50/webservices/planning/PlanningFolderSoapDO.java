package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one planning folder: the folder fields plus the planning folder's start and end
 * dates.
 */
public class PlanningFolderSoapDO extends FolderSoapDO
{
    /**
     * Dates are stored and returned as copies, so callers cannot change this object through a
     * Date they hold.
     */
    private Date startDate;
    /**
     * Follows the same copy rule as startDate.
     */
    private Date endDate;

    /**
     * Gets a copy of the start date.
     *
     * @return the start date, or null if not set
     */
    public Date getStartDate()
    {
        if (startDate == null)
        {
            return null;
        }
        // The clone is taken from the stored copy, so each call returns a fresh Date.
        return (Date) startDate.clone();
    }

    /**
     * Sets the start date; a copy of the given date is stored.
     *
     * @param startDate the start date
     */
    public void setStartDate(Date startDate)
    {
        if (startDate == null)
        {
            // Null clears the date instead of throwing.
            this.startDate = null;
        }
        else
        {
            // new Date(getTime()) stores a plain java.util.Date with the same millisecond value,
            // even when a subclass of Date is passed.
            this.startDate = new Date(startDate.getTime());
        }
    }

    /**
     * Gets a copy of the end date.
     *
     * @return the end date, or null if not set
     */
    public Date getEndDate()
    {
        if (endDate == null)
        {
            return null;
        }
        return (Date) endDate.clone();
    }

    /**
     * Sets the end date; a copy of the given date is stored.
     *
     * @param endDate the end date
     */
    public void setEndDate(Date endDate)
    {
        if (endDate == null)
        {
            // Null clears the date instead of throwing.
            this.endDate = null;
        }
        else
        {
            // Stores a plain java.util.Date with the same millisecond value, as in setStartDate.
            this.endDate = new Date(endDate.getTime());
        }
    }

    /**
     * Registers this type and its parent on the call; serializing this object also writes the
     * inherited folder fields.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = PlanningFolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                                 qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        // Register the parent type.
        FolderSoapDO.registerTypeMappings(call);
    }
}
