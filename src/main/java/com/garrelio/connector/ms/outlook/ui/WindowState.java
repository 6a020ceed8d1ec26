/*
 * Typesafe enum of three window states with ids 0 to 2; getById converts a raw integer into the
 * matching shared constant, and the is methods test a value against one of them through
 * AbstractType.equals.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

public class WindowState extends AbstractType
{
    //Typesafe enum

    public static final WindowState MAXIMIZED = new WindowState(0);
    public static final WindowState MINIMIZED = new WindowState(1);
    public static final WindowState NORMAL_WINDOW = new WindowState(2);

    /**
     * Private, so these three constants are the only instances.
     */
    private WindowState(int pTypeValue)
    {
        super(pTypeValue);
    }

    /**
     * For example, getById(1) skips MAXIMIZED and returns MINIMIZED, while getById(-1) matches
     * nothing and returns null.
     */
    public static WindowState getById(int pId)
    {
        if (MAXIMIZED.mTypeValue == pId)
        {
            return MAXIMIZED;
        }

        if (MINIMIZED.mTypeValue == pId)
        {
            return MINIMIZED;
        }

        if (NORMAL_WINDOW.mTypeValue == pId)
        {
            return NORMAL_WINDOW;
        }

        return null;
    }

    //type queries

    public boolean isMaximized()
    {
        return AbstractType.equals(this,MAXIMIZED);
    }

    public boolean isMinimized()
    {
        return AbstractType.equals(this,MINIMIZED);
    }

    public boolean isNormalWindow()
    {
        return AbstractType.equals(this,NORMAL_WINDOW);
    }
}
