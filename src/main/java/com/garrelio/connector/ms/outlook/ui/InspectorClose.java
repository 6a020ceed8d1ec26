package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * Contains values specifying actions to taken when closing an Inspector object.
 * 
 */
public class InspectorClose extends AbstractType {

	/**
	 * Saves the item.
	 */
	public static final InspectorClose SAVE = new InspectorClose(0);

	/**
	 * Discards the item.
	 */
	public static final InspectorClose DISCARD = new InspectorClose(1);

	/**
	 * Prompts user to save the item if it has been changed.
	 */
	public static final InspectorClose PROMPT_FOR_SAVE = new InspectorClose(2);


	/**
	 * Private so SAVE, DISCARD and PROMPT_FOR_SAVE are the only instances.
	 */
	private InspectorClose(int pTypeValue) {
		super(pTypeValue);
	}

    /**
     * Any value other than 0, 1 or 2 returns null.
     */
    public static InspectorClose getById(int pId) {
        if (SAVE.mTypeValue == pId) {
            return SAVE;
        } else if (DISCARD.mTypeValue == pId) {
            return DISCARD;
        } else if (PROMPT_FOR_SAVE.mTypeValue == pId) {
            return PROMPT_FOR_SAVE;
        } else {
            return null;
        }
    }

    /**
     * Compares against the shared constant through AbstractType.equals.
     */
    public boolean isSave() {
        return AbstractType.equals(this, SAVE);
    }

    public boolean isDiscard() {
        return AbstractType.equals(this, DISCARD);
    }

    public boolean isPromptForSave() {
        return AbstractType.equals(this, PROMPT_FOR_SAVE);
    }
    
}
