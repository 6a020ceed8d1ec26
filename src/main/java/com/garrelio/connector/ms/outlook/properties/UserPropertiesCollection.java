/*
 * Wraps a user-properties COM collection and hands out each entry as an OutlookUserProperty.
 * Lookups by position or name, Find and every Add overload call the COM method of the same name
 * with Variants built from the arguments, then return null when no dispatch comes back and
 * otherwise a new wrapper. Integer positions from callers are taken as zero-based and raised by
 * one before getItem and remove pass them on. The iterator takes its indexes from
 * CollectionIndexIterator unchanged.
 */
package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

public class UserPropertiesCollection {
	
	/**
	 * All calls go through this dispatch.
	 */
	private Dispatch comDispatch;
	
	/**
	 * Creates a new UserPropertiesCollection
	 */
	public UserPropertiesCollection(Dispatch pDispatch) {
		super();
		
		comDispatch = pDispatch;
	}
	
	
	public int getCount() {
		return comDispatch.invokeGetter("Count").getInt();
	}
	
	public OutlookUserProperty getItem(int pIndex) {
		// Callers count from 0 and Outlook receives the position plus one, so an argument of 2
		// sends 3 and reaches the third entry.
		pIndex += 1;
		Dispatch dp = comDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(comDispatch, pIndex)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}

	public OutlookUserProperty getItem(String pName) {
		Dispatch dp = comDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(comDispatch, pName)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}	
	
	public OutlookUserProperty add(String pName, UserPropertyType pType) {
		Dispatch dp = comDispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(comDispatch, pName), ComUtil.createVariant(comDispatch, pType.getTypeValue())}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}
	
	/**
	 * Adds the flag as a third COM argument; the shorter overload leaves it out so that Outlook
	 * applies its own default.
	 */
	public OutlookUserProperty add(String pName, UserPropertyType pType, boolean pAddToFolderFields) {
		Dispatch dp = comDispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(comDispatch, pName), ComUtil.createVariant(comDispatch, pType.getTypeValue()), ComUtil.createVariant(comDispatch, pAddToFolderFields)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}

	/**
	 * The display format is sent as a Variant built from a long, following the name, type and flag
	 * arguments in that order.
	 */
	public OutlookUserProperty add(String pName, UserPropertyType pType, boolean pAddToFolderFields, long pDisplayFormat) {
		Dispatch dp = comDispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(comDispatch, pName), ComUtil.createVariant(comDispatch, pType.getTypeValue()), ComUtil.createVariant(comDispatch, pAddToFolderFields), ComUtil.createVariant(comDispatch, pDisplayFormat)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}
	
	/**
	 * Looks a property up by name through Find rather than Item, returning null when nothing comes
	 * back.
	 */
	public OutlookUserProperty find(String pName) {
		Dispatch dp = comDispatch.invokeMethod("Find", new Variant[]{ComUtil.createVariant(comDispatch, pName)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}	

	/**
	 * The flag goes as Find's second argument to limit the search to custom user properties.
	 */
	public OutlookUserProperty find(String pName, boolean pSearchOnlyCustomUserProperties) {
		Dispatch dp = comDispatch.invokeMethod("Find", new Variant[]{ComUtil.createVariant(comDispatch, pName), ComUtil.createVariant(comDispatch, pSearchOnlyCustomUserProperties)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookUserProperty(dp);
		}
	}	
	
	public void remove(int pIndex) {
		// Same shift as getItem, so remove(0) removes the entry that getItem(0) returns.
		pIndex += 1;
		comDispatch.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(comDispatch, pIndex)});
	}
	
	/**
	 * Returns an {@link java.util.Iterator} over the user properties of this collection.
	 * 
	 * @return An {@link Iterator}-instance, allowing iteration of the underlying Outlook-Collection. 
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// Only createItem is overridden, so positions go to Outlook exactly as
		// CollectionIndexIterator produces them, without the one-step shift.
		return new CollectionIndexIterator(comDispatch) {
			protected final Object createItem(Dispatch pDispatch) {
				return new OutlookUserProperty(pDispatch);
			}
		};
	}

}
