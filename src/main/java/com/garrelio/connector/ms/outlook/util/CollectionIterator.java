package com.garrelio.connector.ms.outlook.util;

import com.garrelio.connector.com.Dispatch;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an Outlook collection with GetFirst and GetNext. Subclasses wrap each element's
 * dispatch.
 */
public abstract class CollectionIterator implements Iterator
{
  // Fields
  private Dispatch mCollection;
  private Dispatch mNext;


  public CollectionIterator(final Dispatch pCollection)
  {
    mCollection = pCollection;
    // The first element is fetched at construction. If GetFirst returns null, hasNext is false
    // from the start.
    mNext = pCollection.invokeMethod("GetFirst").getDispatch();
  }


  /**
   * Wraps the dispatch of one element of the collection.
   */
  protected abstract Object createItem(Dispatch pDispatch);


  public boolean hasNext()
  {
    return mNext != null;
  }


  public Object next()
  {
    if (mNext == null)
    {
      throw new NoSuchElementException();
    }
    final Dispatch lCurrent = mNext;
    // GetNext takes no position, so the cursor lives in the collection object. Other GetFirst or
    // GetNext calls on the same dispatch during iteration would move this iterator too.
    mNext = mCollection.invokeMethod("GetNext").getDispatch();
    return createItem(lCurrent);
  }
}
