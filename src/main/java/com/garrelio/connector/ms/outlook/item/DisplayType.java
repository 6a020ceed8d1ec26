package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Fixed set of display kinds, each tied to one integer value from 0 to 6.
 */
public class DisplayType extends AbstractType
{	
	public static final DisplayType USER = new DisplayType(0);
	
	public static final DisplayType DIST_LIST = new DisplayType(1);
	
	public static final DisplayType FORUM = new DisplayType(2);
	
	public static final DisplayType AGENT = new DisplayType(3);
	
	public static final DisplayType ORGANIZATION = new DisplayType(4);
	
	public static final DisplayType PRIVATE_DIST_LIST = new DisplayType(5);
	
	public static final DisplayType REMOTE_USER = new DisplayType(6);
	
	
	
	/**
	 * Private so that only the constants above exist, letting the is methods compare against them.
	 */
	private DisplayType(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Maps a raw value to its constant, for example 4 gives ORGANIZATION; any value outside 0 to 6
	 * gives null.
	 */
	public static DisplayType getById(int pId)
	{
		if(USER.mTypeValue == pId)
		{
			return USER;
		}
		if(DIST_LIST.mTypeValue == pId)
		{
			return DIST_LIST;
		}
		if(FORUM.mTypeValue == pId)
		{
			return FORUM;
		}
		if(AGENT.mTypeValue == pId)
		{
			return AGENT;
		}
		if(ORGANIZATION.mTypeValue == pId)
		{
			return ORGANIZATION;
		}
		if(PRIVATE_DIST_LIST.mTypeValue == pId)
		{
			return PRIVATE_DIST_LIST;
		}
		if(REMOTE_USER.mTypeValue == pId)
		{
			return REMOTE_USER;
		}		
		
		// Unknown ids give null, so callers must check before calling an is method.
		return null;
	}
	
	
	
	
    /**
     * Returns true if this Type is a user. 
     * @return true if this Type is a user. 
     */
    public boolean isUser()
    {
       return AbstractType.equals(this, USER);
    }    
    
    
    
    /**
     * Returns true if this Type is a distribution list (global list). 
     * @return true if this Type is a distribution list (global list). 
     */
    public boolean isDistList()
    {
       return AbstractType.equals(this, DIST_LIST);
    }
    
    
    
    /**
     * Returns true if this Type is a forum (public folder). 
     * @return true if this Type is a forum (public folder). 
     */
    public boolean isForum()
    {
       return AbstractType.equals(this, FORUM);
    }
    
    
    
    /**
     * Returns true if this Type is an agent. 
     * @return true if this Type is an agent. 
     */
    public boolean isAgent()
    {
       return AbstractType.equals(this, AGENT);
    }
    
    
    /**
     * Returns true if this Type is an organization. 
     * @return true if this Type is an organization. 
     */
    public boolean isOrganization()
    {
       return AbstractType.equals(this, ORGANIZATION);
    }
    
    
    /**
     * Returns true if this Type is a private distribution list. 
     * @return true if this Type is a private distribution list. 
     */
    public boolean isPrivateDistList()
    {
       return AbstractType.equals(this, PRIVATE_DIST_LIST);
    }
    
    
    /**
     * Returns true if this Type is a remote user. 
     * @return true if this Type is a remote user. 
     */
    public boolean isRemoteUser()
    {
       return AbstractType.equals(this, REMOTE_USER);
    }
    
}
