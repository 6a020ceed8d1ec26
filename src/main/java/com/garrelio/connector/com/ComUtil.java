package com.garrelio.connector.com;

import java.util.Date;
import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Helpers of the COM bridge: creating COM objects by ProgID and variants of Java values.
 */
public final class ComUtil
{
  private ComUtil()
  {
  }


  /**
   * Checks that the COM layer of the given manager is open for calls.
   *
   * @throws ComponentObjectModelException if the manager is missing or already closed.
   */
  public static void checkInitialized(final ComManager pComManager)
  {
    // A null manager counts as not initialized.
    if (pComManager == null || pComManager.isClosed())
    {
      throw new ComponentObjectModelException("The COM layer is not initialized.");
    }
  }


  /**
   * Creates the application object of the COM server registered for the ProgID.
   *
   * @return the object's dispatch, or null when no server is registered for the ProgID.
   */
  public static Dispatch createDispatch(final ComManager pComManager, final String pProgId)
  {
    // The servers are looked up afresh on every call. The first server whose ProgID matches,
    // ignoring case, is used.
    final Iterator lServers = ServiceLoader.load(IComServer.class).iterator();
    while (lServers.hasNext())
    {
      final IComServer lServer = (IComServer) lServers.next();
      // pProgId must not be null. A server with a null ProgID never matches.
      if (pProgId.equalsIgnoreCase(lServer.getProgId()))
      {
        final IDispatch lObject = lServer.createObject();
        // When the matching server gives no object, the result is null; later servers are not
        // tried.
        return (lObject == null ? null : new Dispatch(pComManager, lObject));
      }
    }
    return null;
  }


  public static Variant createVariant(final Dispatch pDispatch)
  {
    return new Variant(Variant.VT_DISPATCH, pDispatch);
  }


  /**
   * pContext is not read by any of these overloads; the variant depends on the value alone.
   */
  public static Variant createVariant(final Dispatch pContext, final Dispatch pValue)
  {
    return new Variant(Variant.VT_DISPATCH, pValue);
  }


  public static Variant createVariant(final Dispatch pContext, final String pValue)
  {
    return new Variant(Variant.VT_BSTR, pValue);
  }


  public static Variant createVariant(final Dispatch pContext, final int pValue)
  {
    // VT_I4 holds an Integer and VT_I8 a Long, the classes the Variant getters expect.
    return new Variant(Variant.VT_I4, new Integer(pValue));
  }


  public static Variant createVariant(final Dispatch pContext, final long pValue)
  {
    return new Variant(Variant.VT_I8, new Long(pValue));
  }


  public static Variant createVariant(final Dispatch pContext, final boolean pValue)
  {
    return new Variant(Variant.VT_BOOL, Boolean.valueOf(pValue));
  }


  public static Variant createVariant(final Dispatch pContext, final Date pValue)
  {
    return new Variant(Variant.VT_DATE, pValue);
  }
}
