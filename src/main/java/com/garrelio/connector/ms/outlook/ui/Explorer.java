package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * Represents Microsoft Outlook Explorer window, which contains either a calendar, inbox, or some
 * other collection of item objects.
 * 
 */
public class Explorer implements OutlookWindow {

	private Dispatch mDispatch;

	public Explorer(Dispatch dispatch) {
		this.mDispatch = dispatch;
	}

	public OutlookWindowType getWindowType() {

		return OutlookWindowType.EXPLORER;
	}

	/**
	 * Returns the current folder that set as the default folder when the Explorer is active. (Read-only).
	 * 
	 * @return The current folder set as the default folder when the Explorer is active. Null if no
	 *         current folder.
	 */
	public OutlookFolder getCurrentFolder() {

		// Null here means the window has no current folder, so no wrapper is built around a
		// missing object.
		Dispatch folderDispatchObject = mDispatch.invokeGetter("CurrentFolder").getDispatch();
		if (folderDispatchObject == null) {
			return null;
		}

		return new OutlookFolder(folderDispatchObject);
	}

	/**
	 * Closes the specified Outlook window. If the object cannot be closed, an Outlook error is returned.
	 * 
	 * Explorer or Inspector window is closed.
	 * 
	 */
	public void close() {

		mDispatch.invokeMethod("Close");
	}

	/**
	 * Displays the Explorer window.
	 * 
	 */
	public void display() {

		mDispatch.invokeMethod("Display");
	}

	/**
	 * Retrieves the caption of the Explorer window. (Read-only).
	 * 
	 * @return The string of the caption.
	 */
	public String getCaption() {

		return mDispatch.invokeGetter("Caption").getString();
	}

	/**
	 * Retrieves the view currently shown in this Explorer.
	 * 
	 * @return The current view of the Explorer.
	 */
	public View getCurrentView() {

		// Unlike the other getters, this one does not check for null and always wraps the returned
		// object.
		return new View(mDispatch.invokeGetter("CurrentView").getDispatch());
	}

	/**
	 * Specifies how the view appears in a particular Explorer instance.
	 * 
	 * @param view View to set. Use the Views collection to set the desired view.
	 */
	public void setCurrentView(View view) {

		// The view must carry a dispatch from this Outlook instance; passing null throws before
		// any call is made.
		mDispatch.invokeSetter("CurrentView", ComUtil.createVariant(mDispatch, view.getDispatch()));
	}

	/**
	 * Retrieves the height of the specified object in pixels. Height is measured from the top
	 * of the object to the bottom of the object.
	 * 
	 * Explorer or Inspector windows.
	 * 
	 * @return Retrieves the height of the specified object in pixels.
	 */
	public int getHeight() {

		return mDispatch.invokeGetter("Height").getInt();
	}

	/**
	 * Specifies the height of the specified object in pixels. Height is measured from the top
	 * of the object to the bottom of the object.
	 * 
	 * Explorer or Inspector windows.
	 * 
	 * @param height Height of the specified object specified in pixels. Height is measured from the
	 *            top of the object to the bottom of the object.
	 */
	public void setHeight(int height) {

		// Width, height, left and top are all pixel values passed straight through, with no range
		// check on this side.
		mDispatch.invokeSetter("Height", ComUtil.createVariant(mDispatch, height));
	}

	/**
	 * Retrieves the position of an object's left edge in pixels. Left is measured from the
	 * window's left edge to the object's left edge.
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
	 * @param left Position of an object's left edge in pixels. Left is measured from the
	 *            window's left edge to the object's left edge.
	 */
	public void setLeft(int left) {

		mDispatch.invokeSetter("Left", ComUtil.createVariant(mDispatch, left));
	}

	/**
	 * Returns the collection of panes available for this Explorer object.
	 * 
	 * @return Collection of panes available for this Explorer object.
	 */
	public PanesCollection getPanes() {

		// Panes, Selection and Views each return null instead of an empty wrapper when Outlook
		// gives back no object.
		Dispatch panesDispatch = mDispatch.invokeGetter("Panes").getDispatch();
		if (panesDispatch == null) {
			return null;
		}

		return new PanesCollection(panesDispatch);
	}

	/**
	 * Returns the Selection object for this instance of the Explorer. (Read-only).
	 * 
	 * @return Selection object for this instance of the Explorer.
	 */
	public Selection getSelection() {

		Dispatch selectionDispatch = mDispatch.invokeGetter("Selection").getDispatch();
		if (selectionDispatch == null) {
			return null;
		}

		return new Selection(selectionDispatch);
	}

	/**
	 * Retrieves the position of an object's upper edge in pixels. Top is measured
	 * from the window's upper edge to the object's upper edge.
	 * 
	 * @return Specified the position of an object's upper edge in pixels. Top is measured
	 *         from the window's upper edge to the object's upper edge.
	 */
	public int getTop() {

		return mDispatch.invokeGetter("Top").getInt();
	}

	/**
	 * Specifies the position of an object's upper edge in pixels. Top is measured
	 * from the window's upper edge to the object's upper edge.
	 * 
	 * @param top Position of an object's upper edge in pixels. Top is measured
	 *            from the window's upper edge to the object's upper edge.
	 */
	public void setTop(int top) {

		mDispatch.invokeSetter("Top", ComUtil.createVariant(mDispatch, top));
	}

	/**
	 * Returns the width of the specified object in pixels. Width is measured
	 * from the object's left edge to the object's right edge.
	 * 
	 * Explorer or Inspector windows.
	 * 
	 * @return Specifies the width of the specified object in pixels. Width is measured
	 *         from the object's left edge to the object's right edge.
	 */
	public int getWidth() {

		return mDispatch.invokeGetter("Width").getInt();
	}

	/**
	 * Specifies the width of the specified object in pixels. Width is measured
	 * from the object's left edge to the object's right edge.
	 * 
	 * Explorer or Inspector windows.
	 * 
	 * @param width Width of the specified object in pixels. Width is measured
	 *            from the object's left edge to the object's right edge.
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

		// The window state comes back as a plain number; a value with no matching constant in
		// WindowState turns into whatever its getById returns.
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

		// Only the numeric value of the constant is sent, so windowState must not be null.
		mDispatch.invokeSetter("WindowState", ComUtil.createVariant(mDispatch, windowState.getTypeValue()));
	}

	/**
	 * Activates the Explorer window.
	 * 
	 */
	public void activate() {

		mDispatch.invokeMethod("Activate");
	}

	/**
	 * Retrieves a Boolean value that indicates whether the specified Explorer pane is currently visible.
	 * 
	 * @param pane Enumeration that represents an Explorer user interface pane.
	 * @return Value that indicates whether the specified Explorer pane is currently visible.
	 */
	public boolean isPaneVisible(Pane pane) {

		// The pane is sent by its numeric value and the reply is read as a boolean.
		return mDispatch.invokeMethod("IsPaneVisible", new Variant[] { ComUtil.createVariant(mDispatch, pane.getTypeValue()) }).getBoolean();
	}

	/**
	 * Makes an Explorer pane visible or hides the pane.
	 * 
	 * @param pane Explorer user interface pane.
	 * @param show Value specifying whether to display the pane. true if to display the
	 *            pane, false otherwise.
	 */
	public void showPane(Pane pane, boolean show) {

		// Arguments are given in Outlook's order: the pane first, then the show flag.
		mDispatch.invokeMethod("ShowPane", new Variant[] { ComUtil.createVariant(mDispatch, pane.getTypeValue()),
														  ComUtil.createVariant(mDispatch, show) });
	}

	/**
	 * Collection of valid saved views for this Explorer object.
	 * 
	 * @return Collection of saved views for this Explorer object.
	 */
	public ViewsCollection getViews() {

		Dispatch viewsDispatch = mDispatch.invokeGetter("Views").getDispatch();
		if (viewsDispatch == null) {
			return null;
		}

		return new ViewsCollection(viewsDispatch);
	}

	/**
	 * Adds a folder to the PickerSelections collection for the Explorer.
	 * 
	 * @param folder Folder to add.
	 */
	public void selectFolder(OutlookFolder folder) {

		// SelectFolder, DeselectFolder and IsFolderSelected all need a folder that is not null,
		// because its dispatch is read before the call.
		mDispatch.invokeMethod("SelectFolder", new Variant[] { ComUtil.createVariant(mDispatch, folder.getDispatch()) });
	}

	/**
	 * Removes a folder from the PickerSelections collection for the Explorer.
	 * 
	 * @param folder Folder to remove.
	 */
	public void deselectFolder(OutlookFolder folder) {

		mDispatch.invokeMethod("DeselectFolder", new Variant[] { ComUtil.createVariant(mDispatch, folder.getDispatch()) });
	}

	/**
	 * Returns the status of the specified folder. If the folder is open in the Explorer view, the method returns true.
	 * 
	 * @param folder Folder to search for in the PickerSelections collection for the Explorer.
	 * @return Status of the specified folder. If the folder is open in the Explorer view, the method returns true.
	 */
	public boolean isFolderSelected(OutlookFolder folder) {

		return mDispatch.invokeMethod("IsFolderSelected", new Variant[] { ComUtil.createVariant(mDispatch, folder.getDispatch()) }).getBoolean();
	}
}
