package com.garrelio.connector.ms.outlook;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.reminder.RemindersCollection;
import com.garrelio.connector.ms.outlook.ui.Explorer;
import com.garrelio.connector.ms.outlook.ui.ExplorersCollection;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorsCollection;
import com.garrelio.connector.ms.outlook.ui.OutlookWindow;
import com.garrelio.connector.ms.outlook.util.ObjectClass;

/**
 * Wraps the properties and methods of an Outlook application object.
 *
 */
final class OutlookApplication
{
  // Fields
  private Dispatch dispatch;


  /**
   * Standard constructor.
   */
  protected OutlookApplication(final Dispatch pDispatch)
  {
    super();
    dispatch = pDispatch;
  }


  /**
   * Returns an Dispatch to the COM object accessed by this class.
   *
   * @return The dispatch to the COM object.
   *
   */
  public final Dispatch getDispatch()
  {
    return dispatch;
  }


  /**
   * Returns a string indicating the application's version
   *
   * @return the version
   *
   */
  public final String getVersion()
  {
    return dispatch.invokeGetter("Version").getString();
  }


  /**
   * Represents the active Explorer object for a session across all Microsoft Outlook windows. This
   * method is equivalent to the ActiveExplorer method in the Outlook object model.
   *
   * @return the active explorer or null if there are no explorers open
   *
   */
  public final Explorer getActiveExplorer()
  {
    // ActiveExplorer is a method in the object model, so it is called with invokeMethod. A null
    // dispatch means no explorer window is open.
    final Dispatch lExplorerDispatch = dispatch.invokeMethod("ActiveExplorer").getDispatch();
    if (lExplorerDispatch == null)
    {
      return null;
    }

    return new Explorer(lExplorerDispatch);
  }


  /**
   * Represents the active Inspector object for a session across all Microsoft Outlook windows (not
   * including Explorer objects). This method is equivalent to the ActiveInspector method in the
   * Outlook object model.
   *
   * @return the active inspector or null if no inspectors exist
   *
   */
  public final Inspector getActiveInspector()
  {
    // A null dispatch means no inspector window is open. Explorer windows are never returned here.
    final Dispatch lInspectorDispatch = dispatch.invokeMethod("ActiveInspector").getDispatch();
    if (lInspectorDispatch == null)
    {
      return null;
    }

    return new Inspector(lInspectorDispatch);
  }


  /**
   * Creates a new item based on an existing Outlook template file by using Microsoft Outlook. This
   * method is equivalent to the CreateItemFromTemplate method in the Outlook object model.
   *
   * @return item the created item or null if it failed
   */
  public final OutlookItem createItemFromTemplate(final String pTemplatePath)
  {
    // With only a template path, Outlook chooses the folder for the new item. The item's wrapper
    // class comes from OutlookItem.create.
    final Dispatch lItemDispatch =
          dispatch.invokeMethod("CreateItemFromTemplate",
                                new Variant[]{ComUtil.createVariant(dispatch, pTemplatePath)}).getDispatch();
    if (lItemDispatch == null)
    {
      return null;
    }

    return OutlookItem.create(lItemDispatch);
  }


  /**
   * Creates a new item based on an existing Outlook template file by using Microsoft Outlook. This
   * method is equivalent to the CreateItemFromTemplate method in the Outlook object model. The new
   * item is created in the specified folder.
   *
   * @return item the created item or null if it failed
   */
  public final OutlookItem createItemFromTemplate(final String pTemplatePath, final OutlookFolder pFolder)
  {
    // pFolder must not be null. Its dispatch is read before the COM call, so a null folder throws
    // NullPointerException and nothing is created.
    final Dispatch lItemDispatch =
          dispatch.invokeMethod("CreateItemFromTemplate",
                                new Variant[]{ComUtil.createVariant(dispatch, pTemplatePath),
                                              ComUtil.createVariant(dispatch, pFolder.getDispatch())}).getDispatch();
    if (lItemDispatch == null)
    {
      return null;
    }

    return OutlookItem.create(lItemDispatch);
  }


  /**
   * Returns a Namespace object of the requested type. This method is equivalent to the GetNamespace
   * method in the Outlook object model.
   *
   * @return the requested namespace or null if it failed
   */
  public final Namespace getNamespace(final String pType)
  {
    // The type string is passed to GetNamespace unchanged. Null is returned only when COM hands
    // back no dispatch.
    final Dispatch lNamespaceDispatch =
          dispatch.invokeMethod("GetNamespace", new Variant[]{ComUtil.createVariant(dispatch, pType)})
                .getDispatch();
    if (lNamespaceDispatch == null)
    {
      return null;
    }

    return new Namespace(lNamespaceDispatch);
  }


  /**
   * Closes Microsoft Outlook. This method is equivalent to the Quit method in the Outlook object
   * model.
   */
  public final void quit()
  {
    // This wrapper keeps its dispatch after Quit. Callers still own it and any objects obtained
    // through it.
    dispatch.invokeMethod("Quit");
  }


  /**
   * Returns an ExplorersCollection object that represents the collection of explorers in the running
   * Microsoft Outlook application. This method is equivalent to the Explorers property in the Outlook
   * object model.
   *
   * @return the  collection object or null if it failed
   *
   */
  public final ExplorersCollection getExplorers()
  {
    // Explorers is a property, so it is read with invokeGetter rather than invokeMethod.
    final Dispatch lExplorers = dispatch.invokeGetter("Explorers").getDispatch();
    if (lExplorers == null)
    {
      return null;
    }

    return new ExplorersCollection(lExplorers);
  }


  /**
   * Returns an InspectorsCollection object that represents the collection of inspectors in the
   * running Microsoft Outlook application. This method is equivalent to the Inspectors property in
   * the Outlook object model.
   *
   * @return the collection object or null if it failed
   *
   */
  public final InspectorsCollection getInspectors()
  {
    final Dispatch lInspectors = dispatch.invokeGetter("Inspectors").getDispatch();
    if (lInspectors == null)
    {
      return null;
    }

    return new InspectorsCollection(lInspectors);
  }


  /**
   * Returns an Outlook Window object that represents the active window. The active window may be an
   * Explorer object, or it may be an Inspector object. If there is no active window, or it is
   * neither an Explorer nor an Inspector, this method returns null.
   *
   * @return the {@link OutlookWindow} object or null
   *
   */
  public final OutlookWindow getActiveWindow()
  {
    // ActiveWindow returns no dispatch when no Outlook window is active.
    final Dispatch lWindow = dispatch.invokeMethod("ActiveWindow").getDispatch();
    if (lWindow == null)
    {
      return null;
    }

    // The window's Class property tells the two window kinds apart. Either wrapper is built from
    // the same dispatch.
    final int lClassTypeValue = lWindow.invokeGetter("Class").getInt();
    if (lClassTypeValue == ObjectClass.EXPLORER.getTypeValue())
    {
      return new Explorer(lWindow);
    }

    if (lClassTypeValue == ObjectClass.INSPECTOR.getTypeValue())
    {
      return new Inspector(lWindow);
    }

    // Any other class value gives null, even though Outlook returned a window.
    return null;
  }


  /**
   * Returns information about reminders. This method is equivalent to the Reminders property in
   * the Outlook object model.
   *
   * @return the collection of reminders or null
   */
  public final RemindersCollection getReminders()
  {
    // Reminders is read as a property. Null means no dispatch came back.
    final Dispatch lReminders = dispatch.invokeGetter("Reminders").getDispatch();
    if (lReminders == null)
    {
      return null;
    }

    return new RemindersCollection(lReminders);
  }

}
