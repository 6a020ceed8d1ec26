package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

/**
 * A collection of all the OutlookItem objects in the specified or default folder.
 */
final class OutlookItemsCollection
{

	/**
	 * Every call goes to this dispatch. The wrapper keeps no count or cursor of its own.
	 */
	private Dispatch mDispatch; 

	public OutlookItemsCollection(Dispatch pDispatch) {
		mDispatch = pDispatch;
	}
	
	/**
	 * Returns the Dispatch encapsulated by this object.
	 */
	public final Dispatch getDispatch() {
		return mDispatch;
	}
	
	/**
	 * Returns the number of items in a collection.
	 */
	public final int getCount() {
		return mDispatch.invokeGetter("Count").getInt();
	}

	/**
	 * Returns an item from a collection.
	 */
	public final OutlookItem get (int pIndex) {
		// Callers use zero-based indexes and the COM collection is one-based, so get(0) asks COM
		// for Item(1). An index of Integer.MAX_VALUE wraps to Integer.MIN_VALUE here.
		pIndex ++;
		
		Dispatch itemDispatch;
		
		// A null item dispatch returns null rather than an empty wrapper.
		if ((itemDispatch = mDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(mDispatch, pIndex)}).getDispatch()) == null) {
			return null;
		}
		
		return OutlookItem.create(itemDispatch);
	}

	/**
	 * True if the Items collection includes recurring items.
	 * 
	 * The default value is False, which means that all recurring appointments 
     * or tasks are treated as items with a single occurrence. Those
     * appointments appear under their initial start date.
	 */
	public final void setIncludeRecurrences (boolean pIncludeRecurrences) {
		mDispatch.invokeSetter("IncludeRecurrences", ComUtil.createVariant(mDispatch, pIncludeRecurrences));
	}
	
	/**
	 * Adds a new OutlookItem object to the collection.
	 */
	public final OutlookItem add() {
		Dispatch itemDispatch;
		if ((itemDispatch = mDispatch.invokeMethod("Add").getDispatch()) == null) {
			return null;
		}
		
		return OutlookItem.create(itemDispatch);
	}
	
	/**
	 * Creates a new item.
	 * 
	 * @param pType item type of the OutlookItem object to add in the collection.
	 */
	public final OutlookItem add(ItemType pType) {
		Dispatch itemDispatch;
		
		// pType must not be null. Only its numeric value is passed to COM.
		if ((itemDispatch = mDispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(mDispatch, pType.getTypeValue())}).getDispatch()) == null) {
			return null;
		}
		
		return OutlookItem.create(itemDispatch);
	}
	
	/**
	 * Returns the first item in a collection.
	 */
	public final OutlookItem getFirst() {
		Dispatch itemDispatch;
		
		// GetNext continues from the position left by the last GetFirst or GetNext call on this
		// same dispatch. Start each pass with getFirst; a null result ends the pass.
		if ((itemDispatch = mDispatch.invokeMethod("GetFirst").getDispatch()) == null) {
			return null;
		}
		
		return OutlookItem.create(itemDispatch);
	}
	
	/**
	 * Returns the next item in a collection.
	 */
	public final OutlookItem getNext() {
		Dispatch itemDispatch;
		
		if ((itemDispatch = mDispatch.invokeMethod("GetNext").getDispatch()) == null) {
			return null;
		}
		
		return OutlookItem.create(itemDispatch);
	}
	
	/**
	 * Removes an object from a collection.
	 * 
	 * @param pIndex index of the object to remove in the collection.
	 */
	public final void remove(int pIndex) {
		// Same zero-to-one shift as in get, so remove(2) removes COM item 3.
		pIndex ++;
		
		mDispatch.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(mDispatch, pIndex)});
	}
	
	/**
	 * Returns a new collection that represents a subset of the items in the collection. 
	 *
	 * @param pFilterString filter of the request.
	 */
	public final OutlookItemsCollection restrict(String pFilterString) {
		Dispatch collectionDispatch;
		
		// The filtered result gets its own wrapper. A null dispatch yields null.
		if ((collectionDispatch = mDispatch.invokeMethod("Restrict", new Variant[]{ComUtil.createVariant(mDispatch, pFilterString)}).getDispatch()) == null) {
			return null;
		}
		
		return new OutlookItemsCollection(collectionDispatch);
	}
	
	/**
	 * Sort the items in a collection based on one or more properties or fields.
	 * Multiple properties or field names should be separated by commas; IE. 
	 * "Subject, Company". 
	 * The sort is performed in ascending alphabetical order by default. 
	 * To sort in reverse alphabetical order, add the DESC keyword at the end 
	 * of the string containing the property or field names; IE. Name DESC. 
	 * 
	 * @param pSortProperties property or field names to sort.
	 */
	public final void sort(String pSortProperties) {
		mDispatch.invokeMethod("Sort", new Variant[]{ComUtil.createVariant(mDispatch, pSortProperties)});
	}
	
	/**
	 * Sort the items in a collection based on one or more properties or fields.
	 * Multiple properties or field names should be separated by commas; IE. 
	 * "Subject, Company". 
	 * 
	 * @param pSortProperties property or field names to sort.
	 * @param pDescending true to sort in reverse alphabetical order.
	 */
	public final void sort(String pSortProperties, boolean pDescending) {
		// The descending flag is sent as a second COM argument instead of appending DESC to the
		// property string.
		mDispatch.invokeMethod("Sort", new Variant[]{ComUtil.createVariant(mDispatch, pSortProperties), ComUtil.createVariant(mDispatch, pDescending)});
	}
}
