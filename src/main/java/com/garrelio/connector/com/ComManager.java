package com.garrelio.connector.com;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the COM layer of one connection: the application object registered on it, and the
 * interface pointers handed out for the COM objects that calls return (VT_UNKNOWN).
 */
public class ComManager
{
  // Fields
  private Object mApplicationObject;
  private Map mReferences = new HashMap();
  /**
   * Starts at 1, so 0 never names an object; Variant.getUnknown uses 0 for "no pointer".
   */
  private long mNextReference = 1;
  private boolean mClosed = false;


  public final Object getApplicationObject()
  {
    return mApplicationObject;
  }


  public final void setApplicationObject(final Object pApplicationObject)
  {
    mApplicationObject = pApplicationObject;
  }


  /**
   * Returns a pointer to the given COM object, valid until {@link #freeMemory()}.
   */
  final synchronized long addReference(final Object pObject)
  {
    // The counter never goes back, even after close, so an old pointer finds nothing instead of
    // another object.
    final Long lReference = new Long(mNextReference++);
    mReferences.put(lReference, pObject);
    return lReference.longValue();
  }


  /**
   * Returns the COM object behind a pointer that {@link #addReference(Object)} gave, or null.
   */
  final synchronized Object getReference(final long pReference)
  {
    return mReferences.get(new Long(pReference));
  }


  final boolean isClosed()
  {
    return mClosed;
  }


  /**
   * Releases the interface pointers handed out by this manager; the dispatches stay usable until
   * {@link #dispose()}.
   */
  public synchronized void close()
  {
    // Only the pointer table is cleared; the counter keeps counting.
    mReferences.clear();
  }


  /**
   * Frees the memory of the COM objects released so far. On the Java side the garbage collector
   * has already reclaimed it, so nothing is left to do.
   */
  public void freeMemory()
  {
  }


  /**
   * Closes this manager: its dispatches can't be used afterwards.
   */
  public void dispose()
  {
    // Once mClosed is set, checkInitialized and every Dispatch of this manager refuse calls.
    close();
    mClosed = true;
    mApplicationObject = null;
  }
}
