package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.Dispatch;

/**
 * Wraps the conflict object.
 */
public class Conflict 
{
	// The root dispatch object.
	private Dispatch comObject; 
	
	/**
	 * Initializes a new instance with the specified dispatch object.
	 * @param pDispatch Root dispatch object.
	 */
	public Conflict(Dispatch pDispatch)
	{
		this.comObject = pDispatch;
	}
	
	
	
    /**
     * Returns the OutlookItem object for the conflict.  
     */
    public OutlookItem getItem() 
    {
       Dispatch result = null;
		
		// The item is built through OutlookItem.create, not a constructor, so the wrapper class
		// follows the underlying item.
		result = this.comObject.invokeGetter("Item").getDispatch();
	
		if(result == null) 
		{
			return null;
		}
		else 
		{
			return OutlookItem.create(result);
		}
    }
	

	
    /**
     * Returns the name of this conflict. The name of a conflict object represents 
     * the local view of the folder in which the conflict resides, as shown 
     * in the Conflict list on the Conflict page in Microsoft Outlook. 
     */
    public String getName() 
    {
        // The name is read fresh from the COM object on each call.
        return this.comObject.invokeGetter("Name").getString();
    }

}
