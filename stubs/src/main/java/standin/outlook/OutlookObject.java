/*
 * Stand-in for Outlook behind Windows COM: one object of Outlook's object model (the application,
 * the MAPI namespace, a folder, an item, a recipient), reached through IDispatch. It keeps the
 * properties set on it and returns them; the members it handles depend on its Class (Outlook's
 * olObjectClass). It gives the values Outlook derives (a folder's paths and unread count, an
 * item's Saved), and a new item Outlook's defaults. There is one Outlook per JVM, read from
 * outlook-standin.dat in the working directory at the first connection and written there after
 * each change.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.IDispatch;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

public class OutlookObject implements IDispatch, Serializable
{
  private static final long serialVersionUID = 1L;

  // Class numbers of the objects that are not items
  static final int APPLICATION = 0;
  static final int NAMESPACE = 1;
  static final int FOLDER = 2;
  static final int RECIPIENT = 4;

  // Per olItemType (mail, appointment, contact, task, journal, note, post, distribution list): the
  // item's Class, its MessageClass and the olDefaultFolders number of the folder CreateItemFromTemplate uses
  private static final int[] ITEM_CLASSES = {43, 26, 40, 48, 42, 44, 45, 69};
  private static final String[] MESSAGE_CLASSES = {"IPM.Note", "IPM.Appointment", "IPM.Contact", "IPM.Task",
                                                   "IPM.Activity", "IPM.StickyNote", "IPM.Post", "IPM.DistList"};
  private static final int[] ITEM_FOLDERS = {16, 9, 10, 13, 11, 12, 6, 10};
  // String properties callers read, which a new item holds as Outlook's empty string
  private static final String[] STRING_PROPERTIES = {"Subject", "Body", "BillingInformation"};

  // The default folders of the store: name, olDefaultFolders number, that of the parent (0: the top)
  private static final Object[][] DEFAULT_FOLDERS = {
      {"Deleted Items", 3, 0}, {"Inbox", 6, 0}, {"Outbox", 4, 0}, {"Sent Items", 5, 0}, {"Calendar", 9, 0},
      {"Contacts", 10, 0}, {"Journal", 11, 0}, {"Notes", 12, 0}, {"Tasks", 13, 0}, {"Drafts", 16, 0},
      {"Junk E-mail", 23, 0}, {"Sync Issues", 20, 0}, {"Conflicts", 19, 20}, {"Local Failures", 21, 20},
      {"Server Failures", 22, 20}};

  // Members beyond the properties set, by Class; every object has Class, Parent, Session
  private static final String COMMON_MEMBERS = " class parent session mapiobject ";
  private static final String APPLICATION_MEMBERS =
      " getnamespace createitemfromtemplate quit activeexplorer activeinspector activewindow reminders"
      + " explorers inspectors advancedsearch ";
  private static final String NAMESPACE_MEMBERS =
      " folders logon logoff getdefaultfolder getfolderfromid getitemfromid dial addresslists accounts"
      + " addstore addstoreex removestore getshareddefaultfolder pickfolder ";
  private static final String FOLDER_MEMBERS = " folders items delete copyto moveto display getexplorer views unreaditemcount"
                                               + " folderpath fullfolderpath currentview addtofavorites addtopffavorites ";
  private static final String ITEM_MEMBERS =
      " save saveas delete copy move display printout showcategoriesdialog respond getassociatedappointment"
      + " userproperties itemproperties getinspector formdescription links conflicts close ";

  private static final File FILE = new File("outlook-standin.dat");

  private static OutlookObject sApplication;
  private static boolean sChanged = false;

  // Fields
  private Map<String, Object[]> mProps = new TreeMap<String, Object[]>(String.CASE_INSENSITIVE_ORDER);
  protected OutlookObject mParent;
  private List<OutlookObject> mFolders = new ArrayList<OutlookObject>();
  private List<OutlookObject> mItems = new ArrayList<OutlookObject>();
  private int mDefaultFolderType = 0;
  OutlookObject mAssociated;
  private MapiObject mMapi;
  // Objects held beyond folders and items, by the name of their collection (see ListedObject)
  private Map<String, List<OutlookObject>> mLists;
  // The recurrence pattern of a recurring appointment or task (see OrganizerObject)
  OutlookObject mPattern;


  protected OutlookObject(final OutlookObject pParent, final int pClass)
  {
    mParent = pParent;
    set("Class", Variant.VT_I4, Integer.valueOf(pClass));
  }


  /**
   * Returns the application object of this JVM's Outlook, read from the file at the first call.
   */
  static synchronized OutlookObject application()
  {
    if (sApplication == null && FILE.exists())
    {
      try (ObjectInputStream lIn = new ObjectInputStream(new FileInputStream(FILE)))
      {
        sApplication = (OutlookObject) lIn.readObject();
      }
      catch (IOException | ClassNotFoundException e)
      {
        throw new ComponentObjectModelException("Unable to read " + FILE.getAbsolutePath() + ": " + e);
      }
    }
    if (sApplication == null)
    {
      sApplication = createOutlook();
      store();
    }
    return sApplication;
  }


  private static OutlookObject createOutlook()
  {
    final OutlookObject lApplication = new OutlookObject(null, APPLICATION);
    lApplication.set("Name", Variant.VT_BSTR, "Outlook");
    // A fixed Version in this stub, where Outlook reports that of the program installed.
    lApplication.set("Version", Variant.VT_BSTR, "12.0.0.6423");
    final OutlookObject lNamespace = new OutlookObject(lApplication, NAMESPACE);
    lApplication.set("Session", Variant.VT_DISPATCH, lNamespace);
    final String lUserName = System.getProperty("user.name");
    final OutlookObject lUser = MessageObject.recipient(lNamespace, null, lUserName, lUserName + "@localhost");
    lNamespace.set("CurrentUser", Variant.VT_DISPATCH, lUser);
    final OutlookObject lStore = lNamespace.newFolder("Personal Folders", 0);
    lStore.set("StoreID", Variant.VT_BSTR, storeId(FILE.getAbsolutePath()));
    for (int i = 0; i < DEFAULT_FOLDERS.length; i++)
    {
      final int lParentType = ((Integer) DEFAULT_FOLDERS[i][2]).intValue();
      final OutlookObject lParent = (lParentType == 0 ? lStore : lStore.find(o -> o.mDefaultFolderType == lParentType));
      final int lType = ((Integer) DEFAULT_FOLDERS[i][1]).intValue();
      lParent.newFolder((String) DEFAULT_FOLDERS[i][0], itemTypeOfFolder(lType)).mDefaultFolderType = lType;
    }
    return lApplication;
  }


  /**
   * A store id as a personal folders file (.pst) has it: the provider's dll, then the file's path.
   */
  static String storeId(final String pPath)
  {
    return "0000000038A1BB1005E5101AA1BB08002B2A56C20000" + hex("mspst.dll") + "00000000" + hex(pPath);
  }


  private static String hex(final String pText)
  {
    final StringBuilder lHex = new StringBuilder();
    for (int i = 0; i < pText.length(); i++)
    {
      lHex.append(String.format("%02X", Integer.valueOf(pText.charAt(i))));
    }
    return lHex.toString();
  }


  private static synchronized void store()
  {
    try (ObjectOutputStream lOut = new ObjectOutputStream(new FileOutputStream(FILE)))
    {
      lOut.writeObject(sApplication);
    }
    catch (IOException e)
    {
      throw new ComponentObjectModelException("Unable to write " + FILE.getAbsolutePath() + ": " + e);
    }
    sChanged = false;
  }


  /**
   * Writes the file after a change that set() does not make (MAPI properties, listed objects).
   */
  static void changed()
  {
    store();
  }


  final MapiObject mapi()
  {
    if (mMapi == null)
    {
      mMapi = new MapiObject();
    }
    return mMapi;
  }


  /**
   * The objects of the named collection that this object holds beyond its folders and items.
   */
  final List<OutlookObject> list(final String pName)
  {
    if (mLists == null)
    {
      mLists = new TreeMap<String, List<OutlookObject>>(String.CASE_INSENSITIVE_ORDER);
    }
    return mLists.computeIfAbsent(pName, n -> new ArrayList<OutlookObject>());
  }


  /**
   * The names of the properties set on this object.
   */
  final Set<String> names()
  {
    return mProps.keySet();
  }


  /**
   * The olItemType of the items of a folder of the given olDefaultFolders type.
   */
  static int itemTypeOfFolder(final int pFolderType)
  {
    final int[] lTypes = {1, 2, 4, 5, 3};
    return (pFolderType >= 9 && pFolderType <= 13 ? lTypes[pFolderType - 9] : 0);
  }


  static Variant wrap(final Object pObject)
  {
    return (pObject == null ? new Variant() : new Variant(Variant.VT_DISPATCH, pObject));
  }


  final Variant get(final String pName)
  {
    final Object[] lValue = mProps.get(pName);
    return (lValue == null ? new Variant() : new Variant(((Integer) lValue[0]).intValue(), lValue[1]));
  }


  final Object value(final String pName)
  {
    return get(pName).getValue();
  }


  final void set(final String pName, final int pType, final Object pValue)
  {
    mProps.put(pName, new Object[]{Integer.valueOf(pType), pValue});
    sChanged = true;
  }


  final int getClassNumber()
  {
    return get("Class").getAsInt();
  }


  protected String getMembers()
  {
    switch (getClassNumber())
    {
      case APPLICATION: return APPLICATION_MEMBERS;
      case NAMESPACE: return NAMESPACE_MEMBERS;
      case FOLDER: return FOLDER_MEMBERS;
      case RECIPIENT: return "";
      default: return ITEM_MEMBERS + OrganizerObject.members(getClassNumber());
    }
  }


  private boolean knows(final String pName)
  {
    final String lName = " " + pName.toLowerCase() + " ";
    return mProps.containsKey(pName) || COMMON_MEMBERS.contains(lName) || getMembers().contains(lName)
           || MessageObject.members(getClassNumber()).contains(lName)
           || OrganizerObject.members(getClassNumber()).contains(lName);
  }


  /**
   * A property as a caller reads it, the derived ones among them, or what a member it knows gives.
   */
  Variant read(final String pName, final Variant... pArgs)
  {
    return (knows(pName) ? call(pName.toLowerCase(), pArgs) : new Variant());
  }


  public int getIdOfName(final String pName)
  {
    return (knows(pName) ? pName.toLowerCase().hashCode() | 1 : 0);
  }


  public Variant invoke(final String pName, final int pFlags, final Variant[] pArgs)
  {
    synchronized (OutlookObject.class)
    {
      final Variant[] lArgs = (pArgs == null ? new Variant[0] : pArgs);
      final Variant lResult;
      // Any name is stored on a put here, unknown and read-only ones too, where Outlook rejects
      // them with an error.
      if ((pFlags & (Dispatch.PROPERTYPUT | Dispatch.PROPERTYPUTREF)) != 0)
      {
        final Variant lValue = lArgs[lArgs.length - 1];
        // Properties that Outlook derives from others take their value there
        if (!OrganizerObject.put(this, pName, lValue) && !MessageObject.put(this, pName, lValue))
        {
          set(pName, lValue.getVariantType(), lValue.getValue());
        }
        // A saved item is unsaved again once changed
        if (value("Saved") != null)
        {
          set("Saved", Variant.VT_BOOL, Boolean.FALSE);
        }
        lResult = new Variant();
      }
      else if (pFlags == Dispatch.METHOD && !knows(pName))
      {
        throw new ComponentObjectModelException("Unknown name: " + pName);
      }
      else
      {
        // Reading a name it does not know gives an empty Variant here; Outlook fails on an unknown
        // name whether it is a property or a method.
        lResult = read(pName, lArgs);
      }
      if (sChanged)
      {
        store();
      }
      return lResult;
    }
  }


  /**
   * Carries out a member this object knows, given in lower case; the others return the property.
   */
  protected Variant call(final String pName, final Variant[] pArgs)
  {
    if (MessageObject.members(getClassNumber()).contains(" " + pName + " "))
    {
      return MessageObject.callItem(this, pName, pArgs);
    }
    if (OrganizerObject.members(getClassNumber()).contains(" " + pName + " "))
    {
      return OrganizerObject.callItem(this, pName, pArgs);
    }
    switch (pName)
    {
      case "parent": return wrap(mParent);
      case "session": return sApplication.get("Session");
      case "folders": return wrap(new OutlookCollection(this, mFolders, OutlookCollection.FOLDERS));
      // A search folder holds the results of its search
      case "items":
        final boolean lSearchFolder = (mLists != null && mLists.containsKey("Results"));
        return wrap(new OutlookCollection(this, (lSearchFolder ? list("Results") : mItems), OutlookCollection.ITEMS));
      case "unreaditemcount":
        return new Variant(Variant.VT_I4, Integer.valueOf((int) mItems.stream().filter(o -> o.get("UnRead").getAsBoolean()).count()));
      case "folderpath":
      case "fullfolderpath":
        // \\Personal Folders\Calendar: the store's name, then each folder's down to this one
        return new Variant(Variant.VT_BSTR, (mParent.getClassNumber() == NAMESPACE ? "\\\\"
                                             : mParent.call("folderpath", pArgs).getAsString() + "\\") + get("Name").getAsString());
      case "getnamespace": return get("Session");
      case "createitemfromtemplate": return wrap(fromTemplate(pArgs));
      case "getdefaultfolder": return wrap(defaultFolder(pArgs[0].getAsInt()));
      case "getfolderfromid":
      case "getitemfromid":
        final String lId = pArgs[0].getString();
        // The StoreID argument is ignored, and an id found nowhere in the session gives an empty
        // Variant, where Outlook raises an error.
        return wrap(find(o -> lId.equals(o.value("EntryID"))));
      case "save": save(); return new Variant();
      case "close":
        // olSave; olDiscard and olPromptForSave (no one answers the prompt) keep the item as saved
        if (pArgs[0].getAsInt() == 0)
        {
          call("save", pArgs);
        }
        return new Variant();
      case "saveas": saveAs(pArgs[0].getString()); return new Variant();
      // Delete only takes the object out of its folder here; Outlook moves an item or folder to
      // Deleted Items and removes it for good only from there.
      case "delete": detach(); return new Variant();
      case "copy": return wrap(copyTo(mParent));
      case "copyto": return wrap(copyTo((OutlookObject) pArgs[0].getValue()));
      case "move":
      case "moveto":
        detach();
        attach((OutlookObject) pArgs[0].getValue());
        return wrap(this);
      case "respond": return wrap(respond(pArgs[0].getAsInt()));
      case "getassociatedappointment": return wrap(mAssociated);
      case "reminders": return OrganizerObject.reminders(this);
      case "mapiobject": return new Variant(Variant.VT_UNKNOWN, mapi());
      case "userproperties":
      case "itemproperties":
      case "addresslists":
      case "accounts":
        return ListedObject.collection(this, pName);
      case "explorers":
      case "inspectors":
      case "activeexplorer":
      case "activeinspector":
      case "activewindow":
      case "advancedsearch":
      case "quit":
      case "display":
      case "getexplorer":
      case "getinspector":
      case "views":
      case "links":
      case "conflicts":
      case "formdescription":
      case "addstore":
      case "addstoreex":
      case "removestore":
      case "getshareddefaultfolder":
      case "pickfolder":
      case "currentview":
      case "addtofavorites":
      case "addtopffavorites":
        return OutlookUi.member(this, pName, pArgs);
      default: return get(pName);
    }
  }


  static OutlookObject currentUser()
  {
    return (OutlookObject) ((OutlookObject) application().value("Session")).value("CurrentUser");
  }


  static OutlookObject defaultFolder(final int pFolderType)
  {
    return ((OutlookObject) sApplication.value("Session")).find(o -> o.mDefaultFolderType == pFolderType);
  }


  /**
   * Returns the first folder or item under this object that passes the test, or null.
   */
  final OutlookObject find(final Predicate<OutlookObject> pTest)
  {
    for (OutlookObject lFolder : mFolders)
    {
      final OutlookObject lFound = (pTest.test(lFolder) ? lFolder : lFolder.find(pTest));
      if (lFound != null)
      {
        return lFound;
      }
    }
    for (OutlookObject lItem : mItems)
    {
      if (pTest.test(lItem))
      {
        return lItem;
      }
    }
    return null;
  }


  static String newEntryId()
  {
    // 24 bytes, as Outlook's entry ids of items and folders
    return ("00000000" + UUID.randomUUID() + UUID.randomUUID()).replace("-", "").substring(0, 48).toUpperCase();
  }


  /**
   * Adds a subfolder holding items of the given olItemType.
   */
  final OutlookObject newFolder(final String pName, final int pItemType)
  {
    final OutlookObject lFolder = new OutlookObject(null, FOLDER);
    lFolder.set("Name", Variant.VT_BSTR, pName);
    lFolder.set("EntryID", Variant.VT_BSTR, newEntryId());
    lFolder.set("DefaultItemType", Variant.VT_I4, Integer.valueOf(pItemType));
    // PR_ACCESS: a personal folders file gives its owner every access to its folders
    lFolder.mapi().setProperty(0x0FF40003, new MapiPropertyValue(MapiPropertyValue.PT_LONG, Integer.valueOf(0x3F)));
    if (value("StoreID") != null)
    {
      lFolder.set("StoreID", Variant.VT_BSTR, value("StoreID"));
    }
    lFolder.attach(this);
    return lFolder;
  }


  /**
   * Creates an item of the given olItemType and message class (null: the type's own) for the
   * folder; Save puts it there.
   */
  static OutlookObject newItem(final int pItemType, final String pMessageClass, final OutlookObject pFolder)
  {
    final OutlookObject lItem = new OutlookObject(pFolder, ITEM_CLASSES[pItemType]);
    lItem.set("MessageClass", Variant.VT_BSTR, (pMessageClass == null ? MESSAGE_CLASSES[pItemType] : pMessageClass));
    for (String lName : STRING_PROPERTIES)
    {
      lItem.set(lName, Variant.VT_BSTR, "");
    }
    // olImportanceNormal; an appointment is the user's, and busy
    lItem.set("Importance", Variant.VT_I4, Integer.valueOf(1));
    if (pItemType == 1)
    {
      lItem.set("Organizer", Variant.VT_BSTR, currentUser().value("Name"));
      lItem.set("BusyStatus", Variant.VT_I4, Integer.valueOf(2));
    }
    return lItem;
  }


  /**
   * The olItemType whose message class begins the given one, else the given type.
   */
  static int itemTypeOf(final String pMessageClass, final int pDefault)
  {
    for (int i = 0; i < MESSAGE_CLASSES.length; i++)
    {
      if (pMessageClass.startsWith(MESSAGE_CLASSES[i]))
      {
        return i;
      }
    }
    return pDefault;
  }


  private void attach(final OutlookObject pParent)
  {
    mParent = pParent;
    (getClassNumber() == FOLDER ? pParent.mFolders : pParent.mItems).add(this);
    sChanged = true;
  }


  final void detach()
  {
    mParent.mFolders.remove(this);
    mParent.mItems.remove(this);
    sChanged = true;
  }


  private void save()
  {
    final Date lNow = new Date();
    if (value("EntryID") == null)
    {
      set("EntryID", Variant.VT_BSTR, newEntryId());
      set("CreationTime", Variant.VT_DATE, lNow);
      if (getClassNumber() == 26)
      {
        mapi().newGlobalObjectId();
      }
    }
    set("LastModificationTime", Variant.VT_DATE, lNow);
    set("Saved", Variant.VT_BOOL, Boolean.TRUE);
    set("Class", Variant.VT_I4, Integer.valueOf(MessageObject.classOf(this)));
    if (!mParent.mItems.contains(this))
    {
      attach(mParent);
    }
    OrganizerObject.saved(this);
  }


  private OutlookObject copyTo(final OutlookObject pParent)
  {
    final OutlookObject lCopy = new OutlookObject(null, getClassNumber());
    lCopy.mProps.putAll(mProps);
    lCopy.set("EntryID", Variant.VT_BSTR, newEntryId());
    for (OutlookObject lChild : new ArrayList<OutlookObject>(mFolders))
    {
      lChild.copyTo(lCopy);
    }
    for (OutlookObject lChild : new ArrayList<OutlookObject>(mItems))
    {
      lChild.copyTo(lCopy);
    }
    lCopy.attach(pParent);
    return lCopy;
  }


  /**
   * Writes the item's own properties to a file, that CreateItemFromTemplate reads back.
   */
  private void saveAs(final String pPath)
  {
    final TreeMap<String, Object[]> lProps = new TreeMap<String, Object[]>(String.CASE_INSENSITIVE_ORDER);
    lProps.putAll(mProps);
    lProps.values().removeIf(v -> v[1] instanceof IDispatch);
    lProps.keySet().removeAll(List.of("EntryID", "CreationTime", "LastModificationTime"));
    // The file is a Java serialized map and the Type argument is ignored, where Outlook writes the
    // file format Type names.
    try (ObjectOutputStream lOut = new ObjectOutputStream(new FileOutputStream(pPath)))
    {
      lOut.writeObject(lProps);
    }
    catch (IOException e)
    {
      throw new ComponentObjectModelException("Unable to write " + pPath + ": " + e);
    }
  }


  private static OutlookObject fromTemplate(final Variant[] pArgs)
  {
    final OutlookObject lItem = new OutlookObject(null, 0);
    try (ObjectInputStream lIn = new ObjectInputStream(new FileInputStream(pArgs[0].getString())))
    {
      lItem.mProps.putAll((Map<String, Object[]>) lIn.readObject());
    }
    catch (IOException | ClassNotFoundException e)
    {
      throw new ComponentObjectModelException("Cannot open file " + pArgs[0].getString() + ": " + e);
    }
    final int lType = itemTypeOf(lItem.get("MessageClass").getAsString(), 0);
    lItem.mParent = (pArgs.length > 1 ? (OutlookObject) pArgs[1].getValue() : defaultFolder(ITEM_FOLDERS[lType]));
    return lItem;
  }


  /**
   * Answers a meeting (olMeetingTentative 2, olMeetingAccepted 3, olMeetingDeclined 4): the
   * appointment's ResponseStatus takes the same number, and the response is a new meeting item.
   */
  private OutlookObject respond(final int pResponse)
  {
    set("ResponseStatus", Variant.VT_I4, Integer.valueOf(pResponse));
    final int[] lClasses = {57, 56, 55};
    final OutlookObject lResponse = new OutlookObject(defaultFolder(16), lClasses[pResponse - 2]);
    lResponse.mAssociated = this;
    lResponse.mapi().copyGlobalObjectId(mapi());
    return lResponse;
  }
}
