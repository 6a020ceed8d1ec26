package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.util.AbstractType;

/**
 * Defines the possible values for free/busy status
 */
public class BusyStatus extends AbstractType {
   
    /** The person is not scheduled  */
    public static final BusyStatus FREE = new BusyStatus(0);
    
    /** The person may be working on something besides the Appointment item */
    public static final BusyStatus TENTATIVE = new BusyStatus(1);
    
    /** The person is busy elsewhere */
    public static final BusyStatus BUSY = new BusyStatus(2); 
    
    /** The person is not in the office */
    public static final BusyStatus OUT_OF_OFFICE = new BusyStatus(3);

    /**
     * Constructs a new BusyStatus
     * @param pTypeValue the Outlook value of the busy status
     */
    private BusyStatus(int pTypeValue) {
        // The private constructor keeps the four constants as the only instances, so each is-check
        // below can rely on matching one of them.
        super(pTypeValue);
    }
    
	/**
	 * Returns the type with the specified id
	 * @param pId the id
	 * @return the busy status or null where the id is not known
	 */
	public static BusyStatus getById(int pId) {
		// Values 0 to 3 map to the four constants; any other id, including negative ones, returns
		// null instead of throwing.
		if (FREE.mTypeValue == pId) return FREE;
		
		if (TENTATIVE.mTypeValue == pId) return TENTATIVE;
		
		if (BUSY.mTypeValue == pId) return BUSY;
        
		if (OUT_OF_OFFICE.mTypeValue == pId) return OUT_OF_OFFICE;
		
		return null;
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isFree() {
		// Uses the inherited static equals against the constant, so the result is false for any
		// status other than FREE.
		return BusyStatus.equals(this, FREE);
	}

	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isTentative() {
		return BusyStatus.equals(this, TENTATIVE);
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isBusy() {
		return BusyStatus.equals(this, BUSY);
	}

	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isOutOfOffice() {
		// OUT_OF_OFFICE holds the highest known value, 3; a new status would need its own constant
		// and a branch in getById.
		return BusyStatus.equals(this, OUT_OF_OFFICE);
	}

}
