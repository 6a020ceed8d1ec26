package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Flag states: 0 no flag, 1 complete, 2 marked.
 */
public class FlagStatus extends AbstractType
{	
	public static final FlagStatus NO_FLAG = new FlagStatus(0);
	
	public static final FlagStatus COMPLETE = new FlagStatus(1);
	
	public static final FlagStatus MARKED = new FlagStatus(2);
	

	
	private FlagStatus(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Any value outside 0 to 2 gives null.
	 */
	public static FlagStatus getById(int pId)
	{
		if(NO_FLAG.mTypeValue == pId)
		{
			return NO_FLAG;
		}
		if(COMPLETE.mTypeValue == pId)
		{
			return COMPLETE;
		}
		if(MARKED.mTypeValue == pId)
		{
			return MARKED;
		}		
		
		return null;
	}
	
	
	
	
	
    /**
     * Returns true if this Type has no flag. 
     * @return true if this Type has no flag. 
     */
    public boolean isNoFlag()
    {
       return AbstractType.equals(this, NO_FLAG);
    }    
    
    
    
    /**
     * Returns true if this Type is a complete flag.  
     * @return true if this Type is a complete flag. 
     */
    public boolean isComplete()
    {
       return AbstractType.equals(this, COMPLETE);
    }
    
    
    
    /**
     * Returns true if this Type is a marked flag. 
     * @return true if this Type is a marked flag. 
     */
    public boolean isMarked()
    {
       return AbstractType.equals(this, MARKED);
    }
    
}
