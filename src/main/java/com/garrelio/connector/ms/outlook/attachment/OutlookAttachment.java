package com.garrelio.connector.ms.outlook.attachment;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;

/**
 * Represents a Microsoft Outlook Attachment.
 */
public class OutlookAttachment
{
	private Dispatch dispatch;
    /**
     * This is created lazily by getMapiProp and released by dispose.
     */
    private MapiProp mapiProp = null;

	public OutlookAttachment( Dispatch dispatch )
	{
		this.dispatch = dispatch;
	}
	
    public Dispatch getDispatch()
    {
        return dispatch;
    }

	/**
	 * Retrieves the name displayed below the Microsoft Outlook icon that represents the attachment.
	 * 
	 * @return display name of the attachment.
	 */
	public String getDisplayName()
	{
		return dispatch.invokeGetter( "DisplayName" ).getString();
	}

	/**
	 * Specifies the name of the attachment to be displayed below the Microsoft Outlook icon that represents the attachment. 
     *
	 * @param value A String.
     */
	public void setDisplayName( String value )
	{
        dispatch.invokeSetter( "DisplayName", ComUtil.createVariant(dispatch, value ));
	}
	
	/**
	 * Retrieves the local file name of the attached file.
	 * 
	 * @return a string containing the file name.
	 */
	public String getFileName()
	{
		return dispatch.invokeGetter( "FileName" ).getString();
	}

    /**
	 * Retrieves the index of this Attachment object in the owning Attachments collection.
	 *
	 * @return The index or position of the attachment
     */
	public int getIndex()
	{
		return dispatch.invokeGetter( "Index" ).getInt();
	}

	/**
	 * Retrieves the full path for the attachment.
	 * 
	 * @return path of the attachment.
	 */
	public String getPathName()
	{
		return dispatch.invokeGetter( "PathName" ).getString();
	}

    /**
	 * Retrieves the character position of this attachment in the item body.
     *
	 * @return The position of the attachment in the message body.
     */
	public int getPosition()
	{
		return dispatch.invokeGetter( "Position" ).getInt();
	}

    /**
	 * Assigns the character position of this attachment in the item body.
     *
	 * @param value The position of the attachment in the message body.
     */
	public void setPosition( int value )
	{
		dispatch.invokeSetter( "Position", ComUtil.createVariant(dispatch, value) );
	}

    /**
     * Retrieves the type of this attachment.
     *
	 * @return The type of this attachment.
     */
	public AttachmentType getType()
	{
		// This returns null when Outlook reports a Type value that AttachmentType does not map.
		return AttachmentType.getById( dispatch.invokeGetter( "Type" ).getAsInt() );
	}

    /**
	 * Immediately deletes the Attachment object.
     */
	public void delete()
	{
		dispatch.invokeMethod( "Delete" );
	}
	
	/**
	 * Saves this {@link OutlookAttachment} as stand-alone file.
	 */
	public void saveAsFile(final File file)
	{
		// The path is made absolute against this JVM's working directory before it is passed to
		// SaveAsFile.
		saveAsFile(file.getAbsolutePath());
	}	

	protected void saveAsFile(String filePath)
	{
        dispatch.invokeMethod("SaveAsFile", new Variant[]{
                ComUtil.createVariant(dispatch, filePath)
        });
	}	

    /**
	 * Releases the underlying MAPI and COM objects.
     */
    public void dispose()
    {
        // The MAPI properties are released before the dispatch. mapiProp is cleared so that a
        // repeated dispose does not release it twice, and a later getMapiProp fetches it again.
        if ( mapiProp != null )
        {
            mapiProp.dispose();
            mapiProp = null;
        }
	
        if ( dispatch != null )
		    dispatch.dispose();
    }

    /**
     * Lazily obtains the MAPI properties of this attachment; may return null.
     */
    private MapiProp getMapiProp()
    {
        // Only a non-null result is cached. A null from Mapi.getMapiProp is retried on every call.
        if ( mapiProp == null )
            mapiProp = Mapi.getMapiProp( this );

        return mapiProp;
    }

    private String readStringProperty( MapiProp mapiProp, int propTag )
    {
        // A tag of 0 is treated as absent and returns null without a MAPI call.
        if ( propTag == 0 )
            return null;

        // This keeps the property id in the high 16 bits and replaces the type in the low 16 bits.
        // For example, 0x37120102 becomes 0x3712001E.
        propTag = ( propTag & 0xFFFF0000 ) | 0x001E; // Force type to STRING

        MapiPropertyValue value = mapiProp.getProperty( propTag );

        // A property that is not set on the attachment yields null, not an empty string.
        if ( value == null )
            return null;
        else
            return value.getString();
    }

    private String readStringProperty( int propTag )
    {
        final MapiProp props = getMapiProp();

        if ( props == null )
            return null;

        return readStringProperty( props, propTag );
    }

    /**
     * The name by which the current attachment can be referenced in the HTML body of the message to which it belongs,
     * for example as img src or behind url(cid:...).
     */
    public String getContentId()
    {
        // This tag already carries the 0x001E type, so the masking in readStringProperty leaves it
        // unchanged.
        final int propTag = 0x3712001E; // PR_ATTACH_CONTENT_ID
        return readStringProperty( propTag );
    }

}
