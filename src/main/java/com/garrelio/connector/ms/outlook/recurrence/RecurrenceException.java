package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;

import java.util.Date;

/**
 * Represents an exception to a recurring Outlook item. An exception is a single
 * instance of an appointment that differs from the rest of the appointment series
 * in some way.
 * <p>
 */
public class RecurrenceException {

    //--------------------------------------------------------------------------
    // Private variables.
    //--------------------------------------------------------------------------
    /**
     * The Automation Dispatch object that interfaces to the Outlook API.
     */
    private Dispatch mDispatch;


    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------
    /**
     * Creates a RecurrenceException using a Dispatch object that
     * interfaces to the Outlook API.
     * <p>
     * @param pDispatch the Dispatch object that interfaces to the Outlook API.
     */
    public RecurrenceException (Dispatch pDispatch) {
        // The wrapper keeps no state besides the Dispatch, and every getter asks Outlook again.
        mDispatch = pDispatch;
    }


    //--------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------
    /**
     * Gets the appointment item for the exception.
     * <p>
     * @return the appointment item for the exception.
     */
    public OutlookAppointment getAppointmentItem() {

        // Get the exception's appointment.
        Dispatch lDispatch = mDispatch.invokeGetter("AppointmentItem").getDispatch();

        // Null is passed through when Outlook returns no appointment object for this exception.
        return lDispatch == null ? null : new OutlookAppointment(lDispatch);
    }


    /**
     * Indicates whether an occurrence has been deleted from a recurring series.
     * Read-only Boolean.  True if the occurrence has been deleted from the series.
     * <p>
     * @return true if the occurrence has been deleted from the series.
     */
    public boolean isDeleted() {
        // For a deleted occurrence this is true, and the appointment from getAppointmentItem may
        // then not be usable.
        return mDispatch.invokeGetter("Deleted").getBoolean();
    }


    /**
     * Gets the original date of the exception.
     * <p>
     * @return the original date of the exception.
     */
    public Date getOriginalDate() {
        // This is the date the occurrence held in the series before it was changed, not its
        // current start.
        return mDispatch.invokeGetter("OriginalDate").getDate();
    }


    /**
     * Returns the collection of item properties for this exception.
     * <p>
     * @return collection of item properties for this exception.
     */
    public ItemPropertiesCollection getItemProperties() {

        // Get the item properties collection.
        Dispatch lDispatch = mDispatch.invokeGetter("ItemProperties").getDispatch();

        // Returns null rather than an empty collection when Outlook gives no properties object.
        return lDispatch == null ? null : new ItemPropertiesCollection(lDispatch);
    }
}
