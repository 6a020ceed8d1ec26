package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * A set of active Explorer objects for the application.
 * 
 */
public class ExplorersCollection  {

    private Dispatch mDispatch;

    public ExplorersCollection(Dispatch dispatch) {
        this.mDispatch = dispatch;
    }

    /**
     * The number of objects in the collection.
     * 
     * @return The number of objects in the collection.
     */
    public int getCount() {

        // Count is read live each time, so it can change as windows open or close.
        return mDispatch.invokeGetter("Count").getInt();
    }

    /**
     * Returns a specific Explorer object from the Explorers collection. 
     * 
     * @param index Index of the object to return.
     * @return Appropriate Explorer object.
     */
    public Explorer getItem(int index) {

    	// Outlook seems to start collection indices at 1, whereas our arrays start at 0:
    	index++;
    	// After the shift above, callers pass 0 to Count minus 1; index 0 is sent to Outlook as 1.
    	Dispatch dispatchObject = mDispatch.invokeMethod("Item", 
    												new Variant[] {
    														ComUtil.createVariant(mDispatch, index)
    													}
    												).getDispatch();

    	// A missing object gives null instead of an Explorer wrapping null.
    	if(dispatchObject == null) return null;

    	return new Explorer(dispatchObject);
    }

    /**
     * Creates a new Explorer window using the specified folder.
     * 
     * For the enumeration values for the DisplayMode parameter, see olFolderDisplayMode.
     * 
     * @param folder Specifies the folder to be opened in the new Explorer window.
     * @return New Explorer window.
     */
    public Explorer add(OutlookFolder folder) {
    	
    	// Defaults to NORMAL mode, which is value 0.
    	return add(folder, FolderDisplayMode.NORMAL);
    }
    
    /**
     * Creates a new Explorer window using the specified folder.
     * 
     * For the enumeration values for the DisplayMode parameter, see olFolderDisplayMode.
     * 
     * @param folder Specifies the folder to be opened in the new Explorer window.
     * @param displayMode Specifies the display mode to use for the new Explorer window.
     * @return New Explorer window.
     */
    public Explorer add(OutlookFolder folder, FolderDisplayMode displayMode) {

    	// The folder dispatch goes first and the display mode number second, matching the Add
    	// argument order.
    	Dispatch dispatchObject = mDispatch.invokeMethod("Add", 
    												new Variant[] {
    														ComUtil.createVariant(mDispatch, folder.getDispatch()),
    														ComUtil.createVariant(mDispatch, displayMode.getTypeValue())
    													}
    												).getDispatch();

    	if(dispatchObject == null) return null;

    	return new Explorer(dispatchObject);
    }
    
    
    /**
     * Returns iterator
     * 
     * @return Iterator
     */
    public Iterator iterator() throws ComponentObjectModelException{

        // The iterator walks the collection by index and wraps each dispatch as an Explorer.
        return new CollectionIndexIterator(mDispatch) {

            protected final Object createItem(Dispatch pDispatch) {
                return new Explorer(pDispatch);
            }
        };
    }

}
