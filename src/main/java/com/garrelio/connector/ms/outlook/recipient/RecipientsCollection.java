package com.garrelio.connector.ms.outlook.recipient;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Represents a collection of Outlook Recipient objects. Getting a recipients collection
 * (Recipients Class) provides you with the full list of recipients (primary, cc or bcc)
 * for a possible mail message (MailItem) or meeting (MeetingItem).
 *
 */
public class RecipientsCollection {

    /**
     * The type of the owner Item.
     */
    private OutlookItemType itemType;

    /**
     * The COM collection object. Every operation is delegated to it, and no Java-side list is
     * kept.
     */
    private Dispatch collectionDispatch;


    /**
     * Constructs an instance of RecipientsCollection wrapping the specified native COM object.
     *
     * @param pItemType   The type of the owner Item
     * @param pDispatch The native COM object to wrap
     */
    public RecipientsCollection(OutlookItemType pItemType, Dispatch pDispatch) {
        // itemType is kept so that each recipient fetched or added is wrapped as the matching
        // subclass.
        this.itemType = pItemType;
        this.collectionDispatch = pDispatch;
    }

    /**
     * Returns the wrapped COM object corresponding to the current instance of RecipientsCollection.
     *
     * @return the wrapped COM object
     */
    public Dispatch getDispatch() {
        return collectionDispatch;
    }

    /**
     * @return The number of objects in the collection
     */
    public int getCount() {
        return (collectionDispatch.invokeGetter("Count").getInt());
    }

    /**
     * Returns the Recipient specified by index from the collection.
     *
     * @param pIndex The index of the recipient to get in the collection
     * @return The Recipient with the specified index
     */
    public OutlookRecipient getItem(int pIndex) {
        // The index in the recipients collection start from one
        pIndex++;

        // pIndex has already been raised by one at this point, so a caller asking for 0 reads COM
        // item 1.
        final Dispatch vDispatch = collectionDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(collectionDispatch, pIndex)}).getDispatch();
        if (vDispatch == null) {
            return null;
        } else {
            return OutlookRecipient.create(itemType, vDispatch);
        }
    }

    /**
     * Returns the Recipient specified by name from the collection.
     *
     * @param pName The name of the recipient to get in the collection
     * @return The Recipient with the specified name
     */
    public OutlookRecipient getItem(String pName) {
        // A name lookup passes the string itself to Item, and no index shift is applied.
        final Dispatch vDispatch = collectionDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(collectionDispatch, pName)}).getDispatch();
        if (vDispatch == null) {
            return null;
        } else {
            return OutlookRecipient.create(itemType, vDispatch);
        }
    }

    /**
     * Adds a new recipient to the recipients collection.
     *
     * @param pName The name of the recipient to be added to the recipients collection
     * @return The added recipient
     */
    public OutlookRecipient add(String pName) {
        // When Add returns no object, the result is null instead of a wrapper.
        final Dispatch vDispatch = collectionDispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(collectionDispatch, pName)}).getDispatch();
        if (vDispatch == null) {
            return null;
        } else {
            return OutlookRecipient.create(itemType, vDispatch);
        }
    }


    /**
     * Removes a recipient from the recipients collection.
     *
     * @param pIndex The index of the Recipient object to delete from the collection
     */
    public void remove(int pIndex) {
        // The index in the recipients collection start from one
        pIndex++;

        // With the shift by one, remove(0) deletes the first COM item. The indexes of later
        // recipients then move down.
        collectionDispatch.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(collectionDispatch, pIndex)});
    }


    /**
     * Resolves all the recipients that have not yet been resolved.
     *
     * @return True if all the collection recipients were resolved successfully, False otherwise
     */
    public boolean resolveAll() {
        // The value Outlook returns is passed on as is.
        return (collectionDispatch.invokeMethod("ResolveAll").getBoolean());
    }


    /**
     * Items are produced through create with the stored itemType, so iteration yields the same
     * subclasses as getItem.
     */
    public Iterator iterator() throws ComponentObjectModelException {
        return new CollectionIndexIterator(collectionDispatch) {
            protected final Object createItem(Dispatch dispatch) {
                return OutlookRecipient.create(itemType, dispatch);
            }
        };
    }

    /**
     * Same as add, using the given display name.
     */
    public OutlookRecipient createNew(String pDisplayName) throws ComponentObjectModelException {
        return add(pDisplayName);
    }
}
