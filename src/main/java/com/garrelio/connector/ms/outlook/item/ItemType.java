package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * Item kinds, each tied to one integer value from 0 to 7.
 */
public class ItemType extends AbstractType
{	
	public static final ItemType MAIL = new ItemType(0);
	
	public static final ItemType APPOINTMENT = new ItemType(1);
	
	public static final ItemType CONTACT = new ItemType(2);
	
	public static final ItemType TASK = new ItemType(3);
	
	public static final ItemType JOURNAL = new ItemType(4);
	
	public static final ItemType NOTE = new ItemType(5);
	
	public static final ItemType POST = new ItemType(6);
	
	public static final ItemType DISTRIBUTION_LIST = new ItemType(7);
	
	
	
	private ItemType(int pTypeValue)
	{
		super(pTypeValue);
	}
	
	
	
	/**
	 * Maps a raw value to its constant, for example 5 gives NOTE; values outside 0 to 7 give null.
	 */
	public static ItemType getById(int pId)
	{
		if(MAIL.mTypeValue == pId)
		{
			return MAIL;
		}
		if(APPOINTMENT.mTypeValue == pId)
		{
			return APPOINTMENT;
		}
		if(CONTACT.mTypeValue == pId)
		{
			return CONTACT;
		}
		if(TASK.mTypeValue == pId)
		{
			return TASK;
		}
		if(JOURNAL.mTypeValue == pId)
		{
			return JOURNAL;
		}
		if(NOTE.mTypeValue == pId)
		{
			return NOTE;
		}
		if(POST.mTypeValue == pId)
		{
			return POST;
		}
		if(DISTRIBUTION_LIST.mTypeValue == pId)
		{
			return DISTRIBUTION_LIST;
		}
		
		return null;
	}
	
	
	
	
    /**
     * Returns true if this Type is a mail item. 
     * @return true if this Type is a mail item. 
     */
    public boolean isMail()
    {
       return AbstractType.equals(this, MAIL);
    }    
    
    
    
    /**
     * Returns true if this Type is an appointment item.  
     * @return true if this Type is an appointment item. 
     */
    public boolean isAppointment()
    {
       return AbstractType.equals(this, APPOINTMENT);
    }
    
    
    
    /**
     * Returns true if this Type is a contact item. 
     * @return true if this Type is a contact item. 
     */
    public boolean isContact()
    {
       return AbstractType.equals(this, CONTACT);
    }
    
    
    
    /**
     * Returns true if this Type is a task item. 
     * @return true if this Type is a task item. 
     */
    public boolean isTask()
    {
       return AbstractType.equals(this, TASK);
    }
    
    
    
    /**
     * Returns true if this Type is a journal item. 
     * @return true if this Type is a journal item. 
     */
    public boolean isJournal()
    {
       return AbstractType.equals(this, JOURNAL);
    }
    
    
    
    
    /**
     * Returns true if this Type is a note item. 
     * @return true if this Type is a note item. 
     */
    public boolean isNote()
    {
       return AbstractType.equals(this, NOTE);
    }    
    
    
    
    /**
     * Returns true if this Type is a post item.  
     * @return true if this Type is a post item. 
     */
    public boolean isPost()
    {
       return AbstractType.equals(this, POST);
    }
    
    
    
    /**
     * Returns true if this Type is a distributionList item. 
     * @return true if this Type is a distributionList item. 
     */
    public boolean isDistributionList()
    {
       return AbstractType.equals(this, DISTRIBUTION_LIST);
    }
    
}
