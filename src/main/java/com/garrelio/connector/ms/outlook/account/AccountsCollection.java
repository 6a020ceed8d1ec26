package com.garrelio.connector.ms.outlook.account;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

/**
 * A collection of Account objects.
 *
 */
public class AccountsCollection
{
  // Fields
  private Dispatch dispatch;


  /**
   * Standard constructor.
   */
  public AccountsCollection(final Dispatch pDispatch)
  {
    super();
    dispatch = pDispatch;
  }


  /**
   * Returns the number of accounts which exist in this collection
   *
   * @return the number of accounts
   */
  public int getCount()
  {
    // Valid indexes for getItem(int) run from 0 to this count minus one.
    return dispatch.invokeGetter("Count").getInt();
  }


  /**
   * Returns the n'th Account in the collection
   *
   * @param pIndex the zero based index of the account to retrieve
   * @return the {@link Account} object or null if it failed
   */
  public Account getItem(final int pIndex)
  {
    // Note that in this code the index is always incremented since COM collections
    // are always 1 based
    final Dispatch lAccount = dispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(dispatch, pIndex + 1)}).getDispatch();
    // Example: getItem(0) asks COM for Item(1), the first account. getItem(getCount()) is one past
    // the end.
    if (lAccount == null)
    {
      return null;
    }

    return new Account(lAccount);
  }


  /**
   * Returns the Account in the collection with the specified display name
   *
   * @param pDisplayName the display name
   * @return the {@link Account} object or null if it failed
   */
  public Account getItem(final String pDisplayName)
  {
    // The same COM Item method takes either a position or a name. A String variant selects by
    // display name.
    final Dispatch lAccount = dispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(dispatch, pDisplayName)}).getDispatch();
    if (lAccount == null)
    {
      return null;
    }

    return new Account(lAccount);
  }
}
