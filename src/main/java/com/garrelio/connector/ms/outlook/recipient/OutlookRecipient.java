package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.addressentry.AddressEntry;
import com.garrelio.connector.ms.outlook.appointment.ResponseStatus;
import com.garrelio.connector.ms.outlook.item.DisplayType;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;

import java.util.Date;

/**
 * Represents an Outlook recipient.
 */
public class OutlookRecipient {

    /**
     * The Outlook item COM Dispatch object.
     */
    private Dispatch comDispatch;

    /**
     * Static factory build for OutlookRecipient instances.
     *
     * @param pType The owner Item type. It accepts OlItemType.Appointment, OlItemType.Journal, OlItemType.Mail, OlItemType.Meeting and OlItemType.Task
     * @param pDispatch The COM object wrapped
     * @return an OutlookRecipient object
     */
    public static OutlookRecipient create(OutlookItemType pType, Dispatch pDispatch) {
        // A null dispatch gives null rather than a wrapper around nothing, and this check runs
        // before pType is read.
        if (pDispatch == null) {
            return null;
        } else {
            // Dispatch is by the numeric type id and not by object identity. A null pType throws
            // here only when pDispatch is not null.
            long vTypeId = pType.getTypeValue();
            if (vTypeId == OutlookItemType.APPOINTMENT.getTypeValue()) {
                return new OutlookMeetingRecipient(pDispatch);
            } else if (vTypeId == OutlookItemType.JOURNAL.getTypeValue()) {
                return new OutlookJournalRecipient(pDispatch);
            } else if (vTypeId == OutlookItemType.MAIL.getTypeValue()) {
                return new OutlookMailRecipient(pDispatch);
            } else if (vTypeId == OutlookItemType.MEETING.getTypeValue()) {
                return new OutlookMeetingRecipient(pDispatch);
            } else if (vTypeId == OutlookItemType.TASK.getTypeValue()) {
                return new OutlookTaskRecipient(pDispatch);
            } else {
                // Item types not listed still get a plain OutlookRecipient, so callers never get
                // null for a non-null dispatch.
                return new OutlookRecipient(pDispatch);
            }
        }
    }

    /**
     * Static factory build for OutlookRecipient instances.
     *
     * @param pDispatch The COM object wrapped
     * @return an OutlookRecipient object
     */
    public static OutlookRecipient create(Dispatch pDispatch) {
        if (pDispatch == null) {
            return null;
        } else {
            return new OutlookRecipient(pDispatch);
        }
    }


    /**
     * Constructs an instance of OutlookRecipient wrapping the specified native COM object.
     *
     * @param dispatch The native COM object to wrap
     */
    protected OutlookRecipient(Dispatch dispatch) {
        // The instance keeps this dispatch for its whole life, and every accessor goes through it.
        comDispatch = dispatch;
    }


    /**
     * Returns the wrapped COM object corresponding to the current instance of OutlookRecipient.
     *
     * @return the wrapped COM object
     */
    public Dispatch getDispatch() {
        return comDispatch;
    }


    /**
     * Indicates the e-mail address of the recipient.
     *
     * @return The recipient's e-mail address
     */
    public String getAddress() {
        return comDispatch.invokeGetter("Address").getString();
    }

    /**
     * Indicates the AddressEntry corresponding to the recipient.
     *
     * @return The address entry corresponding to this recipient
     */
    public AddressEntry getAddressEntry() {
        // AddressEntry can come back as no object, so it is mapped to null instead of an empty
        // wrapper.
        final Dispatch vDispatch = comDispatch.invokeGetter("AddressEntry").getDispatch();

        if (vDispatch == null) {
            return null;
        } else {
            return new AddressEntry(vDispatch);
        }
    }


    /**
     * Indicates the auto response text assigned to the recipient.
     *
     * @return The Auto Response text
     */
    public String getAutoResponse() {
        return (comDispatch.invokeGetter("AutoResponse").getString());
    }

    /**
     * Sets the auto response text assigned to the recipient.
     *
     * @param value The Auto Response text to set
     */
    public void setAutoResponse(String value) {
        comDispatch.invokeSetter("AutoResponse", ComUtil.createVariant(comDispatch, value));
    }


    /**
     * Indicates the type of recipient.
     *
     * @return The recipient's type
     */
    public DisplayType getDisplayType() {
        // getAsInt is used where the result feeds a getById lookup. An unknown id makes
        // DisplayType.getById decide the result.
        return DisplayType.getById(comDispatch.invokeGetter("DisplayType").getAsInt());
    }

    /**
     * Indicates the message store-specific entry identifier for a MAPI recipient.
     *
     * @return The Entry Id of the recipient
     */
    public String getEntryId() {
        return comDispatch.invokeGetter("EntryID").getString();
    }

    /**
     * Indicates the index of the current recipient in the collection.
     *
     * @return The index of the current recipient in the collection
     */
    public int getIndex() {
        // This is the index the COM collection reports. The collection wrapper uses zero-based
        // indexes, while Item and Remove on the COM side start at one.
        return comDispatch.invokeGetter("Index").getInt();
    }


    /**
     * Indicates the meeting response status of the recipient.
     *
     * @return the meeting response status for the recipient
     */
    protected ResponseStatus getMeetingResponseStatus() {
        // This is protected, so only subclasses such as OutlookMeetingRecipient expose it.
        return ResponseStatus.getById(comDispatch.invokeGetter("MeetingResponseStatus").getAsInt());

    }

    /**
     * Indicates the display name of a recipient in a collection.
     *
     * @return The display name of the entry
     */
    public String getName() {
        return (comDispatch.invokeGetter("Name").getString());
    }


    /**
     * Indicates whether the recipient has been resolved against the address book.
     *
     * @return True if recipient has been resolved, False otherwise
     */
    public boolean isResolved() {
        return (comDispatch.invokeGetter("Resolved").getBoolean());
    }


    /**
     * Indicates the status of a voting or tracking message.
     *
     * @return The tracking status for the recipient
     * @see TrackingStatus
     */
    public TrackingStatus getTrackingStatus() {
        // Returns null when the COM value is outside 0 to 7.
        return TrackingStatus.getById(comDispatch.invokeGetter("TrackingStatus").getAsInt());
    }


    /**
     * Indicates the status of a voting or tracking message.
     *
     * @param value The TrackingStatus
     */
    public void setTrackingStatus(TrackingStatus value) {
        // A null value throws NullPointerException before the setter is invoked.
        comDispatch.invokeSetter("TrackingStatus", ComUtil.createVariant(comDispatch, value.getTypeValue()));
    }


    /**
     * Indicates the date and time that a recipient replies to a voting or tracking message.
     *
     * @return The TrackingStatusTime for the recipient
     */
    public Date getTrackingStatusTime() {
        return (comDispatch.invokeGetter("TrackingStatusTime").getDate());
    }


    /**
     * Indicates the date and time that a recipient replies to a voting or tracking message.
     *
     * @param value The TrackingStatusTime to set
     */
    public void setTrackingStatusTime(Date value) {
        comDispatch.invokeSetter("TrackingStatusTime", ComUtil.createVariant(comDispatch, value));
    }


    /**
     * Indicates the type of recipient.
     *
     * @return The recipient type
     */
    protected int getTypeValue() {
        // This is the raw id behind every subclass getType, and its meaning depends on the owner
        // item type.
        return comDispatch.invokeGetter("Type").getInt();
    }

    /**
     * Sets the type of recipient
     *
     * @param value The type of the recipient
     */
    protected void setTypeValue(int value) {
        comDispatch.invokeSetter("Type", ComUtil.createVariant(comDispatch, value));
    }

    /**
     * Removes the recipient from the Recipients collection.
     */
    public void delete() {
        comDispatch.invokeMethod("Delete");
    }


    /**
     * Indicates free or busy information for the current recipient.
     * The actual value is a string of characters.
     *
     * @param pStartDate The start of the time frame, inclusive, represented by the current FreeBusy string
     * @param pMinPerChar The duration, in minutes, represented by a single character in the FreeBusy string
     * @return The String containing free or busy information
     */
    public String freeBusy(Date pStartDate, int pMinPerChar) {
        // The argument order must match the COM FreeBusy signature: start date first, then minutes
        // per character.
        Variant[] query = new Variant[2];
        query[0] = ComUtil.createVariant(comDispatch, pStartDate);
        query[1] = ComUtil.createVariant(comDispatch, pMinPerChar);
        return (comDispatch.invokeMethod("FreeBusy", query).getString());
    }

    /**
     * Indicates free or busy information for the current recipient.
     * The actual value is a string of characters.
     *
     * @param pStartDate The start of the time frame, inclusive, represented by the current FreeBusy string
     * @param pMinPerChar The duration, in minutes, represented by a single character in the FreeBusy string
     * @param bCompleteFormat Passed as the CompleteFormat argument of the FreeBusy call
     * @return String containing free or busy information
     */
    public String freeBusy(Date pStartDate, int pMinPerChar, boolean bCompleteFormat) {
        // Same call as the two-argument form, with the CompleteFormat flag added as the third
        // positional argument.
        Variant[] query = new Variant[3];
        query[0] = ComUtil.createVariant(comDispatch, pStartDate);
        query[1] = ComUtil.createVariant(comDispatch, pMinPerChar);
        query[2] = ComUtil.createVariant(comDispatch, bCompleteFormat);
        return (comDispatch.invokeMethod("FreeBusy", query).getString());
    }


    /**
     * Resolves the current recipient against the address book.
     *
     * @return True if the recipient is resolved successfully, False otherwise
     */
    public boolean resolve() {
        return (comDispatch.invokeMethod("Resolve").getBoolean());
    }

    /**
     * Releases the embedded COM object.
     * This object must not be used directly after calling this method!
     */
    public void dispose() {
        // The null check makes dispose a no-op for an instance built without a dispatch. The
        // dispatch field is not cleared afterwards.
        if (comDispatch != null) {
            comDispatch.dispose();
        }
    }
}
