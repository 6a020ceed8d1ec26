package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.Dispatch;

/**
 * An Outlook item of a class that no other wrapper stands for.
 */
public class DefaultOutlookItem extends OutlookItem
{
  public DefaultOutlookItem(final Dispatch pDispatch)
  {
    super(pDispatch);
  }


  /**
   * Always UNKNOWN, whatever Class the dispatch reports; OutlookItem.create() falls back to this
   * class for any Class it does not list.
   */
  public OutlookItemType getType()
  {
    return OutlookItemType.UNKNOWN;
  }


  protected OutlookItem createInstance(final Dispatch pDispatch)
  {
    // copy() and move() wrap their results in this class too, without reading Class again.
    return new DefaultOutlookItem(pDispatch);
  }
}
