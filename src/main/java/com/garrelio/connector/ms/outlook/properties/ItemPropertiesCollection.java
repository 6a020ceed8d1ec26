package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Wraps an Outlook ItemProperties COM dispatch. Integer indexes taken by getItem and remove are
 * zero-based, as Outlook's are.
 */
public class ItemPropertiesCollection {
	
	private Dispatch comDispatch;
	
	/**
	 * Creates a new ItemPropertiesCollection
	 */
	public ItemPropertiesCollection(Dispatch pDispatch) {
		super();
		
		comDispatch = pDispatch;
	}
	
	
	public int getCount() {
		return comDispatch.invokeGetter("Count").getInt();
	}
	
	public OutlookItemProperty getItem(int pIndex) {
		// Outlook counts this collection from 0, as callers do, up to getCount() - 1.
		Dispatch dp = comDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(comDispatch, pIndex)}).getDispatch();
		
		// A null dispatch comes back as null instead of a wrapper around nothing.
		if (dp == null) {
			return null;
		} else {
			return new OutlookItemProperty(dp);
		}
	}

	public OutlookItemProperty getItem(String pName) {
		Dispatch dp = comDispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(comDispatch, pName)}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookItemProperty(dp);
		}
	}	
	
	public OutlookItemProperty add(String pName, UserPropertyType pType) {
		Dispatch dp = comDispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(comDispatch, pName), ComUtil.createVariant(comDispatch, pType.getTypeValue())}).getDispatch();
		
		if (dp == null) {
			return null;
		} else {
			return new OutlookItemProperty(dp);
		}
	}
	
	public void remove(int pIndex) {
		// Counts from 0, as getItem(int) does.
		comDispatch.invokeMethod("Remove", new Variant[]{ComUtil.createVariant(comDispatch, pIndex)});
	}
	
	/**
	 * Returns an {@link java.util.Iterator} over the properties of this collection.
	 * 
	 * @return An {@link Iterator}-instance, allowing iteration of the underlying Outlook-Collection. 
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		return new CollectionIndexIterator(comDispatch) {
			protected final Object createItem(Dispatch pDispatch) {
				return new OutlookItemProperty(pDispatch);
			}
			
			// Indexes of this collection are shifted down by one
			protected final Dispatch getItem(int pIndex) {
				return super.getItem(pIndex - 1);
			}
		};
	}

}
