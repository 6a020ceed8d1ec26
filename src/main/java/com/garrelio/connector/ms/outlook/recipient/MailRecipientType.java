package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

/**
 * An encapsulation of the OlMailRecipientType enumeration containing the possible values of MailRecipient.Type
 *
 */
public class MailRecipientType extends AbstractType {

    /**
     * The originator mail recipient type
     */
    public static final MailRecipientType ORIGINATOR = new MailRecipientType(0);

    /**
     * Indicates that the recipient is specified in the To line of the mail
     */
    public static final MailRecipientType TO = new MailRecipientType(1);

    /**
     * Indicates that the recipient is specified in the CC line of the mail
     */
    public static final MailRecipientType CC = new MailRecipientType(2);


    /**
     * Indicates that the recipient is specified in the BCC line of the mail
     */
    public static final MailRecipientType BCC = new MailRecipientType(3);
    
    /**
     * Constructs an MailRecipientType with the specified id
     *
     * @param pTypeValue The id used to create the MailRecipientType
     */
    private MailRecipientType(int pTypeValue) {
        // The constructor is private, so the four constants below are the only instances and
        // getById can return them directly.
        super(pTypeValue);
    }


    /**
     * @param pId The id of the requested MailRecipientType type
     * @return The MailRecipientType related to the id
     */
    public static MailRecipientType getById(int pId) {
        // Ids 0 to 3 map to ORIGINATOR, TO, CC and BCC. For example, a Type of 2 gives CC.
        if (ORIGINATOR.mTypeValue == pId) {
            return ORIGINATOR;
        }
        if (TO.mTypeValue == pId) {
            return TO;
        }
        if (CC.mTypeValue == pId) {
            return CC;
        }
        if (BCC.mTypeValue == pId) {
            return BCC;
        }
        // An id outside 0 to 3 gives null rather than an exception. OutlookMailRecipient.getType
        // passes this null straight on.
        return null;
    }


    /**
     * Indicates whether the current MailRecipientType is an originator type.
     *
     * @return true if the current MailRecipientType is an originator type.
     *         false otherwise
     */
    public boolean isOriginator() {
        // The check goes through AbstractType.equals and not ==, so the same rule applies to every
        // isX method below.
        return (AbstractType.equals(this, ORIGINATOR));
    }

    /**
     * Indicates whether the current MailRecipientType is a 'To' type.
     *
     * @return true if the current MailRecipientType is a 'To' type.
     *         false otherwise
     */
    public boolean isTo() {
        return (AbstractType.equals(this, TO));
    }

    /**
     * Indicates whether the current MailRecipientType is a 'CC' type.
     *
     * @return true if the current MailRecipientType is a 'CC' type.
     *         false otherwise
     */
    public boolean isCC() {
        return (AbstractType.equals(this, CC));
    }

    /**
     * Indicates whether the current MailRecipientType is a 'BCC' type.
     *
     * @return true if the current MailRecipientType is a 'BCC' type.
     *         false otherwise
     */
    public boolean isBCC() {
        return (AbstractType.equals(this, BCC));
    }
}
