package com.garrelio.connector.ms.outlook.remote;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection;
import com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;

/**
 * Represents a Microsoft Outlook Remote Item.
 */
public class OutlookRemoteItem
		extends OutlookItem
		implements IAttachmentsContainer {

	/**
	 * Constructs an instance of this class with given dispatch Object
	 * reference.
	 *
	 * @param pDispatch a low-level com dispatch object.
	 */
	public OutlookRemoteItem(Dispatch pDispatch) {
		super(pDispatch);
	}
	
	/**
	 * Fixed type tag; code working with plain OutlookItem uses it to tell remote items apart.
	 */
	@Override
	public OutlookItemType getType() {
		return OutlookItemType.REMOTE_ITEM;
	}

	/**
	 * Lets the shared OutlookItem code build new items of this same concrete type from a dispatch.
	 */
	@Override
	protected OutlookItem createInstance(Dispatch pDispatch) {
		return new OutlookRemoteItem(pDispatch);
	}
	
	/**
	 * Returns {@link com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection}
	 * object that represents all the attachments for the Outlook item.
	 */
	public AttachmentsCollection getAttachments() {
		Dispatch lDispatch = mDispatch.invokeGetter("Attachments").getDispatch();
		return (lDispatch == null) ? null : new AttachmentsCollection(lDispatch);
	}
	
	/**
	 * Goes through getAttachments(), which can return null, so a missing attachments collection
	 * ends in a NullPointerException here instead of a null result.
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType) {
		return getAttachments().add(pAttachmentFile, pType);
	}
	
	/**
	 * Same null case as createAttachment: no attachments collection means a NullPointerException,
	 * not zero.
	 */
	public int getAttachmentsCount() {
		return getAttachments().getCount();
	}

	/**
	 * Returns billing information associated with the item.
	 */
	public String getBillingInformation() {
		return mDispatch.invokeGetter("BillingInformation").getString();
	}

	/**
	 * Sets billing information associated with the item.
	 */
	public void setBillingInformation(String pInfo) {
		mDispatch.invokeSetter("BillingInformation",
				ComUtil.createVariant(mDispatch, pInfo));
	}

	/**
	 * Returns the body text of the item.
	 */
	public String getBody() {
		return mDispatch.invokeGetter("Body").getString();
	}

	/**
	 * Sets the body text of the item.
	 */
	public void setBody(String pBody) {
		mDispatch.invokeSetter("Body",
				ComUtil.createVariant(mDispatch, pBody));
	}

	/**
	 * Returns the categories to be associated with the item.
	 */
	public String getCategories() {
		return mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * Sets the categories to be associated with the item.
	 * <p/>
	 * This property returns a list of the categories that have been assigned
	 * to the item, including possible user-defined categories if there are
	 * any. It makes no reference to the default categories. You have to
	 * separate the category names in a list with a comma.
	 */
	public void setCategories(String pCategories) {
		mDispatch.invokeSetter("Categories",
				ComUtil.createVariant(mDispatch, pCategories));
	}

	/**
	 * Returns the names of the companies associated with the item.
	 */
	public String getCompanies() {
		return mDispatch.invokeGetter("Companies").getString();
	}

	/**
	 * Sets the names of the companies associated with the item.
	 */
	public void setCompanies(String pCompanies) {
		mDispatch.invokeSetter("Companies",
				ComUtil.createVariant(mDispatch, pCompanies));
	}

	/**
	 * Returns the conversation index for this item.
	 */
	public String getConversationIndex() {
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}

	/**
	 * Returns the subject of the conversation to which this item belongs. Read-only.
	 */
	public String getConversationTopic() {
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * Returns the item's FormDescription object.
	 */
	public FormDescription getFormDescription() {
		Dispatch lDispatch = mDispatch.invokeGetter("FormDescription").getDispatch();
		return (lDispatch == null) ? null : new FormDescription(lDispatch);
	}

	/**
	 * Returns the item's Inspector object. If an inspector does not exist
	 * for the item, one will be created.
	 */
	public Inspector getInspector() {
		// Reading GetInspector can create an inspector when the item has none, so this getter has
		// a side effect in Outlook.
		Dispatch lDispatch = mDispatch.invokeGetter("GetInspector").getDispatch();
		return (lDispatch == null) ? null : new Inspector(lDispatch);
	}

	/**
	 * Returns the item's importance level.
	 */
	public ImportanceType getImportance() {
		// The COM value is read as an int and mapped to a constant; a value with no matching
		// constant may come back as null.
		return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
	}

	/**
	 * Sets the item's importance level.
	 */
	public void setImportance(ImportanceType pType) {
		// Only the numeric value of the constant crosses to COM; a null type throws before any
		// call is made.
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, pType.getTypeValue()));
	}

	/**
	 * Returns the message class for the item.
	 * <p/>
	 * You can create a custom message class by assigning it a unique
	 * identifier.
	 * <p/>
	 * For example, a custom message class for a new message with an
	 * attachment might be IPM.Note.MyCompany.SFData. You also need to set
	 * this message class by creating a custom form and publishing it.
	 * <p/>
	 * The MessageClass property determines the form to display (that is, the
	 * message's associated form definition) and the events that will occur
	 * when the message is opened.
	 */
	public String getMessageClass() {
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
	 * Sets the message class for the item.
	 */
	public void setMessageClass(String pMessageClass) {
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, pMessageClass));
	}

	/**
	 * Returns the mileage for the item.
	 */
	public String getMileage() {
		return mDispatch.invokeGetter("Mileage").getString();
	}

	/**
	 * Sets the mileage for the item.
	 */
	public void setMileage(String pMileage) {
		mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, pMileage));
	}

	/**
	 * Returns whether an AutoArchive process should apply to the item.
	 */
	public boolean isNoAging() {
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}

	/**
	 * Set whether an AutoArchive process should apply to the item.
	 */
	public void setNoAging(boolean pIsNoAging) {
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, pIsNoAging));
	}

	/**
	 * Returns a Boolean value, True, if the message has been previously
	 * saved, or set to True, if the message has been edited since it was
	 * saved.
	 */
	public boolean isSaved() {
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Returns whether the item is marked as personal, private, or
	 * confidential.
	 * <p/>
	 * Note: A delegate can only mark an item as either olNormal or
	 * olPrivate. An attempt to set olPersonal or olConfidential generates an
	 * error.
	 */
	public SensitivityType getSensitivity() {
		// As with importance, an unknown numeric sensitivity may map to null.
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
	}

	/**
	 * Sets whether the item is marked as personal, private, or confidential.
	 */
	public void setSensitivity(SensitivityType pSensitivityType) {
		// The setter receives just the numeric value; per the notes above, a delegate setting
		// personal or confidential gets a COM error here.
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, pSensitivityType.getTypeValue()));
	}

	/**
	 * Returns the size of the object, expressed as an integer representing
	 * the number of bytes.
	 */
	public int getSize() {
		return mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * Returns the subject of the item.
	 */
	public String getSubject() {
		return mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * Sets subject of the item.
	 * <p/>
	 * For best results, do not use any of the following punctuation marks
	 * when setting the subject:
	 * <p/>
	 * Colon, :
	 * Quotation mark, "
	 * Number sign, #
	 * Period, .
	 * Comma, ,
	 * Pipe symbol, |
	 * Open bracket, <
	 * Closed bracket, >
	 * Question mark, ?
	 * Asterisk, *
	 * Slash, /
	 * Backslash, \
	 * If you attempt to set the subject to a string with any of these
	 * punctuation marks, the message is not sent.
	 */
	public void setSubject(String pSubject) {
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, pSubject));
	}

	/**
	 * Returns a boolean representing the unread state of this item. True
	 * for unread items, and False for previously opened items.
	 */
	public boolean isUnRead() {
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/**
	 * Sets if item is read or unread.
	 */
	public void setUnRead(boolean pUnRead) {
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, pUnRead));
	}

	/**
	 * Returns the {@link com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection}
	 * object for this item. The {@link com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection}
	 * object represents all of the user defined properties that have been
	 * added to the item.
	 */
	public UserPropertiesCollection getUserProperties() {
		Dispatch lDispatch = mDispatch.invokeGetter("UserProperties").getDispatch();
		return (lDispatch == null) ? null : new UserPropertiesCollection(lDispatch);
	}

	/**
	 * Closes an item. Items that are not saved before using the Close method
	 * are lost without warning.
	 */
	public void close(InspectorClose pSaveMode) {
		// The save mode is passed as its numeric value; unsaved changes are lost unless the mode
		// requests a save.
		mDispatch.invokeMethod("Close",
				new Variant[]{ComUtil.createVariant(mDispatch, pSaveMode.getTypeValue())});
	}

	/**
	 * Returns whether an Outlook item has at least one attachment.
	 */
	public boolean isHasAttachment() {
		return mDispatch.invokeGetter("HasAttachment").getBoolean();
	}

	/**
	 * Returns the remote message class type for this RemoteItem.
	 */
	public String getRemoteMessageClass() {
		return mDispatch.invokeGetter("RemoteMessageClass").getString();
	}

	public int getTransferSize() {
		return mDispatch.invokeGetter("TransferSize").getInt();
	}

	public int getTransferTime() {
		return mDispatch.invokeGetter("TransferTime").getInt();
	}

	/**
	 * Returns the download state of a Remote item.
	 */
	public DownloadState getDownloadState() {
		// The raw COM integer is turned into a DownloadState; unmatched values may give null.
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * Display the categories dialog.
	 */
	public void showCategoriesDialog() {
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/**
	 * Returns a Collection containing the associated ItemProperties attributes
	 * for the Items in the current Explorer or Inspector window.
	 */
	public ItemPropertiesCollection getItemProperties() {
		// A null dispatch means the property list is unavailable, so null is returned.
		Dispatch lCollection = mDispatch.invokeGetter("ItemProperties").getDispatch();
		return lCollection == null ? null : new ItemPropertiesCollection(lCollection);
	}

	/**
	 * Returns the Mark For Download property.
	 */
	public com.garrelio.connector.ms.outlook.remote.RemoteStatus getMarkForDownload() {
		// Maps the COM integer through RemoteStatus.getById, which returns null for any value
		// outside 0 to 4.
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}

	/**
	 * Set Mark For Download property.
	 */
	public void setMarkForDownload(com.garrelio.connector.ms.outlook.remote.RemoteStatus pRemoteStatus) {
		// Sends the constant's numeric value (0 to 4); a null status throws before the COM call.
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch,
				pRemoteStatus.getTypeValue()));
	}

	/**
	 * Returns True if the remote item is in conflict with the items on the
	 * user's mailbox.
	 */
	public boolean isConflict() {
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/**
	 * Returns True if the remote item has won the auto resolution
	 * conflict.
	 */
	public boolean isAutoResolvedWinner() {
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/**
	 * Returns the conflict items for the remote item. Read-only.
	 */
	public ConflictsCollection getConflicts() {
		// Returns null rather than an empty collection when COM gives no dispatch.
		Dispatch lCollection = mDispatch.invokeGetter("Conflicts").getDispatch();
		return lCollection == null ? null : new ConflictsCollection(lCollection);
	}
}
