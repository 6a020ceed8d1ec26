package com.garrelio.connector.ms.outlook.attachment;

import java.util.Iterator;

/**
 * Manages an iterator over an attachment collection.
 */
public class AttachmentsIterator implements Iterator
{
    private AttachmentsCollection collection;
    private int position;
    private int count;

    /**
     * @param pData The data to be managed.
     */
    public AttachmentsIterator( AttachmentsCollection pData )
	{
        collection = pData;
        reset();
    }

    /**
     * Restarts the iterator to point to the first element in the collection.
     */
    private void reset()
    {
        position = 0;
        // The count is read once here, and hasNext relies only on this snapshot. Attachments added
        // or removed during iteration are therefore not reflected.
        count = collection.getCount();
    }

    /**
     *
     * @return The number of items in the collection.
     */
    public int getItemsCount()
    {
        return count;
    }

    /**
     *
     * @return true if the iterator contains another instance, false otherwise.
     */
    public boolean hasNext()
	{
        if( position < count )
		{
            return true;
        }
		else
		{
            return false;
        }
    }

    /**
     * Implemented for compatibility with iterator.
     *
     * @return the next item managed by the iterator.
     */
    public Object next() {       
        return nextItem();
    }

    /**
     * Retrieves the next element in the iteration.
     *
     * @return the next item managed by the iterator.
     */
    public OutlookAttachment nextItem()
	{
        // There is no hasNext check. Past the end, getItem is asked for a position beyond the
        // snapshot count and may return null.
        final OutlookAttachment nextItem = collection.getItem(position);

        position++;

        return nextItem;
    }

    /**
     * This is optional in the Iterator interface.  It is not allowed in this implementation.
     *
     * @throws UnsupportedOperationException always.
     */
    public void remove()
    {
        // Removal during iteration is refused. AttachmentsCollection.remove(index) removes by
        // position instead.
        throw new UnsupportedOperationException();
    }
}
