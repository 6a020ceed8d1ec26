package com.garrelio.connector.com;

import java.util.Date;

/**
 * Creates the Extended MAPI wrappers for the interface pointers of one {@link ComManager}, and the
 * property values to write through them.
 */
public final class MapiManager
{
  // Fields
  private ComManager mComManager;


  public MapiManager(final ComManager pComManager)
  {
    // Pointers resolve only while the manager still holds them; after its close they give null.
    mComManager = pComManager;
  }


  /**
   * Returns the MAPI object behind the pointer, or null when the pointer is not one.
   */
  public final MapiProp createProperty(final long pMapiObject)
  {
    // Must not be called after uninitialize: the manager is null then.
    final Object lObject = mComManager.getReference(pMapiObject);
    return (lObject instanceof IMapiProp ? new MapiProp((IMapiProp) lObject) : null);
  }


  /**
   * Returns the MAPI session behind the pointer, or null when the pointer is not one.
   */
  public final MapiSession createSession(final long pMapiSession)
  {
    final Object lObject = mComManager.getReference(pMapiSession);
    return (lObject instanceof IMapiSession ? new MapiSession((IMapiSession) lObject) : null);
  }


  public final MapiPropertyValue createPropertyValue(final int pValue)
  {
    // PT_LONG holds a 32-bit Integer.
    return new MapiPropertyValue(MapiPropertyValue.PT_LONG, new Integer(pValue));
  }


  public final MapiPropertyValue createPropertyValue(final String pValue)
  {
    return new MapiPropertyValue(MapiPropertyValue.PT_UNICODE, pValue);
  }


  public final MapiPropertyValue createPropertyValue(final Date pValue)
  {
    return new MapiPropertyValue(MapiPropertyValue.PT_SYSTIME, pValue);
  }


  public final MapiPropertyValue createPropertyValue(final double pValue)
  {
    return new MapiPropertyValue(MapiPropertyValue.PT_DOUBLE, new Double(pValue));
  }


  public final MapiPropertyValue createPropertyValue(final boolean pValue)
  {
    return new MapiPropertyValue(MapiPropertyValue.PT_BOOLEAN, Boolean.valueOf(pValue));
  }


  /**
   * Releases the MAPI resources of this manager.
   */
  public final void uninitialize()
  {
    // Only the manager is dropped; wrappers already created keep working.
    mComManager = null;
  }
}
