package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * Contains values that specify how a folder is displayed.
 * 
 */
public class FolderDisplayMode extends AbstractType {

	/**
	 * Display the main interface for the specified folder.
	 */
	public static final FolderDisplayMode NORMAL = new FolderDisplayMode(0);

	/**
	 * Display only the contents of the specified folder.
	 */
	public static final FolderDisplayMode FOLDER_ONLY = new FolderDisplayMode(1);

	/**
	 * Display the contents of the specified folder without navigation.
	 */
	public static final FolderDisplayMode NO_NAVIGATION = new FolderDisplayMode(2);
	

	/**
	 * Private so NORMAL, FOLDER_ONLY and NO_NAVIGATION are the only instances.
	 */
	private FolderDisplayMode(int pTypeValue) {
		super(pTypeValue);
	}
	
    /**
     * Any value other than 0, 1 or 2 returns null.
     */
    public static FolderDisplayMode getById(int pId) {
        if (NORMAL.mTypeValue == pId) {
            return NORMAL;
        } else if (FOLDER_ONLY.mTypeValue == pId) {
            return FOLDER_ONLY;
        } else if (NO_NAVIGATION.mTypeValue == pId) {
            return NO_NAVIGATION;
        } else {
            return null;
        }
    }
    
    /**
     * The is-methods compare against the shared constants through AbstractType.equals.
     */
    public boolean isNormal() {
        return AbstractType.equals(this, NORMAL);
    }
    
    public boolean isFolderOnly() {
        return AbstractType.equals(this, FOLDER_ONLY);
    }

    public boolean isNoNavigation() {
        return AbstractType.equals(this, NO_NAVIGATION);
    }
    
}
