package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.util.AbstractType;

/**
 * Indicates the provider that was used to authenticate the user accessing a message.
 * 
 * @see MailItem
 */
public class PermissionService extends AbstractType {

	/***************************************************************
	 * CONSTANTS
	 **************************************************************/

	// {{START CONSTANTS

	/**
	 * The provider for this message is not known.
	 * 
	 * @see MailItem
	 */
	public static final PermissionService UNKNOWN = new PermissionService(0);

	/**
	 * The user was authenticated with Windows.
	 * 
	 * @see MailItem
	 */
	public static final PermissionService WINDOWS = new PermissionService(1);

	/**
	 * The user was authenticated with a Passport.
	 * 
	 * @see MailItem
	 */
	public static final PermissionService PASSPORT = new PermissionService(2);
	// }}

	/***************************************************************
	 * CONSTRUCTORS
	 **************************************************************/

	/**
	 * Private constructor
	 * 
	 * @param pTypeValue the type value
	 */
	private PermissionService(int pTypeValue) {
		// Private, so UNKNOWN, WINDOWS and PASSPORT are the only instances that exist.
		super(pTypeValue);
	}

	/***************************************************************
	 * METHODS
	 **************************************************************/

	/**
	 * Returns this enumerated type corresponding to the given numerical identifier.
	 * 
	 * @param pId the type numerical identifier
	 * @return the type, <code>null</code> if none matches given id
	 */
	public static PermissionService getById(int pId) {
		// The ids 0, 1 and 2 are distinct, so the order of these checks does not matter;
		// getById(2) yields PASSPORT.
		if (UNKNOWN.mTypeValue == pId) {
			return UNKNOWN;
		}

		if (WINDOWS.mTypeValue == pId) {
			return WINDOWS;
		}

		if (PASSPORT.mTypeValue == pId) {
			return PASSPORT;
		}

		// Unmatched ids, such as 3, give null rather than UNKNOWN, so null and UNKNOWN are
		// separate outcomes.
		return null;
	}

	/**
	 * Tests if this type is identical to the <code>UNKNOWN</code> one.
	 * 
	 * @return true if this type is identical to the <code>UNKNOWN</code> one, false otherwise
	 */
	public boolean isUnknown() {
		// Comparison goes through AbstractType.equals, as in the other is-methods.
		return AbstractType.equals(this, UNKNOWN);
	}

	/**
	 * Tests if this type is identical to the <code>WINDOWS</code> one.
	 * 
	 * @return true if this type is identical to the <code>WINDOWS</code> one, false otherwise
	 */
	public boolean isWindows() {
		return AbstractType.equals(this, WINDOWS);
	}

	/**
	 * Tests if this type is identical to the <code>PASSPORT</code> one.
	 * 
	 * @return true if this type is identical to the <code>PASSPORT</code> one, false otherwise
	 */
	public boolean isPassport() {
		return AbstractType.equals(this, PASSPORT);
	}
}
