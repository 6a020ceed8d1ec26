package com.garrelio.connector.ms.outlook.item;

import java.io.Serializable;

/**
 * Represents the identifier of a given Outlook item, based on its entry ID.
 *
 */
public class OutlookItemID implements Serializable {
	
	private String entryId = null;

	public OutlookItemID(String pEntryId) { 
		super();
		this.entryId = pEntryId;
	}
	
	public String getEntryId() {
		return entryId;
	}

	/**
	 * Two ids are equal only when both entry IDs are non-null and equal; an id with a null entry
	 * ID is not even equal to itself.
	 */
	public boolean equals(Object object) {
		if (object instanceof OutlookItemID) {
			String otherEntryId = ((OutlookItemID)object).getEntryId();
			if ((otherEntryId != null) && (entryId != null)) {
				return otherEntryId.equals(entryId);
			}
		}
		return false;
	}
	
	/**
	 * Equal ids hash alike; a null entry ID hashes as 0.
	 */
	public int hashCode() {
		return (entryId != null) ? entryId.hashCode() : 0;
	}
	
	public String toString() {
		// Concatenation prints the text null for a null entry ID.
		return "" + entryId;
	}
	
}
