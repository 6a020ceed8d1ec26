package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;

/**
 * Represents an task recipient.
 */
public class OutlookTaskRecipient extends OutlookRecipient {
    /**
     * Constructs an instance of OutlookTaskRecipient wrapping the specified native COM object.
     *
     * @param dispatch The native COM object to wrap
     */
    public OutlookTaskRecipient(Dispatch dispatch) {
        super(dispatch);
    }


    /**
     * @return The recipient type
     */
    public TaskRecipientType getType() throws ComponentObjectModelException {
        // Returns null for ids other than 2 and 3.
        return TaskRecipientType.getById(getTypeValue());
    }

    /**
     * @param pType The recipient type to set
     */
    public void setType(TaskRecipientType pType) throws ComponentObjectModelException {
        // pType must not be null.
        setTypeValue(pType.getTypeValue());
    }
}
