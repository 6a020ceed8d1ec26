package com.garrelio.connector.ms.outlook.search;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.util.CollectionIterator;

import java.util.Iterator;

/**
 * You never need to create a <b>ResultsCollection</b> object directly. Use the
 * Search.getResults method to get this collection.
 * Correlates to the Outlook ResultsCollection COM object.
 */
public class ResultsCollection {

    /**
     * All state lives in the wrapped COM object. This class keeps only the dispatch and forwards
     * every call to it, so two wrappers over the same dispatch share results, sort order and
     * cursor.
     */
    private Dispatch mDispatch;

    /**
     * Constructs a new ResultsCollection object.
     *
     * @param pDispatch
     */
    public ResultsCollection(Dispatch pDispatch) {
        mDispatch = pDispatch;
    }

    /**
     * Returns the number of items in a collection
     *
     * @return
     */
    public int getCount() {

        return mDispatch.invokeGetter("Count").getInt();
    }

    /**
     * Returns the Item in the collection.
     *
     * @param pIndex
     *            Item index starting from 0
     * @return
     */
    public OutlookItem getItem(int pIndex) {
    	// Java callers pass a zero-based index, but the COM Item method counts from 1, so the
    	// index is shifted before the call. getItem(0) asks COM for Item 1, and with a count of 5
    	// getItem(4) asks for Item 5. Passing getCount() goes one past the end.
    	pIndex++;
        Dispatch itemDispatch = mDispatch.invokeMethod("Item",
                new Variant[] { ComUtil.createVariant(mDispatch, pIndex)}).getDispatch();
        // A missing item comes back as a null dispatch. Return null instead of wrapping it, so
        // callers can test for it.
        if (itemDispatch == null) {
            return null;
        }
        return OutlookItem.create(itemDispatch);
    }

    /**
     * Returns the first item from the collection.
     *
     * @return
     */
    public OutlookItem getFirst() {
        // getFirst, getLast, getNext and getPrevious share a position kept by the COM collection,
        // not by this wrapper. Call getFirst or getLast before stepping, and treat a null result
        // as the end.
        Dispatch itemDispatch = mDispatch.invokeMethod("GetFirst")
                .getDispatch();
        if (itemDispatch == null) {
            return null;
        }
        return OutlookItem.create(itemDispatch);
    }

    /**
     * Returns the last item from the collection.
     *
     * @return
     */
    public OutlookItem getLast() {
        Dispatch itemDispatch = mDispatch.invokeMethod("GetLast")
                .getDispatch();
        if (itemDispatch == null) {
            return null;
        }
        return OutlookItem.create(itemDispatch);
    }

    /**
     * Returns the next item from the collection.
     *
     * @return
     */
    public OutlookItem getNext() {
        Dispatch itemDispatch = mDispatch.invokeMethod("GetNext")
                .getDispatch();
        if (itemDispatch == null) {
            return null;
        }
        return OutlookItem.create(itemDispatch);
    }

    /**
     * Returns the previous item from the collection.
     *
     * @return
     */
    public OutlookItem getPrevious() {
        Dispatch itemDispatch = mDispatch.invokeMethod("GetPrevious")
                .getDispatch();
        if (itemDispatch == null) {
            return null;
        }
        return OutlookItem.create(itemDispatch);
    }

    /**
     * Returns an Iterator for the collection.
     *
     * @return
     * @throws ComponentObjectModelException
     */
    public Iterator iterator() throws ComponentObjectModelException {
        // Each call returns a new iterator over the same dispatch. Every element is wrapped
        // through OutlookItem.create, the same factory getItem uses.
        return new CollectionIterator(mDispatch) {
            protected final Object createItem(Dispatch pNewDispatch) {
                return OutlookItem.create(pNewDispatch);
            }
        };
    }

    /**
     * Resets ResultsCollection columns to the default set.
     */
    public void resetColumns() {
        mDispatch.invokeMethod("ResetColumns");
    }

    /**
     * Sets the columns that are returned in the ResultsCollection.
     *
     * @param pItemProperties
     *            Column names
     */
    public void setColumns(String pItemProperties) {
        // All column names travel in one string, passed to SetColumns unchanged.
        mDispatch.invokeMethod(
                "SetColumns",
                new Variant[] { ComUtil.createVariant(mDispatch,
                        pItemProperties) });
    }

    /**
     * Applied on the collection Items to sort them by the specified criterion
     *
     * @param pColumn
     *            Specifies the column to be used for sorting.
     * @see #sort(String, boolean)
     */
    public void sort(String pColumn) {
        // The descending flag is left out, so COM applies its own default order.
        mDispatch.invokeMethod("Sort",
                new Variant[] { ComUtil.createVariant(mDispatch, pColumn) });
    }

    /**
     * Applied on the collection Items to sort them by the specified criterion
     *
     * @param pColumn
     *            Specifies the column to be used for sorting.
     * @param pDescending
     *            True if the sort order should be descending
     */
    public void sort(String pColumn, boolean pDescending) {
        mDispatch.invokeMethod("Sort",
                new Variant[] { ComUtil.createVariant(mDispatch, pColumn),
                        ComUtil.createVariant(mDispatch, pDescending) });
    }

    /**
     * Returns or sets the type of items in a collection.
     *
     * @return
     */
    public ItemType getDefaultItemType() {
        return ItemType.getById(mDispatch.invokeGetter("DefaultItemType").getAsInt());
    }

    /**
     * Returns or sets the type of items in a collection.
     *
     * @param pval
     */
    public void setDefaultItemType(ItemType pval) {
        // Only the numeric type value crosses to COM. A null pval throws NullPointerException
        // before any call is made.
        mDispatch.invokeSetter("DefaultItemType",
                ComUtil.createVariant(mDispatch, pval.getTypeValue()));
    }

}
