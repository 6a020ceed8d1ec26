package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.MapiSession;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.item.DisplayType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.util.Date;

/**
 * Represents someone who can send or receive e-mail messages. This class is equivalent to the AddressEntry Class in the Outlook object model.
 * 
 */
public class AddressEntry
{
    // Fields
    private Dispatch dispatch;
    
    /**
     * The mapi property retrieved.
     */
    private MapiProp mapiProp = null;
    
    
    /**
     * Standard constructor.
     */
    public AddressEntry(final Dispatch pDispatch)
    {
        super();
        // From here on, this object owns the dispatch, and dispose() releases it.
        dispatch = pDispatch;
    }
    
    
    /**
     * Returns an Dispatch to the Outlook Entry object accessed by this class.
     * @return The dispatch to the COM object
     */
    public Dispatch getDispatch()
    {
        return dispatch;
    }
    
    
    /**
     * Returns a string that indicates the address of the person represented by the AddressEntry object. This property is equivalent to the Address property in the Outlook object model.
     * @return the address or null if it failed
     * 
     */
    public String getAddress()
    {
        return dispatch.invokeGetter("Address").getString();
    }
    
    
    /**
     * Sets a string that indicates the address of the person represented by the AddressEntry object. This property is equivalent to the Address property in the Outlook object model.
     * @param pAddress the address
     */
    public void setAddress(String pAddress)
    {
        dispatch.invokeSetter("Address", ComUtil.createVariant(dispatch, pAddress));
    }
    
    
    /**
     * Returns the SMTP address of this entry. For Exchange entries the SMTP address is read
     * from the address book; otherwise the plain address is returned.
     * @return the SMTP address or null
     * @throws ComponentObjectModelException
     */
    public String getSmtpAddress() throws ComponentObjectModelException
    {
        
        String smtpAddress;
        
        String type;
        
        String address;
        
        
        address = getAddress();
        
        type = getType();
        
        // An entry is treated as Exchange when its type is "EX" in any case, or its address starts
        // with "/o=". A null value just fails its half of the test.
        if((type != null && type.equalsIgnoreCase("EX")) || (address != null && address.startsWith("/o=")))
        {
            // This opens a MAPI object and caches it. It stays held until dispose() is called.
            smtpAddress = getSmtpFromAddressBook();
            if(smtpAddress != null)
            {
                return smtpAddress;
            }
        }
        
        // If the lookup yields nothing, or the entry is not Exchange, the raw Address value is
        // returned. For Exchange entries that may still be the "/o=" form.
        return address;
    }
    
    /**
     * Retrieves the SMTP e-mail address of this entry from the MAPI address book. The opened
     * MAPI property object is kept for further calls.
     * @return found SMTP address or null
     */
    private String getSmtpFromAddressBook()
    {
        MapiProp mailUser;
        
        MapiPropertyValue prop;
        
        // A missing MAPI object and a missing SMTP property both give null, which the caller turns
        // into the fallback address.
        if((mailUser = getMapiProp()) == null)
            return null;
        
        if ((prop = mailUser.getProperty(Mapi.PR_SMTP_ADDRESS)) == null)
            return null;
        
        return prop.getString();
    }
    
    
    /**
     * Returns the display type of the object. This property is equivalent to the DisplayType property in the Outlook object model.
     * @return the type of this entry
     * 
     */
    public DisplayType getDisplayType()
    {
        return DisplayType.getById(dispatch.invokeGetter("DisplayType").getAsInt());
    }
    
    
    /**
     * Returns a string that uniquely identifies each AddressEntry object. This property is equivalent to the ID property in the Outlook object model.
     * @return the id
     * 
     */
    public String getId()
    {
        return dispatch.invokeGetter("ID").getString();
    }
    
    
    /**
     * Returns an AddressEntry object that indicates the manager of the person represented by the AddressEntry object. This property is equivalent to the Manager property in the Outlook object model.
     * @return the manager or null if it failed
     * 
     */
    public AddressEntry getManager()
    {
        // Manager is a property, so it is read with invokeGetter. The result is null when no
        // dispatch comes back.
        final Dispatch lAddressEntry = dispatch.invokeGetter("Manager").getDispatch();
        if (lAddressEntry == null)
        {
            return null;
        }
        
        return new AddressEntry(lAddressEntry);
    }
    
    
    /**
     * Returns an AddressEntries object that refers to a collection of members in a multivalued Microsoft Exchange distribution list. This property is equivalent to the Members property in the Outlook object model.
     * @return the collection of objects or null
     * 
     */
    public AddressEntriesCollection getMembers()
    {
        final Dispatch lAddressEntries = dispatch.invokeGetter("Members").getDispatch();
        if (lAddressEntries == null)
        {
            return null;
        }
        
        return new AddressEntriesCollection(lAddressEntries);
    }
    
    
    /**
     * Returns or sets a string that indicates the name of the address entry. This property is equivalent to the Name property in the Outlook object model.
     * @return the name or null if it failed
     * 
     */
    public String getName()
    {
        return dispatch.invokeGetter("Name").getString();
    }
    
    
    /**
     * Returns or sets a string that indicates the name of the address entry. This property is equivalent to the Name property in the Outlook object model.
     * @param pName the new name
     * 
     */
    public void setName(String pName)
    {
        dispatch.invokeSetter("Name", ComUtil.createVariant(dispatch, pName));
    }
    
    
    /**
     * Returns the address type of the entry. This property is equivalent to the Type property in the Outlook object model.
     * @return the type of the contact or null if it failed
     * 
     */
    public String getType()
    {
        return dispatch.invokeGetter("Type").getString();
    }
    
    
    /**
     * Sets the address type of the entry. This property is equivalent to the Type property in the Outlook object model.
     * @param pType the type
     * 
     */
    public void setType(String pType)
    {
        dispatch.invokeSetter("Type", ComUtil.createVariant(dispatch, pType));
    }
    
    
    /**
     * Permanently removes the AddressEntry object from the Address Book. This method is equivalent to the Delete method in the Outlook object model.
     * 
     */
    public void delete()
    {
        dispatch.invokeMethod("Delete");
    }
    
    
    /**
     * Displays details for an address entry. This method is equivalent to the Details method in the Outlook object model.
     * 
     */
    public void displayDetails()
    {
        dispatch.invokeMethod("Details");
    }
    
    
    /**
     * Returns a FreeBusy string for the specified AddressEntry object. This method is equivalent to the GetFreeBusy method in the Outlook object model.
     * @param pStart the start of the range
     * @param pMinPerChar the number of minutes represented by each character
     * @return the free busy string
     * 
     */
    public String getFreeBusy(final Date pStart, final int pMinPerChar)
    {
        return dispatch.invokeMethod("GetFreeBusy", new Variant[]{ComUtil.createVariant(dispatch, pStart),
        ComUtil.createVariant(dispatch, pMinPerChar)}).getString();
    }
    
    
    /**
     * Updates the AddressEntry object and writes changes to the data store. This method is equivalent to the Update method in the Outlook object model.
     * 
     */
    public void update()
    {
        dispatch.invokeMethod("Update");
    }
    
    
    /**
     * Updates the AddressEntry object and optionally writes changes to the data store. This method is equivalent to the Update method in the Outlook object model.
     * @param pMakePermanent if true the contact is persisted permanently
     * 
     */
    public void update(final boolean pMakePermanent)
    {
        dispatch.invokeMethod("Update", new Variant[]{ComUtil.createVariant(dispatch, pMakePermanent)});
    }
    
    
    /**
     * Updates the AddressEntry object and optionally writes changes to the data store. This method is equivalent to the Update method in the Outlook object model.
     * @param pMakePermanent if true the contact is persisted permanently
     * @param pRefresh If True, the Update method refreshes this object with information from its data source.
     * 
     */
    public void update(final boolean pMakePermanent, final boolean pRefresh)
    {
        dispatch.invokeMethod("Update", new Variant[]{ComUtil.createVariant(dispatch, pMakePermanent),
        ComUtil.createVariant(dispatch, pRefresh)});
    }
    
    
    /**
     * Updates the free/busy information of this entry. This method is equivalent to the UpdateFreeBusy method in the Outlook object model.
     * 
     */
    public void updateFreeBusy()
    {
        dispatch.invokeMethod("UpdateFreeBusy");
    }
    
    
    /**
     * Retrieves the Outlook contact corresponding to this AddressEntry if any.
     *
     * @return an {@link OutlookContact} object or null
     *
     */
    public OutlookContact getContact()
    {
        // The lookup goes through the embedded entry ID, so an entry without a 126-character ID
        // never resolves to a contact.
        final OutlookItem lItem = getOutlookItem();
        if (lItem == null)
        {
            return null;
        }
        
        // Only contact items are cast. Any other item type found under this ID gives null rather
        // than a ClassCastException.
        if (!lItem.getType().isContact())
        {
            return null;
        }
        
        return (OutlookContact) lItem;
    }
    
    
    /**
     * Retrieves the associated {@link OutlookItem} linked to this AddressEntry.
     * @return the corresponding {@link OutlookItem} for this AddressEntry
     * or null if no item can be found
     */
    public OutlookItem getOutlookItem()
    {
        // Extract the Id value
        final String lId = getId();
        
        // Without an ID, no associated item can be found
        if (lId == null)
        {
            return null;
        }
        
        // Ensure the format is correct
        if (lId.length() != 126)
        {
            // Only IDs of exactly 126 characters are handled. The slice below takes characters 72
            // through 119: 48 characters, leaving 6 after them.
            return null;
        }
        
        // The item entry ID is embedded in the address entry ID
        final String lEntryIdValue = lId.substring(72, 120);
        
        // Retrieve the session
        final Dispatch lSession = dispatch.invokeGetter("Session").getDispatch();
        // GetItemFromID belongs to the session, not to this entry, so the session is fetched
        // first.
        if (lSession == null)
        {
            return null;
        }
        
        // Retrieve the item pointed by the entry ID
        final Dispatch lItem = lSession.invokeMethod("GetItemFromID", new Variant[] {ComUtil.createVariant(lSession, lEntryIdValue)}).getDispatch();
        lSession.dispose();
        // Null here means the 48-character slice matched no item in the session.
        if (lItem == null)
        {
            return null;
        }
        
        // Create the resulting item
        return OutlookItem.create(lItem);
    }
    
    
    /**
     * Dispose MAPI resources linked to this class.
     *
     */
    public void dispose()
    {
        // The MAPI object is released and cleared first, so a later getMapiProp call opens a fresh
        // one instead of reusing a released one.
        if (mapiProp != null)
        {
            mapiProp.dispose();
            mapiProp = null;
        }
        
        if (dispatch != null)
            dispatch.dispose();
    }
    
    
    /**
     * Opens this entry in the MAPI address book and caches the result.
     * The object is released by {@link #dispose()}.
     * @return the MAPI property object or null
     */
    private MapiProp getMapiProp()
    {
        // Only if not already retrieved
        if (mapiProp == null)
        {
            // The result is cached only when opening succeeds. A null from any step leaves
            // mapiProp null, so the next call tries again.
            String entryId;
            
            MapiSession mapiSession;
            
            Dispatch namespace;
            
            // A missing or empty ID cannot be opened in the address book.
            if ((entryId = getId()) == null || entryId.length() == 0)
                return null;
            
            // Open the entry using the MAPI session address book
            if ((namespace = dispatch.invokeGetter("Session").getDispatch()) == null)
            {
                return null;
            }
            
            if ((mapiSession = Mapi.getMapiSession(namespace)) == null)
                return null;
            
            // If openAddressBookEntry returns null, that null is stored, and the next call repeats
            // the whole lookup.
            mapiProp = mapiSession.openAddressBookEntry(entryId);
            // The session and its namespace are needed only to open the entry. They are released
            // right away, while the opened entry stays cached in mapiProp.
            mapiSession.dispose();
            namespace.dispose();
        }
        
        return mapiProp;
    }
    
    /**
     * Converts a {@link MapiPropertyValue} to java object depending on its type.
     * The cases are MAPI property type values.
     * @param pMapiPropertyValue the MAPI property to convert
     * @return a java object fitting the best to the MAPI value or null
     */
    private Object toObject(final MapiPropertyValue pMapiPropertyValue)
    {
        // Cases are MAPI property type codes. Codes 0, 1, 6, 7, 10, 13 and 20, and any unlisted
        // code, give null. Only numeric, boolean, string, date and string-array codes produce a
        // value.
        if (pMapiPropertyValue == null)
        {
            return null;
        }
        
        switch (pMapiPropertyValue.getType())
        {
            case 0:
            {
                return null;
            }
            case 1:
            {
                return null;
            }
            case 2:
            {
                // Numbers come back boxed by their stored width, so code 2 gives a Short and code
                // 3 an Integer. Callers must cast to match.
                return new Short(pMapiPropertyValue.getShort());
            }
            case MapiPropertyValue.PT_LONG:
            {
                return new Integer(pMapiPropertyValue.getInt());
            }
            case 4:
            {
                return new Float(pMapiPropertyValue.getFloat());
            }
            case MapiPropertyValue.PT_DOUBLE:
            {
                return new Double(pMapiPropertyValue.getDouble());
            }
            case 6:
            {
                return null;
            }
            case 7:
            {
                return null;
            }
            case 10:
            {
                return null;
            }
            case MapiPropertyValue.PT_BOOLEAN:
            {
                return new Boolean(pMapiPropertyValue.getBoolean());
            }
            case 13:
            {
                return null;
            }
            case 20:
            {
                return null;
            }
            case 30:
            {
                return pMapiPropertyValue.getString();
            }
            case MapiPropertyValue.PT_UNICODE:
            {
                return pMapiPropertyValue.getString();
            }
            case MapiPropertyValue.PT_SYSTIME:
            {
                return pMapiPropertyValue.getDate();
            }
            case 72:
            {
                return pMapiPropertyValue.getString();
            }
            case MapiPropertyValue.PT_BINARY:
            {
                return pMapiPropertyValue.getString();
            }
            // Each array code equals the matching single-value code plus 4096: 4126 = 4096 + 30,
            // 4127 = 4096 + 31, 4168 = 4096 + 72, 4354 = 4096 + 258.
            case 4126:
            {
                return pMapiPropertyValue.getStringArray();
            }
            case 4127:
            {
                return pMapiPropertyValue.getStringArray();
            }
            case 4168:
            {
                return pMapiPropertyValue.getStringArray();
            }
            case 4354:
            {
                return pMapiPropertyValue.getStringArray();
            }
            default:
            {
                return null;
            }
        }
    }
    
    
    /**
     * Converts a java {@link Object} to {@link MapiPropertyValue}.
     * @param pValue the java object to convert
     * @return a MAPI property value or null if the property couldn't be converted
     */
    private MapiPropertyValue toMapiValue(final Object pValue)
    {
        // Checks run in a fixed order. Null, or any type not listed such as byte[] or Character,
        // yields null, and the setters treat that as "do nothing".
        final ComManager comManager = dispatch.getComManager();
        
        if (pValue == null)
        {
            return null;
        }
        
        if (pValue instanceof Boolean)
        {
            return Mapi.createPropertyValue(comManager, ((Boolean) pValue).booleanValue());
        }
        
        if (pValue instanceof String)
        {
            return Mapi.createPropertyValue(comManager, (String) pValue);
        }
        
        if (pValue instanceof Date)
        {
            return Mapi.createPropertyValue(comManager, (Date) pValue);
        }
        
        if (pValue instanceof Byte)
        {
            return Mapi.createPropertyValue(comManager, ((Byte) pValue).byteValue());
        }
        
        if (pValue instanceof Short)
        {
            return Mapi.createPropertyValue(comManager, ((Short) pValue).shortValue());
        }
        
        if (pValue instanceof Integer)
        {
            return Mapi.createPropertyValue(comManager, ((Integer) pValue).intValue());
        }
        
        if (pValue instanceof Long)
        {
            return Mapi.createPropertyValue(comManager, ((Long) pValue).longValue());
        }
        
        if (pValue instanceof Float)
        {
            return Mapi.createPropertyValue(comManager, ((Float) pValue).floatValue());
        }
        
        if (pValue instanceof Double)
        {
            return Mapi.createPropertyValue(comManager, ((Double) pValue).doubleValue());
        }
        
        return null;
    }
    
    
    /**
     * Returns the value of a named MAPI property of this entry.
     * @param guid the property set GUID
     * @param propertyId the property id within the set
     * @return the property value or null
     */
    public Object getMapiProperty(final byte[] guid, final int propertyId)
    {
        // Each MAPI accessor opens the entry on first use and keeps it open until dispose().
        final MapiProp lProp = getMapiProp();
        if (lProp == null)
        {
            return null;
        }
        
        // A zero tag means the name is not known for this entry, and null is returned without
        // reading.
        final int lPropTag = lProp.hasIdOfName(guid, propertyId);
        if (lPropTag != 0)
        {
            final MapiPropertyValue lValue = lProp.getProperty(lPropTag);
            return toObject(lValue);
        }
        
        return null;
    }
    
    
    /**
     * Returns the value of a MAPI property of this entry.
     * @param pPropTag the property tag
     * @return the property value or null
     */
    public Object getMapiProperty(final int pPropTag)
    {
        final MapiProp lProp = getMapiProp();
        if (lProp == null)
        {
            return null;
        }
        
        // Tag 0 is treated as no property and gives null.
        if (pPropTag != 0)
        {
            final MapiPropertyValue lValue = lProp.getProperty(pPropTag);
            return toObject(lValue);
        }
        
        return null;
    }
    
    
    /**
     * Sets the value of a named MAPI property of this entry.
     * @param guid the property set GUID
     * @param propertyId the property id within the set
     * @param value the new value
     */
    public void setMapiProperty(final byte[] guid, final int propertyId, final Object value)
    {
        final MapiProp lProp = getMapiProp();
        if (lProp == null)
        {
            return;
        }
        
        // The value is converted before the tag is resolved, so an unsupported value type returns
        // here without touching the entry.
        final MapiPropertyValue lValue = toMapiValue(value);
        if (lValue == null)
        {
            return;
        }
        
        // The setter resolves the tag with getIdFromName, while the getter and delete use
        // hasIdOfName. A zero tag drops the value without any error.
        final int lPropTag = lProp.getIdFromName(guid, propertyId);
        if (lPropTag != 0)
        {
            // Set the property
            lProp.setProperty(lPropTag, lValue);
        }
    }
    
    
    /**
     * Sets the value of a MAPI property of this entry.
     * @param pPropTag the property tag
     * @param pValue the new value
     */
    public void setMapiProperty(final int pPropTag, final Object pValue)
    {
        final MapiProp lProp = getMapiProp();
        if (lProp == null)
        {
            return;
        }
        
        final MapiPropertyValue lValue = toMapiValue(pValue);
        if (lValue == null)
        {
            return;
        }
        
        // A zero tag is ignored. Neither this nor a failed conversion is reported to the caller.
        if (pPropTag != 0)
        {
            // Set the property
            lProp.setProperty(pPropTag, lValue);
        }
    }
    
    
    /**
     * Deletes a MAPI property of this entry.
     * @param pPropTag the property tag
     */
    public void deleteMapiProperty(final int pPropTag)
    {
        final MapiProp lProp = getMapiProp();
        if (lProp == null)
        {
            return;
        }
        
        // Tag 0 is ignored, so nothing is deleted.
        if (pPropTag != 0)
        {
            // Delete the property
            lProp.deleteProperty(pPropTag);
        }
    }
    
    
    /**
     * Deletes a named MAPI property. It does nothing when the entry cannot be opened or the name
     * resolves to tag 0.
     */
    public void deleteMapiProperty(final byte[] guid, final int propertyId)
    {
        final MapiProp lProp = getMapiProp();
        if (lProp == null)
        {
            return;
        }
        
        final int lPropTag = lProp.hasIdOfName(guid, propertyId);
        if (lPropTag != 0)
        {
            // Delete the property
            lProp.deleteProperty(lPropTag);
        }
    }
    
}
