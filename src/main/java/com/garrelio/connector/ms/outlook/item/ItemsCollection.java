package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * Holds the parent folder as well as the items so that lookups by id can use that folder's store
 * id.
 */
public class ItemsCollection 
{
	private OutlookItemsCollection items;
	private OutlookFolder folder;
	
	/**
	 * Initializes a new instance, wrapping the specified dispatch.
	 * @param pDispatch Root dispatch object.
	 */
	public ItemsCollection(OutlookFolder parent, Dispatch pDispatch)
	{
		this.folder = parent;
		this.items = new OutlookItemsCollection(pDispatch);
	}
	
	
	
	/**
	 * Lets a wrapper be shared, so a collection and its iterators can act on one wrapper.
	 */
	public ItemsCollection(OutlookFolder parent, OutlookItemsCollection pItemsWrapper)
	{
		this.folder = parent;
		this.items = pItemsWrapper;
	}
	
	
	
	private OutlookItem findItem(String pEntryIDItem,String pEntryIDStore) 
	{

		Dispatch result = null;
		
		// Items are looked up through the session object, so an id can resolve only within the
		// store passed in.
		Dispatch namespace = items.getDispatch().invokeGetter("Session").getDispatch();

		// With no session the lookup gives null instead of failing.
		if(namespace == null)
		{
			return null;
		}
		else
		{
			result = namespace.invokeMethod("GetItemFromID", new Variant[]{
					ComUtil.createVariant(namespace, pEntryIDItem),
					ComUtil.createVariant(namespace, pEntryIDStore)}
			).getDispatch();
		}
		
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return OutlookItem.create(result);
		}
	}
	
	
	
	
	/**
	 * Returns the number of items in the collection. 
	 */
	public int size()
	{
		return this.items.getCount();		
	}

	
    
	 /** 
	  * Returns true if this collection has no elements. 
	  */
    public boolean isEmpty()
    {
       if(size() == 0)
       {
    	   return true;
       }
       return false;
    }    
    
    
    
    /**
	 * Returns a forward-only iterator of the Items collection. 
	 */
	public ItemsIterator iterator()
	{
		return new ItemsIterator(this, this.items);
	}
	
	
	
	
	/**
	 * Returns the item at the specified position. 
	 * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public OutlookItem get(int pIndex) 
	{
		return this.items.get(pIndex);
	}
	
	
	
	/**
	 * Removes the Outlook item at the specified position in this collection.
	 * @throws ComponentObjectModelException If the underlying COM call failed. 
	 */
	public void remove(int pIndex) 
	{
		this.items.remove(pIndex);
	}
	
	
	
	/**
	 * Creates a new item in this collection.
	 */
	public OutlookItem createNew() throws ComponentObjectModelException
	{
		return this.items.add();
	}
	
	
	
	/**
	 * Creates a new item of the specified type. 
	 * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public OutlookItem createNew(ItemType itemType) throws ComponentObjectModelException
	{
		return this.items.add(itemType);
	}
	
	
	
	/**
	 * Finds the items that match the properties you specify (in the filter string), 
	 * without including recurrences.
	 * For sample conditional expressions, see the description of the Filter property of the Items object.
     * @param pFilter The filter string that specifies the properties of an item.
     * @return An iterator over the matching items, or null if the search returned nothing.
     * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public ItemsIterator findItems(String pFilter) throws ComponentObjectModelException 
	{
		return findItems(pFilter, false);
	}
	
	
	
	/**
	 * Finds the items that match the properties you specify (in the Filter String) 
	 * and returns those items in a collection (matching items may be in any order). 
	 * If no items match the criteria, this method returns Nothing (Null).
	 * For sample conditional expressions, see the description of the Filter property of the Items object.
     * @param pFilter The filter string that specifies the properties of an item.
     * @param pIncludeRecurrences If true, then any appointment items in a Calendar folder that start or end 
     * outside the date period being searched will be included. If false (default), then only items within 
     * the search period will be included.
     * @return An iterator over the matching items, or null if the search returned nothing.
     * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public ItemsIterator findItems(String pFilter, boolean pIncludeRecurrences) throws ComponentObjectModelException
	{
		return iterator().find(pFilter, pIncludeRecurrences);
	}
	
	
	
	/**
	 * Retrieves the Outlook object with the specified id.
     * @return The item with the specified EntryId from this StorageItem.
     * @throws ComponentObjectModelException If the underlying COM call failed.
     */
	public OutlookItem getItemById(OutlookItemID pItemId) throws ComponentObjectModelException
	{
		// The store id always comes from the parent folder, so the id must belong to an item in
		// that folder's store.
		return findItem(pItemId.getEntryId(), this.folder.getFolderId().getStoreId());
	}
	
	
	
	/**
	 * Deletes the Outlook item with the specified id.
     * @param pItemId The item with the specified Entry Id from this StorageItem.
     * @throws ComponentObjectModelException If the underlying COM call failed.
	 */
	public void deleteItem(OutlookItemID pItemId) throws ComponentObjectModelException
	{
		// An id that resolves to nothing is ignored; no exception is raised for a missing item.
		OutlookItem item = getItemById(pItemId);
		if(item != null)
		{
			item.delete();
		}
	}
	
}
