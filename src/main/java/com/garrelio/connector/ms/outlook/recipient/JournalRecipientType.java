package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

/**
 * An encapsulation of the OlJournalRecipientType enumeration containing the possible values of JournalRecipient.Type
 */
public class JournalRecipientType extends AbstractType {

    /**
     * The associated contact Journal recipient type.
     */
    public static final JournalRecipientType ASSOCIATED_CONTACT = new JournalRecipientType(1);

    /**
     * Constructs an JournalRecipientType with the specified id
     *
     * @param pTypeValue The id used to create the JournalRecipientType
     */
    private JournalRecipientType(int pTypeValue) {
        // Instances exist only as the public constants, because the constructor is private, so
        // each id maps to exactly one object.
        super(pTypeValue);
    }

    /**
     * @param pId The id of the requested JournalRecipientType type
     * @return The JournalRecipientType related to the id
     */
    public static JournalRecipientType getById(int pId) {
        // Only id 1 is known here. Any other value the COM object reports yields null, so callers
        // of getType must allow for null.
        if (ASSOCIATED_CONTACT.mTypeValue == pId) {
            return ASSOCIATED_CONTACT;
        }
        return null;
    }

    /**
     * Indicates whether the current JournalRecipientType is an associated contact type.
     *
     * @return true if the current JournalRecipientType is an associated contact type.
     *         false otherwise
     */
    public boolean isAssociatedContact() {
        // The comparison goes through AbstractType.equals, so it does not rely on reference
        // identity alone.
        return (AbstractType.equals(this, ASSOCIATED_CONTACT));
    }

}
