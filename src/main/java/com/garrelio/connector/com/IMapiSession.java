package com.garrelio.connector.com;

/**
 * An Extended MAPI session (IMAPISession), as the native core reaches it through the MAPIOBJECT of
 * Outlook's namespace.
 */
public interface IMapiSession
{
  /**
   * Opens the address book entry with the given entry id, or returns null if there is none.
   */
  IMapiProp openAddressBookEntry(String pEntryId);
}
