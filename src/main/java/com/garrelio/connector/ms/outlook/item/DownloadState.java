package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Two download states: 0 for header only, 1 for the full item.
 */
public class DownloadState extends AbstractType
{	
	
	public static final DownloadState HEADER_ONLY = new DownloadState(0);
	
	public static final DownloadState FULL_ITEM = new DownloadState(1);

	
	private DownloadState(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Any value other than 0 or 1 gives null.
	 */
	public static DownloadState getById(int pId)
	{
		if(HEADER_ONLY.mTypeValue == pId)
		{
			return HEADER_ONLY;
		}
		if(FULL_ITEM.mTypeValue == pId)
		{
			return FULL_ITEM;
		}

		return null;
	}
	
	
	
	
	
    /**
     * Returns true if this fetch type is a header only item. 
     * @return true if this fetch type is a header only item. 
     */
    public boolean isHeaderOnly()
    {
       return AbstractType.equals(this, HEADER_ONLY);
    }    
    
    
    
    /**
     * Returns true if this fetch type is a full item. 
     * @return true if this fetch type is a full item. 
     */
    public boolean isFullItem()
    {
       return AbstractType.equals(this, FULL_ITEM);
    }
    
}
