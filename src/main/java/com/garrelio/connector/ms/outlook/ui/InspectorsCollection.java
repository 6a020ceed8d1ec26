package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Collection of Inspector objects representing open item.
 * 
 */
public class InspectorsCollection  {

    private Dispatch mDispatch;

    public InspectorsCollection(Dispatch dispatch) {
        this.mDispatch = dispatch;
    }

    /**
     * The number of objects in the collection.
     * 
     * @return The number of objects in the collection.
     */
    public int getCount() {

        return mDispatch.invokeGetter("Count").getInt();
    }

    /**
     * Returns a specific Inspector object from a Inspectors collection by using an index number. 
     * 
     * @param index Index of the object to return.
     * @return Appropriate Inspector object.
     */
    public Inspector getItem(int index) {

    	// Outlook seems to start collection indices at 1, whereas our arrays start at 0:
    	index++;
    	// The index is shifted up by one, so 0 here asks Outlook for item 1.
    	Dispatch dispatchObject = mDispatch.invokeMethod("Item", 
    												new Variant[] {
    														ComUtil.createVariant(mDispatch, index)
    													}
    												).getDispatch();

    	// A missing object gives null instead of an Inspector wrapping null.
    	if(dispatchObject == null) return null;

    	return new Inspector(dispatchObject);
    }

    /**
     * Creates and returns a new Inspector object for a new or existing item.
     * 
     * @param item Item for which to create a new Inspector object.
     * @return New Inspector object for a new or existing item.
     */
    public Inspector add(OutlookItem item) {

    	// The item must not be null, since its dispatch is read to build the argument.
    	Dispatch dispatchObject = mDispatch.invokeMethod("Add", 
    												new Variant[] {
    														ComUtil.createVariant(mDispatch, item.getDispatch())
    													}
    												).getDispatch();

    	if(dispatchObject == null) return null;

    	return new Inspector(dispatchObject);
    }
    
    
    /**
     * Returns iterator
     * 
     * @return Iterator
     */
    public Iterator iterator() throws ComponentObjectModelException{

        // Each element the iterator returns is wrapped as an Inspector.
        return new CollectionIndexIterator(mDispatch) {

            protected final Object createItem(Dispatch pDispatch) {
                return new Inspector(pDispatch);
            }
        };
    }

}
