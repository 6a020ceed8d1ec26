package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

/**
 * An encapsulation of the OlTaskRecipientType enumeration containing the possible values of TaskRecipient.Type
 */
public class TaskRecipientType extends AbstractType {

    /**
     * The update Task recipient type
     */
    public static final TaskRecipientType UPDATE = new TaskRecipientType(2);

    /**
     * The final status Task recipient type.
     */
    public static final TaskRecipientType FINAL_STATUS = new TaskRecipientType(3);

    /**
     * Constructs an TaskRecipientType with the specified id
     *
     * @param pTypeValue The id used to create the TaskRecipientType
     */
    private TaskRecipientType(int pTypeValue) {
        // The constructor is private, so only UPDATE and FINAL_STATUS exist.
        super(pTypeValue);
    }

    /**
     * @param pId The id of the requested TaskRecipientType type
     * @return The TaskRecipientType related to the id
     */
    public static TaskRecipientType getById(int pId) {
        // Only ids 2 and 3 are known. Ids 0 and 1 give null.
        if (UPDATE.mTypeValue == pId) {
            return UPDATE;
        }
        if (FINAL_STATUS.mTypeValue == pId) {
            return FINAL_STATUS;
        }
        // An unknown id gives null, which OutlookTaskRecipient.getType returns unchanged.
        return null;
    }

    /**
     * Indicates whether the current TaskRecipientType is an update type.
     *
     * @return true if the current TaskRecipientType is an update type.
     *         false otherwise
     */
    public boolean isUpdate() {
        // Compares with AbstractType.equals, like the other isX checks.
        return (AbstractType.equals(this, UPDATE));
    }

    /**
     * Indicates whether the current TaskRecipientType is a final status type.
     *
     * @return true if the current TaskRecipientType is a final status one
     *         false otherwise
     */
    public boolean isFinalStatus() {
        return (AbstractType.equals(this, FINAL_STATUS));
    }
}
