package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

/**
 * Wraps the recipient Type values of a meeting. The ids 0 to 3 are shared with MailRecipientType,
 * so the owner item type decides which wrapper reads them.
 */
public class MeetingRecipientType extends AbstractType {

    /**
     * The organizer recipient type.
     */
    public static final MeetingRecipientType ORGANIZER = new MeetingRecipientType(0);

    /**
     * The required recipient type.
     */
    public static final MeetingRecipientType REQUIRED = new MeetingRecipientType(1);

    /**
     * The optional recipient type.
     */
    public static final MeetingRecipientType OPTIONAL = new MeetingRecipientType(2);

    /**
     * The resource recipient type.
     */
    public static final MeetingRecipientType RESOURCE = new MeetingRecipientType(3);

    /**
     * Constructs an MeetingRecipientType with the specified id
     *
     * @param pTypeValue The id used to create the MeetingRecipientType
     */
    private MeetingRecipientType(int pTypeValue) {
        // The constructor is private, so only the four constants exist and getById returns them
        // directly.
        super(pTypeValue);
    }

    /**
     * @param pId The id of the requested MeetingRecipientType type
     * @return The MeetingRecipientType related to the id
     */
    public static MeetingRecipientType getById(int pId) {
        // Ids 0 to 3 map to ORGANIZER, REQUIRED, OPTIONAL and RESOURCE. For example, a Type of 3
        // gives RESOURCE.
        if (ORGANIZER.mTypeValue == pId) {
            return ORGANIZER;
        }
        if (REQUIRED.mTypeValue == pId) {
            return REQUIRED;
        }
        if (OPTIONAL.mTypeValue == pId) {
            return OPTIONAL;
        }
        if (RESOURCE.mTypeValue == pId) {
            return RESOURCE;
        }
        // An unknown id gives null, so OutlookMeetingRecipient.getType can return null.
        return null;
    }

    /**
     * Indicates whether the current MeetingRecipientType is an organizer type.
     *
     * @return true if the current MeetingRecipientType is an organizer type.
     *         false otherwise
     */
    public boolean isOrganizer() {
        // Compares with AbstractType.equals, so a null this cannot occur but a null constant would
        // be handled by that helper.
        return (AbstractType.equals(this, ORGANIZER));
    }

    /**
     * Indicates whether the current MeetingRecipientType is a required type.
     *
     * @return true if the current MeetingRecipientType is a required one
     *         false otherwise
     */
    public boolean isRequired() {
        return (AbstractType.equals(this, REQUIRED));
    }

    /**
     * Indicates whether the current MeetingRecipientType is an optional one.
     *
     * @return true if the current MeetingRecipientType is an optional one
     *         false otherwise
     */
    public boolean isOptional() {
        return (AbstractType.equals(this, OPTIONAL));
    }

    /**
     * Indicates whether the current MeetingRecipientType is a resource type.
     *
     * @return true if the current MeetingRecipientType is a resource type
     *         false otherwise
     */
    public boolean isResource() {
        return (AbstractType.equals(this, RESOURCE));
    }
}
