package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Task progress states with ids 0 to 4, one constant per state and no other instances.
 */
public class TaskStatus extends
		AbstractType {

	/**
	 * Task has not yet begun.
	 */
	public static final TaskStatus NOT_STARTED = new TaskStatus(0);

	/**
	 * Task has begun.
	 */
	public static final TaskStatus IN_PROGRESS = new TaskStatus(1);

	/**
	 * Task is complete.
	 */
	public static final TaskStatus COMPLETE = new TaskStatus(2);

	/**
	 * Task is waiting on an external event.
	 */
	public static final TaskStatus WAITING = new TaskStatus(3);

	/**
	 * Task is deferred for a period of time.
	 */
	public static final TaskStatus DEFERRED = new TaskStatus(4);

	private TaskStatus(final int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * @param pId
	 *            The identifier of the type we are searching
	 * @return the type matching this identifier, null if not found. If many types have the same identifier, only the
	 *         first will be returned.
	 */
	public static TaskStatus getById(final int pId) {
		// Ids are tested from NOT_STARTED to DEFERRED; a value outside 0 to 4 returns null instead
		// of throwing.
		if (NOT_STARTED.mTypeValue == pId) {
			return NOT_STARTED;

		} else if (IN_PROGRESS.mTypeValue == pId) {
			return IN_PROGRESS;

		} else if (COMPLETE.mTypeValue == pId) {
			return COMPLETE;

		} else if (WAITING.mTypeValue == pId) {
			return WAITING;

		} else if (DEFERRED.mTypeValue == pId) {
			return DEFERRED;

		}

		// not found
		return null;
	}

	/**
	 * Relies on each status existing only as its constant, so equality with NOT_STARTED is enough.
	 */
	public boolean isNotStarted() {
		return equals(this, NOT_STARTED);
	}

	public boolean isInProgress() {
		return equals(this, IN_PROGRESS);
	}

	public boolean isComplete() {
		return equals(this, COMPLETE);
	}

	public boolean isWaiting() {
		return equals(this, WAITING);
	}

	public boolean isDeferred() {
		return equals(this, DEFERRED);
	}

}
