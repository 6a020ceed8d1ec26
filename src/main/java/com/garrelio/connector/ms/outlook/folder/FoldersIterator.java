package com.garrelio.connector.ms.outlook.folder;

import java.util.Iterator;

/**
 * Simple class to iterate through a {@linkplain FoldersCollection collection} of
 * Folders.
 */
public class FoldersIterator implements Iterator
{
	private FoldersAccess folders;
	private OutlookFolder current;

	/**
	 * constructs an iterator on the Folders collection accessor
	 */
	public FoldersIterator(FoldersAccess folders) 
	{           
		this.folders = folders;
		// The first folder is fetched here, so hasNext only tests whether a prefetched folder is
		// waiting.
		current = folders.first();
	}

	/**
	 * Checks for more Folders in the collection
	 * @return boolean - true if there are more iterations available, else false
	 * 
	 */
	public boolean hasNext() 
	{
		if (current != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the next {@linkplain OutlookFolder Folder} object in the collection
	 */
	public Object next() 
	{
		// Returns the prefetched folder and fetches the one after it. Past the end this returns
		// null instead of throwing.
		OutlookFolder nextFolder = current;
		current = folders.next();
		return nextFolder;
	}

	public void remove() 
	{
		throw new UnsupportedOperationException();
	}
  
}
