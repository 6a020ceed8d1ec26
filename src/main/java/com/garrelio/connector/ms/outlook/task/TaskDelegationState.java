package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Delegation states identified by fixed integer ids 0 to 3; getById maps an id back to one of the
 * shared constants.
 */
public class TaskDelegationState extends
		AbstractType {

	/**
	 * Use NOT_DELEGATED when the item does not represent a non-delegated requester's copy of a task.
	 */
	public static final TaskDelegationState NOT_DELEGATED = new TaskDelegationState(0);

	/**
	 * The item could be a status report or response in a declined delegation where the accept/decline state was not
	 * recorded, or it may not be a status report or response.
	 */
	public static final TaskDelegationState UNKNOWN = new TaskDelegationState(1);

	/**
	 * The item is a status report or response indicating delegation acceptance.
	 */
	public static final TaskDelegationState ACCEPTED = new TaskDelegationState(2);

	/**
	 * The item is a status report or response indicating delegation refusal.
	 */
	public static final TaskDelegationState DECLINED = new TaskDelegationState(3);

	private TaskDelegationState(final int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * @param pId
	 *            The identifier of the type we are searching
	 * @return the type matching this identifier, null if not found. If many types have the same identifier, only the
	 *         first will be returned.
	 */
	public static TaskDelegationState getById(final int pId) {
		// Ids are checked in declaration order, so if two constants ever shared an id the first
		// one wins; an unlisted id yields null.
		if (NOT_DELEGATED.mTypeValue == pId) {
			return NOT_DELEGATED;

		} else if (UNKNOWN.mTypeValue == pId) {
			return UNKNOWN;

		} else if (ACCEPTED.mTypeValue == pId) {
			return ACCEPTED;

		} else if (DECLINED.mTypeValue == pId) {
			return DECLINED;

		}

		// not found
		return null;
	}

	public boolean isNotDelegated() {
		// Compares against the shared constant, which works because instances come only from the
		// private constructor.
		return equals(this, NOT_DELEGATED);
	}

	public boolean isUnknown() {
		return equals(this, UNKNOWN);
	}

	public boolean isAccepted() {
		return equals(this, ACCEPTED);
	}

	public boolean isDeclined() {
		return equals(this, DECLINED);
	}

}
