package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.util.AbstractType;

/**
 * Defines the possible types of online meeting.
 */
public class NetMeetingType extends AbstractType {
    
	/** A NetMeeting meeting */
    public static final NetMeetingType NET_MEETING = new NetMeetingType(0);
    
    /** A NetShow meeting */
    public static final NetMeetingType NET_SHOW = new NetMeetingType(1);
    
    /** An Exchange Conferencing meeting */
    public static final NetMeetingType EXCHANGE_CONFERENCING = new NetMeetingType(2); 

    /**
     * Constructs a new NetMeetingType
     * @param pTypeValue the Outlook value of the meeting type
     */
    private NetMeetingType(int pTypeValue) {
        // Private so that the three constants stay the only instances that getById and the
        // is-checks compare against.
        super(pTypeValue);
    }
    
	/**
	 * Returns the type with the specified id
	 * @param pId the id
	 * @return the net meeting type or null where the id is not known
	 */
	public static NetMeetingType getById(int pId) {
		// Only 0, 1 and 2 are known; any other id returns null, so a meeting type Outlook reports
		// outside this range is not mapped.
		if (NET_MEETING.mTypeValue == pId) return NET_MEETING;
		
		if (NET_SHOW.mTypeValue == pId) return NET_SHOW;
		
		if (EXCHANGE_CONFERENCING.mTypeValue == pId) return EXCHANGE_CONFERENCING;
        
		return null;
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isNetMeeting() {
		// NET_MEETING carries value 0, so an unset numeric meeting type of 0 reads as NET_MEETING,
		// not as missing.
		return NetMeetingType.equals(this, NET_MEETING);
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isNetShow() {
		return NetMeetingType.equals(this, NET_SHOW);
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isExchangeConferencing() {
		return NetMeetingType.equals(this, EXCHANGE_CONFERENCING);
	}
}
