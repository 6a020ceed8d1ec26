package com.garrelio.connector.com;

/**
 * An Extended MAPI object holding properties (IMAPIProp): a message, an attachment or a mail user,
 * as the native core reaches it through the MAPIOBJECT of an Outlook object.
 */
public interface IMapiProp
{
  /**
   * Returns the value of the property with the given tag, or null when it is not set.
   */
  MapiPropertyValue getProperty(int pPropTag);

  /**
   * The value carries its MAPI type next to the Java value.
   */
  void setProperty(int pPropTag, MapiPropertyValue pValue);

  void deleteProperty(int pPropTag);

  /**
   * Returns the property tag (id in the high 16 bits, no type) of the named property, or 0 when it
   * does not exist and pCreate is false.
   */
  int getIdFromName(byte[] pGuid, int pId, boolean pCreate);
}
