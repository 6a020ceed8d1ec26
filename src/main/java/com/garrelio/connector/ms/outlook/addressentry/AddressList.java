package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.Dispatch;

/**
 * Defines an AddressList 
 */
public class AddressList {
	/** The wrapped address list dispatch */
	private Dispatch dispatch = null;

	/**
	 * Constructs a new AddressList
	 * @param pDispatch the wrapped dispatch object.
	 */
	public AddressList(Dispatch pDispatch) {
		// Every accessor dereferences this dispatch, so a null argument fails only on the first
		// property read, not here.
		this.dispatch = pDispatch;
	}

	/**
	 * Retrieves the collection of all AddressEntry objects in the AddressList object
	 * @return the collection of address entries, or null if there is none
	 */
	public AddressEntriesCollection getAddressEntries() {
		Dispatch lResultDispatch = null;
		
		// The getter's result is read as a dispatch; a null dispatch means the list has no entries
		// collection, so null is returned instead of a wrapper around nothing.
		if ((lResultDispatch = this.dispatch.invokeGetter("AddressEntries").getDispatch()) == null) return null;
		
		return new AddressEntriesCollection(lResultDispatch);
	}

	/**
	 * Returns the identifier of the address list.
	 * 
	 * @return the identifier
	 */
	public String getId() {
		return this.dispatch.invokeGetter("ID").getString();
	}

	/**
	 * Retrieves the position of the AddressList object in the AddressLists collection.
	 * 
	 * @return the position of the address list
	 */
	public int getIndex() {
		// This is the position as Outlook reports it, so it counts from 1, unlike the 0-based
		// index taken by AddressListsCollection.getItem.
		return this.dispatch.invokeGetter("Index").getInt();
	}

	/**
	 * Returns a Boolean value that indicates whether the specified address list is read-only.
	 * @return <code>true</code> if the address list is read-only; <code>false</code> otherwise
	 */
	public boolean isReadOnly() {
		return this.dispatch.invokeGetter("IsReadOnly").getBoolean();
	}

	/**
	 * Retrieves the name of the AddressList object.
	 * @return the name of the address list
	 */
	public String getName() {
		return this.dispatch.invokeGetter("Name").getString();
	}
}
