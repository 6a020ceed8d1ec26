package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Flag icon colours, each tied to one integer value from 0 to 6.
 */
public class FlagIcon extends AbstractType
{	
	public static final FlagIcon NO_FLAG_ICON = new FlagIcon(0);
	
	public static final FlagIcon PURPLE_FLAG_ICON = new FlagIcon(1);
	
	public static final FlagIcon ORANGE_FLAG_ICON = new FlagIcon(2);
	
	public static final FlagIcon GREEN_FLAG_ICON = new FlagIcon(3);
	
	public static final FlagIcon YELLOW_FLAG_ICON = new FlagIcon(4);
	
	public static final FlagIcon BLUE_FLAG_ICON = new FlagIcon(5);
	
	public static final FlagIcon RED_FLAG_ICON = new FlagIcon(6);
		
	
	private FlagIcon(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Maps a raw value to its constant, for example 3 gives GREEN_FLAG_ICON.
	 */
	public static FlagIcon getById(int pId)
	{
		if(NO_FLAG_ICON.mTypeValue == pId)
		{
			return NO_FLAG_ICON;
		}
		if(PURPLE_FLAG_ICON.mTypeValue == pId)
		{
			return PURPLE_FLAG_ICON;
		}
		if(ORANGE_FLAG_ICON.mTypeValue == pId)
		{
			return ORANGE_FLAG_ICON;
		}
		if(GREEN_FLAG_ICON.mTypeValue == pId)
		{
			return GREEN_FLAG_ICON;
		}
		if(YELLOW_FLAG_ICON.mTypeValue == pId)
		{
			return YELLOW_FLAG_ICON;
		}
		if(BLUE_FLAG_ICON.mTypeValue == pId)
		{
			return BLUE_FLAG_ICON;
		}
		if(RED_FLAG_ICON.mTypeValue == pId)
		{
			return RED_FLAG_ICON;
		}		
		
		// Values outside 0 to 6 give null rather than an exception.
		return null;
	}

	
	
	
    /**
     * Returns true if this icon has no flag. 
     * @return true if this icon has no flag. 
     */
    public boolean isNoFlagIcon()
    {
       return AbstractType.equals(this, NO_FLAG_ICON);
    }
    

    
    /**
     * Returns true if this icon has purple flag. 
     * @return true if this icon has purple flag. 
     */
    public boolean isPurpleFlagIcon()
    {
       return AbstractType.equals(this, PURPLE_FLAG_ICON);
    }    
    
    
    
    /**
     * Returns true if this icon has orange flag. 
     * @return true if this icon has orange flag. 
     */
    public boolean isOrangeFlagIcon()
    {
       return AbstractType.equals(this, ORANGE_FLAG_ICON);
    }
    
    
    
    /**
     * Returns true if this icon has green flag. 
     * @return true if this icon has green flag. 
     */
    public boolean isGreenFlagIcon()
    {
       return AbstractType.equals(this, GREEN_FLAG_ICON);
    }
    
    
    
    /**
     * Returns true if this icon has yellow flag. 
     * @return true if this icon has yellow flag. 
     */
    public boolean isYellowFlagIcon()
    {
       return AbstractType.equals(this, YELLOW_FLAG_ICON);
    }
    
    
    
    /**
     * Returns true if this icon has blue flag. 
     * @return true if this icon has blue flag. 
     */
    public boolean isBlueFlagIcon()
    {
       return AbstractType.equals(this, BLUE_FLAG_ICON);
    }
    
    
    
    /**
     * Returns true if this icon has red flag. 
     * @return true if this icon has red flag. 
     */
    public boolean isRedFlagIcon()
    {
       return AbstractType.equals(this, RED_FLAG_ICON);
    }
    
}
