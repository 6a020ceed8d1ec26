package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.util.AbstractType;

/**
 * Represents the controlled access level of a mail item.
 * 
 * @see MailItem
 */
public class Permission extends AbstractType {

	/***************************************************************
	 * CONSTANTS
	 **************************************************************/

	// {{START CONSTANTS

	/**
	 * This message has no usage restrictions and therefore can be printed, forwarded, modified, and so on.
	 * 
	 * @see MailItem
	 */
	public static final Permission UNRESTRICTED = new Permission(0);

	/**
	 * Do not forward this message
	 * 
	 * @see MailItem
	 */
	public static final Permission DO_NOT_FORWARD = new Permission(1);

	/**
	 * Use the access rights identified by a permission template.
	 * 
	 * @see MailItem
	 */
	public static final Permission PERMISSION_TEMPLATE = new Permission(2);
	// }}

	/***************************************************************
	 * CONSTRUCTORS
	 **************************************************************/

	/**
	 * Private constructor
	 * 
	 * @param pTypeValue the type value
	 */
	private Permission(int pTypeValue) {
		// Private, so UNRESTRICTED, DO_NOT_FORWARD and PERMISSION_TEMPLATE are the only instances
		// that exist.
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
	public static Permission getById(int pId) {
		// The ids 0, 1 and 2 are distinct, so the order of these checks does not matter;
		// getById(1) yields DO_NOT_FORWARD.
		if (UNRESTRICTED.mTypeValue == pId) {
			return UNRESTRICTED;
		}

		if (DO_NOT_FORWARD.mTypeValue == pId) {
			return DO_NOT_FORWARD;
		}

		if (PERMISSION_TEMPLATE.mTypeValue == pId) {
			return PERMISSION_TEMPLATE;
		}

		// Any other id, such as 3, returns null rather than falling back to UNRESTRICTED.
		return null;
	}

	/**
	 * Tests if this type is identical to the <code>UNRESTRICTED</code> one.
	 * 
	 * @return true if this type is identical to the <code>UNRESTRICTED</code> one, false otherwise
	 */
	public boolean isUnrestricted() {
		// Comparison goes through AbstractType.equals, as in the other is-methods.
		return AbstractType.equals(this, UNRESTRICTED);
	}

	/**
	 * Tests if this type is identical to the <code>DO_NOT_FORWARD</code> one.
	 * 
	 * @return true if this type is identical to the <code>DO_NOT_FORWARD</code> one, false otherwise
	 */
	public boolean isDoNotForward() {
		return AbstractType.equals(this, DO_NOT_FORWARD);
	}

	/**
	 * Tests if this type is identical to the <code>PERMISSION_TEMPLATE</code> one.
	 * 
	 * @return true if this type is identical to the <code>PERMISSION_TEMPLATE</code> one, false otherwise
	 */
	public boolean isPermissionTemplate() {
		return AbstractType.equals(this, PERMISSION_TEMPLATE);
	}
}
