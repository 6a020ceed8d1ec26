/*
 * Typesafe enum for four pane kinds with ids 1 to 4; getById resolves a raw integer by checking
 * each constant in turn, and the is methods compare a value against one constant through
 * AbstractType.equals.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

public class Pane extends AbstractType
{
    //Typesafe enum

    public static final Pane OUTLOOK_BAR = new Pane(1);
    public static final Pane FOLDER_LIST = new Pane(2);
    public static final Pane PREVIEW = new Pane(3);
    public static final Pane NAVIGATION_PANE = new Pane(4);

    private Pane(int pTypeValue)
    {
        super(pTypeValue);
    }

    /**
     * Ids start at 1 here, so getById(0) matches nothing and returns null, as does getById(5).
     */
    public static Pane getById(int pId)
    {
        if (OUTLOOK_BAR.mTypeValue == pId)
        {
            return OUTLOOK_BAR;
        }

        if (FOLDER_LIST.mTypeValue == pId)
        {
            return FOLDER_LIST;
        }

        if (PREVIEW.mTypeValue == pId)
        {
            return PREVIEW;
        }

        if (NAVIGATION_PANE.mTypeValue == pId)
        {
            return NAVIGATION_PANE;
        }

        // An unknown id is reported to the caller as null rather than as an exception.
        return null;
    }

    //type queries

    public boolean isOutlookBar()
    {
        return AbstractType.equals(this,OUTLOOK_BAR);
    }

    public boolean isFolderList()
    {
        return AbstractType.equals(this,FOLDER_LIST);
    }

    public boolean isPreview()
    {
        return AbstractType.equals(this,PREVIEW);
    }

    public boolean isNavigationPane()
    {
        return AbstractType.equals(this,NAVIGATION_PANE);
    }
}
