package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Gender values: 0 unspecified, 1 female, 2 male.
 */
public class Gender extends AbstractType
{	
	public static final Gender UNSPECIFIED = new Gender(0);
	
	public static final Gender FEMALE = new Gender(1);
	
	public static final Gender MALE = new Gender(2);
	
	
	
	private Gender(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Any value outside 0 to 2 gives null, not UNSPECIFIED.
	 */
	public static Gender getById(int pId)
	{
		if(UNSPECIFIED.mTypeValue == pId)
		{
			return UNSPECIFIED;
		}
		if(FEMALE.mTypeValue == pId)
		{
			return FEMALE;
		}
		if(MALE.mTypeValue == pId)
		{
			return MALE;
		}		
		
		return null;
	}
	
	
	
	
	
    /**
     * Returns true if this gender is Unspecified. 
     * @return true if this gender is Unspecified. 
     */
    public boolean isUnspecified()
    {
       return AbstractType.equals(this, UNSPECIFIED);
    }    
    
    
    
    /**
     * Returns true if this gender is Female.  
     * @return true if this gender is Female. 
     */
    public boolean isFemale()
    {
       return AbstractType.equals(this, FEMALE);
    }
    
    
    
    /**
     * Returns true if this gender is Male. 
     * @return true if this gender is Male. 
     */
    public boolean isMale()
    {
       return AbstractType.equals(this, MALE);
    }
    
}
