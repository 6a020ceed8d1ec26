package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Type-safe set of save formats. The private constructor limits instances to the constants below,
 * and each holds its numeric COM value.
 */
public class SaveAsType extends AbstractType {

	/**
	 * The values run without gaps from 0 to 9. getById matches each one explicitly, so it does not
	 * rely on their order.
	 */
	public static final SaveAsType TXT = new SaveAsType(0);
	public static final SaveAsType RTF = new SaveAsType(1);
	public static final SaveAsType TEMPLATE = new SaveAsType(2);
	public static final SaveAsType MSG = new SaveAsType(3);
	public static final SaveAsType DOC = new SaveAsType(4);
	public static final SaveAsType HTML = new SaveAsType(5);
	public static final SaveAsType VCARD = new SaveAsType(6);
	public static final SaveAsType VCAL = new SaveAsType(7);
	public static final SaveAsType ICAL = new SaveAsType(8);
	public static final SaveAsType MSGUNICODE = new SaveAsType(9);

	private SaveAsType(int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * Get the object corresponding to the given ID
	 * 
	 * @return the object corresponding to the given ID, null if the ID cannot
	 *         be mapped to a valid object.
	 */
	public static SaveAsType getById(int pId) {
		// A new constant must also be added to this chain, or getById returns null for its value.
		if (TXT.getTypeValue() == pId) {
			return TXT;
		} else if (RTF.getTypeValue() == pId) {
			return RTF;
		} else if (TEMPLATE.getTypeValue() == pId) {
			return TEMPLATE;
		} else if (MSG.getTypeValue() == pId) {
			return MSG;
		} else if (DOC.getTypeValue() == pId) {
			return DOC;
		} else if (HTML.getTypeValue() == pId) {
			return HTML;
		} else if (VCARD.getTypeValue() == pId) {
			return VCARD;
		} else if (VCAL.getTypeValue() == pId) {
			return VCAL;
		} else if (ICAL.getTypeValue() == pId) {
			return ICAL;
		} else if (MSGUNICODE.getTypeValue() == pId) {
			return MSGUNICODE;
		}
		// A value outside 0 to 9, including a negative one, maps to null rather than raising an
		// exception.
		return null;
	}

	/**
	 * Test if the object is {@link #TXT}
	 */
	public boolean isTXT() {
		return AbstractType.equals(this, TXT);
	}

	/**
	 * Test if the object is {@link #RTF}
	 */
	public boolean isRTF() {
		return AbstractType.equals(this, RTF);
	}

	/**
	 * Test if the object is {@link #TEMPLATE}
	 */
	public boolean isTemplate() {
		return AbstractType.equals(this, TEMPLATE);
	}

	/**
	 * Test if the object is {@link #MSG}
	 */
	public boolean isMSG() {
		return AbstractType.equals(this, MSG);
	}

	/**
	 * Test if the object is {@link #DOC}
	 */
	public boolean isDoc() {
		return AbstractType.equals(this, DOC);
	}

	/**
	 * Test if the object is {@link #HTML}
	 */
	public boolean isHTML() {
		return AbstractType.equals(this, HTML);
	}

	/**
	 * Test if the object is {@link #VCARD}
	 */
	public boolean isVCard() {
		return AbstractType.equals(this, VCARD);
	}

	/**
	 * Test if the object is {@link #VCAL}
	 */
	public boolean isVCal() {
		return AbstractType.equals(this, VCAL);
	}

	/**
	 * Test if the object is {@link #ICAL}
	 */
	public boolean isICal() {
		return AbstractType.equals(this, ICAL);
	}

	/**
	 * Test if the object is {@link #MSGUNICODE}
	 */
	public boolean isMSGUnicode() {
		return AbstractType.equals(this, MSGUNICODE);
	}
}
