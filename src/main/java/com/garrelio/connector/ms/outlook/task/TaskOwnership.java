package com.garrelio.connector.ms.outlook.task;

import com.garrelio.util.AbstractType;

/**
 * Task ownership kinds with ids 0 to 2, looked up through getById.
 */
public class TaskOwnership extends
		AbstractType {

	public static final TaskOwnership NEW_TASK = new TaskOwnership(0);

	public static final TaskOwnership DELEGATED_TASK = new TaskOwnership(1);

	public static final TaskOwnership OWN_TASK = new TaskOwnership(2);

	private TaskOwnership(final int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * @param pId
	 *            The identifier of the type we are searching
	 * @return the type matching this identifier, null if not found. If many types have the same identifier, only the
	 *         first will be returned.
	 */
	public static TaskOwnership getById(final int pId) {
		// The first matching constant is returned and any id outside 0 to 2 gives null.
		if (NEW_TASK.mTypeValue == pId) {
			return NEW_TASK;

		} else if (DELEGATED_TASK.mTypeValue == pId) {
			return DELEGATED_TASK;

		} else if (OWN_TASK.mTypeValue == pId) {
			return OWN_TASK;

		}

		// not found
		return null;
	}

	/**
	 * Instances exist only as these constants, so equality with NEW_TASK identifies the kind.
	 */
	public boolean isNewTask() {
		return equals(this, NEW_TASK);
	}

	public boolean isDelegatedTask() {
		return equals(this, DELEGATED_TASK);
	}

	public boolean isOwnTask() {
		return equals(this, OWN_TASK);
	}

}
