package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.util.AbstractType;

/**
 * An encapsulation of the OlTrackingStatus enumeration containing the possible values of Recipient.TrackingStatus
 */
public class TrackingStatus extends AbstractType {

    /**
     * No tracking information is available for this recipient.
     */
    public static final TrackingStatus NONE = new TrackingStatus(0);

    /**
     * The message has been delivered to this recipient.
     */
    public static final TrackingStatus DELIVERED = new TrackingStatus(1);

    /**
     * The message could not be delivered to this recipient.
     */
    public static final TrackingStatus NOT_DELIVERED = new TrackingStatus(2);

    /**
     * This recipient has not opened the message.
     */
    public static final TrackingStatus NOT_READ = new TrackingStatus(3);

    /**
     * An attempt to recall the message to this recipient was not successful.
     */
    public static final TrackingStatus RECALL_FAILURE = new TrackingStatus(4);

    /**
     * The message has been recalled from this recipient.
     */
    public static final TrackingStatus RECALL_SUCCESS = new TrackingStatus(5);

    /**
     * This recipient has opened the message.
     */
    public static final TrackingStatus READ = new TrackingStatus(6);

    /**
     * This recipient has replied to the message.
     */
    public static final TrackingStatus REPLIED = new TrackingStatus(7);

    /**
     * Constructs an TrackingStatus with the specified id
     *
     * @param pTypeValue The id used to create the TrackingStatus
     */
    private TrackingStatus(int pTypeValue) {
        // The constructor is private, so the eight constants are the only instances, with ids 0 to
        // 7.
        super(pTypeValue);
    }

    /**
     * @param pId The id of the requested TrackingStatus type
     * @return The TrackingStatus related to the id
     */
    public static TrackingStatus getById(int pId) {
        // The ids are checked in order from 0 to 7. For example, a value of 6 gives READ.
        if (NONE.mTypeValue == pId) {
            return NONE;
        }
        if (DELIVERED.mTypeValue == pId) {
            return DELIVERED;
        }
        if (NOT_DELIVERED.mTypeValue == pId) {
            return NOT_DELIVERED;
        }
        if (NOT_READ.mTypeValue == pId) {
            return NOT_READ;
        }
        if (RECALL_FAILURE.mTypeValue == pId) {
            return RECALL_FAILURE;
        }
        if (RECALL_SUCCESS.mTypeValue == pId) {
            return RECALL_SUCCESS;
        }
        if (READ.mTypeValue == pId) {
            return READ;
        }
        if (REPLIED.mTypeValue == pId) {
            return REPLIED;
        }
        // An id outside 0 to 7 gives null, so getTrackingStatus can return null.
        return null;
    }

    /**
     * Indicates whether the current TrackingStatus is a none type.
     *
     * @return true if the current TrackingStatus is a none type.
     *         false otherwise
     */
    public boolean isNone() {
        // Compares with AbstractType.equals, so the same rule applies to every isX method below.
        return (AbstractType.equals(this, NONE));
    }

    /**
     * Indicates whether the current TrackingStatus is a delivered type.
     *
     * @return true if the current TrackingStatus is a delivered type.
     *         false otherwise
     */
    public boolean isDelivered() {
        return (AbstractType.equals(this, DELIVERED));
    }

    /**
     * Indicates whether the current TrackingStatus is a not delivered type.
     *
     * @return true if the current TrackingStatus is a not delivered type.
     *         false otherwise
     */
    public boolean isNotDelivered() {
        return (AbstractType.equals(this, NOT_DELIVERED));
    }

    /**
     * Indicates whether the current TrackingStatus is a not read type.
     *
     * @return true if the current TrackingStatus is a not read type.
     *         false otherwise
     */
    public boolean isNotRead() {
        return (AbstractType.equals(this, NOT_READ));
    }


    /**
     * Indicates whether the current TrackingStatus is a recall failure type.
     *
     * @return true if the current TrackingStatus is a recall failure type.
     *         false otherwise
     */
    public boolean isRecallFailure() {
        return (AbstractType.equals(this, RECALL_FAILURE));
    }


    /**
     * Indicates whether the current TrackingStatus is a recall success type.
     *
     * @return true if the current TrackingStatus is a recall success type.
     *         false otherwise
     */
    public boolean isRecallSuccess() {
        return (AbstractType.equals(this, RECALL_SUCCESS));
    }


    /**
     * Indicates whether the current TrackingStatus is a read type.
     *
     * @return true if the current TrackingStatus is a read type.
     *         false otherwise
     */
    public boolean isRead() {
        return (AbstractType.equals(this, READ));
    }

    /**
     * Indicates whether the current TrackingStatus is a replied type.
     *
     * @return true if the current TrackingStatus is a replied type.
     *         false otherwise
     */
    public boolean isReplied() {
        return (AbstractType.equals(this, REPLIED));
    }
}
