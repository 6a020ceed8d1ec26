package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.ItemsCollection;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.ui.Explorer;
import com.garrelio.connector.ms.outlook.ui.FolderDisplayMode;
import com.garrelio.connector.ms.outlook.ui.View;
import com.garrelio.connector.ms.outlook.ui.ViewsCollection;
import com.garrelio.connector.ms.outlook.util.Mapi;
import com.garrelio.connector.ms.outlook.util.ObjectClass;

/**
 * Wraps an Outlook folder dispatch. Every getter and setter is a live call on it; only the MAPI
 * property wrapper is cached.
 */
public class OutlookFolder
{
	private final Dispatch dispatch;
	private MapiProp mapiProp;

	public OutlookFolder(Dispatch dispatch)
	{
		this.dispatch = dispatch;
	}
	/**
	 * Add a sub folder to the given Folder
	 * 
	 * @param parentFolder to add the new folder to
	 * @param newFolderName to add
	 */
	public OutlookFolder(OutlookFolder parentFolder, String newFolderName)
	{
		// Creates the subfolder in Outlook at once and wraps its dispatch. If the parent has no
		// subfolder collection, getFolders returns null and this throws.
		this.dispatch = parentFolder.getFolders().add(newFolderName).getDispatch();
	}

	/**
	 * Add a sub folder to the given Folder
	 * 
	 * @param parentFolder to add the new folder to
	 * @param newFolderName to add
	 * @param folderType type of the new folder
	 */
	public OutlookFolder(OutlookFolder parentFolder, String newFolderName,FolderType folderType)
	{
		// Same as above, with an explicit folder type passed to the add call.
		this.dispatch = parentFolder.getFolders().add(newFolderName,folderType).getDispatch();
	}
	
	
	/**
	 * Low level {@link Dispatch} object used to interact with the enclosed
	 * Outlook Folder 
	 * @return {@link Dispatch}
	 */
	public Dispatch getDispatch()
	{
		return dispatch;
	}

	public ItemType getDefaultItemType()
	{
		return ItemType.getById(dispatch.invokeGetter("DefaultItemType").getAsInt());
	}
	/** Get the folder description. */
	public String getDescription()
	{
		return dispatch.invokeGetter("Description").getString();
	}
	public void setDescription( String value )
	{
		dispatch.invokeSetter("Description", ComUtil.createVariant(dispatch, value));
	}
	
	public OutlookFolderID getFolderId() 
	{
		// Reads both ids at this call; the returned object only holds those two strings.
		return new OutlookFolderID( readEntryId(),readStoreId() );
	}
	
	private String readEntryId()
	{
		return dispatch.invokeGetter("EntryID").getString();
	}
	
	private String readStoreId() 
	{
		return dispatch.invokeGetter("StoreID").getString();
	}
	
	public FoldersCollection getFolders() throws ComponentObjectModelException
	{
		FoldersAccess access = foldersAccess();
		return (access != null) ? new FoldersCollection(access) : null;
	}

	private FoldersAccess foldersAccess() 
	{
		Dispatch foldersDispatch = dispatch.invokeGetter("Folders").getDispatch();
		// if the returned variant is not an ISDispatch  
		// or a null value return null              
		if(foldersDispatch == null)
			return null;
		
		return new  FoldersAccess(foldersDispatch);
	}
	
	public OutlookFolder getFolder(String folderPath)
	{
        // Throws NullPointerException when this folder has no subfolder collection, since
        // getFolders then returns null.
        return getFolders().get(folderPath);
	}
	
	public ItemsCollection getItems() throws ComponentObjectModelException
	{
		Dispatch itemsDispatch = dispatch.invokeGetter("Items").getDispatch();
		if(itemsDispatch == null)
			return null;
		return new ItemsCollection(this,itemsDispatch);
	}

	/**Get Outlook the folder name*/
	public String getName()
	{
		return dispatch.invokeGetter("Name").getString();
	}

	/**Set Outlook the folder name*/
	public void setName( String value )
	{
		dispatch.invokeSetter("Name", ComUtil.createVariant(dispatch, value));
	}
	
	/** Get the parent folder of this folder. */
	public OutlookFolder getParentFolder()
	{
	
		Dispatch parentFolderDispatch = dispatch.invokeGetter("Parent").getDispatch();
        if ( parentFolderDispatch == null )
        {
        	return null;
        }
        // Only a parent whose Class equals ObjectClass.FOLDER is wrapped; any other parent yields
        // null, the same as a missing one.
        int objClassValue = parentFolderDispatch.invokeGetter("Class").getInt();
        if( objClassValue == ObjectClass.FOLDER.getTypeValue() ){
        	
            // Note: Parent folder can be Outlook for example, which is not folder
        	 return new OutlookFolder( parentFolderDispatch );
        }
        return null;
	}
	public FolderStoreType getStoreType()
	{
		// An absent or empty store id yields null; an id that is present but not recognised yields
		// UNKNOWN.
		String storeId = this.getFolderId().getStoreId();
		if(storeId == null || storeId.length() == 0)return null;
		return storeTypeOf( storeId );
	}

	public String getStorePath()
	{
		// Null both for an absent store id and for store kinds with no readable path, such as
		// Exchange.
		String storeId = this.getFolderId().getStoreId();
		if(storeId == null || storeId.length() == 0)return null;
		return storePathOf( storeId );
	}
	
	/**
	 * Reads the provider name out of the hex store id. It searches for "0000" from index 9, takes
	 * the hex up to the next "00", decodes one byte per character, and matches the result
	 * case-insensitively against known file names.
	 */
	private static FolderStoreType storeTypeOf(String storeId)
	{
		int start = storeId.indexOf( "0000",9 );
		if (start < 0)
		{
			 return FolderStoreType.UNKNOWN;
		}
		// Skip the four zero characters so start points at the first provider hex digit.
		start += 4;
		int end = storeId.indexOf( "00", start );
		// An empty span, where "00" follows at once, counts as unknown.
		if (end < 0 || start >= end)
	    {
			return FolderStoreType.UNKNOWN;
	    }
		String provider = storeId.substring( start,end );
		provider = hexToText( provider,2 );
		String lowerProvider = provider.toLowerCase().trim();
		if ("mspst.dll".equals(lowerProvider) ||
			"pstprx.dll".equals(lowerProvider))
		{
			// Reported as PST_FILE only if some character other than '0' exists; an all-'0' id
			// stays UNKNOWN.
			int lastIndex = storeId.length();
			while ((--lastIndex) >= 0)
			{
				char z = storeId.charAt(lastIndex);
				if (z != '0')
				{
					return FolderStoreType.PST_FILE;
				}
			}
			return FolderStoreType.UNKNOWN;
		}
		else if ("msncon.dll".equals(lowerProvider))
		{
			int lastIndex = storeId.length();
			while ((--lastIndex) >= 0)
			{
				char z = storeId.charAt( lastIndex );
				if (z != '0')
				{
					return FolderStoreType.PST_FILE;
				}
			}
			return FolderStoreType.UNKNOWN;
		}
		else if ("emsmdb.dll".equals(lowerProvider))
		{
			// Exchange stores are recognised by provider name alone.
			return FolderStoreType.EXCHANGE;
		}
		
		return FolderStoreType.UNKNOWN;
	}
	
    /**
     * Uses the same provider parsing as storeTypeOf. The path is the hex text at the end of the
     * id, decoded one byte per character.
     */
    private static String storePathOf(String storeId)
    {
    	int start = storeId.indexOf( "0000",9 );
    	if (start < 0)
    	{
    		return null;
    	}
    	start += 4;
    	int end = storeId.indexOf( "00", start );
    	if (end < 0 || start >= end)
    	{
    		return null;
    	}
    	String provider = storeId.substring(start,end);
    	provider = hexToText(provider,2);
    	String lowerProvider = provider.toLowerCase().trim();
    	if ("mspst.dll".equals(lowerProvider) ||
    			"pstprx.dll".equals(lowerProvider))
    	{
    		int lastIndex = storeId.length();
    		while ((--lastIndex) >= 0)
    		{
    			char z = storeId.charAt( lastIndex );
    			if (z != '0')
    			{
    				// Trailing '0' characters are cut first, so the search below finds the zero
    				// run before the path and not the padding.
    				storeId = storeId.substring( 0,lastIndex+1 );
    				String pathRaw = null;
    				start = storeId.lastIndexOf("000000") + 6;
    				pathRaw = storeId.substring( start );
    				pathRaw = hexToText( pathRaw,2 );
    				return pathRaw;
    			}
    		}
    		return null;
    	}
    	else if ("msncon.dll".equals(lowerProvider))
    	{
    		int lastIndex = storeId.length();
    		while ((--lastIndex) >= 0)
    		{
    			char z = storeId.charAt( lastIndex );
    			if (z != '0')
    			{
    				storeId = storeId.substring(0,lastIndex+1);
    				String pathRaw = null;
    				// For msncon.dll the path starts after the last "00" instead of the last
    				// "000000".
    				start = storeId.lastIndexOf("00") + 2;
    				pathRaw = storeId.substring( start );
					pathRaw = hexToText(pathRaw, 2);
    				return pathRaw;
    			}
    		}
    		return null;
    	}
    	else if ("emsmdb.dll".equals(lowerProvider))
    	{
    		// Exchange stores yield no file path.
    		return null;
    	}
    	
    	return null;
    }
    
	/** Decodes hex character codes of the given width; zero codes are skipped. */
	private static String hexToText(String value, int step)
	{
		String retVal = "";
		for (int i = 0; i < value.length(); i += step)
		{
			String hexPart = value.substring(i, i+step);
			int code = Integer.parseInt(hexPart, 16);
			if (code > 0)
			{
				char chr = (char)code;
				retVal = retVal + chr;
			}
		}
		return retVal;
	}
	
	
	
	/** Get number of unread items in the folder. */
	public int getUnReadItemCount()
	{
		return dispatch.invokeGetter("UnReadItemCount").getInt();
	}

	/**
	 * Copy this folder to the destination folder.
	 *  
	 * @param destinationFolder the target folder.
	 * @return the new folder, or null if none was returned.
	 */
	public OutlookFolder copyTo(OutlookFolder destinationFolder)
	{
		// The destination goes in as a dispatch variant. The result wraps the new copy, and this
		// object still wraps the source.
		Dispatch copyDispatch = dispatch.invokeMethod("CopyTo", new Variant[]{ComUtil.createVariant(dispatch, destinationFolder.getDispatch())}).getDispatch();
		if (copyDispatch == null)
		{
			return null;
		}
		return new OutlookFolder (copyDispatch);
	}


	/** Delete the folder. */
	public void delete()
	{
		dispatch.invokeMethod("Delete");
	}
	
	/** Display the folder. */
	public void display()
	{
		dispatch.invokeMethod("Display");
	}
  
	/** Returns the explorer for the folder, or null if none was returned. */
	public Explorer getExplorer()
	{
		Dispatch explorerDispatch = dispatch.invokeMethod("GetExplorer").getDispatch();
		if (explorerDispatch == null)
		{
			return null;
		}
		return new Explorer(explorerDispatch);
	}
	
	/** Returns the explorer for the folder in the given display mode, or null if none was returned. */
	public Explorer getExplorer(FolderDisplayMode displayMode)
	{
		Dispatch explorerDispatch = dispatch.invokeMethod("GetExplorer", new Variant[]{ComUtil.createVariant(dispatch, displayMode.getTypeValue())}).getDispatch();
		if(explorerDispatch == null)
	    	return null;
	    
	    return new Explorer(explorerDispatch);
	}
  
	/**
	 * Move the folder.
	 *
	 * @param destinationFolder the target folder.
	 */
	public void moveTo(OutlookFolder destinationFolder)
	{
		// The dispatch field is final, so this wrapper keeps the same dispatch after the move.
		dispatch.invokeMethod("MoveTo", new Variant[]{ComUtil.createVariant(dispatch, destinationFolder.getDispatch())});
	}
	/**
	 * Whether the folder content is shown as a web view.
     */
	public boolean isWebViewOn()
	{
		return dispatch.invokeGetter("WebViewOn").getBoolean();
	}

	/** Show or hide the folder content as a web view.
     */
	public void setWebViewOn( boolean value )
	{
		dispatch.invokeSetter("WebViewOn", ComUtil.createVariant(dispatch, value));
	}

	/**
	 * Get the URL shown in the web view.
     */
	public String getWebViewURL()
	{
		return dispatch.invokeGetter("WebViewURL").getString();
	}

	/** 
	 * Set the URL shown in the web view.
	 * @param value resource to load into the web view when enabled.
	 */
	public void setWebViewURL( String value )
	{
		dispatch.invokeSetter("WebViewURL", ComUtil.createVariant(dispatch, value));
	}

	/** 
	 * Get whether navigation is allowed in the web view. */
	public boolean isWebViewAllowNavigation()
	{
		return dispatch.invokeGetter("WebViewAllowNavigation").getBoolean();
	}
	
	/**
	 * Set whether navigation is allowed in the web view. */
	public void setWebViewAllowNavigation(boolean value)
	{
		dispatch.invokeSetter("WebViewAllowNavigation", ComUtil.createVariant(dispatch, value));
	}

	/** Adds this folder to the public folder favorites. */
	public void addToPFFavorites()
	{
		dispatch.invokeMethod("AddToPFFavorites");
	}

	/** Get the address book name of the folder. */
	public String getAddressBookName()
	{
		return dispatch.invokeGetter("AddressBookName").getString();
	}

	/** Set the address book name of the folder. */
	public void setAddressBookName( String value )
	{
		dispatch.invokeSetter("AddressBookName", ComUtil.createVariant(dispatch, value));
	}

	/** Get whether the folder is shown as an Outlook address book. */
	public boolean isShowAsOutlookAB()
	{
		return dispatch.invokeGetter("ShowAsOutlookAB").getBoolean();
	}

	/** Set whether the folder is shown as an Outlook address book. */
	public void setShowAsOutlookAB( boolean value )
	{
		dispatch.invokeSetter("ShowAsOutlookAB", ComUtil.createVariant(dispatch, value));
	}

	/** Get the folder path. */
	public String getFolderPath()
	{
		return dispatch.invokeGetter("FolderPath").getString();
	}

	
	/**
	 * Add this folder to the favorites.
     */
	public void addToFavorites()
	{
		dispatch.invokeMethod("AddToFavorites");
	}

	/** 
	 * Add this folder to the favorites.
	 * @param dontDisplayAddFavoriteDialog whether to skip the add-favorite dialog */
	public void addToFavorites(boolean dontDisplayAddFavoriteDialog)
	{
		dispatch.invokeMethod("AddToFavorites", new Variant[]{ComUtil.createVariant(dispatch, dontDisplayAddFavoriteDialog)});
	}

	
	/**
	 * Add this folder to the favorites under the given name.
	 * 
	 * @param dontDisplayAddFavoriteDialog whether to skip the add-favorite dialog
	 * @param favoriteName the name shown in the favorites.
	 */
	public void addToFavorites(boolean dontDisplayAddFavoriteDialog, String favoriteName)
	{
		dispatch.invokeMethod("AddToFavorites", new Variant[]{ComUtil.createVariant(dispatch, dontDisplayAddFavoriteDialog),ComUtil.createVariant(dispatch, favoriteName)});
	}

  
	/** Get whether this folder is in the application folder sync object. */
	public boolean isInAppFolderSyncObject()
	{
		return dispatch.invokeGetter("InAppFolderSyncObject").getBoolean();
	}

	/** Set whether this folder is in the application folder sync object. */
	public void setInAppFolderSyncObject(boolean value)
	{
		dispatch.invokeSetter("InAppFolderSyncObject", ComUtil.createVariant(dispatch, value));
	}
  
	/** Gets the current view of the folder. */
	public View getCurrentView()
	{
		Dispatch viewDispatch = dispatch.invokeGetter("CurrentView").getDispatch();
		if(viewDispatch == null)
			return null;
		return new View(viewDispatch);
	}
	
	/**  Get whether only custom views are shown for the folder. */
	public boolean isCustomViewsOnly()	
	{
		return dispatch.invokeGetter("CustomViewsOnly").getBoolean();
	}//CustomViewsOnly
	
	/**  Set whether only custom views are shown for the folder. */
	public void setCustomViewsOnly(boolean value)	
	{
		dispatch.invokeSetter("CustomViewsOnly", ComUtil.createVariant(dispatch, value));
	}
	

	/**  Gets the collection of views of the folder. */
	public ViewsCollection getViews()
	{
		Dispatch viewsDispatch = dispatch.invokeGetter("Views").getDispatch();
		if ( viewsDispatch == null )
		{
			return null;
		}
		return new ViewsCollection(viewsDispatch);
	}//Views

	
  /**
   * The full path of the folder.
   */
  public String getFullFolderPath()
  {
	  return dispatch.invokeGetter("FullFolderPath").getString();
  }
  


  /**
   * Gets whether the folder is a SharePoint folder.
   */
  public boolean isSharePointFolder()
  {
	  return dispatch.invokeGetter("IsSharePointFolder").getBoolean();
  }


  /**
   * Gets which item count is displayed for the folder in the folder list.
   */
  public ShowItemCount getShowItemCount()
  {
	// getById returns null for ids outside 0 to 2, so this can return null.
	return ShowItemCount.getById(dispatch.invokeGetter("ShowItemCount").getAsInt());
  }


  /**
   * Sets which item count is displayed for the folder in the folder list.
   */
  public void setShowItemCount(ShowItemCount value)
  {
	  // value must not be null.
	  dispatch.invokeSetter("ShowItemCount",ComUtil.createVariant(dispatch,value.getTypeValue()));
  }

  
  /**
	 * Creates a new subfolder in this folder. 
	 * @param pNewFolderName The name of the folder being created.
	 * @param pFolderType The type of the folder being created.
	 * @return the created folder
   */
	public OutlookFolder createFolder(String pNewFolderName,FolderType pFolderType) throws ComponentObjectModelException 
	{
		// Throws NullPointerException if this folder has no subfolder collection.
		return this.getFolders().add(pNewFolderName,pFolderType);
	}//createFolder

  
  /** Creates a new item in this folder. */
  public OutlookItem createItem() throws ComponentObjectModelException 
  {
	  // getItems returns null when Outlook gives no Items dispatch, and this then throws.
	  return getItems().createNew();
   } //createItem
    
    /**
     * Creates a new item of the given type in this folder.
     */
    public OutlookItem createItem( ItemType pType ) throws ComponentObjectModelException 
    {
    	return getItems().createNew(pType);
    } //createItem
    
    public int getFoldersCount()
    {
    	// Returns zero both when there are no subfolders and when no subfolder collection is
    	// returned.
    	FoldersAccess access = foldersAccess();
        if ( access != null )
        {
           return access.size();
        }
        return 0;
    }
    
    /**Returns true in case folders(subfolders) count > 0*/
    public boolean hasChildren()
    {
    	if ( getFoldersCount() > 0 )
        {
            return true;
        }
        return false;
    }
    /**
     * Fetched on first use and cached for this folder. This is not synchronized, so concurrent
     * first calls may each fetch one.
     */
    private MapiProp loadMapiProp()
    {
    	if ( mapiProp == null )
		{
    		mapiProp = Mapi.getMapiProp( dispatch );
    	}
    	return mapiProp;
    }
    
    public int getPermissions()
    {
    	// PR_ACCESS is read again on every call; only the wrapper is cached.
    	return loadMapiProp().getProperty( Mapi.PR_ACCESS ).getInt();
    }
    
    /**Returns true if the assigned account is allowed to read items*/
    public boolean canReadItems()
    {
    	// Each can method tests a single bit of the access mask. For example, a mask of 0x12 makes
    	// canReadItems and canCreateItems true and canDeleteItems false.
    	if ( ( this.getPermissions() & PERMISSION_READ ) != 0 )
    	{
    		return true;
    	}
    	return false;
    }
    
    /**Returns true if the assigned account is allowed to delete items*/
    public boolean canDeleteItems()
    {
    	if ( ( this.getPermissions() & PERMISSION_DELETE ) != 0 )
    	{
    		return true;
    	}
    	return false;
    }
    
    /**Returns true if the assigned account is allowed to create items*/
    public boolean canCreateItems()
    {
    	if ( ( this.getPermissions() & PERMISSION_CREATE_CONTENTS ) != 0 )
    	{
    		return true;
    	}
    	return false;
    }
    
    /**Returns true if the assigned account is allowed to create subfolders*/
    public boolean canCreateSubfolders()
    {
    	if ( ( this.getPermissions() & PERMISSION_CREATE_HIERARCHY ) != 0 )
    	{
    		return true;
    	}
    	return false;
    }
    
    
    /**
     * Single-bit flags combined in the PR_ACCESS mask; no two share a bit.
     */
    public static final int PERMISSION_MODIFY            = 0x00000001;
	public static final int PERMISSION_READ              = 0x00000002;
	public static final int PERMISSION_DELETE            = 0x00000004;
	public static final int PERMISSION_CREATE_HIERARCHY  = 0x00000008;
	public static final int PERMISSION_CREATE_CONTENTS   = 0x00000010;
	public static final int PERMISSION_CREATE_ASSOCIATED = 0x00000020;

    
    
    
}
