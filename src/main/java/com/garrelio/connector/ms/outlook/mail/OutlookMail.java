package com.garrelio.connector.ms.outlook.mail;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.MapiSession;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.account.Account;
import com.garrelio.connector.ms.outlook.addressentry.AddressEntry;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection;
import com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.FlagIcon;
import com.garrelio.connector.ms.outlook.item.FlagStatus;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.OutlookMailRecipient;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;
import java.util.Date;

/**
 * Class representing an E-Mail message.
 **/

public class OutlookMail extends OutlookItem implements IAttachmentsContainer {

	/**
	 * Creates a new instance of the OutlookMail object inside the specified
	 * <code>folder</code>.
	 * 
	 * @param folder
	 *            The folder to create the mail item in.
	 * 
	 * @exception ComponentObjectModelException
	 *                An error occurred while calling the COM automation.
	 */
	public OutlookMail(OutlookFolder folder)
			throws ComponentObjectModelException {
		// Creates a new mail item inside the given folder and keeps the dispatch of the created
		// item. The folder must not be null.
		mDispatch = folder.createItem(ItemType.MAIL).getDispatch();
	}

	/**
	 * Creates a new mail item in the default Outbox folder.
	 */
	public OutlookMail(Outlook outlookApplication) throws ComponentObjectModelException {
		// Creates the item in the default Outbox folder of the given application, not in a folder
		// chosen by the caller.
		mDispatch = outlookApplication.getDefaultFolder(FolderType.OUTBOX).createItem(ItemType.MAIL).getDispatch();
	}

	/**
	 * Wraps an existing dispatch representing the OutlookMail object.
	 * 
	 * @param dispatch
	 *            The dispatch object to wrap.
	 */
	public OutlookMail(Dispatch dispatch) {
		// Wraps an existing dispatch without creating a new item.
		super(dispatch);
	}

	public OutlookItemType getType() {
		return OutlookItemType.MAIL;
	}

	/**
	 * Returns a new OutlookMail around the given dispatch, so that items built here keep the mail
	 * type.
	 */
	protected OutlookItem createInstance(Dispatch dispatch) {
		return new OutlookMail(dispatch);
	}

	public String getTransportMessageHeaders()
			throws ComponentObjectModelException {
		// Read from the raw MAPI property, not through a named getter like the other properties.
		// Null or empty is possible when the item carries no transport headers.
		return this.getMapiPropString(Mapi.PR_TRANSPORT_MESSAGE_HEADERS);
	}

	/********************************/
	/* Obligatory for the interface */
	/********************************/

	public AttachmentsCollection getAttachments() {

		// Returns null when the item yields no Attachments dispatch. Otherwise it wraps the
		// dispatch in a new collection object on every call.
		Dispatch attachments = this.mDispatch.invokeGetter("Attachments")
				.getDispatch();
		if (attachments == null)
			return null;
		else
			return new AttachmentsCollection(attachments);

	}

	/**
	 * Assumes getAttachments returns a collection, because add is called on its result directly.
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile,
			AttachmentType pType) {
		return this.getAttachments().add(pAttachmentFile, pType);
	}

	/**
	 * Assumes getAttachments returns a collection, because getCount is called on its result
	 * directly.
	 */
	public int getAttachmentsCount() {
		return this.getAttachments().getCount();
	}

	/*********************************/
	/* Properties reflecting methods */
	/*********************************/

	/**
	 * Returns or sets billing information associated with the recipient. Read /
	 * write String.
	 */
	public String getBillingInformation() {
		return this.mDispatch.invokeGetter("BillingInformation").getString();
	}

	/**
	 * Returns or sets billing information associated with the recipient. Read /
	 * write String.
	 */
	public void setBillingInformation(String value) {
		this.mDispatch.invokeSetter("BillingInformation", ComUtil
				.createVariant(mDispatch, value));
	}

	public String getBody() {
		return this.mDispatch.invokeGetter("Body").getString();
	}

	public void setBody(String value) {
		this.mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch,
				value));
	}

	public String getCategories() {
		return this.mDispatch.invokeGetter("Categories").getString();
	}

	public void setCategories(String value) {
		this.mDispatch.invokeSetter("Categories", ComUtil.createVariant(
				mDispatch, value));
	}

	public String getCompanies() {
		return this.mDispatch.invokeGetter("Companies").getString();
	}

	public void setCompanies(String value) {
		this.mDispatch.invokeSetter("Companies", ComUtil.createVariant(
				mDispatch, value));
	}

	public String getConversationIndex() {
		return this.mDispatch.invokeGetter("ConversationIndex").getString();
	}

	public String getConversationTopic() {
		return this.mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * Returns the associated FormDescription object for the item. Read-only
	 * FormDescription object.
	 */
	public FormDescription getFormDescription() {
		// Null when no FormDescription dispatch is returned.
		Dispatch dispatch = this.mDispatch.invokeGetter("FormDescription")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new FormDescription(dispatch);
	}

	/**
	 * Returns the associated Inspector object.
	 */
	public Inspector getInspector() {
		// GetInspector is read through invokeGetter, as a property. Null comes back when no
		// inspector dispatch is returned.
		Dispatch dispatch = this.mDispatch.invokeGetter("GetInspector")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new Inspector(dispatch);
	}

	/**
	 * Returns or sets a value indicating the importance level for the Outlook
	 * item. Read / write OlImportance.
	 */
	public ImportanceType getImportance() {
		// The integer from COM is mapped to the enum through getById. The other enum getters in
		// this class follow the same pattern.
		return ImportanceType.getById(mDispatch.invokeGetter("Importance")
				.getAsInt());
	}

	/**
	 * Returns or sets a value indicating the importance level for the Outlook
	 * item. Read / write OlImportance.
	 */
	public void setImportance(ImportanceType value) {
		// The value must not be null, because getTypeValue is called on it. The same holds for
		// every enum setter in this class.
		this.mDispatch.invokeSetter("Importance", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns or sets the message class defined by the client application or an
	 * add-in. Read / write String.
	 */
	public String getMessageClass() {
		return this.mDispatch.invokeGetter("MessageClass").getString();
	}

	public void setMessageClass(String value) {
		this.mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets a string value that represents an accounting measurement
	 * for distance. Read / write String.
	 */
	public String getMileage() {
		return this.mDispatch.invokeGetter("Mileage").getString();
	}

	public void setMileage(String value) {
		this.mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch,
				value));
	}

	/**
	 * Returns or sets a value indicating that the AutoArchive process should
	 * ignore this Outlook item. Read / write Boolean.
	 */
	public boolean isNoAging() {
		return this.mDispatch.invokeGetter("NoAging").getBoolean();
	}

	public void setNoAging(boolean value) {
		this.mDispatch.invokeSetter("NoAging", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns a value that indicates whether the item has been modified since
	 * the last save. Read-only Boolean.
	 */
	public boolean isSaved() {
		return this.mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Returns or sets the sensitivity of an Outlook item. Read / write
	 * OlSensitivity.
	 */
	public SensitivityType getSensitivity() {
		return SensitivityType.getById(this.mDispatch.invokeGetter(
				"Sensitivity").getAsInt());
	}

	public void setSensitivity(SensitivityType value) {
		this.mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns a Long (integer) value that represents the size (in bytes) of the
	 * Outlook item. Read-only Long.
	 */
	public int getSize() {
		// The size is read with getInt, while the enum getters use getAsInt. The COM Long is 32
		// bits wide, so it fits a Java int.
		return this.mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * Returns or sets the subject of the object. Read / write String.
	 */
	public String getSubject() {
		return this.mDispatch.invokeGetter("Subject").getString();
	}

	public void setSubject(String value) {
		this.mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch,
				value));
	}

	/**
	 * Returns or sets a value indicating whether the Outlook item has been read
	 * or is unread. Read / write Boolean.
	 */
	public boolean isUnRead() {
		return this.mDispatch.invokeGetter("UnRead").getBoolean();
	}

	public void setUnRead(boolean value) {
		this.mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch,
				value));
	}

	/**
	 * Returns the collection of all user-defined properties for the object.
	 * Read-only UserProperties object.
	 */
	public UserPropertiesCollection getUserProperties() {
		// Null when no UserProperties dispatch is returned.
		Dispatch dispatch = this.mDispatch.invokeGetter("UserProperties")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new UserPropertiesCollection(dispatch);
	}

	/*******************************/
	/* Properties specific to Mail */
	/*******************************/

	/**
	 * Closes an inspector.
	 */
	public void close(InspectorClose saveMode) {
		// The save mode must not be null, because getTypeValue is called on it. Its integer value
		// is passed as the single argument to Close.
		this.mDispatch.invokeMethod("Close",
				new Variant[] { ComUtil.createVariant(mDispatch, saveMode
						.getTypeValue()) });
	}

	/**
	 * Returns or sets a value indicating whether recipients of the outgoing or
	 * received mail item are allowed to reply to the sender rather than the
	 * Exchange mailbox of a delegate. Read / write Boolean.
	 */
	public boolean isAlternateRecipientAllowed() {
		return this.mDispatch.invokeGetter("AlternateRecipientAllowed")
				.getBoolean();
	}

	public void setAlternateRecipientAllowed(boolean value) {
		this.mDispatch.invokeSetter("AlternateRecipientAllowed", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a value that indicates whether the Outlook item was
	 * automatically forwarded. Read / write Boolean.
	 */
	public boolean isAutoForwarded() {
		return this.mDispatch.invokeGetter("AutoForwarded").getBoolean();
	}

	public void setAutoForwarded(boolean value) {
		this.mDispatch.invokeSetter("AutoForwarded", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets a semicolon-separated list of display names for the
	 * blind-carbon-copy (BCC) recipients for this mail item. Read / write
	 * String.
	 */
	public String getBCC() {
		return this.mDispatch.invokeGetter("BCC").getString();
	}

	/**
	 * Returns or sets a semicolon-separated list of display names for the
	 * blind-carbon-copy (BCC) recipients for this mail item. Read / write
	 * String.
	 */
	public void setBCC(String value) {
		this.mDispatch.invokeSetter("BCC", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a semicolon-separated list of display names for the
	 * carbon copy (CC) recipients for this mail item. Read / write String.
	 */
	public String getCC() {
		return this.mDispatch.invokeGetter("CC").getString();
	}

	/**
	 * Returns or sets a semicolon-separated list of display names for the
	 * carbon copy (CC) recipients for this mail item. Read / write String.
	 */
	public void setCC(String value) {
		this.mDispatch.invokeSetter("CC", ComUtil.createVariant(mDispatch,
				value));
	}

	/**
	 * Returns or sets a System.DateTime value that specifies the earliest time
	 * for the delivery of the item. Read / write Date.
	 */
	public Date getDeferredDeliveryTime() {
		return this.mDispatch.invokeGetter("DeferredDeliveryTime").getDate();
	}

	/**
	 * Returns or sets a System.DateTime value that specifies the earliest time
	 * for the delivery of the item. Read / write System.DateTime.
	 */
	public void setDeferredDeliveryTime(Date value) {
		this.mDispatch.invokeSetter("DeferredDeliveryTime", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a value that indicates whether the item should be deleted
	 * once it is sent. Read / write Boolean.
	 */
	public boolean isDeleteAfterSubmit() {
		return this.mDispatch.invokeGetter("DeleteAfterSubmit").getBoolean();
	}

	public void setDeleteAfterSubmit(boolean value) {
		this.mDispatch.invokeSetter("DeleteAfterSubmit", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets a System.DateTime value that specifies the expiry date
	 * and time for this item. Read / write System.DateTime.
	 */
	public Date getExpiryTime() {
		return this.mDispatch.invokeGetter("ExpiryTime").getDate();
	}

	public void setExpiryTime(Date value) {
		this.mDispatch.invokeSetter("ExpiryTime", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets the follow-up date. Read / write System.DateTime.
	 */
	public Date getFlagDueBy() {
		return this.mDispatch.invokeGetter("FlagDueBy").getDate();
	}

	public void setFlagDueBy(Date value) {
		this.mDispatch.invokeSetter("FlagDueBy", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets the text for the follow-up flag for this mail item. Read
	 * / write String.
	 */
	public String getFlagRequest() {
		return this.mDispatch.invokeGetter("FlagRequest").getString();
	}

	public void setFlagRequest(String value) {
		this.mDispatch.invokeSetter("FlagRequest", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets the flag status for the mail item. The flag status
	 * indicates whether you need to follow up on this mail item. Read / write
	 * OlFlagStatus.
	 */
	public FlagStatus getFlagStatus() {
		return FlagStatus.getById(this.mDispatch.invokeGetter("FlagStatus")
				.getAsInt());
	}

	public void setFlagStatus(FlagStatus value) {
		this.mDispatch.invokeSetter("FlagStatus", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns or sets the HTML body of the item. If set, the HTML body content
	 * should be complete and valid; an error may occur otherwise. Read / write
	 * String.
	 */
	public String getHTMLBody() {
		return this.mDispatch.invokeGetter("HTMLBody").getString();
	}

	public void setHTMLBody(String value) {
		this.mDispatch.invokeSetter("HTMLBody", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets a value indicating whether a DR (delivery receipt) is
	 * requested for the Outlook item. Read / write Boolean.
	 */
	public boolean isOriginatorDeliveryReportRequested() {
		return this.mDispatch.invokeGetter("OriginatorDeliveryReportRequested")
				.getBoolean();
	}

	public void setOriginatorDeliveryReportRequested(boolean value) {
		this.mDispatch.invokeSetter("OriginatorDeliveryReportRequested", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Determines whether a read receipt is requested for the e-mail message.
	 * (An RR (read receipt) is a notice of a message being read.) This property
	 * is read/write Boolean for a new, unsent e-mail message. For all other
	 * messages, it is read-only.
	 */
	public boolean isReadReceiptRequested() {
		return this.mDispatch.invokeGetter("ReadReceiptRequested").getBoolean();
	}

	public void setReadReceiptRequested(boolean value) {
		this.mDispatch.invokeSetter("ReadReceiptRequested", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns an entry identifier (EntryID) specifying the intended recipient
	 * of a delegate message. Read-only String.
	 */
	public String getReceivedByEntryID() {
		return this.mDispatch.invokeGetter("ReceivedByEntryID").getString();
	}

	/**
	 * Returns the display name of the mail item's recipient. Read-only String.
	 * This value may be a distribution list.
	 */
	public String getReceivedByName() {
		return this.mDispatch.invokeGetter("ReceivedByName").getString();
	}

	/**
	 * Returns the entryid of the mail item's intended recipient on whose behalf
	 * the primary recipient is to receive the item in a delegate scenario.
	 * Read-only String.
	 */
	public String getReceivedOnBehalfOfEntryID() {
		return this.mDispatch.invokeGetter("ReceivedOnBehalfOfEntryID")
				.getString();
	}

	/**
	 * Returns the display name of a mail item's intended recipient on whose
	 * behalf the primary recipient is to receive the item in a delegate
	 * scenario. Read-only String.
	 */
	public String getReceivedOnBehalfOfName() {
		return this.mDispatch.invokeGetter("ReceivedOnBehalfOfName").getString();
	}

	/**
	 * Returns a Date value that specifies when the item was received. Read-only
	 * Date.
	 */
	public Date getReceivedTime() {
		return this.mDispatch.invokeGetter("ReceivedTime").getDate();
	}

	/**
	 * Returns or sets a value that indicates whether recipients may be added or
	 * removed from the mail item's recipients list. Read / write Boolean.
	 */
	public boolean isRecipientReassignmentProhibited() {
		return this.mDispatch.invokeGetter("RecipientReassignmentProhibited")
				.getBoolean();
	}

	public void setRecipientReassignmentProhibited(boolean value) {
		this.mDispatch.invokeSetter("RecipientReassignmentProhibited", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns a Recipients object that represents all the recipients for this
	 * mail item. Read-only Recipients.
	 */
	public RecipientsCollection getRecipients() {
		// The collection is tagged with OutlookItemType.MAIL. getReplyToRecipient relies on this
		// when it casts entries to OutlookMailRecipient.
		Dispatch dispatch = this.mDispatch.invokeGetter("Recipients")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new RecipientsCollection(OutlookItemType.MAIL, dispatch);
	}

	/**
	 * Returns or sets a value indicating whether the properties on this item
	 * will override the default reminder properties of this item type as
	 * specified by an administrator. Read / write Boolean.
	 */
	public boolean isReminderOverrideDefault() {
		return this.mDispatch.invokeGetter("ReminderOverrideDefault")
				.getBoolean();
	}

	public void setReminderOverrideDefault(boolean value) {
		this.mDispatch.invokeSetter("ReminderOverrideDefault", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a value identifying whether a reminder should precede an
	 * event with a sound. Read / write Boolean.
	 */
	public boolean isReminderPlaySound() {
		return this.mDispatch.invokeGetter("ReminderPlaySound").getBoolean();
	}

	public void setReminderPlaySound(boolean value) {
		this.mDispatch.invokeSetter("ReminderPlaySound", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets a value indicating whether a reminder is set for this
	 * Outlook item. Read / write Boolean.
	 */
	public boolean isReminderSet() {
		return this.mDispatch.invokeGetter("ReminderSet").getBoolean();
	}

	public void setReminderSet(boolean value) {
		this.mDispatch.invokeSetter("ReminderSet", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns a String that represents a path to a sound file for Microsoft
	 * Outlook reminders. Read / write String.
	 */
	public String getReminderSoundFile() {
		return this.mDispatch.invokeGetter("ReminderSoundFile").getString();
	}

	public void setReminderSoundFile(String value) {
		this.mDispatch.invokeSetter("ReminderSoundFile", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets a System.DateTime value representing the time at which a
	 * reminder should be displayed. Read / write System.DateTime.
	 */
	public Date getReminderTime() {
		return this.mDispatch.invokeGetter("ReminderTime").getDate();
	}

	public void setReminderTime(Date value) {
		this.mDispatch.invokeSetter("ReminderTime", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets the remote status of the item. Read / write
	 * OlRemoteStatus.
	 */
	public RemoteStatus getRemoteStatus() {
		return RemoteStatus.getById(this.mDispatch
				.invokeGetter("RemoteStatus").getAsInt());
	}

	public void setRemoteStatus(RemoteStatus value) {
		this.mDispatch.invokeSetter("RemoteStatus", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns the display names of the reply recipients that have been
	 * specified for this object. Read-only String.
	 */
	public String getReplyRecipientNames() {
		return this.mDispatch.invokeGetter("ReplyRecipientNames").getString();
	}

	/**
	 * Returns a Recipients object that represents a reply recipient for this
	 * Outlook item. Read-only Recipients.
	 */
	public RecipientsCollection getReplyRecipients() {
		// Tagged with OutlookItemType.MAIL, in the same way as getRecipients.
		Dispatch dispatch = this.mDispatch.invokeGetter("ReplyRecipients")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new RecipientsCollection(OutlookItemType.MAIL, dispatch);
	}

	/**
	 * Returns or sets the default folder that is used for storing the message
	 * after it has been sent. Read / write Folder.
	 */
	public OutlookFolder getSaveSentMessageFolder() {
		// Null when no folder is set or no dispatch is returned.
		Dispatch dispatch = this.mDispatch.invokeGetter("SaveSentMessageFolder")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new OutlookFolder(dispatch);
	}

	/**
	 * The folder is passed as an object reference through invokeSetterRef, while the scalar
	 * setters use invokeSetter. The folder must not be null, because getDispatch is called on it.
	 */
	public void setSaveSentMessageFolder(OutlookFolder folder) {
		this.mDispatch.invokeSetterRef("SaveSentMessageFolder",
				new Variant[] { ComUtil.createVariant(folder.getDispatch()) });
	}

	/**
	 * Returns a String representing the display name of the sender. Read-only
	 * String.
	 */
	public String getSenderName() {
		return this.mDispatch.invokeGetter("SenderName").getString();
	}

	/**
	 * Returns a Boolean indicating whether the item was sent. Read-only Boolean.
	 */
	public boolean isSent() {
		return this.mDispatch.invokeGetter("Sent").getBoolean();
	}

	/**
	 * Returns a System.DateTime indicating the date at which the message
	 * was sent. Read-only System.DateTime.
	 */
	public Date getSentOn() {
		return this.mDispatch.invokeGetter("SentOn").getDate();
	}

	/**
	 * Returns or sets the display name of the user on whose behalf the message
	 * is sent. Read / write String.
	 */
	public String getSentOnBehalfOfName() {
		return this.mDispatch.invokeGetter("SentOnBehalfOfName").getString();
	}

	public void setSentOnBehalfOfName(String value) {
		this.mDispatch.invokeSetter("SentOnBehalfOfName", ComUtil
				.createVariant(mDispatch, value));
	}

	/**
	 * Read-only Boolean.
	 */
	public boolean isSubmitted() {
		return this.mDispatch.invokeGetter("Submitted").getBoolean();
	}

	/**
	 * Returns or sets a semicolon-separated list of display names for the "To"
	 * recipients for this mail item. Read / write String.
	 */
	public String getTo() {
		return this.mDispatch.invokeGetter("To").getString();
	}

	/**
	 * Returns or sets a semicolon-separated list of display names for the "To"
	 * recipients for this mail item. Read / write String.
	 */
	public void setTo(String value) {
		this.mDispatch.invokeSetter("To", ComUtil.createVariant(mDispatch,
				value));
	}

	/**
	 * Returns or sets a display name or a semicolon-separated list of display
	 * names for voting options to be displayed to the recipients. Read / write
	 * String.
	 */
	public String getVotingOptions() {
		return this.mDispatch.invokeGetter("VotingOptions").getString();
	}

	public void setVotingOptions(String value) {
		this.mDispatch.invokeSetter("VotingOptions", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets the display name of the selected voting option. Read /
	 * write String.
	 */
	public String getVotingResponse() {
		return this.mDispatch.invokeGetter("VotingResponse").getString();
	}

	public void setVotingResponse(String value) {
		this.mDispatch.invokeSetter("VotingResponse", ComUtil.createVariant(
				mDispatch, value));
	}

	/*******************/
	/* Methods of Mail */
	/*******************/

	/**
	 * Removes (clears) existing conversation index information (the
	 * ConversationIndex property value) and sets the ConversationTopic property
	 * value to the Subject property value.
	 */
	public void clearConversationIndex() {
		this.mDispatch.invokeMethod("ClearConversationIndex");
	}

	/**
	 * Returns the forwarded mail item, or null if none was created.
	 */
	public OutlookMail forward() {
		// Returns a new mail item created by Forward, separate from this one. Null when no
		// dispatch comes back.
		Dispatch dispatch = this.mDispatch.invokeMethod("Forward")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new OutlookMail(dispatch);
	}

	/**
	 * Returns a new reply item, separate from this one. Null when no dispatch comes back.
	 */
	public OutlookMail reply() {
		Dispatch dispatch = this.mDispatch.invokeMethod("Reply").getDispatch();
		if (dispatch == null)
			return null;
		else
			return new OutlookMail(dispatch);
	}

	/**
	 * Returns a new reply-all item, separate from this one. Null when no dispatch comes back.
	 */
	public OutlookMail replyAll() {
		Dispatch dispatch = this.mDispatch.invokeMethod("ReplyAll")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new OutlookMail(dispatch);
	}

	/**
	 * Submits the e-mail message for delivery.
	 */
	public void send() {
		this.mDispatch.invokeMethod("Send");
	}

	/**********************/
	/* Other Useful Stuff */
	/**********************/

	public ItemPropertiesCollection getItemProperties() {
		// Null when no ItemProperties dispatch is returned.
		Dispatch dispatch = this.mDispatch.invokeGetter("ItemProperties")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new ItemPropertiesCollection(dispatch);
	}

	/**
	 * Returns or sets the body format of the Item. One of the BodyFormat
	 * values. Read / write OlBodyFormat.
	 */
	public BodyFormat getBodyFormat() {
		// Mapped from the integer value through BodyFormat.getById.
		return BodyFormat.getById(this.mDispatch.invokeGetter("BodyFormat")
				.getAsInt());
	}

	public void setBodyFormat(BodyFormat value) {
		this.mDispatch.invokeSetter("BodyFormat", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns a OlDownloadState value that specifies the download state of a
	 * Microsoft Outlook object. Read-only OlDownloadState.
	 */
	public DownloadState getDownloadState() {
		return DownloadState.getById(this.mDispatch
				.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * Displays a dialog box that enables the user to specify categories for an
	 * item. After clicking OK, the user's entry populates the Categories
	 * property for the item.
	 */
	public void showCategoriesDialog() {
		this.mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/**
	 * Returns or sets a Long value specifying the preferred Internet codepage
	 * for the Outlook item. Read / write Long.
	 */
	public int getInternetCodepage() {
		// The codepage is read with getInt and written as a Java int.
		return this.mDispatch.invokeGetter("InternetCodepage").getInt();
	}

	public void setInternetCodepage(int value) {
		this.mDispatch.invokeSetter("InternetCodepage", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns or sets the remote mark for download state of the mail item.
	 * Read/write OlRemoteStatus.
	 */
	public RemoteStatus getMarkForDownload() {
		// Reuses the RemoteStatus enum for the MarkForDownload property.
		return RemoteStatus.getById(this.mDispatch
				.invokeGetter("MarkForDownload").getAsInt());
	}

	public void setMarkForDownload(RemoteStatus value) {
		this.mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns a Boolean value that indicates whether an Outlook object is in
	 * conflict with another Outlook object. Read-only Boolean.
	 */
	public boolean isConflict() {
		return this.mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/**
	 * Returns or sets a Boolean value that determines whether the mail item is
	 * an Internet fax. Read / Write Boolean.
	 */
	public boolean isIPFax() {
		return this.mDispatch.invokeGetter("IsIPFax").getBoolean();
	}

	public void setIsIPFax(boolean value) {
		this.mDispatch.invokeSetter("IsIPFax", ComUtil.createVariant(mDispatch,
				value));
	}

	/**
	 * Returns or sets a value that indicates the flagged icon color for the
	 * item. Read / write OlFlagIcon.
	 */
	public FlagIcon getFlagIcon() {
		return FlagIcon.getById(this.mDispatch.invokeGetter("FlagIcon").getAsInt());
	}

	public void setFlagIcon(FlagIcon value) {
		this.mDispatch.invokeSetter("FlagIcon", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns or sets a value indicating whether the mail item includes a cover
	 * sheet. Read / write Boolean.
	 */
	public boolean isHasCoverSheet() {
		return this.mDispatch.invokeGetter("HasCoverSheet").getBoolean();
	}

	public void setHasCoverSheet(boolean value) {
		this.mDispatch.invokeSetter("HasCoverSheet", ComUtil.createVariant(
				mDispatch, value));
	}

	/**
	 * Returns a Boolean value that indicates whether the Outlook object
	 * automatically resolved a conflict. Read-only Boolean.
	 */
	public boolean isAutoResolvedWinner() {
		return this.mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/**
	 * Returns a ConflictsCollection object that represents the collection of
	 * Outlook items in conflict with the current item. Read-only
	 * ConflictsCollection.
	 */
	public ConflictsCollection getConflicts() {
		// Null when no Conflicts dispatch is returned.
		Dispatch dispatch = this.mDispatch.invokeGetter("Conflicts")
				.getDispatch();
		if (dispatch == null)
			return null;
		else
			return new ConflictsCollection(dispatch);
	}

	/**
	 * Returns a String representing the email address of the account that
	 * composed the email. Read-only String.
	 */
	public String getSenderEmailAddress() {
		return this.mDispatch.invokeGetter("SenderEmailAddress").getString();
	}

	/**
	 * Returns a String representing the email address type of the
	 * account used to compose the email. Read-only String.
	 */
	public String getSenderEmailType() {
		return this.mDispatch.invokeGetter("SenderEmailType").getString();
	}

	/**
	 * Returns the same value as getSenderAddress, including the Exchange-to-SMTP resolution.
	 */
	public String getFrom() {
		return getSenderAddress();
	}

	/**
	 * Builds a reply item only to find out whom a reply would go to, then returns the first
	 * recipient of that reply. The temporary reply is disposed on both the found and not-found
	 * paths. Null comes back when the reply has no recipients collection or the collection is
	 * empty.
	 */
	public OutlookMailRecipient getReplyToRecipient() {
		final OutlookMail reply = reply();
		final RecipientsCollection recipients = reply.getRecipients();
		if (recipients != null) {
			// Checking the count avoids calling getItem(0) on an empty collection.
			if (recipients.getCount() > 0) {
				// Index 0 is the first recipient. The cast holds because getRecipients builds the
				// collection with OutlookItemType.MAIL.
				final OutlookMailRecipient recipient = (OutlookMailRecipient) recipients
						.getItem(0);
				// The reply is disposed before the recipient is returned. The caller only ever
				// receives the recipient, never the reply item.
				reply.dispose();
				return recipient;
			}

		}
		reply.dispose();
		return null;
	}

	/**
	 * Returns null when getReplyToRecipient finds no recipient. Otherwise it returns that
	 * recipient's address.
	 */
	public String getReplyToAddress() {
		final OutlookMailRecipient replyToRecipient = getReplyToRecipient();
		if (replyToRecipient == null) {
			return null;
		} else {
			return replyToRecipient.getAddress();
		}
	}

	/**
	 * Returns the sender address from the MAPI sender e-mail property. When the address type is
	 * "EX" (any case), or the raw value starts with "/o=", an SMTP address is looked up through
	 * the address book. If that lookup yields null, the raw value is returned unchanged, so an
	 * Exchange-style string can still come back.
	 */
	public String getSenderAddress() {
		final String senderAddress = this
				.getMapiPropString(Mapi.PR_SENDER_EMAIL_ADDRESS);
		final String addressType = getSenderAddressType();
		// Exchange senders carry an X.500 address; resolve it to SMTP if possible
		if ((addressType != null && "EX".equalsIgnoreCase(addressType))
				|| (senderAddress != null && senderAddress.startsWith("/o="))) {

			// A null here means the lookup failed at some step. Execution then falls through to
			// the raw property value.
			final String exchangeAddress = getSenderExchangeAddress();
			if (exchangeAddress != null) {
				return exchangeAddress;
			}
		}

		return senderAddress;
	}

	/**
	 * Resolves the sender's entry id to an SMTP address through a MAPI session. It returns null
	 * when the entry id is null or empty, when the item has no Session, when no MAPI session can
	 * be obtained, or when the address book entry cannot be opened.
	 */
	private String getSenderExchangeAddress() {

		final String senderEntryId = getMapiPropString(Mapi.PR_SENDER_ENTRYID);
		// An empty entry id is treated the same as a missing one, so no address book lookup is
		// attempted.
		if (senderEntryId == null || senderEntryId.length() == 0) {
			return null;
		}

		final Dispatch sessionDispatch = mDispatch.invokeGetter("Session")
				.getDispatch();
		if (sessionDispatch == null) {
			return null;
		}

		// Once a session is obtained, every later return path disposes it, including the path
		// where the entry cannot be opened.
		final MapiSession session = Mapi.getMapiSession(sessionDispatch);
		if (session == null) {
			return null;
		}

		final MapiProp senderMailUser = session
				.openAddressBookEntry(senderEntryId);
		if (senderMailUser == null) {
			session.dispose();
			return null;
		}

		// The SMTP property is read before the mail user and the session are disposed. The value
		// must be taken out while both objects are still open.
		// An entry without one gives null, and getSenderAddress uses the raw address.
		final MapiPropertyValue smtpProperty = senderMailUser.getProperty(
				Mapi.PR_SMTP_ADDRESS);
		final String smtpAddress = (smtpProperty == null ? null : smtpProperty.getString());
		// The mail user is disposed before its session. This is the reverse of the order in which
		// they were opened.
		senderMailUser.dispose();
		session.dispose();
		return smtpAddress;
	}

	/**
	 * Holds the sender's address type, such as "EX" for Exchange. getSenderAddress uses it to
	 * decide whether to resolve the address.
	 */
	private String getSenderAddressType() {
		return this.getMapiPropString(Mapi.PR_SENDER_ADDRTYPE);
	}

	/**
	 * Calls GetRecipientFromID on the given namespace dispatch and wraps the result through
	 * OutlookRecipient.create. It returns null when no dispatch comes back.
	 */
	private OutlookRecipient getRecipientByEntryId(Dispatch namespaceDispatch,
			String entryID) {
		final Dispatch dispatch = namespaceDispatch.invokeMethod(
				"GetRecipientFromID",
				new Variant[] { ComUtil.createVariant(namespaceDispatch,
						entryID) }).getDispatch();
		if (dispatch == null)
			return null;

		return OutlookRecipient.create(dispatch);
	}

	/**
	 * Resolves the sender through Session.GetRecipientFromID instead of the MAPI address book. It
	 * returns null when the entry id is empty, the Session is missing, or no recipient is found.
	 */
	public AddressEntry getSender() {
		final String senderEntryId = getMapiPropString(Mapi.PR_SENDER_ENTRYID);
		if (senderEntryId == null || senderEntryId.length() == 0) {
			return null;
		}

		final Dispatch sessionDispatch = mDispatch.invokeGetter("Session")
				.getDispatch();
		if (sessionDispatch == null)
			return null;
		final OutlookRecipient recipient = getRecipientByEntryId(
				sessionDispatch, senderEntryId);
		if (recipient == null) {
			return null;
		}

		return recipient.getAddressEntry();
	}

	public boolean isEnableSharedAttachments() {
		return this.mDispatch.invokeGetter("EnableSharedAttachments").getBoolean();
	}
	public void setEnableSharedAttachments(boolean value) {
		this.mDispatch.invokeSetter("EnableSharedAttachments", ComUtil.createVariant(
				mDispatch, value));
	}
	
	
	/**
	 * Mapped from the integer value through Permission.getById.
	 */
	public Permission getPermission() {
		return Permission.getById(this.mDispatch
				.invokeGetter("Permission").getAsInt());
	}
	public void setPermission(Permission value) {
		this.mDispatch.invokeSetter("Permission", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}
	
	/**
	 * Mapped from the integer value through PermissionService.getById.
	 */
	public PermissionService getPermissionService() {
		return PermissionService.getById(this.mDispatch
				.invokeGetter("PermissionService").getAsInt());
	}
	public void setPermissionService(PermissionService value) {
		this.mDispatch.invokeSetter("PermissionService", ComUtil.createVariant(
				mDispatch, value.getTypeValue()));
	}
	

	public Account getSendUsingAccount() {
		
		final Dispatch dispatch = this.mDispatch.invokeGetter("SendUsingAccount").getDispatch();
		
		// Null when no sending account is set on the item.
		return dispatch == null ? null : new Account(dispatch);
	}
	/**
	 * The account is passed as an object reference through invokeSetterRef, as the folder of
	 * setSaveSentMessageFolder is. The account must not be null, because getDispatch is called on it.
	 */
	public void setSendUsingAccount(Account account) {		
		this.mDispatch.invokeSetterRef("SendUsingAccount", 
				new Variant[] { ComUtil.createVariant(account.getDispatch()) });
	}

}
