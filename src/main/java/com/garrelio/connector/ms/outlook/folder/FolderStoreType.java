/*
 * Defines the three folder store kinds as singleton constants with ids 1 to 3. It maps a raw id
 * back to its constant and offers one test per kind. OutlookFolder's storeTypeOf chooses among
 * these kinds by reading a store id.
 */
package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.util.AbstractType;

public class FolderStoreType extends AbstractType
{

	private FolderStoreType(int pTypeValue) {
		super(pTypeValue);
	}
	
	public static final FolderStoreType PST_FILE = new FolderStoreType(1);
	public static final FolderStoreType EXCHANGE = new FolderStoreType(2);
	public static final FolderStoreType UNKNOWN = new FolderStoreType(3);
	
	/**
	 * Returns null for any id other than 1, 2 or 3, such as 0 or 4.
	 */
	public static FolderStoreType getById(int pId){
		if(PST_FILE.mTypeValue == pId)return PST_FILE;
		if(EXCHANGE.mTypeValue == pId)return EXCHANGE;
		if(UNKNOWN.mTypeValue == pId)return UNKNOWN;
		return null;	
	}

	public boolean isPstFile() {
		return AbstractType.equals(this,PST_FILE);
	}
	public boolean isExchange() {
		return AbstractType.equals(this,EXCHANGE);
	}
	public boolean isUnknown() {
		return AbstractType.equals(this,UNKNOWN);
	}
}
