package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Defines an AddressListsCollection
 */
public class AddressListsCollection {
	/** The wrapped address lists collection dispatch */
	private Dispatch dispatch = null;

	/**
	 * Constructs a new AddressListsCollection
	 * @param pDispatch the wrapped dispatch object.
	 */
	public AddressListsCollection(Dispatch pDispatch) {
		this.dispatch = pDispatch;
	}

	/**
	 * Retrieves the number of address list objects in the collection
	 * @return the number of address lists
	 */
	public int getCount() {
		return this.dispatch.invokeGetter("Count").getInt();
	}

	/**
	 * Retrieves an item from the address lists collection. 
	 * 
	 * @param pIndex the index of the item to retrieve, starting with 0
	 * @return the item, or null if there is none
	 */
	public AddressList getItem(int pIndex) {
		// Callers pass 0-based positions; Outlook counts from 1, so index 0 asks Outlook for item
		// 1 and the last valid caller index is getCount() - 1.
		pIndex++; /* Outlook indexes start with 1 not 0 as we expect */
			
		Dispatch lResultDispatch = null;
		
		// The index is wrapped as a variant tied to this dispatch before the call; a null dispatch
		// result yields null rather than an AddressList around nothing.
		if ((lResultDispatch = this.dispatch.invokeMethod(
				                   "Item", 
				                   new Variant[] { 
			                           ComUtil.createVariant(this.dispatch, pIndex) 
                               }).getDispatch()) == null) return null;
		
		return new AddressList(lResultDispatch);
	}
	
	/**
	 * Returns an iterator over the contents of this collection
	 * @return an iterator to traverse the contents
	 * @throws ComponentObjectModelException if the iterator could not be created
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// Each item the iterator yields is wrapped as an AddressList, so callers can cast the raw
		// Iterator's elements to that type.
		return new CollectionIndexIterator(dispatch) {
			protected final Object createItem(Dispatch pDispatch) {
				return new AddressList(pDispatch);
			}
		};
	}

}
