package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.util.AbstractType;

/**
 * Defines possible body format types.
 * 
 * @see MailItem
 */
public class BodyFormat extends AbstractType {

	/***************************************************************
	 * CONSTANTS
	 **************************************************************/

	// {{START CONSTANTS

	/**
	 * Unspecified format
	 */
	public static final BodyFormat UNSPECIFIED = new BodyFormat(0);

	/**
	 * Plain format
	 * 
	 * @see MailItem
	 */
	public static final BodyFormat PLAIN = new BodyFormat(1);

	/**
	 * HTML format
	 * 
	 * @see MailItem
	 */
	public static final BodyFormat HTML = new BodyFormat(2);

	/**
	 * RTF format
	 * 
	 * @see MailItem
	 */
	public static final BodyFormat RICH_TEXT = new BodyFormat(3);
	// }}

	/***************************************************************
	 * CONSTRUCTORS
	 **************************************************************/

	/**
	 * Private constructor
	 * 
	 * @param pTypeValue the type value
	 */
	private BodyFormat(int pTypeValue) {
		// Private, so the four constants below are the only instances; callers compare against
		// them rather than creating their own.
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
	public static BodyFormat getById(int pId) {
		// The ids 0 to 3 are distinct, so the order of these checks does not change the result.
		// For example, getById(3) yields RICH_TEXT.
		if (UNSPECIFIED.mTypeValue == pId) {
			return UNSPECIFIED;
		}

		if (PLAIN.mTypeValue == pId) {
			return PLAIN;
		}

		if (HTML.mTypeValue == pId) {
			return HTML;
		}

		if (RICH_TEXT.mTypeValue == pId) {
			return RICH_TEXT;
		}

		// Any id outside 0 to 3, such as 4 or -1, yields null rather than a default, so callers
		// mapping a raw value must handle a missing format.
		return null;
	}

	/**
	 * Tests if this type is identical to the <code>UNSPECIFIED</code> one.
	 * 
	 * @return true if this type is identical to the <code>UNSPECIFIED</code> one, false otherwise
	 */
	public boolean isUnspecified() {
		// Delegates to AbstractType.equals, the same helper every is-method here uses.
		return AbstractType.equals(this, UNSPECIFIED);
	}

	/**
	 * Tests if this type is identical to the <code>PLAIN</code> one.
	 * 
	 * @return true if this type is identical to the <code>PLAIN</code> one, false otherwise
	 */
	public boolean isPlain() {
		return AbstractType.equals(this, PLAIN);
	}

	/**
	 * Tests if this type is identical to the <code>HTML</code> one.
	 * 
	 * @return true if this type is identical to the <code>HTML</code> one, false otherwise
	 */
	public boolean isHTML() {
		return AbstractType.equals(this, HTML);
	}

	/**
	 * Tests if this type is identical to the <code>RICH_TEXT</code> one.
	 * 
	 * @return true if this type is identical to the <code>RICH_TEXT</code> one, false otherwise
	 */
	public boolean isRichText() {
		return AbstractType.equals(this, RICH_TEXT);
	}
}
