package com.garrelio.connector.ms.outlook.meeting;

import com.garrelio.util.AbstractType;

/**
 * Specifies the attendee's meeting response status.
 * 
 * @see AttendeeRecipient
 */
public class MeetingResponse extends AbstractType {

	/***************************************************************
	 * CONSTANTS
	 **************************************************************/

	// {{START CONSTANTS

	/**
	 * The attendee has tentatively accepted the meeting request.
	 * 
	 * @see AttendeeRecipient
	 */
	public static final MeetingResponse TENTATIVE = new MeetingResponse(2);

	/**
	 * The attendee has accepted the meeting request.
	 * 
	 * @see AttendeeRecipient
	 */
	public static final MeetingResponse ACCEPTED = new MeetingResponse(3);

	/**
	 * The attendee has declined the meeting request.
	 * 
	 * @see AttendeeRecipient
	 */
	public static final MeetingResponse DECLINED = new MeetingResponse(4);
	// }}

	/***************************************************************
	 * CONSTRUCTORS
	 **************************************************************/

	/**
	 * Private constructor
	 * 
	 * @param pTypeValue the type value
	 */
	private MeetingResponse(int pTypeValue) {
		// Private, so TENTATIVE, ACCEPTED and DECLINED are the only instances that exist.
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
	public static MeetingResponse getById(int pId) {
		// The ids here start at 2, not 0; getById(3) yields ACCEPTED, while getById(0) and
		// getById(1) fall through to null.
		if (TENTATIVE.mTypeValue == pId) {
			return TENTATIVE;
		}

		if (ACCEPTED.mTypeValue == pId) {
			return ACCEPTED;
		}

		if (DECLINED.mTypeValue == pId) {
			return DECLINED;
		}

		// Any id other than 2, 3 or 4 returns null, so a response status with no constant here
		// reaches callers as null.
		return null;
	}

	/**
	 * Tests if this type is identical to the <code>TENTATIVE</code> one.
	 * 
	 * @return true if this type is identical to the <code>TENTATIVE</code> one, false otherwise
	 */
	public boolean isTentative() {
		// Comparison goes through AbstractType.equals, as in the other is-methods.
		return AbstractType.equals(this, TENTATIVE);
	}

	/**
	 * Tests if this type is identical to the <code>ACCEPTED</code> one.
	 * 
	 * @return true if this type is identical to the <code>ACCEPTED</code> one, false otherwise
	 */
	public boolean isAccepted() {
		return AbstractType.equals(this, ACCEPTED);
	}

	/**
	 * Tests if this type is identical to the <code>DECLINED</code> one.
	 * 
	 * @return true if this type is identical to the <code>DECLINED</code> one, false otherwise
	 */
	public boolean isDeclined() {
		return AbstractType.equals(this, DECLINED);
	}
}
