package com.garrelio.connector.ms.outlook.reminder;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.util.Date;

/**
 * Represents a reminder. A reminder is a warning that displays either a
 * message box or an alarm when a time associated with a particular item has
 * been reached. For example, Outlook displays a reminder five minutes before
 * a meeting.
 */
public class Reminder {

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
	public Reminder(Dispatch pDispatch) {
		// The dispatch is stored as given and every method calls through it, so a null dispatch
		// fails on first use, not here.
		this.mDispatch = pDispatch;
	}

	/**
	 * Dismisses the reminder.
	 */
	public void dismiss() {
		mDispatch.invokeMethod("Dismiss");
	}

	/**
	 * Activates a reminder Form instance and causes the reminder to
	 * reappear.
	 */
	public void snooze() {
		mDispatch.invokeMethod("Snooze");
	}

	/**
	 * Activates a reminder Form instance and causes the reminder to
	 * reappear.
	 *
	 * @param pSnoozeTimeInMinutes specifies how long to wait in minutes
	 * before showing the reminder again.
	 */
	public void snooze(int pSnoozeTimeInMinutes) {
		// The minutes are sent as the single argument of the COM Snooze call, so the caller
		// chooses the delay instead of the default one used by snooze().
		mDispatch.invokeMethod("Snooze",
				new Variant[]{ComUtil.createVariant(mDispatch,
						pSnoozeTimeInMinutes)});
	}

	/**
	 * Returns caption of the reminder. Read-only.
	 */
	public String getCaption() {
		return mDispatch.invokeGetter("Caption").getString();
	}

	/**
	 * Returns a Boolean value indicating whether the reminder is visible.
	 * True if the reminder is visible, False if the reminder is referring to
	 * a subform instance or not active. Read-only.
	 */
	public boolean isVisible() {
		return mDispatch.invokeGetter("IsVisible").getBoolean();
	}

	/**
	 * Returns the item (Appointment, Contact, Journal, MailItem, Note,
	 * Post, or task) associated with the reminder.
	 */
	public OutlookItem getItem() {
		// A null dispatch means no item is linked to the reminder, so null is returned instead of
		// wrapping it; OutlookItem.create picks the concrete item subclass.
		Dispatch lDispatch = mDispatch.invokeGetter("Item").getDispatch();
		return (lDispatch == null) ? null : OutlookItem.create(lDispatch);
	}

	/**
	 * Returns a Date specifying the next time the item will generate a
	 * reminder.
	 */
	public Date getNextReminderDate() {
		// The value is read fresh from COM on every call; nothing is cached, so repeated calls may
		// differ as Outlook updates the reminder.
		return mDispatch.invokeGetter("NextReminderDate").getDate();
	}

	/**
	 * Returns a Date specifying the reminder time for accepted meetings or
	 * task requests.
	 */
	public Date getOriginalReminderDate() {
		return mDispatch.invokeGetter("OriginalReminderDate").getDate();
	}
}
