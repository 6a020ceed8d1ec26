package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;

/**
 * Represents a mail recipient.
 *
 */
public class OutlookMailRecipient extends OutlookRecipient {
    
    /**
     * Constructs an instance of OutlookMailRecipient wrapping the specified native
     * COM object.
     *
     *
     * @param dispatch The native COM object to wrap
     */
    public OutlookMailRecipient(Dispatch dispatch) {
        super(dispatch);
    }



    /**
     * @return The type of recipient
     * @ See OlMailRecipientType enum values
     */
    public MailRecipientType getType() throws ComponentObjectModelException {
        // Returns null when the stored Type is outside 0 to 3.
        return MailRecipientType.getById(getTypeValue());
    }

    /**
     * @param pType The type to set
     */
    public void setType(MailRecipientType pType) throws ComponentObjectModelException {
        // pType must not be null, because its id is read before the setter runs.
        setTypeValue(pType.getTypeValue());
    }
}
