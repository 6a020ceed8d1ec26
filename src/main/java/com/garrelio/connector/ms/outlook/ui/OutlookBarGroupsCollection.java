package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Represents a collection of OutlookBarGroup objects in the Outlook Bar.
 * 
 */
public class OutlookBarGroupsCollection  {

    private Dispatch mDispatch;

    public OutlookBarGroupsCollection(Dispatch dispatch) {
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
     * Returns a specific OutlookBarGroup object in the OutlookBarGroups collection given the position number.
     * 
     * @param index Position of the object to return.
     * @return Specific OutlookBarGroup object in the OutlookBarGroups collection given the position number.
     */
    public OutlookBarGroup getItem(int index) {

    	// Outlook seems to start collection indices at 1, whereas our arrays start at 0:
    	index++;
    	// The index is shifted up by one, so passing 0 fetches the first group.
    	Dispatch itemDispatch = mDispatch.invokeMethod("Item", 
    													new Variant[] {
    														ComUtil.createVariant(mDispatch, index)
    													}
    												).getDispatch();
    	
    	if(itemDispatch == null) return null;

        return new OutlookBarGroup(itemDispatch);
    }

    /**
     * Creates a new OutlookBarGroup in the Outlook Bar, 
     * gives the new group the specified name and adds it to the end of the collection.
     * 
     * @param name Name for the new OutlookBarGroup.
     * @return New OutlookBarGroup.
     */
    public OutlookBarGroup add(String name) {

    	// Without a position, Outlook adds the new group at the end of the collection.
    	Dispatch itemDispatch = mDispatch.invokeMethod("Add", 
    													new Variant[] {
    														ComUtil.createVariant(mDispatch, name)
    													}
    												).getDispatch();
    	
    	if(itemDispatch == null) return null;

        return new OutlookBarGroup(itemDispatch);
    }

    /**
     * Creates a new OutlookBarGroup in the Outlook Bar, 
     * gives the new group the specified name and adds it at the given position in the collection.
     * 
     * @param name Name for the new OutlookBarGroup.
     * @param position Position in the collection.
     * @return New OutlookBarGroup.
     */
    public OutlookBarGroup add(String name, long position) {

    	// The position is shifted up by one, as getItem and remove shift theirs.
    	Dispatch itemDispatch = mDispatch.invokeMethod("Add", 
    													new Variant[] {
    														ComUtil.createVariant(mDispatch, name),
    														ComUtil.createVariant(mDispatch, position + 1)
    													}
    												).getDispatch();
    	
    	if(itemDispatch == null) return null;

        return new OutlookBarGroup(itemDispatch);
    }


    /**
     * Removes an OutlookBarGroup from the Outlook Bar at the given position in the collection.
     * 
     * @param pos Position in the collection.
     */
    public void remove(int pos) {

    	// Outlook seems to start collection indices at 1, whereas our arrays start at 0:
    	pos++;
    	// The position is shifted like getItem, so remove(0) removes the first group.
    	mDispatch.invokeMethod("Remove", 
    								new Variant[] {
    									ComUtil.createVariant(mDispatch, pos)
    								}
    							);
    }
    
    
    /**
     * Returns iterator
     * 
     * @return Iterator
     */
    public Iterator iterator() throws ComponentObjectModelException{

        // Each element the iterator returns is wrapped as an OutlookBarGroup.
        return new CollectionIndexIterator(mDispatch) {

            protected final Object createItem(Dispatch pDispatch) {
                return new OutlookBarGroup(pDispatch);
            }
        };
    }

}
