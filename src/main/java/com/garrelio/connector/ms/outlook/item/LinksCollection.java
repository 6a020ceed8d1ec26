package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Represents a collection of OutlookLink objects for an Outlook item.
 */
public class LinksCollection 
{
    // The root dispatch object. 
	private Dispatch comObject;
	
	/**
	 * Initializes a new instance with the specified dispatch object.
	 * @param pDispatch Root dispatch object.
	 */
	public LinksCollection(Dispatch pDispatch)
	{
		this.comObject = pDispatch;
	}
	
	 

    
	/**
	 * Returns the number of objects in the Links collection. 
	 */
	public int getCount()
	{
		return this.comObject.invokeGetter("Count").getInt();		
	}
	
	
	
	/**
	 * Returns the OutlookLink object at the specified position in the collection.
	 */
    public OutlookLink getItem(int pIndex) 
    {
		// 1 based index
    	pIndex++;
    	
		Dispatch result = null;
		// The index was raised by one above, so 0 maps to the first link.
		result = this.comObject.invokeMethod("Item", new Variant[]{ComUtil.createVariant(this.comObject, pIndex)}).getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new OutlookLink(result);
		}
	}
    
    
    

    /**
     * Adds a new OutlookLink to the Links collection and returns a reference to it. This lets you 
     * include items in the Links collection when you create an item using automation.
     */
    public OutlookLink add(OutlookItem pLinkedItem) 
    {
    	Dispatch result = null;
    	// The linked item is passed as its own dispatch; pLinkedItem must not be null.
    	result = this.comObject.invokeMethod("Add", new Variant[]{ComUtil.createVariant(this.comObject, pLinkedItem.getDispatch())}).getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new OutlookLink(result);
		}
    }
    
	

    /**
     * Removes the OutlookLink object from this collection at the specified position. 
     */
    public void remove(int pIndex) 
    {
    	// 1 based index
    	pIndex++;
    	
		// The index was raised by one above, so 0 removes the first link.
		this.comObject.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(this.comObject, pIndex)});
    }
    
    
    
    
    /**
     * Removes the OutlookLink object with the specified name from this collection. 
     */
    public void remove(String pLinkRef) 
    {
		// Passes a string instead of a number, so the link is picked by name.
		this.comObject.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(this.comObject, pLinkRef)});
    }

    
    
    @SuppressWarnings("unchecked")
	public Iterator iterator() throws ComponentObjectModelException {
		// Links are walked by index rather than by GetFirst and GetNext, and each dispatch is
		// wrapped as an OutlookLink.
		return new CollectionIndexIterator(comObject) { 

			protected final Object createItem(Dispatch item) {
				return new OutlookLink(item);
			}
		};
	}	
    
}
