package com.garrelio.connector.com;

/**
 * Wraps the IDispatch interface of a COM object. Every call goes through
 * {@link #invoke(String, int, Variant[])}: the dispatches among the arguments are handed on as the
 * objects they wrap, and the objects the call returns come back wrapped in dispatches of the same
 * {@link ComManager}.
 */
public final class Dispatch
{
  // Invoke flags, as COM numbers them
  public static final int METHOD = 1;
  /**
   * Each flag is a single bit, as in COM.
   */
  public static final int PROPERTYGET = 2;
  public static final int PROPERTYPUT = 4;
  public static final int PROPERTYPUTREF = 8;

  // Fields
  private ComManager mComManager;
  private IDispatch mObject;


  public Dispatch(final ComManager pComManager, final IDispatch pObject)
  {
    mComManager = pComManager;
    mObject = pObject;
  }


  public final ComManager getComManager()
  {
    return mComManager;
  }


  /**
   * Releases the COM object; the dispatch can't be used afterwards.
   */
  public final void dispose()
  {
    // Only this wrapper is cleared; other dispatches of the same object keep working.
    mObject = null;
  }


  /**
   * Returns the dispatch id of the member, or 0 when the object has no member of that name.
   */
  public final int hasIdOfName(final String pName)
  {
    return checkObject().getIdOfName(pName);
  }


  private IDispatch checkObject()
  {
    // A dispatch also stops working once its manager is disposed, even if it was never disposed
    // itself.
    if (mObject == null || mComManager.isClosed())
    {
      throw new ComponentObjectModelException("The COM object is released.");
    }
    return mObject;
  }


  /**
   * Invokes the named member with the given flags and arguments (null for none).
   */
  public final Variant invoke(final String pName, final int pFlags, final Variant[] pArgs)
  {
    final IDispatch lObject = checkObject();
    Variant[] lArgs = null;
    if (pArgs != null)
    {
      // The arguments are copied, so the caller's array keeps its dispatches.
      lArgs = new Variant[pArgs.length];
      for (int i = 0; i < pArgs.length; i++)
      {
        lArgs[i] = unwrap(pArgs[i]);
      }
    }
    final Variant lResult = lObject.invoke(pName, pFlags, lArgs);
    return wrap(lResult);
  }


  private static Variant unwrap(final Variant pVariant)
  {
    if (pVariant != null && pVariant.getValue() instanceof Dispatch)
    {
      // The variant type is kept. A released dispatch passed as an argument throws here, before
      // the call is made.
      return new Variant(pVariant.getVariantType(), ((Dispatch) pVariant.getValue()).checkObject());
    }
    return pVariant;
  }


  private Variant wrap(final Variant pVariant)
  {
    if (pVariant == null)
    {
      // A null result becomes an empty variant, so callers never get null.
      return new Variant();
    }
    final Object lValue = pVariant.getValue();
    if (pVariant.getVariantType() == Variant.VT_DISPATCH && lValue instanceof IDispatch)
    {
      // Returned objects share this manager, so they close along with it.
      return new Variant(Variant.VT_DISPATCH, new Dispatch(mComManager, (IDispatch) lValue));
    }
    // A Long is already a pointer. Any other object is registered and replaced by its pointer
    // number, which is valid until the manager closes.
    if (pVariant.getVariantType() == Variant.VT_UNKNOWN && lValue != null && !(lValue instanceof Long))
    {
      return new Variant(Variant.VT_UNKNOWN, new Long(mComManager.addReference(lValue)));
    }
    return pVariant;
  }


  public final Variant invokeGetter(final String pName)
  {
    return invoke(pName, PROPERTYGET, null);
  }


  public final void invokeSetter(final String pName, final Variant pValue)
  {
    invoke(pName, PROPERTYPUT, new Variant[]{pValue});
  }


  public final void invokeSetter(final String pName, final Variant[] pArgs)
  {
    invoke(pName, PROPERTYPUT, pArgs);
  }


  public final void invokeSetterRef(final String pName, final Variant[] pArgs)
  {
    invoke(pName, PROPERTYPUTREF, pArgs);
  }


  public final Variant invokeMethod(final String pName)
  {
    return invoke(pName, METHOD, null);
  }


  public final Variant invokeMethod(final String pName, final Variant[] pArgs)
  {
    return invoke(pName, METHOD, pArgs);
  }
}
