package com.garrelio.connector.ms.outlook.folder;

import java.io.Serializable;

/**
 * Represents an Outlook folder's unique id.
 */
public class OutlookFolderID implements Serializable
{
	private String  entry = null;
	private String store = null;

	/**
	 * Create a new instance of <CODE>OutlookFolderID</CODE> 
	 * using the 2 string's in the entry id and store id format
	 * @param pEntryId  - unique Entry identifier
	 * @param pStoreId  - unique Store identifier
	 */
	public OutlookFolderID(String pEntryId, String pStoreId)
    {
		// Stored as given, with no check; null or empty values are accepted.
		entry = pEntryId;
		store = pStoreId;
	}
	
	 // ********************************************/
	 // accessor methods
     // ********************************************/
	
	/**
	 * Returns the Entry Id as a String
	 * @return String entry ID
	 */ 
	public String getEntryId() { return entry; }
     
	/**
	 * Returns the Store Id as a String
	 * @return String store ID
	 */ 
	public String getStoreId() { return store; }


	/**
	 * Over-riden equals implementation. Allows equality comparison between
     * a OutlookFolderID instance and another OutlookFolderID instance.
     * 
     * @param o Object being compared with
     */
	public boolean equals(Object o) 
    {
		// ensure object is a entry ID
        if (o instanceof OutlookFolderID) 
        {
			// Any null part, on either side, makes the result false.
			String e = ((OutlookFolderID)o).getEntryId();
            String s = ((OutlookFolderID)o).getStoreId();
           
            // ensure the strings in the object aren't null
			if(e == null || entry == null || s == null || store == null)
            	return false;
           
            // check if string values are equal
            if (e.equals(entry) && s.equals(store))
            	return true;
            else
            	return false;
        }
        
        // it's not the correct object type so return false
        return false;
    }

	/**
	 * Hash code consistent with {@link #equals(Object)}.
	 */
	public int hashCode()
	{
		// Null parts hash as 0. This stays consistent with equals, because equal IDs always have
		// both parts non-null and equal.
		int result = (entry != null) ? entry.hashCode() : 0;
		result = 31 * result + ((store != null) ? store.hashCode() : 0);
		return result;
	}
    
	
    /**
     * Returns a single semicolon delimited string 
     * containing both entry and store id representation
     * @return String entry & store id 
     */
    public String toString() 
    {
          // The leading "" forces string concatenation, so a null part prints as "null".
          return "" + entry + ";" + store; 
    }//toString
}//OutlookFolderID
