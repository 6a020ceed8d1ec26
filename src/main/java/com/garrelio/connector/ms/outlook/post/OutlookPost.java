package com.garrelio.connector.ms.outlook.post;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.MapiSession;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.addressentry.AddressEntry;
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
import com.garrelio.connector.ms.outlook.mail.BodyFormat;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;
import java.util.Date;

/**
 * {@link OutlookItem MAPI item} that represent the Post item.
 */
public class OutlookPost extends OutlookItem implements IAttachmentsContainer {

	/**
	 * Constructor called when encapsulating an existing post item.
	 * 
	 * @param dispatch
	 *        The low-level com dispatch representing the existing post item.
	 */
	public OutlookPost(final Dispatch dispatch) {
		super(dispatch);
	}

	@Override
	public OutlookItemType getType() {
		return OutlookItemType.POST;
	}

	@Override
	protected OutlookItem createInstance(final Dispatch dispatch) {
		return new OutlookPost(dispatch);
	}

	/**
	 * The Attachments collection contains all attachments to the object.
	 * 
	 * @return an AttachmentsCollection object representing all the attachments to the object.
	 */
	public AttachmentsCollection getAttachments() {
		final Dispatch dispatch = mDispatch.invokeGetter("Attachments").getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new AttachmentsCollection(dispatch);
	}

	/**
	 * This is a simple helper method.
	 * Create a new {@link OutlookAttachment} and return it.
	 * 
	 * @param pAttachmentFile
	 *        the file that will represent the attachment.
	 * @param pType
	 *        the type of the attachment.
	 * 
	 * @return a new {@link OutlookAttachment}.
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType) {
		// getAttachments can return null, and this call does not check for it before calling add.
		return getAttachments().add(pAttachmentFile, pType);
	}

	/**
	 * @return the number of attachments of this item.
	 */
	public int getAttachmentsCount() {
		// Like createAttachment, this relies on getAttachments returning a non-null collection.
		return getAttachments().getCount();
	}

	/**
	 * @return the billing information associated with the item.
	 */
	public String getBillingInformation() {
		return mDispatch.invokeGetter("BillingInformation").getString();
	}

	/**
	 * @param value
	 *        the billing information associated with the item.
	 */
	public void setBillingInformation(String value) {
		mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, value));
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
	 * @return the categories assigned to this post item.
	 */
	public String getCategories() {
		return mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * @param value
	 *        the categories to assigned to this post item.
	 */
	public void setCategories(String value) {
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the names of the companies associated with the item.
	 */
	public String getCompanies() {
		return mDispatch.invokeGetter("Companies").getString();
	}

	/**
	 * @param value
	 *        the names of the companies associated with the item.
	 */
	public void setCompanies(String value) {
		mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the conversation index, which is used to sort items into a conversation in all view types that contain a Conversation field.
	 */
	public String getConversationIndex() {
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}

	/**
	 * @return the conversation topic for the object.
	 */
	public String getConversationTopic() {
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * @return the FormDescription object of this item.
	 */
	public FormDescription getFormDescription() {
		Dispatch dispatch = mDispatch.invokeGetter("FormDescription").getDispatch();
		if (dispatch == null) {
			return null;
		}

		return new FormDescription(dispatch);
	}

	/**
	 * @return the Inspector object for this item if it is currently open. Returns null if the item is not open.
	 */
	public Inspector getInspector() {
		Dispatch dispatch = mDispatch.invokeGetter("GetInspector").getDispatch();
		if (dispatch == null) {
			return null;
		}

		return new Inspector(dispatch);
	}

	/**
	 * Returns the level of importance of the item.
	 * 
	 * @return the importance level assigned to the item.
	 */
	public ImportanceType getImportance() {
		// An importance id that matches no constant gives null, as with the other getById lookups.
		return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
	}

	/**
	 * Sets the level of importance of the item.
	 * 
	 * @param value
	 *        the level of importance to assign to the item.
	 */
	public void setImportance(ImportanceType value) {
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * @return the message class for the post item.
	 */
	public String getMessageClass() {
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
	 * @param value
	 *        the message class to assign for the post item.
	 */
	public void setMessageClass(String value) {
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return The mileage associated with the item.
	 */
	public String getMileage() {
		return mDispatch.invokeGetter("Mileage").getString();
	}

	/**
	 * @param value
	 *        the mileage associated with the item.
	 */
	public void setMileage(String value) {
		mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return true if the item does not age.
	 */
	public boolean isNoAging() {
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}

	/**
	 * @param value
	 *        true if the item should not age.
	 */
	public void setNoAging(boolean value) {
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return true if the item has been saved, false otherwise.
	 */
	public boolean isSaved() {
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Determines the level of sensitivity assigned to an item.
	 * 
	 * @return the sensitivity level assigned to the item.
	 */
	public SensitivityType getSensitivity() {
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
	}

	/**
	 * Sets the level of sensitivity assigned to an item.
	 * 
	 * @param value
	 *        the sensitivity level to assign to the item.
	 */
	public void setSensitivity(SensitivityType value) {
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * @return The size of the item in bytes.
	 */
	public int getSize() {
		return mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * @return the full text of the item's subject line.
	 */
	public String getSubject() {
		return mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * @param value
	 *        the full text of the item's subject line.
	 */
	public void setSubject(String value) {
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return true if the item has not been opened, or marked as opened.
	 */
	public boolean isUnRead() {
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/**
	 * @param value
	 *        true if the item has not been opened, or marked as opened.
	 */
	public void setUnRead(boolean value) {
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the UserProperties collection for this item.
	 */
	public UserPropertiesCollection getUserProperties() {
		Dispatch dispatch = mDispatch.invokeGetter("UserProperties").getDispatch();
		if (dispatch == null) {
			return null;
		}

		return new UserPropertiesCollection(dispatch);
	}

	// Object Model Methods
	/**
	 * Closes the post item's inspector.
	 * 
	 * @param saveMode
	 *        whether to save the post item before closing the inspector.
	 */
	public void close(InspectorClose saveMode) {
		mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, saveMode.getTypeValue()) });
	}

	/**
	 * @return the date and time that the item expires.
	 */
	public Date getExpiryTime() {
		// Dates are converted by the Variant getDate call and passed back unchanged.
		return mDispatch.invokeGetter("ExpiryTime").getDate();
	}

	/**
	 * @param value
	 *        the date and time that the item expires.
	 */
	public void setExpiryTime(Date value) {
		mDispatch.invokeSetter("ExpiryTime", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the text in the body of the item in HTML format.
	 */
	public String getHTMLBody() {
		return mDispatch.invokeGetter("HTMLBody").getString();
	}

	/**
	 * @param value
	 *        the text in the body of the item in HTML format.
	 */
	public void setHTMLBody(String value) {
		mDispatch.invokeSetter("HTMLBody", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * @return the date and time when the item was received.
	 */
	public Date getReceivedTime() {
		return mDispatch.invokeGetter("ReceivedTime").getDate();
	}

	/**
	 * @return the name of the sender.
	 */
	public String getSenderName() {
		return mDispatch.invokeGetter("SenderName").getString();
	}

	/**
	 * @return the date and time when this item was sent.
	 */
	public Date getSentOn() {
		return mDispatch.invokeGetter("SentOn").getDate();
	}

	/**
	 * Clears the conversation index of this item.
	 */
	public void clearConversationIndex() {
		mDispatch.invokeMethod("ClearConversationIndex");
	}

	/**
	 * @return a MailItem object representing the forwarded item.
	 */
	public OutlookMail forward() {
		// The reply is wrapped as an OutlookMail, not as a post. A null dispatch gives null.
		final Dispatch dispatch = mDispatch.invokeMethod("Forward").getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new OutlookMail(dispatch);
	}

	/**
	 * Posts this item.
	 */
	public void post() {
		mDispatch.invokeMethod("Post");
	}

	/**
	 * @return a MailItem object representing the new item.
	 */
	public OutlookMail reply() {
		final Dispatch dispatch = mDispatch.invokeMethod("Reply").getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new OutlookMail(dispatch);
	}

	/**
	 * @return the collection of the property objects for this item.
	 */
	public ItemPropertiesCollection getItemProperties() {
		Dispatch dispatch = mDispatch.invokeGetter("ItemProperties").getDispatch();

		if (dispatch == null) {
			return null;
		}

		return new ItemPropertiesCollection(dispatch);
	}

	/**
	 * @return the format of the body of the post item.
	 */
	public BodyFormat getBodyFormat() {
		return BodyFormat.getById(mDispatch.invokeGetter("BodyFormat").getAsInt());
	}

	/**
	 * @param value
	 *        the format of the body of the post item.
	 */
	public void setBodyFormat(BodyFormat value) {
		mDispatch.invokeSetter("BodyFormat", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * @return the download status of the base item (header only or full item).
	 */
	public DownloadState getDownloadState() {
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * Display a Category dialog box to allow a user to assign a category or categories to this item.
	 */
	public void showCategoriesDialog() {
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/**
	 * @return the MIME encoding for the item.
	 */
	public int getInternetCodepage() {
		return mDispatch.invokeGetter("InternetCodepage").getInt();
	}

	/**
	 * @param value
	 *        the MIME encoding for the item.
	 */
	public void setInternetCodepage(int value) {
		mDispatch.invokeSetter("InternetCodepage", ComUtil.createVariant(mDispatch, value));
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
	 * Sets the access control lists of this item.
	 * 
	 * @return true if successfull, false otherwise.
	 */
	public boolean setACLs() {
		// The boolean result from Outlook is returned as it comes. This method performs no checks
		// of its own.
		return mDispatch.invokeMethod("SetACLs").getBoolean();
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

	/**
	 * @return the e-mail address of the sender.
	 */
	public String getSenderEmailAddress() {
		return mDispatch.invokeGetter("SenderEmailAddress").getString();
	}

	/**
	 * @return the type of the e-mail address of the sender.
	 */
	public String getSenderEmailType() {
		return mDispatch.invokeGetter("SenderEmailType").getString();
	}

	/**
	 * @return The email address of the sender.
	 */
	public String getFrom() {
		// This is an alias for getSenderAddress, so it has the same Exchange resolution and the
		// same fallback.
		return getSenderAddress();
	}

	/**
	 * @return the sender's SMTP address.
	 *         <p>
	 *         For messages received from the Exchange server, the sender's address type is specified in the PR_SENDER_ADDRTYPE MAPI
	 *         property. If the address type is SMTP, the PR_SENDER_EMAIL_ADDRESS MAPI property contains the
	 *         SMTP address. If the sender is an Exchange user, the PR_SENDER_EMAIL_ADDRESS MAPI property
	 *         specifies the DN, and the property
	 *         PR_SENDER_ADDRTYPE specifies EX. However, if the sender is external to the Exchange server, the
	 *         PR_SENDER_EMAIL_ADDRESS specifies the SMTP address.
	 */
	public String getSenderAddress() {
		// This raw MAPI value may hold an Exchange distinguished name rather than an SMTP address.
		// The check below decides whether to replace it.
		String address = getMapiPropString(Mapi.PR_SENDER_EMAIL_ADDRESS);

		String addressType = null;
		// if address type = exchange or address starts with "/o=", look up the SMTP address in the address book
		if ((((addressType = getSenderAddressType()) != null) && addressType.equalsIgnoreCase("EX"))
				|| (address != null) && address.startsWith("/o=")) {
			String exchangeAddress = getSenderSmtpAddress();
			// If the lookup fails, the raw PR_SENDER_EMAIL_ADDRESS value is returned, so the
			// result may still be a distinguished name. It may also be null when the property is
			// absent.
			if (exchangeAddress != null) {
				address = exchangeAddress;
			}
		}
		return address;
	}

	/**
	 * Opens the sender's address book entry and reads its PR_SMTP_ADDRESS MAPI property.
	 * 
	 * @return the sender's SMTP address, or null if it cannot be found.
	 */
	private String getSenderSmtpAddress() {

		// The entry id is read as a string and passed unchanged to the address book lookup.
		final String senderEntryId = getMapiPropString(Mapi.PR_SENDER_ENTRYID);

		if (senderEntryId == null) {
			return null;
		}

		// An empty entry id is treated the same as a missing one and ends in null.
		if (senderEntryId.length() != 0) {
			final Dispatch sessionDispatch = mDispatch.invokeGetter("Session").getDispatch();

			if (sessionDispatch == null) {
				return null;
			}

			final MapiSession session = Mapi.getMapiSession(sessionDispatch);
			if (session == null) {
				return null;
			}

			// If no address book entry can be opened, the session is released and the method
			// returns here.
			MapiProp senderMailUser = session.openAddressBookEntry(senderEntryId);
			if (senderMailUser == null) {
				session.dispose();
				return null;
			}

			// This property is read before either object is disposed, because the value comes from
			// the open address book entry. An entry without one gives null.
			final MapiPropertyValue smtpProperty = senderMailUser.getProperty(Mapi.PR_SMTP_ADDRESS);
			final String smtpAddress = (smtpProperty == null ? null : smtpProperty.getString());

			// The entry is disposed first and the session after it. Both calls are reached only on
			// the success path.
			senderMailUser.dispose();
			session.dispose();

			return smtpAddress;
		}

		return null;
	}

	/**
	 * @return the type of address specified in the PR_SENDER_ADDRTYPE MAPI property.
	 */
	private String getSenderAddressType() {
		return getMapiPropString(Mapi.PR_SENDER_ADDRTYPE);
	}

	/**
	 * Returns an object representing an original item's sender.
	 * 
	 * @param namespaceDispatch
	 *        the Outlook namespace dispatch.
	 * @param entryID
	 *        the sender's entry ID.
	 */
	private OutlookRecipient getSenderRecipient(final Dispatch namespaceDispatch, final String entryID) {
		// The entry id is sent as one string variant to the namespace method GetRecipientFromID. A
		// null dispatch result means no recipient was resolved.
		final Dispatch dispatch = namespaceDispatch.invokeMethod("GetRecipientFromID",
				new Variant[] { ComUtil.createVariant(namespaceDispatch, entryID) }).getDispatch();

		if (dispatch == null) {
			return null;
		}

		return OutlookRecipient.create(dispatch);
	}

	/**
	 * @return the address entry of the sender, or null if it cannot be found.
	 */
	public AddressEntry getSender() {
		final String senderEntryId = getMapiPropString(Mapi.PR_SENDER_ENTRYID);

		if (senderEntryId == null) {
			return null;
		}

		if (senderEntryId.length() != 0) {
			// The Session property provides the namespace dispatch that getSenderRecipient calls
			// GetRecipientFromID on.
			final Dispatch sessionDispatch = mDispatch.invokeGetter("Session").getDispatch();

			if (sessionDispatch == null) {
				return null;
			}

			// Unlike getSenderSmtpAddress, this path does not use the MAPI session. It resolves
			// the sender through the Outlook object model instead.
			final OutlookRecipient recipient = getSenderRecipient(sessionDispatch, senderEntryId);

			if (recipient == null) {
				return null;
			}

			return recipient.getAddressEntry();
		}

		return null;
	}
}
