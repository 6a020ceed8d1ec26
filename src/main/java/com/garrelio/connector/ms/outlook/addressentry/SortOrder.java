package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.util.AbstractType;

/**
 * Defines the different sort orders Outlook uses for fields.
 */
public class SortOrder extends AbstractType {
	
	/** No order */
	public static final SortOrder NONE = new SortOrder(0);
	
	/** ascending */
	public static final SortOrder ASCENDING = new SortOrder(1);
	
	/** descending */
	public static final SortOrder DESCENDING = new SortOrder(2);

	/**
	 * Constructs a new Sort order
	 * @param pTypeValue the Outlook value of the sort order
	 */
	private SortOrder(int pTypeValue) {
		// The constructor is private, so these three constants are the only instances and getById
		// can only hand back one of them.
		super(pTypeValue);
	}

	/**
	 * Returns the type with the specified id
	 * @param pId the id
	 * @return the sort order or null where the id is not known
	 */	
	public static SortOrder getById(int pId) {
		// Ids are matched in declaration order; any id outside 0 to 2 returns null, so callers
		// must check the result before use.
		if (NONE.mTypeValue == pId) return NONE;
		
		if (ASCENDING.mTypeValue == pId) return ASCENDING;

		if (DESCENDING.mTypeValue == pId) return DESCENDING;
		
		return null;
	}

	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isNone() {
		// Comparison goes through the inherited static equals, so a null or other instance is
		// simply not NONE.
		return SortOrder.equals(this, NONE);
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isAscending() {
		return SortOrder.equals(this, ASCENDING);
	}
	
	/**
	 * Checks to see if this type is the specified type
	 * @return <code>true</code> if the types are equal
	 */
	public boolean isDescending() {
		return SortOrder.equals(this, DESCENDING);
	}
}
