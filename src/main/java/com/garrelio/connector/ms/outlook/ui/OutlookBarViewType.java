/*
 * Typesafe enum that maps the integer ids 0 and 1 to two shared view-type constants, so callers
 * can turn a raw COM integer into an object with getById and test it with the is methods.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

public class OutlookBarViewType extends AbstractType
{
    //Typesafe enum

    public static final OutlookBarViewType LARGE_ICON = new OutlookBarViewType(0);
    public static final OutlookBarViewType SMALL_ICON = new OutlookBarViewType(1);

    private OutlookBarViewType(int pTypeValue)
    {
        super(pTypeValue);
    }

    public static OutlookBarViewType getById(int pId)
    {
        if (LARGE_ICON.mTypeValue == pId)
        {
            return LARGE_ICON;
        }

        if (SMALL_ICON.mTypeValue == pId)
        {
            return SMALL_ICON;
        }

        // Any id other than 0 or 1, such as 2, falls through to null.
        return null;
    }

    //type queries

    public boolean isLargeIcon()
    {
        return AbstractType.equals(this,LARGE_ICON);
    }

    public boolean isSmallIcon()
    {
        return AbstractType.equals(this,SMALL_ICON);
    }
}
