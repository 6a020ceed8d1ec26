package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.util.AbstractType;

/**
 * Indicates the response status of an attendee in response to a meeting request.
 * Serves as type-safe enumeration class for ResponseStatus static constants.
 * 
 */
public class  ResponseStatus extends AbstractType {
    
    /** Status is set to none. */
	public final static ResponseStatus  NONE = new ResponseStatus(0);
    
    /** Status has been organized. */
	public final static ResponseStatus  ORGANIZED = new ResponseStatus(1);
    
    /** Status has been tentatively accepted.*/
	public final static ResponseStatus  TENTATIVE = new ResponseStatus(2);
    
    /** Meeting request has been accepted.*/
	public final static ResponseStatus  ACCEPTED = new ResponseStatus(3);
    
    /** Meeting request has been declined.*/
	public final static ResponseStatus  DECLINED = new ResponseStatus(4);
    
    /** Meeting request has not been responded to.*/
	public final static ResponseStatus  NOT_RESPONDED = new ResponseStatus(5);

	/*
	 * Only constants...
	 */
	private ResponseStatus(final int pTypeValue){
		// The constructor is private, so the six constants below are the only instances and
		// reference identity matches value identity.
		super(pTypeValue);
	}
	
	/**
	 * Retrieves a <code>ResponseStatus</code> constant by its int value.
	 * 
	 * @param pId the int value of the <code>ResponseStatus</code>.
	 * @return the <code>ResponseStatus</code>.
	 */
	public static ResponseStatus getById(final int pId){
		// Values are compared one at a time against the fixed constants. Any integer outside 0 to
		// 5 yields null, so callers must handle null.
		if(NONE.mTypeValue == pId)
			return NONE;
		
		if(ORGANIZED.mTypeValue == pId)
			return ORGANIZED;
		
		if(TENTATIVE.mTypeValue == pId)
			return TENTATIVE;
		
		if(ACCEPTED.mTypeValue == pId)
			return ACCEPTED;
		
		if(DECLINED.mTypeValue == pId)
			return DECLINED;
		
		if(NOT_RESPONDED.mTypeValue == pId)
			return NOT_RESPONDED;
		
		return null;
	}
	
	public boolean isNone(){
    	// The comparison uses AbstractType.equals against the constant. Because instances are only
    	// the shared constants, this matches by value.
    	return equals(this, NONE);
    }
	
	public boolean isOrganized(){
    	return equals(this, ORGANIZED);
    }
	
	public boolean isTentative(){
    	return equals(this, TENTATIVE);
    }
	
	public boolean isAccepted(){
    	return equals(this, ACCEPTED);
    }
	
	public boolean isDeclined(){
    	return equals(this, DECLINED);
    }
	
	public boolean isNotResponded(){
    	// The NOT_RESPONDED value of 5 is distinct from NONE, which is 0. Both can occur for an
    	// attendee who has not answered.
    	return equals(this, NOT_RESPONDED);
    }
}
