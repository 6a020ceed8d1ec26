package com.garrelio.connector.ms.outlook.attachment;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.io.File;

/**
 * Collection of MS Outlook Attachments.
 */
public class AttachmentsCollection
{
	/**
	 * No method of this class releases this dispatch.
	 */
	private Dispatch dispatch;
	
	public AttachmentsCollection( Dispatch dispatch )
	{
		this.dispatch = dispatch;
	}
	
    /**
	 * Returns the number of Attachment objects in the collection
	 */
    public int size() throws ComponentObjectModelException
    {
        return getCount();
    }

    /**
	 * Returns an object which allows the iteration over all Attachment objects in the collection
	 */
    public AttachmentsIterator iterator() throws ComponentObjectModelException
    {
        // The iterator snapshots the count when it is created, not when it is first used.
        return new AttachmentsIterator( this );
    }

	/**
	 * Creates the new Attachment object and adds it to the appropriate collection.
	 *
	 * @param pFilePath The path for the source file to be used to create the new Attachment object.
	 */
	public OutlookAttachment createAttachment( String pFilePath ) throws ComponentObjectModelException
	{
		// The path is made absolute against this JVM's working directory, so the COM Add call
		// never receives a relative path.
		return add( new File( pFilePath ).getAbsolutePath() );
	}

	/**
	 * Creates a new Attachment object and adds it to the appropriate collection. AttachmentType is the type of
     * attachment to be stored, and its value can be set to a value of AttachmentType.BY_VALUE,
     * AttachmentType.BY_REFERENCE, AttachmentType.EMBEDDEDITEM, or AttachmentType.OLE.
	 *
	 * @param pFilePath The path for the source file to be used to create the new Attachment object.
     * @param pType The type of attachment to be stored.
	 */
	public OutlookAttachment createAttachment( String pFilePath, AttachmentType pType ) throws ComponentObjectModelException
	{
		// pType must not be null, because its value is read when the COM arguments are built.
		return add( new File( pFilePath ).getAbsolutePath(), pType );
	}

	/**
	 * Removes the Attachment object from the collection.
	 *
	 * @param pAttachment The Attachment object to be removed.
     */
	public void removeAttachment( OutlookAttachment pAttachment ) throws ComponentObjectModelException
	{
		// Deletion goes through the attachment's own dispatch, so this collection's dispatch is
		// not used and membership is not checked.
		pAttachment.delete();
	}

    /**
	 * Adds the given file as an attachment without specifying the attachment type, and sets its display name.
     */
    public OutlookAttachment addFile( File pAttachement, String pDisplayName ) throws ComponentObjectModelException
    {
        // This makes two COM calls: Add with the path alone, then a DisplayName setter on the
        // result.
        return add( pAttachement, pDisplayName );
    }

    public OutlookAttachment addFile( File pAttachement ) throws ComponentObjectModelException
    {
        return add( pAttachement );
    }

	/**
	 * Count is read from COM on every call, so it reflects additions and removals made since the
	 * last call.
	 */
	public int getCount()
	{
		return dispatch.invokeGetter( "Count" ).getInt();
	}
	
	/**
	 * Retrieves the requested Attachment object
	 * 
	 * @param index position in the collection (0-based) of the requested Attachment
	 */
	public OutlookAttachment getItem( int index )
	{
		// Converts the 0-based index to the 1-based index that the COM Item method expects, so
		// index 0 requests Item(1).
		index++;
		//If the dispatch was not found, it returns the invocation null.
		final Dispatch item = dispatch.invokeMethod( "Item", new Variant[]{ComUtil.createVariant(dispatch, index)}).getDispatch();
		// A missing item gives null here instead of an exception.
		if ( item == null )
			return null;

		return new OutlookAttachment( item );
	}
	
	/**
	 * Adds an {@link OutlookAttachment} existing file and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 */
	public OutlookAttachment add( File file )
	{
		// The display name defaults to the file's last name element, so "C:\docs\a.pdf" is shown
		// as "a.pdf".
		return add( file, file.getName() );
	}
	
	public OutlookAttachment add( File file , String displayName )
	{
		OutlookAttachment attachment = add( file.getAbsolutePath() );
		
		// The display name is set only when Add returned an attachment. On a null result, null is
		// returned and nothing else is called.
		if ( attachment != null )
		{
			attachment.setDisplayName( displayName );
		}
		
		return attachment;
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from existing file and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 * Path is specified by the fullPath attribute.
	 */
	protected OutlookAttachment add( String fullPath )
	{
        // If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add",
											new Variant[]
                                            {
                                                 ComUtil.createVariant(dispatch, fullPath)
                                            }).getDispatch();
		
		// Callers must handle null, because a failed lookup of the returned dispatch is not turned
		// into an exception.
		if ( result == null )
			return null;

		return new OutlookAttachment( result );
	}

	/**
	 * Creates a new {@link OutlookAttachment} from existing item, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 */
	public OutlookAttachment add( OutlookItem item )
	{
		// If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add",
											new Variant[]
                                            {
                                                 ComUtil.createVariant(dispatch, item.getDispatch() )
                                            }).getDispatch();
		
		// The item is passed by its dispatch, so Add receives the COM object and not a path.
		if ( result == null )
			return null;

		return new OutlookAttachment( result );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing file, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 */
	public OutlookAttachment add( File file, AttachmentType type )
	{
		// type must not be null, because type.getTypeValue() is read when the arguments are built.
		return add( file.getAbsolutePath(), type );
	}

	/**
	 * Creates a new {@link OutlookAttachment} from an existing file, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 * Path is specified by the fullPath attribute.
	 */
	protected OutlookAttachment add( String fullPath, AttachmentType type )
	{
        // If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add",
											new Variant[]
                                            {
                                                 ComUtil.createVariant(dispatch, fullPath ),
                                                 ComUtil.createVariant(dispatch, type.getTypeValue() )
                                            }).getDispatch();
		
		if ( result == null )
			return null;

		return new OutlookAttachment( result );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing item, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 */
	public OutlookAttachment add( OutlookItem item, AttachmentType type )
	{
		// If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add",
											new Variant[]
                                            {
                                                 ComUtil.createVariant(dispatch, item.getDispatch() ),
                                                 ComUtil.createVariant(dispatch, type.getTypeValue() )
                                            }).getDispatch();
		
		if ( result == null )
			return null;

		return new OutlookAttachment( result );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing file, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 */
	public OutlookAttachment add( File file, AttachmentType type, long position )
	{
		// The arguments go to Add positionally as source, type and position. An attachment
		// position can therefore only be given together with a type.
		return add( file.getAbsolutePath(), type, position );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing file, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 * Path is specified by the fullPath attribute.
	 */
	protected OutlookAttachment add( String fullPath, AttachmentType type, long position )
	{
        // If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add", 
                                        new Variant[]
                                        {
                                            ComUtil.createVariant(dispatch, fullPath ),
                                            ComUtil.createVariant(dispatch, type.getTypeValue() ),
                                            ComUtil.createVariant(dispatch, position )
                                        }).getDispatch();
		
		if ( result == null )
			return null;

		return new OutlookAttachment( result );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing item, and adds it to this collection of {@link OutlookAttachment}.
	 */
	public OutlookAttachment add( OutlookItem item, AttachmentType type, long position )
	{
		// If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add", 
                                        new Variant[]
                                        {
                                            ComUtil.createVariant(dispatch, item.getDispatch() ),
                                            ComUtil.createVariant(dispatch, type.getTypeValue() ), 
                                            ComUtil.createVariant(dispatch, position )
                                        }).getDispatch();
		
		if( result == null )
			return null;

		return new OutlookAttachment( result );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing file, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 */
	public OutlookAttachment add( File file, AttachmentType type, long position, String displayName )
	{
		// The argument order is source, type, position, display name. This means a display name
		// given here requires a type and a position as well.
		return add( file.getAbsolutePath(), type, position, displayName );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing file, and adds it to this collection of {@link OutlookAttachment}.
	 * 
	 * Path is specified by the fullPath attribute.
	 */
	protected OutlookAttachment add( String fullPath, AttachmentType type, long position, String displayName )
	{
        // If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add",
                                            new Variant[]
                                            {
                                                ComUtil.createVariant(dispatch, fullPath ),
                                                ComUtil.createVariant(dispatch, type.getTypeValue() ),
                                                ComUtil.createVariant(dispatch, position ),
                                                ComUtil.createVariant(dispatch, displayName)
                                            }
                                    ).getDispatch();
		
		if( result == null )
			return null;

		return new OutlookAttachment( result );
	}
	
	/**
	 * Creates a new {@link OutlookAttachment} from an existing item, and adds it to this collection of {@link OutlookAttachment}.
	 */
	public OutlookAttachment add( OutlookItem item, AttachmentType type, long position, String displayName )
	{
		// If the dispatch was not found, it returns the invocation null.
		final Dispatch result = dispatch.invokeMethod( "Add", 
                                            new Variant[]
                                            {
                                                ComUtil.createVariant(dispatch, item.getDispatch() ),
                                                ComUtil.createVariant(dispatch, type.getTypeValue() ), 
                                                ComUtil.createVariant(dispatch, position ),
                                                ComUtil.createVariant(dispatch, displayName)
                                            }).getDispatch();
		
		if( result == null )
			return null;

		return new OutlookAttachment( result );
	}

	/**
	 * Removes the requested {@link OutlookAttachment} object from this {@link AttachmentsCollection} object.
	 * 
	 * @param index position in the collection (0-based) of the requested Attachment
	 */
	public void remove( final int index )
	{
        // The index is shifted by one for the same reason as in getItem: remove(0) calls
        // Remove(1).
        dispatch.invokeMethod( "Remove",
                            new Variant[]
                            {
                                ComUtil.createVariant(dispatch, index + 1 )
                            }); 
	}
}
