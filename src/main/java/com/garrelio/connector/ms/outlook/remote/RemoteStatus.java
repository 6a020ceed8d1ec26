package com.garrelio.connector.ms.outlook.remote;

import com.garrelio.util.AbstractType;

/**
 * Represents the current outstanding status of a Remote item.
 */
public class RemoteStatus extends AbstractType {

	/**
	 * No operation is pending against the item.
	 */
	public static final RemoteStatus NONE = new RemoteStatus(0);

	/**
	 * The item is not marked.
	 */
	public static final RemoteStatus UN_MARKED = new RemoteStatus(1);

	/**
	 * The item is marked for download.
	 */
	public static final RemoteStatus MARKED_FOR_DOWNLOAD = new RemoteStatus(2);

	/**
	 * The item is marked for copy.
	 */
	public static final RemoteStatus MARKED_FOR_COPY = new RemoteStatus(3);

	/**
	 * The item is marked for delete.
	 */
	public static final RemoteStatus MARKED_FOR_DELETE = new RemoteStatus(4);

	/**
	 * Constructs an instance of this class with given type value. This
	 * constructor is made private so that only constant values defined within
	 * this class can be used.
	 *
	 * @param pTypeValue an int value that corresponds to this enumeration
	 * value.
	 */
	private RemoteStatus(int pTypeValue) {
		// The only constructor is private, so these five constants are the only instances and
		// getById always returns one of them or null.
		super(pTypeValue);
	}

	/**
	 * Returns the RemoteStatus associated to given id value.
	 * <p/>
	 *
	 * @param pId the unique identifier of the Remote Status to retrieve.
	 * @return Remote Status corresponding to the id. If the id doesn't match
	 * any Remote Status, return null.
	 */
	public static RemoteStatus getById(int pId) {
		// Linear match against the five constants; any id outside 0 to 4, such as 5 or -1, yields
		// null, so callers must check for null.
		if (NONE.mTypeValue == pId) {
			return NONE;
		} else if (UN_MARKED.mTypeValue == pId) {
			return UN_MARKED;
		} else if (MARKED_FOR_DOWNLOAD.mTypeValue == pId) {
			return MARKED_FOR_DOWNLOAD;
		} else if (MARKED_FOR_COPY.mTypeValue == pId) {
			return MARKED_FOR_COPY;
		} else if (MARKED_FOR_DELETE.mTypeValue == pId) {
			return MARKED_FOR_DELETE;
		}
		return null;
	}

	/**
	 * True if no operation is pending against the item.
	 */
	public boolean isNone() {
		// Compares through AbstractType.equals against the constant; since instances are never
		// created outside this class, each test matches exactly one id.
		return AbstractType.equals(this, NONE);
	}

	public boolean isUnMarked() {
		return AbstractType.equals(this, UN_MARKED);
	}

	public boolean isMarkedForDownload() {
		return AbstractType.equals(this, MARKED_FOR_DOWNLOAD);
	}

	public boolean isMarkedForCopy() {
		return AbstractType.equals(this, MARKED_FOR_COPY);
	}

	public boolean isMarkedForDelete() {
		return AbstractType.equals(this, MARKED_FOR_DELETE);
	}
}
