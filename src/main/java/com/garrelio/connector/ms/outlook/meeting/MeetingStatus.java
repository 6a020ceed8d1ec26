package com.garrelio.connector.ms.outlook.meeting;

import com.garrelio.util.AbstractType;

/**
 * Specifies the appointment's meeting status.
 * 
 * @see AppointmentItem
 * @see MailItem
 */
public class MeetingStatus extends AbstractType {

	/***************************************************************
	 * CONSTANTS
	 **************************************************************/

	// {{START CONSTANTS

	/**
	 * Non-meeting.
	 * 
	 * @see AppointmentItem
	 * @see MailItem
	 */
	public static final MeetingStatus NON_MEETING = new MeetingStatus(0);

	/**
	 * Meeting.
	 * 
	 * @see AppointmentItem
	 * @see MailItem
	 */
	public static final MeetingStatus MEETING = new MeetingStatus(1);

	/**
	 * Meeting received.
	 * 
	 * @see AppointmentItem
	 * @see MailItem
	 */
	public static final MeetingStatus MEETING_RECEIVED = new MeetingStatus(3);

	/**
	 * Meeting canceled.
	 * 
	 * @see AppointmentItem
	 * @see MailItem
	 */
	public static final MeetingStatus MEETING_CANCELED = new MeetingStatus(5);
	// }}

	/***************************************************************
	 * CONSTRUCTORS
	 **************************************************************/

	/**
	 * Private constructor
	 * 
	 * @param pTypeValue the type value
	 */
	private MeetingStatus(int pTypeValue) {
		// Private, so the four constants above are the only instances that exist.
		super(pTypeValue);
	}

	/***************************************************************
	 * METHODS
	 **************************************************************/

	/**
	 * Returns this enumerated type corresponding to the given numerical identifier.
	 * 
	 * @param pId the type numerical identifier
	 * @return the type, <code>null</code> if none matches given id
	 */
	public static MeetingStatus getById(int pId) {
		// The ids are 0, 1, 3 and 5, with gaps; getById(5) yields MEETING_CANCELED, while
		// getById(2) and getById(4) fall through to null.
		if (NON_MEETING.mTypeValue == pId) {
			return NON_MEETING;
		}

		if (MEETING.mTypeValue == pId) {
			return MEETING;
		}

		if (MEETING_RECEIVED.mTypeValue == pId) {
			return MEETING_RECEIVED;
		}

		if (MEETING_CANCELED.mTypeValue == pId) {
			return MEETING_CANCELED;
		}

		// Any id not among 0, 1, 3 and 5 returns null, so callers mapping a raw status must handle
		// a missing value.
		return null;
	}

	/**
	 * Tests if this type is identical to the <code>NON_MEETING</code> one.
	 * 
	 * @return true if this type is identical to the <code>NON_MEETING</code> one, false otherwise
	 */
	public boolean isNonMeeting() {
		// Comparison goes through AbstractType.equals, as in the other is-methods.
		return AbstractType.equals(this, NON_MEETING);
	}

	/**
	 * Tests if this type is identical to the <code>MEETING</code> one.
	 * 
	 * @return true if this type is identical to the <code>MEETING</code> one, false otherwise
	 */
	public boolean isMeeting() {
		return AbstractType.equals(this, MEETING);
	}

	/**
	 * Tests if this type is identical to the <code>MEETING_RECEIVED</code> one.
	 * 
	 * @return true if this type is identical to the <code>MEETING_RECEIVED</code> one, false otherwise
	 */
	public boolean isMeetingReceived() {
		return AbstractType.equals(this, MEETING_RECEIVED);
	}

	/**
	 * Tests if this type is identical to the <code>MEETING_CANCELED</code> one.
	 * 
	 * @return true if this type is identical to the <code>MEETING_CANCELED</code> one, false otherwise
	 */
	public boolean isMeetingCanceled() {
		return AbstractType.equals(this, MEETING_CANCELED);
	}
}
