package com.garrelio.connector.com;

/**
 * An Extended MAPI session, opened on Outlook's namespace.
 */
public final class MapiSession
{
  // Fields
  private IMapiSession mSession;


  /**
   * Package-private: instances come from MapiManager.createSession.
   */
  MapiSession(final IMapiSession pSession)
  {
    mSession = pSession;
  }


  /**
   * Opens an address book entry by its entry id, or returns null if there is none.
   */
  public final MapiProp openAddressBookEntry(final String pEntryId)
  {
    // Every call throws after dispose.
    if (mSession == null)
    {
      throw new ComponentObjectModelException("The MAPI session is released.");
    }
    final IMapiProp lEntry = mSession.openAddressBookEntry(pEntryId);
    return (lEntry == null ? null : new MapiProp(lEntry));
  }


  public final void dispose()
  {
    mSession = null;
  }
}
