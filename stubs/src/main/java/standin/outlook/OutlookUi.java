/*
 * Stand-in for Outlook behind Windows COM: the objects of Outlook's windows and those a folder or
 * an item hands out beyond its properties: explorers (Class 34) and inspectors (35) with their
 * collections (60, 61), an explorer's panes (62; a pane, 63, for each olPane, the Outlook bar's
 * with the bar's contents, 64) and selection (74), the Outlook bar's groups (65, 66) and shortcuts
 * (67, 68), a folder's views (79, 80), an item's form description (37), links (75, 76) and
 * conflicts (118), and a search (77) with its results (78); and the namespace's stores (a .pst
 * file's store is a top folder named after the file). A folder's CurrentView is a view made for its
 * items until another is applied; a search saves as a search folder holding its results. Windows
 * last while Outlook runs and are not written to the file; the active one is the one last
 * displayed or activated. Calls whose only effect is on the screen (form pages, icons, going to a
 * date, a view's Save, as every change is kept at once, favorites) do nothing; PickFolder picks
 * none, as when its dialog is cancelled.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class OutlookUi extends OutlookObject
{
  private static final long serialVersionUID = 1L;

  // Class numbers
  static final int EXPLORER = 34;
  static final int INSPECTOR = 35;
  static final int FORM_DESCRIPTION = 37;
  static final int EXPLORERS = 60;
  static final int INSPECTORS = 61;
  static final int PANES = 62;
  static final int PANE = 63;
  static final int BAR_STORAGE = 64;
  static final int BAR_GROUPS = 65;
  static final int BAR_GROUP = 66;
  static final int SHORTCUTS = 67;
  static final int SHORTCUT = 68;
  static final int SELECTION = 74;
  static final int LINK = 75;
  static final int LINKS = 76;
  static final int SEARCH = 77;
  static final int RESULTS = 78;
  static final int VIEWS = 79;
  static final int VIEW = 80;
  static final int CONFLICTS = 118;

  // The view of a folder that shows items of each olItemType, before another is applied: its name and olViewType
  private static final String[] VIEW_NAMES = {"Messages", "Day/Week/Month", "Address Cards", "Simple List", "By Type",
                                              "Icons", "Messages", "Address Cards"};
  private static final int[] VIEW_TYPES = {0, 2, 1, 0, 4, 3, 0, 1};

  // The panes of an explorer, by olPane
  private static final String[] PANE_NAMES = {"OutlookBar", "FolderList", "Preview", "NavigationPane"};

  // The open windows, and those displayed or activated, the last one active
  private static final List<OutlookObject> sExplorers = new ArrayList<OutlookObject>();
  private static final List<OutlookObject> sInspectors = new ArrayList<OutlookObject>();
  private static final List<OutlookObject> sShown = new ArrayList<OutlookObject>();

  // Fields
  private String mXml;


  private OutlookUi(final OutlookObject pParent, final int pClass)
  {
    super(pParent, pClass);
  }


  /**
   * Carries out a member of the application, the namespace, a folder or an item that is about
   * windows, views, links, conflicts, searches or stores.
   */
  static Variant member(final OutlookObject pObject, final String pName, final Variant[] pArgs)
  {
    switch (pName)
    {
      case "explorers": return wrap(new Collection(pObject, sExplorers, EXPLORERS));
      case "inspectors": return wrap(new Collection(pObject, sInspectors, INSPECTORS));
      case "activeexplorer": return wrap(active(EXPLORER));
      case "activeinspector": return wrap(active(INSPECTOR));
      case "activewindow": return wrap(active(0));
      case "advancedsearch": return wrap(search(pObject, pArgs));
      // Quit here only closes the windows this stub keeps, and its folders and items stay; Outlook
      // itself exits.
      case "quit":
        sExplorers.clear();
        sInspectors.clear();
        sShown.clear();
        return new Variant();
      case "display":
        (pObject.getClassNumber() == FOLDER ? explorer(pObject) : inspector(pObject)).show();
        return new Variant();
      case "getexplorer": return wrap(explorer(pObject));
      case "getinspector": return wrap(inspector(pObject));
      case "views": return wrap(new Collection(pObject, pObject.list("Views"), VIEWS));
      case "currentview":
        // Outlook shows every folder in a view: one for the folder's items until another is applied
        if (pObject.value("CurrentView") == null)
        {
          final int lType = pObject.get("DefaultItemType").getAsInt();
          final OutlookUi lView = new OutlookUi(pObject, VIEW);
          lView.set("Name", Variant.VT_BSTR, VIEW_NAMES[lType]);
          lView.set("ViewType", Variant.VT_I4, Integer.valueOf(VIEW_TYPES[lType]));
          pObject.list("Views").add(lView);
          pObject.set("CurrentView", Variant.VT_DISPATCH, lView);
        }
        return pObject.get("CurrentView");
      case "links": return wrap(new Collection(pObject, pObject.list("Links"), LINKS));
      // Outlook's synchronization makes conflicts; the stand-in has none
      case "conflicts": return wrap(new OutlookCollection(pObject, new ArrayList<OutlookObject>(), CONFLICTS));
      case "formdescription":
        if (pObject.value("FormDescription") == null)
        {
          pObject.set("FormDescription", Variant.VT_DISPATCH, new OutlookUi(pObject, FORM_DESCRIPTION));
        }
        return pObject.get("FormDescription");
      case "addstore":
      case "addstoreex":
        final String lPath = pArgs[0].getString();
        final OutlookObject lStore = pObject.newFolder(new File(lPath).getName().replaceFirst("\\.pst$", ""), 0);
        lStore.set("StoreID", Variant.VT_BSTR, storeId(lPath));
        return new Variant();
      case "removestore":
        ((OutlookObject) pArgs[0].getValue()).detach();
        return new Variant();
      case "getshareddefaultfolder":
        // The current user's mailbox is the only one there is
        final String lOwner = ((OutlookObject) pArgs[0].getValue()).get("Name").getAsString();
        if (!lOwner.equalsIgnoreCase(((OutlookObject) pObject.value("CurrentUser")).get("Name").getAsString()))
        {
          throw new ComponentObjectModelException("The operation failed. An object could not be found.");
        }
        return pObject.call("getdefaultfolder", new Variant[]{pArgs[1]});
      // "pickfolder": no one picks a folder, as when the dialog is cancelled; "addtofavorites" and
      // "addtopffavorites" change only the navigation pane
      default: return new Variant();
    }
  }


  private static OutlookObject active(final int pClass)
  {
    for (int i = sShown.size() - 1; i >= 0; i--)
    {
      if (pClass == 0 || sShown.get(i).getClassNumber() == pClass)
      {
        return sShown.get(i);
      }
    }
    return null;
  }


  private void show()
  {
    sShown.remove(this);
    sShown.add(this);
  }


  /**
   * Opens a new explorer on the folder.
   */
  private static OutlookUi explorer(final OutlookObject pFolder)
  {
    final OutlookUi lExplorer = new OutlookUi(application(), EXPLORER);
    lExplorer.set("CurrentFolder", Variant.VT_DISPATCH, pFolder);
    for (String lName : PANE_NAMES)
    {
      final OutlookUi lPane = new OutlookUi(lExplorer, PANE);
      lPane.set("Name", Variant.VT_BSTR, lName);
      lExplorer.list("Panes").add(lPane);
    }
    sExplorers.add(lExplorer);
    return lExplorer;
  }


  /**
   * Returns the inspector open on the item, else opens one.
   */
  private static OutlookUi inspector(final OutlookObject pItem)
  {
    for (OutlookObject lInspector : sInspectors)
    {
      if (lInspector.value("CurrentItem") == pItem)
      {
        return (OutlookUi) lInspector;
      }
    }
    final OutlookUi lInspector = new OutlookUi(application(), INSPECTOR);
    lInspector.set("CurrentItem", Variant.VT_DISPATCH, pItem);
    sInspectors.add(lInspector);
    return lInspector;
  }


  /**
   * Runs a search (AdvancedSearch: scope, filter, subfolders, tag) to its end: the scope names
   * folders ('Inbox', 'Sent Items'), the filter is in DASL (see OutlookCollection.filter).
   */
  private static OutlookUi search(final OutlookObject pApplication, final Variant[] pArgs)
  {
    final OutlookUi lSearch = new OutlookUi(pApplication, SEARCH);
    final String[] lNames = {"Scope", "Filter", "SearchSubFolders", "Tag"};
    for (int i = 0; i < pArgs.length; i++)
    {
      lSearch.set(lNames[i], pArgs[i].getVariantType(), pArgs[i].getValue());
    }
    // Outlook runs AdvancedSearch asynchronously and reports its end through the
    // AdvancedSearchComplete event; this stub finishes the whole search before returning, so
    // Results is complete at once.
    lSearch.set("IsSynchronous", Variant.VT_BOOL, Boolean.TRUE);
    final Predicate<OutlookObject> lFilter = OutlookCollection.filter(pArgs[1].getString());
    final boolean lSubfolders = (pArgs.length > 2 && pArgs[2].getAsBoolean());
    final List<OutlookObject> lFound = new ArrayList<OutlookObject>();
    for (String lScope : pArgs[0].getString().split(","))
    {
      final String lName = lScope.trim().replace("'", "");
      final OutlookObject lFolder = ((OutlookObject) pApplication.value("Session")).find(
          o -> o.getClassNumber() == FOLDER && lName.equalsIgnoreCase(o.get("Name").getAsString()));
      if (lFolder == null)
      {
        throw new ComponentObjectModelException("The folder " + lName + " cannot be found");
      }
      lFolder.find(o -> {
        if (o.getClassNumber() != FOLDER && (lSubfolders || o.mParent == lFolder)
            && lFilter.test(o))
        {
          lFound.add(o);
        }
        return false;
      });
    }
    lSearch.set("Results", Variant.VT_DISPATCH, new OutlookCollection(lSearch, lFound, RESULTS));
    return lSearch;
  }


  protected String getMembers()
  {
    switch (getClassNumber())
    {
      case EXPLORER:
        return " close display activate currentview panes selection ispanevisible showpane selectfolder"
               + " deselectfolder isfolderselected ";
      case INSPECTOR: return " close display activate showformpage hideformpage setcurrentformpage iswordmail ";
      case PANE: return " contents ";
      case BAR_STORAGE: return " groups ";
      case BAR_GROUP: return " shortcuts ";
      case SHORTCUT: return " seticon ";
      case VIEW: return " apply copy delete reset save gotodate ";
      case FORM_DESCRIPTION: return " messageclass publishform ";
      case SEARCH: return " stop save ";
      default: return "";
    }
  }


  public Variant invoke(final String pName, final int pFlags, final Variant[] pArgs)
  {
    // Setting an explorer's CurrentView applies the view to its folder
    if (getClassNumber() == EXPLORER && pFlags == Dispatch.PROPERTYPUT && pName.equalsIgnoreCase("CurrentView"))
    {
      return ((OutlookObject) pArgs[0].getValue()).invoke("Apply", Dispatch.METHOD, null);
    }
    return super.invoke(pName, pFlags, pArgs);
  }


  protected Variant call(final String pName, final Variant[] pArgs)
  {
    switch (pName)
    {
      case "close":
        // olSave
        if (getClassNumber() == INSPECTOR && pArgs[0].getAsInt() == 0)
        {
          ((OutlookObject) value("CurrentItem")).invoke("Save", Dispatch.METHOD, null);
        }
        sExplorers.remove(this);
        sInspectors.remove(this);
        sShown.remove(this);
        return new Variant();
      case "display":
      case "activate":
        show();
        return new Variant();
      case "currentview": return ((OutlookObject) value("CurrentFolder")).call("currentview", pArgs);
      case "panes": return wrap(new OutlookCollection(this, list("Panes"), PANES));
      case "selection": return wrap(new OutlookCollection(this, list("Selection"), SELECTION));
      case "ispanevisible": return list("Panes").get(pArgs[0].getAsInt() - 1).get("Visible");
      case "showpane":
        list("Panes").get(pArgs[0].getAsInt() - 1).set("Visible", Variant.VT_BOOL, Boolean.valueOf(pArgs[1].getAsBoolean()));
        return new Variant();
      case "selectfolder":
        list("SelectedFolders").add((OutlookObject) pArgs[0].getValue());
        return new Variant();
      case "deselectfolder":
        list("SelectedFolders").remove(pArgs[0].getValue());
        return new Variant();
      case "isfolderselected":
        return new Variant(Variant.VT_BOOL, Boolean.valueOf(list("SelectedFolders").contains(pArgs[0].getValue())));
      case "contents": return wrap(new OutlookUi(this, BAR_STORAGE));
      case "groups":
        final OutlookObject lSession = (OutlookObject) application().value("Session");
        return wrap(new Collection(lSession, lSession.list("OutlookBarGroups"), BAR_GROUPS));
      case "shortcuts": return wrap(new Collection(this, list("Shortcuts"), SHORTCUTS));
      case "apply":
        mParent.set("CurrentView", Variant.VT_DISPATCH, this);
        return new Variant();
      case "copy":
        final OutlookUi lCopy = new OutlookUi(mParent, VIEW);
        for (String lName : names())
        {
          lCopy.set(lName, get(lName).getVariantType(), value(lName));
        }
        lCopy.set("Name", Variant.VT_BSTR, pArgs[0].getString());
        if (pArgs.length > 1)
        {
          lCopy.set("SaveOption", Variant.VT_I4, Integer.valueOf(pArgs[1].getAsInt()));
        }
        lCopy.mXml = (String) value("XML");
        mParent.list("Views").add(lCopy);
        changed();
        return wrap(lCopy);
      case "delete":
        mParent.list("Views").remove(this);
        changed();
        return new Variant();
      case "reset":
        // Back to the view's XML as it was made
        set("XML", Variant.VT_BSTR, mXml);
        return new Variant();
      case "messageclass": return mParent.get("MessageClass");
      case "save":
        if (getClassNumber() == SEARCH)
        {
          // A search folder, under Search Folders in the store, holding the results
          final OutlookObject lStore = defaultFolder(6).mParent;
          OutlookObject lFolders = lStore.find(o -> o.mParent == lStore && "Search Folders".equals(o.value("Name")));
          lFolders = (lFolders == null ? lStore.newFolder("Search Folders", 0) : lFolders);
          final OutlookObject lFolder = lFolders.newFolder(pArgs[0].getString(), 0);
          lFolder.list("Results").addAll(((OutlookCollection) value("Results")).mList);
          changed();
          return wrap(lFolder);
        }
        return new Variant();
      case "publishform":
        // A published form's message class is that of its item's type and the form's name
        final String[] lClass = mParent.get("MessageClass").getAsString().split("\\.");
        mParent.set("MessageClass", Variant.VT_BSTR, lClass[0] + "." + lClass[1] + "." + get("Name").getAsString());
        return new Variant();
      case "seticon":
      case "gotodate":
      case "showformpage":
      case "hideformpage":
      case "setcurrentformpage":
      // Stop does nothing, as every search here has already run to its end when AdvancedSearch
      // returns.
      case "stop":
        return new Variant();
      default: return super.call(pName, pArgs);
    }
  }


  /**
   * The explorers, the inspectors, or a collection over an owner's list: Outlook bar groups and
   * shortcuts, views, links. Add takes Outlook's arguments (a position counts from 1).
   */
  private static class Collection extends OutlookCollection
  {
    private static final long serialVersionUID = 1L;


    Collection(final OutlookObject pOwner, final List<OutlookObject> pObjects, final int pClass)
    {
      super(pOwner, pObjects, pClass);
    }


    protected Variant call(final String pName, final Variant[] pArgs)
    {
      switch (pName)
      {
        case "add":
          final OutlookUi lObject;
          int lPosition = 0;
          switch (getClassNumber())
          {
            case EXPLORERS: return wrap(explorer((OutlookObject) pArgs[0].getValue()));
            case INSPECTORS: return wrap(inspector((OutlookObject) pArgs[0].getValue()));
            case BAR_GROUPS:
              lObject = new OutlookUi(mParent, BAR_GROUP);
              lObject.set("Name", Variant.VT_BSTR, pArgs[0].getString());
              lPosition = (pArgs.length > 1 ? pArgs[1].getAsInt() : 0);
              break;
            case SHORTCUTS:
              lObject = new OutlookUi(mParent, SHORTCUT);
              lObject.set("Target", pArgs[0].getVariantType(), pArgs[0].getValue());
              lObject.set("Name", Variant.VT_BSTR, pArgs[1].getString());
              lPosition = (pArgs.length > 2 ? pArgs[2].getAsInt() : 0);
              break;
            case VIEWS:
              lObject = new OutlookUi(mParent, VIEW);
              lObject.set("Name", Variant.VT_BSTR, pArgs[0].getString());
              lObject.set("ViewType", Variant.VT_I4, Integer.valueOf(pArgs[1].getAsInt()));
              lObject.set("SaveOption", Variant.VT_I4, Integer.valueOf(pArgs.length > 2 ? pArgs[2].getAsInt() : 0));
              break;
            default:
              final OutlookObject lItem = (OutlookObject) pArgs[0].getValue();
              lObject = new OutlookUi(mParent, LINK);
              lObject.set("Item", Variant.VT_DISPATCH, lItem);
              lObject.set("Name", Variant.VT_BSTR, lItem.invoke("FullName", Dispatch.PROPERTYGET, null).getAsString());
          }
          mList.add(lPosition > 0 ? lPosition - 1 : mList.size(), lObject);
          changed();
          return wrap(lObject);
        case "remove":
          mList.remove(pArgs[0].getVariantType() == Variant.VT_BSTR ? super.call("item", pArgs).getValue()
                       : mList.get(pArgs[0].getAsInt() - 1));
          changed();
          return new Variant();
        default: return super.call(pName, pArgs);
      }
    }
  }
}
