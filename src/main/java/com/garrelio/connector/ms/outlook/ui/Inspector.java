package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

/**
 * Represents a window that's used to display any item that has a user interface, except the main Outlook window, which is represented by the Explorer object.
 * 
 */
public class Inspector implements OutlookWindow {

    private Dispatch mDispatch;

    public Inspector(Dispatch dispatch) {
        this.mDispatch = dispatch;
    }

    public OutlookWindowType getWindowType() {

        return OutlookWindowType.INSPECTOR;
    }

    /**
     * Returns the Outlook item that is currently being displayed in the Inspector window.
     * 
     * @return The Outlook item that is currently being displayed.
     */
    public OutlookItem getCurrentItem() {

        // Null means nothing is currently shown, so no item is created for it.
        Dispatch dispatchObject = mDispatch.invokeGetter("CurrentItem").getDispatch();
        if (dispatchObject == null) {
            return null;
        }

        // Uses OutlookItem.create rather than a constructor, so the kind of item returned depends
        // on the dispatch.
        return OutlookItem.create(dispatchObject);
    }

    /**
     * Indicates the editor in which an Inspector displays the Outlook item. (Read-only).
     * 
     * @return A value indicating the editor that is being used to display the Outlook item.
     */
    public EditorType getEditorType() {

        // If Outlook reports an editor value outside 1 to 4, EditorType.getById returns null here.
        return EditorType.getById(mDispatch.invokeGetter("EditorType").getAsInt());
    }

    /**
     * Closes the specified Outlook window. If the object cannot be closed, an Outlook error is returned.
     * 
     * @param saveMode A constant specifying whether or not to save the item.
     */
    public void close(InspectorClose saveMode) {

        // The save mode is required; there is no overload without an argument, unlike
        // Explorer.close.
        mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, saveMode.getTypeValue()) });
    }

    /**
     * Displays the Inspector window.
     * 
     */
    public void display() {

        mDispatch.invokeMethod("Display");
    }

    /**
     * Displays the Inspector window.
     * 
     * @param modal Controls whether the inspector is displayed modally or modelessly. true if the Inspector is displayed modally.
     *            Otherwise, false.
     */
    public void display(boolean modal) {

        // If modal is true, the window is displayed modally; if false, it is displayed modelessly.
        mDispatch.invokeMethod("Display", new Variant[] { ComUtil.createVariant(mDispatch, modal) });
    }

    /**
     * Hides the specified form page of a custom form.
     * 
     * @param pageName Form page name.
     */
    public void hideFormPage(String pageName) {

        // The page is picked out by its name string; this code does not check that the page
        // exists.
        mDispatch.invokeMethod("HideFormPage", new Variant[] { ComUtil.createVariant(mDispatch, pageName) });
    }

    /**
     * Determines whether the item is displayed using Microsoft Word.
     * 
     * @return true if the item is a Microsoft Word document, false otherwise.
     */
    public boolean isWordMail() {

        // IsWordMail is called as a method rather than read as a property.
        return mDispatch.invokeMethod("IsWordMail").getBoolean();
    }

    /**
     * Sets the active page of a custom form.
     * 
     * @param pageName Form page name.
     */
    public void setCurrentFormPage(String pageName) {

        mDispatch.invokeMethod("SetCurrentFormPage", new Variant[] { ComUtil.createVariant(mDispatch, pageName) });
    }

    /**
     * Shows the specified form page of a custom form.
     * 
     * @param pageName Form page name.
     */
    public void showFormPage(String pageName) {

        mDispatch.invokeMethod("ShowFormPage", new Variant[] { ComUtil.createVariant(mDispatch, pageName) });
    }

    /**
     * Retrieves the caption of the Inspector window. (Read-only).
     * 
     * @return The string of the caption.
     */
    public String getCaption() {

        return mDispatch.invokeGetter("Caption").getString();
    }

    /**
     * Retrieves the height of the specified object in pixels. Height is measured from the top of the object to the bottom of the object.
     * 
     * Explorer or Inspector windows.
     * 
     * @return Retrieves the height of the specified object in pixels.
     */
    public int getHeight() {

        return mDispatch.invokeGetter("Height").getInt();
    }

    /**
     * Specifies the height of the specified object in pixels. Height is measured from the top of the object to the bottom of the object.
     * 
     * Explorer or Inspector windows.
     * 
     * @param height Height of the specified object specified in pixels. Height is measured from the top of the object to the bottom of the object.
     */
    public void setHeight(int height) {

        mDispatch.invokeSetter("Height", ComUtil.createVariant(mDispatch, height));
    }

    /**
     * Retrieves the position of an object's left edge in pixels. Left is measured from the window's left edge to the object's left edge.
     * 
     * Explorer or Inspector windows.
     * 
     * @return Retrieves the position of an object's left edge in pixels.
     */
    public int getLeft() {

        return mDispatch.invokeGetter("Left").getInt();
    }

    /**
     * Specifies the position of an object's left edge in pixels.
     * 
     * Explorer or Inspector windows.
     * 
     * @param left Position of an object's left edge in pixels. Left is measured from the window's left edge to the object's left edge.
     */
    public void setLeft(int left) {

        mDispatch.invokeSetter("Left", ComUtil.createVariant(mDispatch, left));
    }

    /**
     * Retrieves the position of an object's upper edge in pixels. Top is measured from the window's upper edge to the object's upper edge.
     * 
     * @return Specified the position of an object's upper edge in pixels. Top is measured from the window's upper edge to the object's upper edge.
     */
    public int getTop() {

        return mDispatch.invokeGetter("Top").getInt();
    }

    /**
     * Specifies the position of an object's upper edge in pixels. Top is measured from the window's upper edge to the object's upper edge.
     * 
     * @param top Position of an object's upper edge in pixels. Top is measured from the window's upper edge to the object's upper edge.
     */
    public void setTop(int top) {

        mDispatch.invokeSetter("Top", ComUtil.createVariant(mDispatch, top));
    }
    
    /**
     * Returns the width of the specified object in pixels. Width is measured from the object's left edge to the object's right edge.
     * 
     * Explorer or Inspector windows.
     * 
     * @return Specifies the width of the specified object in pixels. Width is measured from the object's left edge to the object's right edge.
     */
    public int getWidth() {

        return mDispatch.invokeGetter("Width").getInt();
    }
    
    /**
     * Specifies the width of the specified object in pixels. Width is measured from the object's left edge to the object's right edge.
     * 
     * Explorer or Inspector windows.
     * 
     * @param width Width of the specified object in pixels. Width is measured from the object's left edge to the object's right edge.
     */
    public void setWidth(int width) {

        mDispatch.invokeSetter("Width", ComUtil.createVariant(mDispatch, width));
    }
    
    /**
     * Represents the window state of an object.
     * 
     * Explorer or Inspector windows.
     * 
     * @return Represents the window state of an object.
     */
    public WindowState getWindowState() {

        // A window state value that WindowState does not know turns into whatever
        // WindowState.getById returns.
        return WindowState.getById(mDispatch.invokeGetter("WindowState").getAsInt());
    }

    /**
     * Represents the window state of an object.
     * 
     * Explorer or Inspector windows. 
     * 
     * @param windowState Window state of an object.
     */
    public void setWindowState(WindowState windowState) {

        mDispatch.invokeSetter("WindowState", ComUtil.createVariant(mDispatch, windowState.getTypeValue()));
    }
    
    /**
     * Activates the Inspector window.
     * 
     */
    public void activate() {
        
        mDispatch.invokeMethod("Activate");
    }
    
}
