package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Represents a collection of Outlook exceptions to an appointment series
 */
public class ExceptionsCollection {

    //--------------------------------------------------------------------------
    // Private variables
    //--------------------------------------------------------------------------
    /**
     * The Automation Dispatch object that interfaces to the Outlook API.
     */
    private Dispatch mDispatch;


    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------
    /**
     * Creates a an ExceptionsCollection using a Dispatch object that
     * interfaces to the Outlook API.
     * <p>
     * @param pDispatch the Dispatch object that interfaces to the Outlook API.
     */
    public ExceptionsCollection(Dispatch pDispatch) {
        // The collection holds no items of its own; every call is forwarded to this Dispatch, so
        // counts and items reflect Outlook's current state.
        mDispatch = pDispatch;
    }


    //--------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------
    /**
     * Gets the number of objects in the collection.
     * <p>
     * @return number of objects in the collection.
     */
    public int getCount() {
        // The count is read anew on each call and is not cached.
        return mDispatch.invokeGetter("Count").getInt();
    }


    /**
     * Gets an object RecurrenceException from this collection.
     * <p>
     * @param  pIndex the index of the object to return, between 0 and getCount() - 1, inclusive.
     * @return the object with the given index.
     */
    public RecurrenceException getItem(int pIndex) {

        // Outlook index is 1 based.
        pIndex = pIndex + 1;

        // Try to get the exception instance.
        Dispatch lDispatch = mDispatch.invokeMethod("Item", new Variant[] {ComUtil.createVariant(mDispatch, pIndex)}).getDispatch();

        // A null Dispatch from Outlook is passed back as null instead of being wrapped in an empty
        // RecurrenceException.
        return lDispatch == null ? null : new RecurrenceException(lDispatch);
     }


    /**
     * Creates and returns a new iterator over the collection of RecurrenceException objects.
     *
     * @return an iterator over elements of type RecurrenceException.
     * @throws ComponentObjectModelException if an error occurs retrieving the Outlook entries.
     */
    public Iterator iterator() throws ComponentObjectModelException {
        // The anonymous subclass only decides how each raw Dispatch is wrapped; stepping through
        // the indexes is left to CollectionIndexIterator.
        return new CollectionIndexIterator(mDispatch) {
            protected final Object createItem(Dispatch pItem) {
                // Each element is wrapped anew, so two passes over the collection yield distinct
                // RecurrenceException objects for the same exception.
                return new RecurrenceException(pItem);
            }
        };
    }
}
