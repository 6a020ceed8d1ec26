package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIterator;

import java.util.Iterator;

/**
 * Wraps the collection of conflicts.
 */
public class ConflictsCollection 
{
    // The root dispatch object. 
	private Dispatch comObject;


	
	/**
	 * Initializes a new instance with the specified dispatch object.
	 * @param pDispatch Root dispatch object.
	 */
	public ConflictsCollection(Dispatch pDispatch)
	{
		this.comObject = pDispatch;
	}
	
	 

    
	/**
	 * Returns the number of objects in the Conflicts collection. 
	 */
	public int getCount()
	{
		return this.comObject.invokeGetter("Count").getInt();		
	}
	
	
	
	
	/**
	 * Returns a conflict object from this collection 
	 * based on an index value.
	 * The first conflict object in the collection has index value 0.
	 */
    public Conflict getItem(int pIndex) 
    {
		// 1 based index
    	pIndex++;
    	
		Dispatch result = null;
		// The index was raised by one above, so 0 maps to the first conflict in the one-based
		// collection.
		result = this.comObject.invokeMethod("Item", new Variant[]{ComUtil.createVariant(this.comObject, pIndex)}).getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new Conflict(result);
		}
	}
    
    
    
    
	
    /**
     * Return the first conflict object from a Conflicts collection. 
     * The properties of the returned conflict object can then be examined, 
     * and methods on the object can be invoked.
     */
    public Conflict getFirst() 
    {
    	Dispatch result = null;
		// GetFirst resets the collection's own cursor, which GetNext and GetPrevious then move
		// from.
		result = this.comObject.invokeMethod("GetFirst").getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new Conflict(result);
		}
    }


    
    
    
    /**
     * Return the last conflict object from a Conflicts collection. 
     * The properties of the returned conflict object can then be examined, 
     * and methods on the object can be invoked.
     */
    public Conflict getLast() 
    {
    	Dispatch result = null;
		result = this.comObject.invokeMethod("GetLast").getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new Conflict(result);
		}
    }
    
    
    
    
    /**
     * Returns the next conflict object from a Conflicts collection. 
     * The properties of the returned conflict object can then be examined, 
     * and methods on the object can be invoked.
     */
    public Conflict getNext() 
    {
    	Dispatch result = null;
		// Depends on the cursor set by an earlier GetFirst, GetLast or navigation call; null marks
		// the end.
		result = this.comObject.invokeMethod("GetNext").getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new Conflict(result);
		}
    }


    
    
    
    /**
     * Returns the previous conflict object from a Conflicts collection. 
     * The properties of the returned conflict object can then be examined, 
     * and methods on the object can be invoked.
     */
    public Conflict getPrevious() 
    {
    	Dispatch result = null;
		// Moves backward from the shared cursor; null once past the first conflict.
		result = this.comObject.invokeMethod("GetPrevious").getDispatch();
		
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return new Conflict(result);
		}
    }

    
    
    
    @SuppressWarnings("unchecked")
	public Iterator iterator() throws ComponentObjectModelException {
		// Each dispatch the iterator yields is wrapped as a Conflict.
		return new CollectionIterator(comObject) { 

			protected final Object createItem(Dispatch item) {
				return new Conflict(item);
			}
		};
	}	

}
