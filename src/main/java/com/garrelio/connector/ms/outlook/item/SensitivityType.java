package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Sensitivity levels 0 to 3. The private constructor means only these four instances exist.
 */
public class SensitivityType extends AbstractType {

	public static final SensitivityType NORMAL = new SensitivityType(0);
	public static final SensitivityType PERSONAL = new SensitivityType(1);
	public static final SensitivityType PRIVATE = new SensitivityType(2);
	public static final SensitivityType CONFIDENTIAL = new SensitivityType(3);

	private SensitivityType(int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * Get the object corresponding to the given ID
	 * 
	 * @return the object corresponding to the given ID, null if the ID cannot
	 *         be mapped to a valid object.
	 */
	public static SensitivityType getById(int pId) {
		// A value outside 0 to 3 returns null. OutlookJournal.getSensitivity passes that null
		// straight back to its caller.
		if (NORMAL.getTypeValue() == pId) {
			return NORMAL;
		} else if (PERSONAL.getTypeValue() == pId) {
			return PERSONAL;
		} else if (PRIVATE.getTypeValue() == pId) {
			return PRIVATE;
		} else if (CONFIDENTIAL.getTypeValue() == pId) {
			return CONFIDENTIAL;
		}
		return null;
	}

	/**
	 * Test if the object is {@link #NORMAL}
	 */
	public boolean isNormal() {
		return AbstractType.equals(this, NORMAL);
	}

	/**
	 * Test if the object is {@link #PERSONAL}
	 */
	public boolean isPersonal() {
		return AbstractType.equals(this, PERSONAL);
	}

	/**
	 * Test if the object is {@link #PRIVATE}
	 */
	public boolean isPrivate() {
		return AbstractType.equals(this, PRIVATE);
	}

	/**
	 * Test if the object is {@link #CONFIDENTIAL}
	 */
	public boolean isConfidential() {
		return AbstractType.equals(this, CONFIDENTIAL);
	}

}
