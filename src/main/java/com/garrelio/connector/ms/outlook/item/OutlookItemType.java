/*
 * Defines a fixed set of item-kind constants, each wrapping one integer code through AbstractType.
 * getById turns a raw integer back into its constant, and the is-methods each test an instance
 * against one constant. Because the constructor is private, the static fields are the only
 * instances that can exist, so a code always resolves to the same shared object.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

public class OutlookItemType extends AbstractType {

	/**
	 * Code -1 is not matched by getById, so this constant is never returned from a lookup and must
	 * be referenced directly.
	 */
	public static final OutlookItemType UNKNOWN = new OutlookItemType(-1);
	public static final OutlookItemType MAIL = new OutlookItemType(0);
	public static final OutlookItemType APPOINTMENT = new OutlookItemType(1);
	public static final OutlookItemType CONTACT = new OutlookItemType(2);
	public static final OutlookItemType TASK = new OutlookItemType(3);
	public static final OutlookItemType JOURNAL = new OutlookItemType(4);
	public static final OutlookItemType NOTE = new OutlookItemType(5);
	public static final OutlookItemType POST = new OutlookItemType(6);
	public static final OutlookItemType DISTRIBUTION_LIST = new OutlookItemType(7);
	/**
	 * Codes jump from 7 to 500 here, so integers 8 to 499 have no constant.
	 */
	public static final OutlookItemType MEETING = new OutlookItemType(500);
	public static final OutlookItemType DOCUMENT = new OutlookItemType(501);
	public static final OutlookItemType REPORT = new OutlookItemType(502);
	public static final OutlookItemType TASK_REQUEST = new OutlookItemType(503);
	public static final OutlookItemType REMOTE_ITEM = new OutlookItemType(504);

	/**
	 * Private so that no code outside this class can add kinds; the integer is kept by
	 * AbstractType and read back through getTypeValue.
	 */
	private OutlookItemType(int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * Get the OlItemType corresponding to the given ID
	 */
	public static OutlookItemType getById(int pId) {
		// Compares pId against each constant's code in declaration order and returns the first
		// match; for example, 501 fails the first nine checks and returns DOCUMENT.
		if (MAIL.getTypeValue() == pId) {
			return MAIL;
		} else if (APPOINTMENT.getTypeValue() == pId) {
			return APPOINTMENT;
		} else if (CONTACT.getTypeValue() == pId) {
			return CONTACT;
		} else if (TASK.getTypeValue() == pId) {
			return TASK;
		} else if (JOURNAL.getTypeValue() == pId) {
			return JOURNAL;
		} else if (NOTE.getTypeValue() == pId) {
			return NOTE;
		} else if (POST.getTypeValue() == pId) {
			return POST;
		} else if (DISTRIBUTION_LIST.getTypeValue() == pId) {
			return DISTRIBUTION_LIST;
		} else if (MEETING.getTypeValue() == pId) {
			return MEETING;
		} else if (DOCUMENT.getTypeValue() == pId) {
			return DOCUMENT;
		} else if (REPORT.getTypeValue() == pId) {
			return REPORT;
		} else if (TASK_REQUEST.getTypeValue() == pId) {
			return TASK_REQUEST;
		} else if (REMOTE_ITEM.getTypeValue() == pId) {
			return REMOTE_ITEM;
		}

		// Reached for any unlisted code, such as 8, 499 or -1, so callers must handle null.
		return null;
	}

	/**
	 * Test for {@link #MAIL}
	 */
	public boolean isMail() {
		// Each predicate below follows this pattern, comparing this instance with a single
		// constant through AbstractType.equals.
		return AbstractType.equals(this, MAIL);
	}

	/**
	 * Test for {@link #APPOINTMENT}
	 */
	public boolean isAppointment() {
		return AbstractType.equals(this, APPOINTMENT);
	}

	/**
	 * Test for {@link #CONTACT}
	 */
	public boolean isContact() {
		return AbstractType.equals(this, CONTACT);
	}

	/**
	 * Test for {@link #TASK}
	 */
	public boolean isTask() {
		return AbstractType.equals(this, TASK);
	}

	/**
	 * Test for {@link #JOURNAL}
	 */
	public boolean isJournal() {
		return AbstractType.equals(this, JOURNAL);
	}

	/**
	 * Test for {@link #NOTE}
	 */
	public boolean isNote() {
		return AbstractType.equals(this, NOTE);
	}

	/**
	 * Test for {@link #POST}
	 */
	public boolean isPost() {
		return AbstractType.equals(this, POST);
	}

	/**
	 * Test for {@link #DISTRIBUTION_LIST}
	 */
	public boolean isDistributionList() {
		return AbstractType.equals(this, DISTRIBUTION_LIST);
	}

	/**
	 * Test for {@link #MEETING}
	 */
	public boolean isMeeting() {
		return AbstractType.equals(this, MEETING);
	}

	/**
	 * Test for {@link #DOCUMENT}
	 */
	public boolean isDocument() {
		return AbstractType.equals(this, DOCUMENT);
	}

	/**
	 * Test for {@link #REPORT}
	 */
	public boolean isReport() {
		return AbstractType.equals(this, REPORT);
	}

	/**
	 * Test for {@link #TASK_REQUEST}
	 */
	public boolean isTaskRequest() {
		return AbstractType.equals(this, TASK_REQUEST);
	}

	/**
	 * Test for {@link #REMOTE_ITEM}
	 */
	public boolean isRemoteItem() {
		return AbstractType.equals(this, REMOTE_ITEM);
	}
}
