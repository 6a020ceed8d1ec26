/*
 * Typesafe enum of five view kinds with ids 0 to 4; View.getViewType maps the COM ViewType integer
 * to a constant through getById, and ViewsCollection.add passes a constant's getTypeValue when it
 * creates a view. The is methods give callers one test per kind, so they never compare ids
 * themselves.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.util.AbstractType;

public class ViewType extends AbstractType
{
    //Typesafe enum

    public static final ViewType TABLE_VIEW = new ViewType(0);
    public static final ViewType CARD_VIEW = new ViewType(1);
    public static final ViewType CALENDAR_VIEW = new ViewType(2);
    public static final ViewType ICON_VIEW = new ViewType(3);
    public static final ViewType TIMELINE_VIEW = new ViewType(4);

    private ViewType(int pTypeValue)
    {
        super(pTypeValue);
    }

    /**
     * The tests run in declaration order; getById(3) fails the first three and returns ICON_VIEW.
     */
    public static ViewType getById(int pId)
    {
        if (TABLE_VIEW.mTypeValue == pId)
        {
            return TABLE_VIEW;
        }

        if (CARD_VIEW.mTypeValue == pId)
        {
            return CARD_VIEW;
        }

        if (CALENDAR_VIEW.mTypeValue == pId)
        {
            return CALENDAR_VIEW;
        }

        if (ICON_VIEW.mTypeValue == pId)
        {
            return ICON_VIEW;
        }

        if (TIMELINE_VIEW.mTypeValue == pId)
        {
            return TIMELINE_VIEW;
        }

        // Any id outside 0 to 4, negative or larger, yields null, which getViewType passes on
        // unchanged.
        return null;
    }

    //type queries

    public boolean isTableView()
    {
        return AbstractType.equals(this,TABLE_VIEW);
    }

    public boolean isCardView()
    {
        return AbstractType.equals(this,CARD_VIEW);
    }

    public boolean isCalendarView()
    {
        return AbstractType.equals(this,CALENDAR_VIEW);
    }

    public boolean isIconView()
    {
        return AbstractType.equals(this,ICON_VIEW);
    }

    public boolean isTimelineView()
    {
        return AbstractType.equals(this,TIMELINE_VIEW);
    }
}
