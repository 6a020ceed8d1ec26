/*
 * Stand-in for Extended MAPI behind Outlook: the MAPI object that an Outlook object's MAPIOBJECT
 * property hands out (IMAPIProp of an item, attachment, address entry; IMAPISession of the
 * namespace). It keeps properties by property id (the high 16 bits of the tag: the type a tag
 * carries when it is read or written does not matter) with the value's own type. Named properties
 * get their ids, from 0x8000 on, by property set and id from the table of the namespace's MAPI
 * object. The session opens an address book entry by its ID (hexadecimal).
 */
package standin.outlook;

import com.garrelio.connector.com.IMapiProp;
import com.garrelio.connector.com.IMapiSession;
import com.garrelio.connector.com.MapiPropertyValue;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MapiObject implements IMapiProp, IMapiSession, Serializable
{
  private static final long serialVersionUID = 1L;

  // PSETID_Meeting, as the connector gives it, and the class id that begins a global object id
  private static final byte[] MEETING = {0x6E, (byte) 0xD8, (byte) 0xDA, (byte) 0x90, 0x45, 0x0B, 0x10, 0x1B,
                                         (byte) 0x98, (byte) 0xDA, 0x00, (byte) 0xAA, 0x00, 0x3F, 0x13, 0x05};
  private static final byte[] GLOBAL_OBJECT_ID = {0x04, 0x00, 0x00, 0x00, (byte) 0x82, 0x00, (byte) 0xE0, 0x00, 0x74,
                                                  (byte) 0xC5, (byte) 0xB7, 0x10, 0x1A, (byte) 0x82, (byte) 0xE0, 0x08};

  // Fields
  private Map<Integer, Object[]> mProps = new HashMap<Integer, Object[]>();
  private Map<String, Integer> mNames = new HashMap<String, Integer>();


  public MapiPropertyValue getProperty(final int pPropTag)
  {
    final Object[] lValue = mProps.get(Integer.valueOf(pPropTag >>> 16));
    return (lValue == null ? null : new MapiPropertyValue(((Integer) lValue[0]).intValue(), lValue[1]));
  }


  public void setProperty(final int pPropTag, final MapiPropertyValue pValue)
  {
    mProps.put(Integer.valueOf(pPropTag >>> 16), new Object[]{Integer.valueOf(pValue.getType()), pValue.getValue()});
    OutlookObject.changed();
  }


  public void deleteProperty(final int pPropTag)
  {
    mProps.remove(Integer.valueOf(pPropTag >>> 16));
    OutlookObject.changed();
  }


  public int getIdFromName(final byte[] pGuid, final int pId, final boolean pCreate)
  {
    // In Extended MAPI the ids of named properties belong to the message store; this stub keeps
    // one table, on the session's MAPI object, for every object.
    final Map<String, Integer> lNames = ((OutlookObject) OutlookObject.application().value("Session")).mapi().mNames;
    final String lName = Arrays.toString(pGuid) + pId;
    if (!lNames.containsKey(lName) && pCreate)
    {
      lNames.put(lName, Integer.valueOf(0x8000 + lNames.size()));
      OutlookObject.changed();
    }
    return (lNames.containsKey(lName) ? lNames.get(lName).intValue() << 16 : 0);
  }


  public IMapiProp openAddressBookEntry(final String pEntryId)
  {
    final OutlookObject lEntry = ListedObject.addressEntry(pEntryId);
    return (lEntry == null ? null : lEntry.mapi());
  }


  /**
   * Gives an appointment saved the first time its global object id (named property 3 of
   * PSETID_Meeting): the class id, no instance date, the creation time (FILETIME), 8 bytes
   * reserved, then the size and the bytes of a new unique id.
   */
  void newGlobalObjectId()
  {
    final UUID lId = UUID.randomUUID();
    final ByteBuffer lValue = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN).put(GLOBAL_OBJECT_ID).putInt(0)
        .putLong((System.currentTimeMillis() + 11644473600000L) * 10000).putLong(0).putInt(16)
        .putLong(lId.getMostSignificantBits()).putLong(lId.getLeastSignificantBits());
    setProperty(getIdFromName(MEETING, 3, true), new MapiPropertyValue(MapiPropertyValue.PT_BINARY, lValue.array()));
  }


  /**
   * A meeting item carries the global object id of its appointment.
   */
  void copyGlobalObjectId(final MapiObject pAppointment)
  {
    final MapiPropertyValue lValue = pAppointment.getProperty(getIdFromName(MEETING, 3, true));
    if (lValue != null)
    {
      setProperty(getIdFromName(MEETING, 3, true), lValue);
    }
  }
}
