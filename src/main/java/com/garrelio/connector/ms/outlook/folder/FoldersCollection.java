/*
 * Wraps a folder accessor so a folder list can be counted, iterated, extended, indexed and
 * searched by name or by a slash-separated path. Path lookups walk one level at a time, asking
 * each folder they find for its subfolders through OutlookFolder.getFolders.
 */
package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.connector.com.Dispatch;

/**
 * A {@link FoldersCollection} object represents a collection of
 * Outlook folders.
 */
public class FoldersCollection
{
	private FoldersAccess access;

	public FoldersCollection(Dispatch dispatch)
	{
		access = new FoldersAccess(dispatch);
	}
	public FoldersCollection(FoldersAccess access)
	{
		this.access = access;
	}

	public int size() 
	{
		return access.size();
	}

	public boolean isEmpty() 
	{
		if ( size() == 0 )
		{
			return true;
		}
		return false;
	}

	public FoldersIterator iterator() 
	{
		return new FoldersIterator(access);
	}

	public OutlookFolder add(String name,FolderType type) 
	{
		return access.add(name,type);
	}

	public  OutlookFolder add(String name)
	{
		return access.add(name);
	}
	
	public OutlookFolder get(int index) 
	{
		return access.get(index);
	}

	/**
	 * A string with neither '/' nor '\' is matched as a single name at this level; any separator
	 * makes it a path read from this collection downward.
	 */
	public OutlookFolder get(String folderPath) 
	{
		if (folderPath.indexOf('/') < 0 &&
			folderPath.indexOf('\\') < 0)
		{
			return findByName(folderPath);
		}
		else
			return findByPath(folderPath);
	}

	private OutlookFolder findByName(String name) 
	{
		return access.find(name);
	}

	/**
	 * Backslashes become '/', and blank or whitespace-only segments are skipped, so
	 * "/Inbox\Work//Drafts" walks Inbox, then Work, then Drafts. Null comes back when a segment is
	 * not found or a level has no subfolder collection; input with no non-blank segment, such as
	 * "//", also gives null.
	 */
	private OutlookFolder findByPath(String path) 
	{
		path = path.replace( '\\','/' );
		String[] names = path.split("/");
		OutlookFolder folder = null;
		FoldersCollection folders = this;
		if (names != null)
		{
			for (int i = 0; i < names.length; ++i)
			{
				String name = names[i];
				if (name != null)
				{
					name = name.trim();
					if (name.length() > 0)
					{
						if (folders == null)
						{
							return null;
						}
						folder = folders.findByName( name );
						if ( folder == null )
						{
							return null;
						}
						folders = folder.getFolders();
					}
				}
			}
		}
		return folder;
	}
  
	public void remove(int index) 
	{
		access.remove(index);
	}

}
