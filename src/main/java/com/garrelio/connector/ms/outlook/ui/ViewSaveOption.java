/*
 * Typesafe enum of three save options with ids 0 to 2; View.getSaveOption decodes the COM integer
 * through getById, while View.copy and ViewsCollection.add send getTypeValue back to COM.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

public class ViewSaveOption extends AbstractType
{
    //Typesafe enum

    public static final ViewSaveOption THIS_FOLDER_EVERYONE = new ViewSaveOption(0);
    public static final ViewSaveOption THIS_FOLDER_ONLY_ME = new ViewSaveOption(1);
    public static final ViewSaveOption ALL_FOLDERS_OF_TYPE = new ViewSaveOption(2);

    private ViewSaveOption(int pTypeValue)
    {
        super(pTypeValue);
    }

    /**
     * Each constant's id is checked in order; getById(2) fails the first two tests and returns
     * ALL_FOLDERS_OF_TYPE.
     */
    public static ViewSaveOption getById(int pId)
    {
        if (THIS_FOLDER_EVERYONE.mTypeValue == pId)
        {
            return THIS_FOLDER_EVERYONE;
        }

        if (THIS_FOLDER_ONLY_ME.mTypeValue == pId)
        {
            return THIS_FOLDER_ONLY_ME;
        }

        if (ALL_FOLDERS_OF_TYPE.mTypeValue == pId)
        {
            return ALL_FOLDERS_OF_TYPE;
        }

        // Ids outside 0 to 2 return null, so getSaveOption returns null for a COM value that has
        // no constant here.
        return null;
    }

    //type queries

    public boolean isThisFolderEveryone()
    {
        return AbstractType.equals(this,THIS_FOLDER_EVERYONE);
    }

    public boolean isThisFolderOnlyMe()
    {
        return AbstractType.equals(this,THIS_FOLDER_ONLY_ME);
    }

    public boolean isAllFoldersOfType()
    {
        return AbstractType.equals(this,ALL_FOLDERS_OF_TYPE);
    }
}
