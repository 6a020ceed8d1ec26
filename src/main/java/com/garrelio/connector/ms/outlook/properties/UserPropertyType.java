package com.garrelio.connector.ms.outlook.properties;

import com.garrelio.util.AbstractType;

/**
 * Represents the available types of user properties
 *  
 */
public class UserPropertyType extends AbstractType{

	/**
	 * These ids are what add() sends to COM and what getById maps back. The gaps are intentional:
	 * 2, 4, 8, 9 and so on have no constant.
	 */
	public static final UserPropertyType OUTLOOK_INTERNAL = new UserPropertyType(0);
	public static final UserPropertyType TEXT = new UserPropertyType(1);
	public static final UserPropertyType NUMBER = new UserPropertyType(3);
	public static final UserPropertyType DATE_TIME = new UserPropertyType(5);
	public static final UserPropertyType YES_NO = new UserPropertyType(6);
	public static final UserPropertyType DURATION = new UserPropertyType(7);
	public static final UserPropertyType KEYWORDS = new UserPropertyType(11);
	public static final UserPropertyType PERCENT = new UserPropertyType(12);
	public static final UserPropertyType CURRENCY = new UserPropertyType(14);
	public static final UserPropertyType FORMULA = new UserPropertyType(18);
	public static final UserPropertyType COMBINATION = new UserPropertyType(19);
	
	/**
	 * The private constructor limits instances to the constants above, so getById can hand back
	 * these shared objects.
	 */
	private UserPropertyType(int pTypeValue) {
		super(pTypeValue);
	}

	/**
	 * Returns the enumeration-object for the given id.
	 * 
	 * @return the enumeration-object for the given id.
	 */
	public static UserPropertyType getById(int pId) {
	    // Linear lookup that returns null for an unlisted id, for example 2 or 4. A new constant
	    // needs its own branch here, or getById will not find it.
	    if (OUTLOOK_INTERNAL.mTypeValue == pId) {return OUTLOOK_INTERNAL;}
	    else if (TEXT.mTypeValue == pId) {return TEXT;}
	    else if (NUMBER.mTypeValue == pId) {return NUMBER;}
	    else if (DATE_TIME.mTypeValue == pId) {return DATE_TIME;}
	    else if (YES_NO.mTypeValue == pId) {return YES_NO;}
	    else if (DURATION.mTypeValue == pId) {return DURATION;}
	    else if (KEYWORDS.mTypeValue == pId) {return KEYWORDS;}
	    else if (PERCENT.mTypeValue == pId) {return PERCENT;}
	    else if (CURRENCY.mTypeValue == pId) {return CURRENCY;}
	    else if (FORMULA.mTypeValue == pId) {return FORMULA;}
	    else if (COMBINATION.mTypeValue == pId) {return COMBINATION;}
	    else return null;
	}
	
	/**
	 * Returns whether the UserPropertyType is OUTLOOK_INTERNAL
	 * @return whether the UserPropertyType is OUTLOOK_INTERNAL or not.
	 */
	public boolean isOutlookInternal() {
		// Each isX method compares against one constant through AbstractType.equals.
		return AbstractType.equals(this, OUTLOOK_INTERNAL);
	}
	
	/**
	 * Returns whether the UserPropertyType is TEXT
	 * @return whether the UserPropertyType is TEXT or not.
	 */
	public boolean isText() {
		return AbstractType.equals(this, TEXT);
	}
	
	/**
	 * Returns whether the UserPropertyType is NUMBER
	 * @return whether the UserPropertyType is NUMBER or not.
	 */
	public boolean isNumber() {
		return AbstractType.equals(this, NUMBER);
	}
	
	/**
	 * Returns whether the UserPropertyType is DATE_TIME
	 * @return whether the UserPropertyType is DATE_TIME or not.
	 */	
	public boolean isDateTime() {
		return AbstractType.equals(this, DATE_TIME);
	}
	
	/**
	 * Returns whether the UserPropertyType is YES_NO
	 * @return whether the UserPropertyType is YES_NO or not.
	 */	
	public boolean isYesNo() {
		return AbstractType.equals(this, YES_NO);
	}
	
	/**
	 * Returns whether the UserPropertyType is DURATION
	 * @return whether the UserPropertyType is DURATION or not.
	 */	
	public boolean isDuration() {
		return AbstractType.equals(this, DURATION);
	}
	
	/**
	 * Returns whether the UserPropertyType is KEYWORDS
	 * @return whether the UserPropertyType is KEYWORDS or not.
	 */	
	public boolean isKeywords() {
		return AbstractType.equals(this, KEYWORDS);
	}
	
	/**
	 * Returns whether the UserPropertyType is PERCENT
	 * @return whether the UserPropertyType is PERCENT or not.
	 */	
	public boolean isPercent() {
		return AbstractType.equals(this, PERCENT);
	}
	
	/**
	 * Returns whether the UserPropertyType is CURRENCY
	 * @return whether the UserPropertyType is CURRENCY or not.
	 */	
	public boolean isCurrency() {
		return AbstractType.equals(this, CURRENCY);
	}
	
	/**
	 * Returns whether the UserPropertyType is FORMULA
	 * @return whether the UserPropertyType is FORMULA or not.
	 */	
	public boolean isFormula() {
		return AbstractType.equals(this, FORMULA);
	}
	
	/**
	 * Returns whether the UserPropertyType is COMBINATION
	 * @return whether the UserPropertyType is COMBINATION or not.
	 */	
	public boolean isCombination() {
		return AbstractType.equals(this, COMBINATION);
	}
}
