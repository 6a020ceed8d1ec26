package com.garrelio.connector.ms.outlook.util;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an Outlook collection by index: Count, then Item(1) to Item(Count). Subclasses wrap
 * each element's dispatch.
 */
public abstract class CollectionIndexIterator implements Iterator
{
  // Fields
  private Dispatch mCollection;
  /**
   * The last index fetched; 0 means next() has not been called yet.
   */
  private int mIndex = 0;
  private int mCount;


  public CollectionIndexIterator(final Dispatch pCollection)
  {
    mCollection = pCollection;
    // Count is read once here, so items added or removed later are not reflected in hasNext. A
    // Count of 0 gives an empty iteration and no Item call at all.
    mCount = pCollection.invokeGetter("Count").getInt();
  }


  /**
   * Wraps the dispatch of one element of the collection.
   */
  protected abstract Object createItem(Dispatch pDispatch);


  public boolean hasNext()
  {
    return mIndex < mCount;
  }


  public Object next()
  {
    if (!hasNext())
    {
      throw new NoSuchElementException();
    }
    // Incremented before the fetch, so the first next() requests Item(1) and the last one requests
    // Item(mCount).
    mIndex++;
    return createItem(getItem(mIndex));
  }


  /**
   * Returns the element at the 1-based index; a collection indexed otherwise overrides this.
   */
  protected Dispatch getItem(final int pIndex)
  {
    return mCollection.invokeMethod("Item", new Variant[]{ComUtil.createVariant(mCollection, pIndex)}).getDispatch();
  }
}
