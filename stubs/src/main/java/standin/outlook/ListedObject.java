/*
 * Stand-in for Outlook behind Windows COM: the objects that an Outlook object holds in lists of its
 * own (an item's user properties, the namespace's address lists and accounts, an address list's
 * entries, an entry's members), and the collections over them. These count, index (1-based, or
 * by Name; accounts by DisplayName), walk and sort as OutlookCollection does; they add and remove
 * in the list. An address entry added joins its list at Update. An item's ItemProperties lists
 * the item's properties and then its user properties, indexed from 0 as in Outlook, and sees what
 * is added to it. The address book (the Contacts address list) and the account of the profile are
 * made at their first call; the Contacts address list also holds an entry for each contact with an
 * e-mail address and each distribution list of the Contacts folder. An address entry's free/busy
 * is that of the calendar (see OrganizerObject).
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Variant;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class ListedObject extends OutlookObject
{
  private static final long serialVersionUID = 1L;

  // Class numbers of the objects and of their collections
  static final int ADDRESS_LIST = 7;
  static final int ADDRESS_ENTRY = 8;
  static final int ADDRESS_LISTS = 20;
  static final int ADDRESS_ENTRIES = 21;
  static final int USER_PROPERTIES = 38;
  static final int USER_PROPERTY = 39;
  static final int ITEM_PROPERTIES = 98;
  static final int ITEM_PROPERTY = 99;
  static final int ACCOUNT = 105;
  static final int ACCOUNTS = 106;

  // The entry id of an entry of the Contacts address list: 36 bytes of the stand-in's address book,
  // then the item's (24 bytes, at 72 to 119 as AddressEntry.getOutlookItem reads it), then 3 bytes
  private static final String CONTACT_ENTRY = "0".repeat(72);

  // Fields
  private final String mList;
  // The contact or distribution list of an entry of the Contacts address list
  private OutlookObject mItem;


  /**
   * Creates an object of the owner's list of the given name; it joins the list when added.
   */
  ListedObject(final OutlookObject pOwner, final String pList, final int pClass)
  {
    super(pOwner, pClass);
    mList = pList;
  }


  protected String getMembers()
  {
    switch (getClassNumber())
    {
      case ADDRESS_LIST: return " addressentries index ";
      case ADDRESS_ENTRY: return " members update delete details getfreebusy updatefreebusy ";
      case USER_PROPERTY: return " delete isuserproperty ";
      default: return "";
    }
  }


  protected Variant call(final String pName, final Variant[] pArgs)
  {
    final List<OutlookObject> lList = mParent.list(mList);
    switch (pName)
    {
      case "addressentries":
        if (get("Name").getAsString().equals("Contacts"))
        {
          contacts();
        }
        return collection(this, "AddressEntries");
      case "getfreebusy": return OrganizerObject.freeBusy(pArgs);
      case "members": return collection(this, "Members");
      case "index": return new Variant(Variant.VT_I4, Integer.valueOf(lList.indexOf(this) + 1));
      case "isuserproperty": return new Variant(Variant.VT_BOOL, Boolean.TRUE);
      case "update":
        if (!lList.contains(this))
        {
          lList.add(this);
          changed();
        }
        return new Variant();
      case "delete":
        lList.remove(this);
        changed();
        return new Variant();
      // "updatefreebusy": free/busy is read from the calendar at each call
      case "details":
      // Outlook's AddressEntry.Details opens a dialog showing the entry; in this stub it does
      // nothing.
      case "updatefreebusy":
        return new Variant();
      default: return super.call(pName, pArgs);
    }
  }


  /**
   * Brings the Contacts address list up to the Contacts folder: an entry, kept while its item is
   * there, for each contact with an e-mail address (olUser) and each distribution list
   * (olPrivateDistList); the entries added to the list stay.
   */
  private void contacts()
  {
    final List<OutlookObject> lEntries = list("AddressEntries");
    final List<OutlookObject> lOld = new ArrayList<OutlookObject>(lEntries);
    lEntries.removeIf(e -> ((ListedObject) e).mItem != null);
    defaultFolder(10).find(o -> {
      final boolean lList = (o.getClassNumber() == 69);
      final String lAddress = Stream.of("Email1Address", "Email2Address", "Email3Address").map(n -> o.get(n).getAsString())
          .filter(a -> !a.isEmpty()).findFirst().orElse("");
      if (lList || (o.getClassNumber() == 40 && !lAddress.isEmpty()))
      {
        final ListedObject lEntry = (ListedObject) lOld.stream().filter(e -> ((ListedObject) e).mItem == o).findFirst()
            .orElseGet(() -> new ListedObject(this, "AddressEntries", ADDRESS_ENTRY));
        lEntry.mItem = o;
        lEntry.set("Name", Variant.VT_BSTR, (lList ? o.get("DLName").getAsString() : o.call("fullname", null).getAsString()));
        lEntry.set("Address", Variant.VT_BSTR, lAddress);
        lEntry.set("Type", Variant.VT_BSTR, (lList ? "MAPIPDL" : "SMTP"));
        lEntry.set("DisplayType", Variant.VT_I4, Integer.valueOf(lList ? 5 : 0));
        lEntry.set("ID", Variant.VT_BSTR, CONTACT_ENTRY + o.value("EntryID") + "000000");
        lEntries.add(lEntry);
      }
      return false;
    });
    changed();
  }


  private static ListedObject add(final OutlookObject pOwner, final String pList, final int pClass,
                                  final String[] pNames, final Variant[] pValues)
  {
    final ListedObject lObject = new ListedObject(pOwner, pList, pClass);
    for (int i = 0; i < pNames.length && i < pValues.length; i++)
    {
      lObject.set(pNames[i], pValues[i].getVariantType(), pValues[i].getValue());
    }
    return lObject;
  }


  private static Variant text(final String pText)
  {
    return new Variant(Variant.VT_BSTR, pText);
  }


  /**
   * Returns the collection (its name given in any case) over the owner's list of that name.
   */
  static Variant collection(final OutlookObject pOwner, final String pName)
  {
    final List<OutlookObject> lList = pOwner.list(pName.equalsIgnoreCase("ItemProperties") ? "UserProperties" : pName);
    switch (pName.toLowerCase())
    {
      case "userproperties": return wrap(new Collection(pOwner, "UserProperties", lList, USER_PROPERTIES));
      case "itemproperties":
        final List<OutlookObject> lProperties = new ArrayList<OutlookObject>();
        for (String lName : pOwner.names())
        {
          lProperties.add(new ItemProperty(pOwner, lName));
        }
        lProperties.addAll(lList);
        return wrap(new Collection(pOwner, "UserProperties", lProperties, ITEM_PROPERTIES));
      case "addresslists":
        if (lList.isEmpty())
        {
          lList.add(add(pOwner, "AddressLists", ADDRESS_LIST, new String[]{"Name", "ID"},
                        new Variant[]{text("Contacts"), text(newEntryId())}));
          changed();
        }
        return wrap(new Collection(pOwner, "AddressLists", lList, ADDRESS_LISTS));
      case "accounts":
        if (lList.isEmpty())
        {
          // Outlook lists the accounts of the mail profile; this stub makes a single one, named
          // after the user.name system property at localhost.
          final String lUser = System.getProperty("user.name");
          lList.add(add(pOwner, "Accounts", ACCOUNT, new String[]{"AccountType", "DisplayName", "UserName", "SmtpAddress"},
                        new Variant[]{new Variant(Variant.VT_I4, Integer.valueOf(2)), text(lUser + "@localhost"),
                                      text(lUser), text(lUser + "@localhost")}));
          changed();
        }
        return wrap(new Collection(pOwner, "Accounts", lList, ACCOUNTS));
      default: return wrap(new Collection(pOwner, pName, lList, ADDRESS_ENTRIES));
    }
  }


  /**
   * Returns the address entry of the given ID in the address lists, or null.
   */
  static OutlookObject addressEntry(final String pId)
  {
    return find(((OutlookObject) application().value("Session")).list("AddressLists"), pId);
  }


  private static OutlookObject find(final List<OutlookObject> pObjects, final String pId)
  {
    for (OutlookObject lObject : pObjects)
    {
      final OutlookObject lFound = (pId.equals(lObject.value("ID")) ? lObject
          : find(lObject.list(lObject.getClassNumber() == ADDRESS_LIST ? "AddressEntries" : "Members"), pId));
      if (lFound != null)
      {
        return lFound;
      }
    }
    return null;
  }


  /**
   * A collection over an owner's list.
   */
  private static class Collection extends OutlookCollection
  {
    private static final long serialVersionUID = 1L;

    private final String mName;


    Collection(final OutlookObject pOwner, final String pName, final List<OutlookObject> pObjects, final int pClass)
    {
      super(pOwner, pObjects, pClass);
      mName = pName;
    }


    protected String getMembers()
    {
      return super.getMembers() + " find ";
    }


    protected Variant call(final String pName, final Variant[] pArgs)
    {
      final int lClass = getClassNumber();
      final boolean lByName = (pArgs.length > 0 && pArgs[0].getVariantType() == Variant.VT_BSTR);
      switch (pName)
      {
        case "item":
          if (lClass == ITEM_PROPERTIES && !lByName)
          {
            return super.call(pName, new Variant[]{new Variant(Variant.VT_I4, Integer.valueOf(pArgs[0].getAsInt() + 1))});
          }
          if (lClass == ACCOUNTS && lByName)
          {
            return find("DisplayName", pArgs[0].getString());
          }
          return super.call(pName, pArgs);
        case "find": return find("Name", pArgs[0].getString());
        case "add":
          if (lClass == ADDRESS_ENTRIES)
          {
            final ListedObject lEntry = add(mParent, mName, ADDRESS_ENTRY, new String[]{"Type", "Name", "Address"}, pArgs);
            lEntry.set("ID", Variant.VT_BSTR, newEntryId());
            return wrap(lEntry);
          }
          final ListedObject lProperty = add(mParent, mName, USER_PROPERTY, new String[]{"Name", "Type"}, pArgs);
          mParent.list(mName).add(lProperty);
          // ItemProperties lists the item's properties beside its user properties
          if (lClass == ITEM_PROPERTIES)
          {
            mList.add(lProperty);
          }
          changed();
          return wrap(lProperty);
        case "remove":
          final OutlookObject lRemoved = mList.get(pArgs[0].getAsInt() - (lClass == ITEM_PROPERTIES ? 0 : 1));
          if (mParent.list(mName).remove(lRemoved))
          {
            mList.remove(lRemoved);
          }
          changed();
          return new Variant();
        case "sort":
          // AddressEntries.Sort takes an olSortOrder (olDescending = 2), Items.Sort a Boolean
          final boolean lDescending = (pArgs.length > 1 && pArgs[1].getAsInt() == 2);
          return super.call(pName, new Variant[]{pArgs[0], new Variant(Variant.VT_BOOL, Boolean.valueOf(lDescending))});
        default: return super.call(pName, pArgs);
      }
    }


    private Variant find(final String pProperty, final String pValue)
    {
      for (OutlookObject lObject : mList)
      {
        if (pValue.equalsIgnoreCase(lObject.get(pProperty).getAsString()))
        {
          return wrap(lObject);
        }
      }
      return new Variant();
    }
  }


  /**
   * One of an item's own properties, as its ItemProperties list it: Value reads and writes the
   * item's property.
   */
  private static class ItemProperty extends OutlookObject
  {
    private static final long serialVersionUID = 1L;

    private final String mName;


    ItemProperty(final OutlookObject pItem, final String pName)
    {
      super(pItem, ITEM_PROPERTY);
      mName = pName;
      set("Name", Variant.VT_BSTR, pName);
    }


    protected String getMembers()
    {
      return " isuserproperty delete ";
    }


    public Variant invoke(final String pName, final int pFlags, final Variant[] pArgs)
    {
      return (pName.equalsIgnoreCase("Value") ? mParent.invoke(mName, pFlags, pArgs) : super.invoke(pName, pFlags, pArgs));
    }


    protected Variant call(final String pName, final Variant[] pArgs)
    {
      if (pName.equals("delete"))
      {
        throw new ComponentObjectModelException("The property " + mName + " is built in: only user properties can be deleted.");
      }
      return (pName.equals("isuserproperty") ? new Variant(Variant.VT_BOOL, Boolean.FALSE) : super.call(pName, pArgs));
    }
  }
}
