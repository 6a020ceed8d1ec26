package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComponentObjectModelException;

import java.util.Iterator;

/**
 * Iterates forward through a collection.
 */
public class ItemsIterator implements Iterator 
{
    /**
     * Holds the item that next() will return; null means the iteration is over.
     */
    private OutlookItem upcoming;
    private OutlookItemsCollection items;
    private ItemsCollection parentCollection;

    
    
    /**
     * Creates an iterator for a private use.
     */
    public ItemsIterator(ItemsCollection parent, OutlookItemsCollection pItemsWrapper) 
    {
    	this.parentCollection = parent;
    	this.items = pItemsWrapper;
        // Loads the first item at once, so hasNext() is correct before any call to next().
        moveToFirst();
    }
    

    
    /** 
     * Moves back to the first element of the collection. 
     */
    private void moveToFirst() 
    {
        // Reads the first element again, which is why sort calls it to restart from the new order.
        upcoming = this.items.getFirst();
    }
    

    
    
    /**
     * Returns the collection that this iterator iterates on. 
     */
    public ItemsCollection getParentCollection() 
    {
    	return this.parentCollection;
    }

    
    
    
    /**
     * Returns the size of the collection (filtered version) that this iterator
     * iterates on. 
     */
    public int getItemsCount() 
    {
    	return items.getCount();
    }

    
    
	/** 
	 * Returns true if this iterator has more Outlook Items. 
	 */
    public boolean hasNext() 
    {
        if (upcoming != null) 
        {
            return true;
        }
        return false;
    }
    
    
    
    
    
    /**
     * Returns the next item. 
     * @throws ComponentObjectModelException If the underlying COM call failed.
     */
    public Object next() 
    {
		return nextItem();
    }
    
    
    
    
    /**
     * Returns the next Outlook item. 
     * @throws ComponentObjectModelException If the underlying COM call failed.
     */
    public OutlookItem nextItem() 
    {
    	// The current item is kept before stepping ahead, so next() returns it while upcoming
    	// moves one place on.
    	final OutlookItem nextItem = upcoming; 
        upcoming = items.getNext();
        return nextItem;
    }


    
    
    /**
     * Operation not supported (see Iterator java docs) 
     * @throws UnsupportedOperationException
     */
    public void remove() 
    {
        throw new UnsupportedOperationException();
    }
    

    
    /**
     * Sorts the items in the collection.
     *
     * @param pProperty The name of the property on which to sort the items.
     * @param pSortDescending True to sort the items in descending order, 
     * false for ascending order.
     *
     * @throws ComponentObjectModelException If the underlying COM call failed.
     */
    public void sort(String pProperty, boolean pSortDescending) throws ComponentObjectModelException  
    {
		this.items.sort(pProperty, pSortDescending);
		// Sorting changes the order of the wrapped items, so the iterator restarts from the first
		// item.
		moveToFirst();
    }
    
    
    
    
    /**
     * Returns the item at the specified position.
     * 
     * @throws ComponentObjectModelException If the underlying COM call failed.
     */  
    public OutlookItem getItem(int pIndex) throws ComponentObjectModelException 
    {
    	return this.items.get(pIndex);
    }
    

    
    
	/**
	 * Returns a forward-only iterator of all items that satisfy the 
	 * search criteria, or null if the search returned nothing.
	 * Use in conjunction with each iteration with hasNext() and next(). 
	 * 
	 * @throws ComponentObjectModelException If the underlying COM call failed. 
	 */
	protected ItemsIterator find(String pFilter, boolean pIncludeRecurrences) throws ComponentObjectModelException 
	{
		ItemsIterator results = null;
		
		if(pIncludeRecurrences)
		{
			// Recurrences are switched on only after sorting on the start time; the two calls must
			// stay in this order.
			this.items.sort("[Start]");
			this.items.setIncludeRecurrences(pIncludeRecurrences);
		}
		
		// The search runs on the wrapper shared with the parent collection, so a sort or
		// recurrence setting above stays on it.
		OutlookItemsCollection findResult = this.items.restrict(pFilter);
		
		// No match gives null rather than an empty iterator.
		if(findResult != null) 
		{
			results = new ItemsIterator(this.parentCollection, findResult);
		}
		
		return results;
	}
	
}
