package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;

/**
 * Represents a journal recipient.
 *
 * @see OutlookRecipient
 */
public class OutlookJournalRecipient extends OutlookRecipient {


    /**
     * Constructs an instance of OutlookJournalRecipient wrapping the specified native COM object.
     *
     * @param dispatch The native COM object to wrap
     */
    public OutlookJournalRecipient(Dispatch dispatch) {
        super(dispatch);
    }

    /**
     * @return The type of recipient
     * @ See OlJournalRecipientType enum values..
     */
    public JournalRecipientType getType() throws ComponentObjectModelException {
        // Returns null when the stored Type is anything other than the associated contact id.
        return JournalRecipientType.getById(getTypeValue());
    }

    /**
     * @param pType The type to set
     */
    public void setType(JournalRecipientType pType) throws ComponentObjectModelException {
        // A null pType throws NullPointerException before any COM call is made.
        setTypeValue(pType.getTypeValue());
    }
}
