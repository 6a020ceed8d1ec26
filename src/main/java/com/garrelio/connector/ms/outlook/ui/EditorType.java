package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * Contains values that indicate the editor in which an Inspector should display the Outlook item.
 * 
 */
public class EditorType extends AbstractType {

	/**
	 * Use the plain text editor.
	 */
	public static final EditorType TEXT = new EditorType(1);

	/**
	 * Use the HTML editor.
	 */
	public static final EditorType HTML = new EditorType(2);

	/**
	 * Use the RTF editor.
	 */
	public static final EditorType RTF = new EditorType(3);

	/**
	 * Use Microsoft Word as the editor.
	 */
	public static final EditorType WORD = new EditorType(4);
	

	/**
	 * Private so the four constants above are the only instances, which lets the is-methods
	 * compare against them.
	 */
	private EditorType(int pTypeValue) {
		super(pTypeValue);
	}
	
    /**
     * Maps a raw editor value back to its constant; any value other than 1 to 4 yields null, so
     * callers must check for null.
     */
    public static EditorType getById(int pId) {
        if (TEXT.mTypeValue == pId) {
            return TEXT;
        } else if (HTML.mTypeValue == pId) {
            return HTML;
        } else if (RTF.mTypeValue == pId) {
            return RTF;
        } else if (WORD.mTypeValue == pId) {
            return WORD;
        } else {
            return null;
        }
    }
    
    /**
     * Compares through AbstractType.equals against the TEXT constant rather than against the raw
     * number.
     */
    public boolean isText() {
        return AbstractType.equals(this, TEXT);
    }
    
    public boolean isHTML() {
        return AbstractType.equals(this, HTML);
    }

    public boolean isRTF() {
        return AbstractType.equals(this, RTF);
    }

    public boolean isWord() {
        return AbstractType.equals(this, WORD);
    }
}
