package com.garrelio.connector.ms.outlook.attachment;

import com.garrelio.util.AbstractType;

/**
 * Strongly-typed representation of the Outlook Attachment types.
 */
public class AttachmentType extends AbstractType
{
	public static final AttachmentType BY_VALUE = new AttachmentType( 1 );      // olByValue constant is 1
	public static final AttachmentType BY_REFERENCE = new AttachmentType( 4 ); 	// olByReference constant is 4
	public static final AttachmentType EMBEDDEDITEM = new AttachmentType( 5 );	// olEmbeddeditem constant is 5
	public static final AttachmentType OLE = new AttachmentType( 6 );		    // olOLE constant is 6
	
	/**
	 * The constructor is private, so these four constants are the only instances.
	 */
	private AttachmentType( int pTypeValue )
	{
		super( pTypeValue );
	}	
	
	/**
	 * Only 1, 4, 5 and 6 map to a constant. Any other value, such as 2 or 3, returns null, so
	 * getType() in OutlookAttachment can yield null.
	 */
	public static AttachmentType getById( int pId )
	{
		if ( BY_VALUE.mTypeValue == pId )
			return BY_VALUE;
		else if ( BY_REFERENCE.mTypeValue == pId )
			return BY_REFERENCE;
		else if ( EMBEDDEDITEM.mTypeValue == pId )
			return EMBEDDEDITEM;
		else if ( OLE.mTypeValue == pId )
			return OLE;
		else
			return null;
	}
	
	/**
	 * Returns true if this represents: Attachment created from a file
	 */
	public boolean isByValue()
	{
		return equals( this, BY_VALUE );
	}

    /**
	 * Returns true if this represents: Attachment represents the attached file.
	 */
	public boolean isByReference()
	{
		return equals( this, BY_REFERENCE );
	}

    /**
	 * Returns true if this represents: Attachment represents the embedded item.
	 */
	public boolean isEmbeddeditem()
	{
		return equals( this, EMBEDDEDITEM );
	}

    /**
	 * Returns true if this represents: Attachment represents the embedded OLE document.
	 */
	public boolean isOLE()
	{
		return equals( this, OLE );
	}
}
