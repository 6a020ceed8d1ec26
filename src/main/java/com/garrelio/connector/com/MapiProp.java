package com.garrelio.connector.com;

/**
 * Reads and writes the Extended MAPI properties of one MAPI object.
 */
public final class MapiProp
{
  // Fields
  private IMapiProp mObject;


  /**
   * Package-private: instances come from MapiManager or MapiSession.
   */
  MapiProp(final IMapiProp pObject)
  {
    mObject = pObject;
  }


  private IMapiProp checkObject()
  {
    if (mObject == null)
    {
      throw new ComponentObjectModelException("The MAPI object is released.");
    }
    return mObject;
  }


  public final MapiPropertyValue getProperty(final int pPropTag)
  {
    return checkObject().getProperty(pPropTag);
  }


  public final void setProperty(final int pPropTag, final MapiPropertyValue pValue)
  {
    checkObject().setProperty(pPropTag, pValue);
  }


  public final void deleteProperty(final int pPropTag)
  {
    checkObject().deleteProperty(pPropTag);
  }


  /**
   * Returns the tag of the named property, creating the name when it is new.
   */
  public final int getIdFromName(final byte[] pGuid, final int pId)
  {
    // pCreate is true, so a new name is registered on the object.
    return checkObject().getIdFromName(pGuid, pId, true);
  }


  /**
   * Returns the tag of the named property, or 0 when the object has no such name.
   */
  public final int hasIdOfName(final byte[] pGuid, final int pId)
  {
    // Only looks the name up, so nothing is created on the object.
    return checkObject().getIdFromName(pGuid, pId, false);
  }


  public final void dispose()
  {
    // After this every call throws.
    mObject = null;
  }
}
