package com.garrelio.connector.ms.outlook.note;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

/**
 * {@link OutlookItem MAPI item} that represent the Note item.
 * <p>
 * A new Note item is created in the Notes folder by default.
 * The Color property determines the color of a note.
 */
public class OutlookNote extends OutlookItem {

	/**
	 * Creates a new note item and adds it to the specified folder.
	 * 
	 * @param folder
	 *        The folder to add this note to.
	 * @throws ComponentObjectModelException
	 *         if the note could not be created or added to the specified folder.
	 */
	public OutlookNote(final OutlookFolder folder) throws ComponentObjectModelException {
		super();

		// The base constructor runs with no dispatch, so mDispatch stays unset until the folder
		// has created the item. If createItem throws, no usable note object is returned.
		mDispatch = folder.createItem(ItemType.NOTE).getDispatch();
	}

	/**
	 * Creates a new note item in the default Notes folder.
	 * 
	 * @param outlookApplication
	 *        The outlook application with which the item is associated.
	 * @throws ComponentObjectModelException
	 *         this new note item could not be instantiated.
	 */
	public OutlookNote(final Outlook outlookApplication) throws ComponentObjectModelException {
		super();

		// The default Notes folder is looked up on every call. The note is created there, not in
		// whatever folder is currently selected.
		mDispatch = outlookApplication.getDefaultFolder(FolderType.NOTES).createItem(ItemType.NOTE).getDispatch();
	}

	/**
	 * Constructor called when encapsulating an existing note item.
	 * 
	 * @param dispatch
	 *        The low-level com dispatch representing the existing note item.
	 */
	public OutlookNote(final Dispatch dispatch) {
		// The dispatch is wrapped as given and no new item is created. This is the path
		// createInstance uses for items that already exist.
		super(dispatch);
	}

	@Override
	public OutlookItemType getType() {
		return OutlookItemType.NOTE;
	}

	@Override
	protected OutlookItem createInstance(final Dispatch dispatch) {
		return new OutlookNote(dispatch);
	}

	/**
	 * @return the text in the body of the item.
	 */
	public String getBody() {
		return mDispatch.invokeGetter("Body").getString();
	}

	/**
	 * @param value
	 *        the text in the body of the item.
	 */
	public void setBody(String value) {
		mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the categories assigned to this note.
	 */
	public String getCategories() {
		return mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * @param value
	 *        the categories assigned to this note.
	 */
	public void setCategories(String value) {
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the specific color of the note.
	 */
	public NoteColor getColor() {
		// The raw integer passes through NoteColor.getById. A value with no matching constant
		// makes this method return null.
		return NoteColor.getById(mDispatch.invokeGetter("Color").getAsInt());
	}

	/**
	 * @param value
	 *        the specific color of the note.
	 */
	public void setColor(NoteColor value) {
		// A null value fails here before any COM call is made, so a color cannot be cleared
		// through this setter.
		mDispatch.invokeSetter("Color", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * @return the Inspector object for this note item if it is currently open.
	 *         Returns null if the note item is not open.
	 */
	public Inspector getInspector() {
		// Outlook exposes GetInspector as a property, so it is read with a getter. A null dispatch
		// means no inspector window is open for the note.
		Dispatch dispatch = mDispatch.invokeGetter("GetInspector").getDispatch();
		if (dispatch == null) {
			return null;
		}

		return new Inspector(dispatch);
	}

	/**
	 * @return the height of the note, in points.
	 */
	public int getHeight() {
		// Position and size are exchanged as plain ints. No range check is done on the Java side
		// for this or any of the other geometry setters.
		return mDispatch.invokeGetter("Height").getInt();
	}

	/**
	 * @param value
	 *        the height of the note, in points.
	 */
	public void setHeight(int value) {
		mDispatch.invokeSetter("Height", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the left edge of the note, in points.
	 */
	public int getLeft() {
		return mDispatch.invokeGetter("Left").getInt();
	}

	/**
	 * @param value
	 *        the left edge of the note, in points.
	 */
	public void setLeft(int value) {
		mDispatch.invokeSetter("Left", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the message class for the Note.
	 */
	public String getMessageClass() {
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
	 * @param value
	 *        the message class for the Note.
	 */
	public void setMessageClass(String value) {
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return true if the note has been saved, false otherwise.
	 */
	public boolean isSaved() {
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * @return the size of the note in bytes.
	 */
	public int getSize() {
		return mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * @return the full text of the note's subject line.
	 */
	public String getSubject() {
		return mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * @return the top edge of the note, in points.
	 */
	public int getTop() {
		return mDispatch.invokeGetter("Top").getInt();
	}

	/**
	 * @param value
	 *        the top edge of the note, in points.
	 */
	public void setTop(int value) {
		mDispatch.invokeSetter("Top", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the width of the note, in points.
	 */
	public int getWidth() {
		return mDispatch.invokeGetter("Width").getInt();
	}

	/**
	 * @param value
	 *        the width of the note, in points.
	 */
	public void setWidth(int value) {
		mDispatch.invokeSetter("Width", ComUtil.createVariant(mDispatch, value));
	}

	// Object Model Methods
	/**
	 * Closes the note's inspector.
	 * 
	 * @param saveMode
	 *        whether to save the note before closing the inspector.
	 */
	public void close(InspectorClose saveMode) {
		// The save mode goes over as its integer type value. A null saveMode throws before Close
		// reaches Outlook.
		mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, saveMode.getTypeValue()) });
	}

	/**
	 * Returns the download status of the base item (header only or full item).
	 * 
	 * @return the download status of the base item.
	 */
	public DownloadState getDownloadState() {
		// As with getColor, a state id that matches no constant gives null.
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * @return the collection of the property objects for this item.
	 */
	public ItemPropertiesCollection getItemProperties() {
		// A null dispatch from Outlook becomes a null collection rather than an empty wrapper, so
		// callers must check for null.
		Dispatch dispatch = mDispatch.invokeGetter("ItemProperties").getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new ItemPropertiesCollection(dispatch);
	}

	/**
	 * @return the remote status of this item.
	 */
	public RemoteStatus getMarkForDownload() {
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}

	/**
	 * @param value
	 *        the remote status to set for this item.
	 */
	public void setMarkForDownload(RemoteStatus value) {
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * @return true if this item is in conflict.
	 */
	public boolean isConflict() {
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/**
	 * @return true if this item was automatically chosen as the winner of a conflict resolution.
	 */
	public boolean isAutoResolvedWinner() {
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/**
	 * @return the collection of items that are in conflict with this item.
	 */
	public ConflictsCollection getConflicts() {
		Dispatch dispatch = mDispatch.invokeGetter("Conflicts").getDispatch();

		if (dispatch == null) {
			return null;
		}
		return new ConflictsCollection(dispatch);
	}
}
