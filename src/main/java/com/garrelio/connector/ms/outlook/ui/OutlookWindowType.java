/*
 * Typesafe enum that gives ids 0 and 1 the shared EXPLORER and INSPECTOR constants; getById turns
 * a raw integer into one of them, and the is methods test which one a value is.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

public class OutlookWindowType extends AbstractType
{
    //Typesafe enum

    public static final OutlookWindowType EXPLORER = new OutlookWindowType(0);
    public static final OutlookWindowType INSPECTOR = new OutlookWindowType(1);

    /**
     * Private, so the two constants are the only instances.
     */
    private OutlookWindowType(int pTypeValue)
    {
        super(pTypeValue);
    }

    public static OutlookWindowType getById(int pId)
    {
        if (EXPLORER.mTypeValue == pId)
        {
            return EXPLORER;
        }

        if (INSPECTOR.mTypeValue == pId)
        {
            return INSPECTOR;
        }

        return null;
    }

    //type queries

    public boolean isExplorer()
    {
        return AbstractType.equals(this,EXPLORER);
    }

    public boolean isInspector()
    {
        return AbstractType.equals(this,INSPECTOR);
    }
}
