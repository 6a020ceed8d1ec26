package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Importance levels: 0 low, 1 normal, 2 high.
 */
public class ImportanceType extends AbstractType
{	
	public static final ImportanceType LOW = new ImportanceType(0);
	
	public static final ImportanceType NORMAL = new ImportanceType(1);
	
	public static final ImportanceType HIGH = new ImportanceType(2);
	
	
	
	private ImportanceType(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Any value outside 0 to 2 gives null.
	 */
	public static ImportanceType getById(int pId)
	{
		if(LOW.mTypeValue == pId)
		{
			return LOW;
		}
		if(NORMAL.mTypeValue == pId)
		{
			return NORMAL;
		}
		if(HIGH.mTypeValue == pId)
		{
			return HIGH;
		}		
		
		return null;
	}
	
	
	
	
    /**
     * Returns true if this Type is Low. 
     * @return true if this Type is Low. 
     */
    public boolean isLow()
    {
       return AbstractType.equals(this, LOW);
    }    
    
    
    
    /**
     * Returns true if this Type is Normal.  
     * @return true if this Type is Normal. 
     */
    public boolean isNormal()
    {
       return AbstractType.equals(this, NORMAL);
    }
    
    
    
    /**
     * Returns true if this Type is High. 
     * @return true if this Type is High. 
     */
    public boolean isHigh()
    {
       return AbstractType.equals(this, HIGH);
    }
    
}
