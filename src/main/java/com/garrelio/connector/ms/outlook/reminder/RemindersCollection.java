package com.garrelio.connector.ms.outlook.reminder;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Represents a collection of Reminder objects.
 * <p/>
 * A reminder is a warning that displays either a message box or an alarm when
 * a time associated with a particular item has been reached. For example,
 * Outlook displays a reminder five minutes before a meeting.
 */
public class RemindersCollection {

	/**
	 * A low-level com dispatch object that represents this object.
	 */
	private Dispatch mDispatch;



	/**
	 * Constructs an instance of this class with given dispatch Object
	 * reference.
	 *
	 * @param pDispatch a low-level com dispatch object.
	 */
	public RemindersCollection(Dispatch pDispatch) {
		this.mDispatch = pDispatch;
	}

	/**
	 * Returns the number of objects in a Reminders collection. Read-only.
	 */
	public int getCount() {
		// The count is read from COM on each call, so it reflects removals made since the last
		// call.
		return mDispatch.invokeGetter("Count").getInt();
	}

	/**
	 * Returns object (a Reminder) specified by an index.
	 *
	 * @param pIndex index of the item in the collection.
	 */
	public Reminder getItem(int pIndex) {
		// Callers pass a zero-based index that is shifted to the one-based COM index, so 0 selects
		// the first reminder and getCount() - 1 the last; a negative or too large value is passed
		// on unchecked.
		pIndex++; // MS collections start from 1

		Dispatch lDispatch = mDispatch.invokeMethod("Item",
				new Variant[]{ComUtil.createVariant(mDispatch, pIndex)})
		                              .getDispatch();
		// A null dispatch from COM gives null rather than a Reminder wrapping nothing.
		return (lDispatch == null) ? null : (new Reminder(lDispatch));
	}

	/**
	 * Returns object (a Reminder) specified by a case-insensitive string. The
	 * literal string consists of the Caption property plus the subject value
	 * of the item associated with the reminder that displays in the Reminder
	 * window.
	 *
	 * @param pName the name that will be matched against the names of the
	 * reminders.
	 */
	public Reminder getItem(String pName) {
		// The string goes to the same COM Item method as the index overload; the variant type of
		// the argument decides whether Outlook looks up by position or by name.
		Dispatch lDispatch = mDispatch.invokeMethod("Item",
				new Variant[]{ComUtil.createVariant(mDispatch, pName)})
		                              .getDispatch();
		return (lDispatch == null) ? null : (new Reminder(lDispatch));
	}

	/**
	 * Removes a reminder from the collection.
	 *
	 * @param pIndex the index of the item to remove.
	 */
	public void remove(int pIndex) {
		// Same zero-based to one-based shift as getItem(int): remove(0) removes the first
		// reminder. Indexes of later reminders drop by one after each removal.
		pIndex++; // MS collection indexes start from 1

		mDispatch.invokeMethod("Remove",
				new Variant[]{ComUtil.createVariant(mDispatch, pIndex)});
	}

	/**
	 * Removes a reminder from the collection.
	 *
	 * @param pName case-insensitive name of the reminder to remove. The
	 * literal string consists of the Caption property plus the subject value
	 * of the item associated with the reminder that displays in the Reminder
	 * window.
	 */
	public void remove(String pName) {
		mDispatch.invokeMethod("Remove",
				new Variant[]{ComUtil.createVariant(mDispatch, pName)});
	}

	/**
	 * Returns an {@code Iterator<Reminder>} instance that allows
	 * iterating over all reminders of this collection.
	 */
	public Iterator iterator() throws ComponentObjectModelException {
		// The iterator walks the collection by index through COM; each dispatch it gets is wrapped
		// as a Reminder, so the items it returns can be cast to Reminder.
		return new CollectionIndexIterator(mDispatch) {
			protected final Object createItem(Dispatch pDispatch) {
				return new Reminder(pDispatch);
			}
		};
	}
}
