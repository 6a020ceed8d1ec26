package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.Dispatch;

/**
 * A link to a Outlook item.
 * 
 * Link objects are used in an item's collection of links to represent
 * objects related to that item.
 */
public class OutlookLink {

	/**
	 * Every getter reads this COM dispatch directly; nothing is cached in the wrapper.
	 */
	private Dispatch mDispatch;

	/**
	 * Load a Link from its com dispatch.
	 * 
	 * @param pDispatch dispatch of the requested link.
	 */
	public OutlookLink(Dispatch pDispatch) {
		mDispatch = pDispatch;
	}

	/**
	 * Returns a string that represents the display name of a linked
	 * object.
	 */
	public String getName() {
		return mDispatch.invokeGetter("Name").getString();
	}

	/**
	 * Returns the Outlook item that the Link represents.
	 */
	public OutlookItem getItem() {
		Dispatch dispatch;

		// A null item dispatch yields null rather than a wrapper around nothing.
		if ((dispatch = mDispatch.invokeGetter("Item").getDispatch()) == null) {
			return null;
		}

		return OutlookItem.create(dispatch);
	}
}
