/*
 * Defines a closed set of forms-registry choices, each holding an int type value (0, 2, 3 or 4)
 * that FormDescription.publishForm passes to the PublishForm method. getById turns an int back
 * into the matching instance, and the is-methods test which instance this is through
 * AbstractType.equals.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

/**
 * Contains values specifying Outlook folder forms registries.
 * 
 */
public class FormRegistry extends AbstractType {

	/**
	 * Use the default forms registry.
	 */
	public static final FormRegistry DEFAULT_REGISTRY = new FormRegistry(0);

	/**
	 * Use the personal forms library.
	 */
	public static final FormRegistry PERSONAL_REGISTRY = new FormRegistry(2);

	/**
	 * Use the folder forms library.
	 */
	public static final FormRegistry FOLDER_REGISTRY = new FormRegistry(3);

	/**
	 * Use an organization forms library.
	 */
	public static final FormRegistry ORGANIZATION_REGISTRY = new FormRegistry(4);
	

	/**
	 * The constructor is private, so inside this class only the four constants are ever created.
	 */
	private FormRegistry(int pTypeValue) {
		super(pTypeValue);
	}
	
    /**
     * Compares pId against each constant in turn; an unmatched value such as 1 falls through to
     * null, so callers must check for null.
     */
    public static FormRegistry getById(int pId) {
        if (DEFAULT_REGISTRY.mTypeValue == pId) {
            return DEFAULT_REGISTRY;
        } else if (PERSONAL_REGISTRY.mTypeValue == pId) {
            return PERSONAL_REGISTRY;
        } else if (FOLDER_REGISTRY.mTypeValue == pId) {
            return FOLDER_REGISTRY;
        } else if (ORGANIZATION_REGISTRY.mTypeValue == pId) {
            return ORGANIZATION_REGISTRY;
        } else {
            return null;
        }
    }
    
    public boolean isDefaultRegistry() {
        return AbstractType.equals(this, DEFAULT_REGISTRY);
    }
    
    public boolean isPersonalRegistry() {
        return AbstractType.equals(this, PERSONAL_REGISTRY);
    }
    
    public boolean isFolderRegistry() {
        return AbstractType.equals(this, FOLDER_REGISTRY);
    }
    
    public boolean isOrganizationRegistry() {
        return AbstractType.equals(this, ORGANIZATION_REGISTRY);
    }
    
}
