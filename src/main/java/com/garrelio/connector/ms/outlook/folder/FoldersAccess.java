package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

/**
 * Wraps a Folders collection object.
 */
final class FoldersAccess 
{
	/**
	 * Every method forwards to this dispatch; it is never null-checked, so a null passed to the
	 * constructor fails on first use.
	 */
	private Dispatch collection;
	
	/**
	 * Initializes a new instance, wrapping the specified dispatch.
	 * @param pDispatch Root dispatch object.
	 */
	public FoldersAccess(Dispatch pDispatch)
	{
		this.collection = pDispatch;
	}
	
	
    
	/**
	 * Returns the number of folders in the collection.
	 * @return int
	 */
	public final int size() 
	{
		// Count is read from Outlook on every call, so the value is never cached and can differ
		// between calls, for example after add or remove.
		return this.collection.invokeGetter("Count").getInt();
	}	
	

	
	/**
	 * Returns the OutlookFolder object by index. 
	 * @throws ComponentObjectModelException If the underlying COM call failed. 
	 */
	public final OutlookFolder get(int pIndex) 
	{
		// Collection uses 1-based indexing, so need to convert our zero based index 
		pIndex++;		
		
		Dispatch result = null;
		
		// The zero-based index was raised by one above, so index 0 asks the COM collection for its
		// first folder.
		result = this.collection.invokeMethod("Item", new Variant[]{ComUtil.createVariant(this.collection, pIndex)}).getDispatch();
	
		// A null dispatch from the COM call is passed on as null rather than wrapped.
		if (result == null)
		{
			return null;
		}
		else
		{
			// Each call builds a new wrapper, so two lookups of the same folder give distinct
			// OutlookFolder objects; OutlookFolder does not override equals, so they are unequal.
			return new OutlookFolder(result);
		}		
	}
	

	
	/**
	 * Returns the OutlookFolder object by name. 
	 */
	public final OutlookFolder find(String pName) 
	{
		Dispatch result = null;
		
		// The name is sent as the same Item argument as an index; only the variant's type tells
		// them apart.
		result = this.collection.invokeMethod("Item", new Variant[]{ComUtil.createVariant(this.collection, pName)}).getDispatch();
	
		if (result == null)
		{
			return null;
		}
		else
		{
			return new OutlookFolder(result);
		}		
	}

	
	
	/**
	 * Adds a new OutlookFolder to the Folders collection with the specified name. 
	 */
	public final OutlookFolder add(String pName) 
	{
		Dispatch result = null;
		
		// A null result from Add is returned as null, not as an exception.
		result = this.collection.invokeMethod("Add", new Variant[]{ComUtil.createVariant(this.collection, pName)}).getDispatch();
	
		if (result == null)
		{
			return null;
		}
		else
		{
			return new OutlookFolder(result);
		}		
	}	
	
	
	
	/**
	 * Adds a new OutlookFolder to the Folders collection with the specified name and type. 
	 * @throws ComponentObjectModelException If the underlying COM call failed. 
	 */
	public final OutlookFolder add(String pName, FolderType pFolderType) 
	{
		Dispatch result = null;
		
		// The folder type is sent as its numeric type value, so pFolderType must not be null.
		result = this.collection.invokeMethod("Add", new Variant[]{
				ComUtil.createVariant(this.collection, pName), 
				ComUtil.createVariant(this.collection, pFolderType.getTypeValue())}).getDispatch();
	
		if (result == null)
		{
			return null;
		}
		else
		{
			return new OutlookFolder(result);
		}		
	}	
	
	
	
	/**
	 * Returns the first Folder object in the Folders collection. 
	 * @throws ComponentObjectModelException If the underlying COM call failed. 
	 */
	public final OutlookFolder first() 
	{
		Dispatch result = null;
		
		// Starts the GetFirst and GetNext walk; next only continues from here when it is called on
		// this same collection dispatch.
		result = this.collection.invokeMethod("GetFirst").getDispatch();
	
		if (result == null)
		{
			return null;
		}
		else
		{
			return new OutlookFolder(result);
		}		
	}	
	
	
	
	/**
	 * Returns the next Folder object in the Folders collection. 
	 * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public final OutlookFolder next() 
	{
		Dispatch result = null;
		
		// GetNext continues from the position left by the last GetFirst or GetNext on this same
		// collection; null marks the end.
		result = this.collection.invokeMethod("GetNext").getDispatch();
	
		if (result == null)
		{
			return null;
		}
		else
		{
			return new OutlookFolder(result);
		}		
	}	
	
		
	
	/**
	 * Removes the OutlookFolder at the specified 0-based index. 
	 * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public final void remove(int pIndex) 
	{
		// 1-based index.
		pIndex++;
		
		// The index was raised by one above, so 0 removes the first folder.
		this.collection.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(this.collection, pIndex)});
	}
	
}
