package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.ms.outlook.appointment.ResponseStatus;

/**
 * Adds the meeting response status to the base recipient. The type ids are read as
 * MeetingRecipientType values.
 */
public class OutlookMeetingRecipient extends OutlookRecipient {
   /**
     * Constructs an instance of OutlookMeetingRecipient wrapping the specified native
     * COM object.
     *
     * @param dispatch The native COM object to wrap
     */
    public OutlookMeetingRecipient(Dispatch dispatch) {
        super(dispatch);
    }

    /**
     * @return The type of recipient
     *         See OlMeetingRecipientType enum values.
     */
    public MeetingRecipientType getType() throws ComponentObjectModelException {
        // Returns null for ids the MeetingRecipientType table does not hold.
        return MeetingRecipientType.getById(getTypeValue());
    }

    /**
     * @param pType The type to set
     */
    public void setType(MeetingRecipientType pType) throws ComponentObjectModelException {
        // pType must not be null.
        setTypeValue(pType.getTypeValue());
    }

    /**
     * @return The meeting response status to the meeting for the current recipient.
     */
    public ResponseStatus getResponseStatus() throws ComponentObjectModelException {
        // This exposes the protected base getter publicly only for meeting recipients.
        return getMeetingResponseStatus();
    }
}
