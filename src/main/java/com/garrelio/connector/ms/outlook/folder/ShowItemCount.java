/*
 * Holds the three display choices for a folder's item count as singleton constants with ids 0, 1
 * and 2. OutlookFolder reads and writes these through its ShowItemCount property.
 */
package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.util.AbstractType;

public class ShowItemCount extends AbstractType
{
	private ShowItemCount ( int typeValue )
	{
		super( typeValue );
	}
	
	public static final ShowItemCount NO_ITEM_COUNT = new ShowItemCount(0);
	
	public static final ShowItemCount UNREAD_ITEM_COUNT = new ShowItemCount(1);
	
	public static final ShowItemCount TOTAL_ITEM_COUNT = new ShowItemCount(2);

	/**
	 * Matches ids 0, 1 and 2 to their constants in order. Any other id, such as 3 or -1, returns
	 * null, and OutlookFolder.getShowItemCount passes that null on.
	 */
	public static ShowItemCount getById( int pId )
	{
		if ( NO_ITEM_COUNT.mTypeValue == pId )
			return NO_ITEM_COUNT;
		
		if ( UNREAD_ITEM_COUNT.mTypeValue == pId )
			return UNREAD_ITEM_COUNT;
		
		else if ( TOTAL_ITEM_COUNT.mTypeValue == pId )
			return TOTAL_ITEM_COUNT;
		
		return null;
	}

	public boolean isNoItemCount()
	{
		return AbstractType.equals(this,NO_ITEM_COUNT);
	}

	public boolean isUnreadItemCount() 
	{
		return AbstractType.equals(this,UNREAD_ITEM_COUNT);
	}

	public boolean isTotalItemCount()
	{
		return AbstractType.equals(this,TOTAL_ITEM_COUNT);
	}

}
