package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Response kinds with ids 0 to 3; only the constants below exist because the constructor is
 * private.
 */
public class TaskResponseType extends
		AbstractType {

	/**
	 * The task response object can be assigned or declined.
	 */
	public static final TaskResponseType SIMPLE = new TaskResponseType(0);

	/**
	 * The response has already been assigned.
	 */
	public static final TaskResponseType ASSIGN = new TaskResponseType(1);

	/**
	 * The response has already been accepted.
	 */
	public static final TaskResponseType ACCEPT = new TaskResponseType(2);

	/**
	 * The response has already been declined.
	 */
	public static final TaskResponseType DECLINE = new TaskResponseType(3);

	private TaskResponseType(final int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * @param pId
	 *            The identifier of the type we are searching
	 * @return the type matching this identifier, null if not found. If many types have the same identifier, only the
	 *         first will be returned.
	 */
	public static TaskResponseType getById(final int pId) {
		// Matching runs in declaration order and returns null for any id other than 0 to 3, so
		// callers must handle null.
		if (SIMPLE.mTypeValue == pId) {
			return SIMPLE;

		} else if (ASSIGN.mTypeValue == pId) {
			return ASSIGN;

		} else if (ACCEPT.mTypeValue == pId) {
			return ACCEPT;

		} else if (DECLINE.mTypeValue == pId) {
			return DECLINE;

		}

		// not found
		return null;
	}

	/**
	 * Each predicate tests this against one shared constant through the base class equality
	 * helper.
	 */
	public boolean isSimple() {
		return equals(this, SIMPLE);
	}

	public boolean isAssign() {
		return equals(this, ASSIGN);
	}

	public boolean isAccept() {
		return equals(this, ACCEPT);
	}

	public boolean isDecline() {
		return equals(this, DECLINE);
	}

}
