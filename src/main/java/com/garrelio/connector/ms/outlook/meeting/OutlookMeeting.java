package com.garrelio.connector.ms.outlook.meeting;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.MapiSession;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.addressentry.AddressEntry;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection;
import com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.FlagIcon;
import com.garrelio.connector.ms.outlook.item.FlagStatus;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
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
 * The Meeting item is a letter in the Outlook object model such as an e-mail, task, journal, posting or contact. This
 * item usually means communication between people.
 * 
 */
public class OutlookMeeting extends OutlookItem implements IAttachmentsContainer
{
	/**
	 * Special GUID used for obtaining GlobalAppointmentId value in Outlook
	 */
	private static final byte[]	namedPropGuid	= { 0x6e, (byte) 0xd8, (byte) 0xda, (byte) 0x90, 0x45,
			0x0b, 0x10, 0x1b, (byte) 0x98, (byte) 0xda, 0x00, (byte) 0xaa, 0x00,
			0x3f, 0x13, 0x05																				};

	/**
	 * Create object from existing Dispatch.
	 * 
	 * @param dispatch
	 *            The dispatch
	 */
	public OutlookMeeting(Dispatch dispatch)
	{
		// Only wraps the given dispatch; no call reaches Outlook here.
		super(dispatch);
	}

	public OutlookItemType getType()
	{
		// Always MEETING for this class, whatever MessageClass the underlying item reports.
		return OutlookItemType.MEETING;
	}

	@Override
	protected OutlookItem createInstance(Dispatch dispatch)
	{
		// Returns a meeting wrapper, so items built through createInstance keep this class and its
		// meeting-specific methods.
		return new OutlookMeeting(dispatch);
	}

	/**
	 * This function obtains GlobalAppointmentId value for the meeting.
	 * 
	 * @return GlobalAppointmentId
	 */
	public String getGlobalAppointmentId() throws ComponentObjectModelException
	{
		final MapiProp mapiProp = Mapi.getMapiProp(this);

		// A null from Mapi.getMapiProp ends the lookup with null before any named-property
		// resolution is tried.
		if (mapiProp == null)
		{
			return null;
		}

		// Resolves the named property given by this GUID and 3 to the tag this store assigned.
		// Named-property tags are not fixed, so the lookup is repeated on every call rather than
		// cached.
		final int propTag = mapiProp.getIdFromName(namedPropGuid, 3);
		// In a MAPI tag, the high 16 bits are the property ID and the low 16 bits the type. The
		// mask keeps the ID and forces the type to PT_BINARY (0x102). For example, a resolved
		// tag of 0x80230003 becomes 0x80230102.
		final MapiPropertyValue propValue = mapiProp.getProperty((propTag & 0xFFFF0000) | MapiPropertyValue.PT_BINARY);

		// An item without this property yields null here rather than an exception.
		if (propValue == null)
		{
			return null;
		}
		else
		{
			// The binary value is handed back through getString, so callers receive a String and
			// not a byte array.
			return propValue.getString();
		}
	}

	/**
	 * Obtain the collection of attachments.
	 * 
	 * @return Collection of attachments
	 */
	public AttachmentsCollection getAttachments()
	{
		Dispatch attachmentsObject = null;
		// Null when Outlook returns no Attachments object.
		attachmentsObject = mDispatch.invokeGetter("Attachments").getDispatch();

		if (attachmentsObject == null)
		{
			return null;
		}

		return new AttachmentsCollection(attachmentsObject);
	}

	/**
	 * Create new attachment for this object.
	 * 
	 * @param pAttachmentFile
	 *            File to attach.
	 * @param pType
	 *            Type of attachment.
	 * 
	 * @return The OutlookAttachment object
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType)
	{
		// Fetches a fresh Attachments collection on every call and adds to it.
		return getAttachments().add(pAttachmentFile, pType);
	}

	public int getAttachmentsCount()
	{
		// Reads the count from a freshly fetched collection, so attachments added since the last
		// call are included.
		return getAttachments().getCount();
	}

	/**
	 * Specifies additional billing information for use with accounting packages. Read/write.
	 * 
	 * @return Information on how to bill.
	 */
	public String getBillingInformation()
	{
		return mDispatch.invokeGetter("BillingInformation").getString();
	}

	/**
	 * Specifies additional billing information for use with accounting packages. Read/write.
	 * 
	 * @param value
	 *            New information on how to bill.
	 */
	public void setBillingInformation(String value)
	{
		mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the body text of the meeting item. Read/write.
	 * 
	 * @return The body text of the meeting item.
	 */
	public String getBody()
	{
		return mDispatch.invokeGetter("Body").getString();
	}

	/**
	 * Returns or sets the body text of the meeting item. Read/write.
	 * 
	 * @param value
	 *            New body text of the meeting item.
	 */
	public void setBody(String value)
	{
		mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Lists the standard Outlook categories assigned to a meeting item. Use a comma to separate multiple categories.
	 * 
	 * @return List of standard Outlook categories assigned to a meeting item.
	 */
	public String getCategories()
	{
		return mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * Lists the standard Outlook categories assigned to a meeting item. Use a comma to separate multiple categories.
	 * 
	 * @param value
	 *            New list of standard Outlook categories assigned to a meeting item.
	 */
	public void setCategories(String value)
	{
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Specifies the names of the companies associated with a meeting item. Read/write.
	 * 
	 * @return Returns the names of the companies associated with a meeting item.
	 */
	public String getCompanies()
	{
		return mDispatch.invokeGetter("Companies").getString();
	}

	/**
	 * Specifies the names of the companies associated with a meeting item. Read/write.
	 * 
	 * @param value
	 *            New list of company names.
	 */
	public void setCompanies(String value)
	{
		mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns the conversation index for the current meeting item.
	 * 
	 * @return The conversation index for the current meeting item.
	 */
	public String getConversationIndex()
	{
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}

	/**
	 * Returns the Subject for an item, which is used to identify conversation threads.
	 * 
	 * @return The Subject for an item, which is used to identify conversation threads.
	 */
	public String getConversationTopic()
	{
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * Returns an object that represents the custom form description for an item. Read-only.
	 * 
	 * @return An object that represents the custom form description for an item.
	 */
	public FormDescription getFormDescription()
	{
		Dispatch formDescriptionObject = null;
		formDescriptionObject = mDispatch.invokeGetter("FormDescription").getDispatch();

		if (formDescriptionObject == null)
		{
			return null;
		}

		return new FormDescription(formDescriptionObject);
	}

	/**
	 * Returns the Inspector object for an item. Read-only.
	 * 
	 * @return The Inspector object for an item
	 */
	public Inspector getInspector()
	{
		Dispatch inspectorObject = null;
		// "GetInspector" is read as a property getter here, not invoked as a method.
		inspectorObject = mDispatch.invokeGetter("GetInspector").getDispatch();

		if (inspectorObject == null)
		{
			return null;
		}

		return new Inspector(inspectorObject);
	}

	/**
	 * Returns or sets a value indicating the importance level for the current object.
	 * 
	 * @return The importance level for the current object.
	 */
	public ImportanceType getImportance()
	{
		// The raw integer is mapped through ImportanceType.getById. What an unrecognised value
		// maps to is decided there.
		return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
	}

	/**
	 * Returns or sets a value indicating the importance level for the current object.
	 * 
	 * @param value
	 *            The importance level for the current object.
	 */
	public void setImportance(ImportanceType value)
	{
		// value must not be null, since its getTypeValue is what Outlook receives.
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns or sets a unique string that identifies the type of a meeting item. Each object defines a default value
	 * to differentiate itself from other classes.
	 * 
	 * @return The unique string that identifies the type of a meeting item.
	 */
	public String getMessageClass()
	{
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
	 * Returns or sets a unique string that identifies the type of a meeting item. Each object defines a default value
	 * to differentiate itself from other classes.
	 * 
	 * @param value
	 *            The unique string that identifies the type of a meeting item.
	 */
	public void setMessageClass(String value)
	{
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Specifies the mileage for this meeting item. Read/write. For example, you can record how many miles were traveled
	 * to attend the meeting.
	 * 
	 * @return The mileage for this meeting item.
	 */
	public String getMileage()
	{
		return mDispatch.invokeGetter("Mileage").getString();
	}

	/**
	 * Specifies the mileage for this meeting item. Read/write. For example, you can record how many miles were traveled
	 * to attend the meeting.
	 * 
	 * @param value
	 *            New mileage for this meeting item.
	 */
	public void setMileage(String value)
	{
		mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a value indicating whether Outlook should automatically archive the current meeting item, if the
	 * Auto Archive feature is enabled.
	 * 
	 * @return Should we archive the current meeting item
	 */
	public boolean isNoAging()
	{
		// True means the item is excluded from AutoArchive; the name reads opposite to the javadoc
		// wording.
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}

	/**
	 * Returns or sets a value indicating whether Outlook should automatically archive the current meeting item, if the
	 * Auto Archive feature is enabled.
	 * 
	 * @param value
	 *            Should we archive the current meeting item
	 */
	public void setNoAging(boolean value)
	{
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns the value indicating whether the meeting item has been saved.
	 * 
	 * @return True if the meeting item has been saved, False if the meeting item should be saved.
	 */
	public boolean isSaved()
	{
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Returns or sets the sensitivity for a meeting item. Read/write.
	 * 
	 * @return The sensitivity for a meeting item.
	 */
	public SensitivityType getSensitivity()
	{
		// The raw integer is mapped through SensitivityType.getById.
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
	}

	/**
	 * Returns or sets the sensitivity for a meeting item. Read/write.
	 * 
	 * @param value
	 *            The sensitivity for a meeting item.
	 */
	public void setSensitivity(SensitivityType value)
	{
		// value must not be null; only its type value is sent.
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns the size in bytes of a meeting item.
	 * 
	 * @return The size in bytes of a meeting item.
	 */
	public int getSize()
	{
		// Read with getInt, not getAsInt like the enum-backed getters.
		return mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * Returns or sets the subject of a meeting item. Read/write.
	 * 
	 * @return The subject of a meeting item
	 */
	public String getSubject()
	{
		return mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * Returns or sets the subject of a meeting item. Read/write.
	 * 
	 * @param value
	 *            The subject of a meeting item
	 */
	public void setSubject(String value)
	{
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a value indicating whether a meeting item has been read.
	 * 
	 * @return Determines if a meeting item has been read.
	 */
	public boolean isUnRead()
	{
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/**
	 * Returns or sets a value indicating whether a meeting item has been read.
	 * 
	 * @param value
	 *            Set if a meeting item has been read.
	 */
	public void setUnRead(boolean value)
	{
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns a UserProperties collection that represents all of the user-defined properties for a meeting item.
	 * 
	 * @return User properties collection
	 */
	public UserPropertiesCollection getUserProperties()
	{
		Dispatch userPropertiesObject = null;
		userPropertiesObject = mDispatch.invokeGetter("UserProperties").getDispatch();

		if (userPropertiesObject == null)
		{
			return null;
		}

		return new UserPropertiesCollection(userPropertiesObject);
	}

	/**
	 * Close method
	 * <p>
	 * Closes an Inspector, Explorer, object, or one of its items.
	 * 
	 * @param saveMode
	 *            Defines which save mode should be used.
	 */
	public void close(InspectorClose saveMode)
	{
		// saveMode must not be null; its type value is the single argument passed to Close.
		mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, saveMode.getTypeValue()) });
	}

	/**
	 * Returns or sets a value indicating whether the current meeting has been automatically forwarded. Read/write.
	 * 
	 * @return Determines if the current meeting has been automatically forwarded
	 */
	public boolean isAutoForwarded()
	{
		return mDispatch.invokeGetter("AutoForwarded").getBoolean();
	}

	/**
	 * Returns or sets a value indicating whether the current meeting has been automatically forwarded. Read/write.
	 * 
	 * @param value
	 *            Sets if the current meeting has been automatically forwarded
	 */
	public void setAutoForwarded(boolean value)
	{
		mDispatch.invokeSetter("AutoForwarded", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the date and time when the meeting item should be delivered. Available for all Outlook items.
	 * Read/write.
	 * 
	 * @return The date and time when the meeting item should be delivered
	 */
	public Date getDeferredDeliveryTime()
	{
		return mDispatch.invokeGetter("DeferredDeliveryTime").getDate();
	}

	/**
	 * Returns or sets the date and time when the meeting item should be delivered. Available for all Outlook items.
	 * Read/write.
	 * 
	 * @param value
	 *            New date and time when the meeting item should be delivered
	 */
	public void setDeferredDeliveryTime(Date value)
	{
		mDispatch.invokeSetter("DeferredDeliveryTime", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets a value indicating whether the meeting item is to be deleted after submission. This property only
	 * applies to items in the Drafts folder. Read/write.
	 * 
	 * @return Determines indicating whether the meeting item is to be deleted after submission
	 */
	public boolean isDeleteAfterSubmit()
	{
		return mDispatch.invokeGetter("DeleteAfterSubmit").getBoolean();
	}

	/**
	 * Returns or sets a value indicating whether the meeting item is to be deleted after submission. This property only
	 * applies to items in the Drafts folder. Read/write.
	 * 
	 * @param value
	 *            If the meeting item is to be deleted after submission
	 */
	public void setDeleteAfterSubmit(boolean value)
	{
		mDispatch.invokeSetter("DeleteAfterSubmit", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the expiry date and time of a meeting item.
	 * 
	 * @return The expiry date and time of a meeting item
	 */
	public Date getExpiryTime()
	{
		return mDispatch.invokeGetter("ExpiryTime").getDate();
	}

	/**
	 * Returns or sets the expiry date and time of a meeting item.
	 * 
	 * @param value
	 *            The expiry date and time of a meeting item
	 */
	public void setExpiryTime(Date value)
	{
		mDispatch.invokeSetter("ExpiryTime", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the due date for the item flag.
	 * 
	 * @return The due date for the item flag
	 */
	public Date getFlagDueBy()
	{
		return mDispatch.invokeGetter("FlagDueBy").getDate();
	}

	/**
	 * Returns or sets the due date for the item flag.
	 * 
	 * @param value
	 *            The due date for the item flag
	 */
	public void setFlagDueBy(Date value)
	{
		mDispatch.invokeSetter("FlagDueBy", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the text of the flag for a meeting flag.
	 * 
	 * @return The text of the flag for a meeting flag
	 */
	public String getFlagRequest()
	{
		return mDispatch.invokeGetter("FlagRequest").getString();
	}

	/**
	 * Returns or sets the text of the flag for a meeting flag.
	 * 
	 * @param value
	 *            New text of the flag for a meeting flag
	 */
	public void setFlagRequest(String value)
	{
		mDispatch.invokeSetter("FlagRequest", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the Status of the flag. Read/write.
	 * 
	 * @return Status of the flag
	 */
	public FlagStatus getFlagStatus()
	{
		// The raw integer is mapped through FlagStatus.getById.
		return FlagStatus.getById(mDispatch.invokeGetter("FlagStatus").getAsInt());
	}

	/**
	 * Returns or sets the Status of the flag. Read/write.
	 * 
	 * @param value
	 *            Status of the flag
	 */
	public void setFlagStatus(FlagStatus value)
	{
		// value must not be null; only its type value is sent.
		mDispatch.invokeSetter("FlagStatus", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * Returns or sets a MAPI standard property ID of PR_ORIGINATOR_DELIVERY_REPORT_REQUESTED. Read/write.
	 * 
	 * @return MAPI standard property ID of PR_ORIGINATOR_DELIVERY_REPORT_REQUESTED.
	 */
	public boolean isOriginatorDeliveryReportRequested()
	{
		return mDispatch.invokeGetter("OriginatorDeliveryReportRequested").getBoolean();
	}

	/**
	 * Returns or sets a MAPI standard property ID of PR_ORIGINATOR_DELIVERY_REPORT_REQUESTED. Read/write.
	 * 
	 * @param value
	 *            MAPI standard property ID of PR_ORIGINATOR_DELIVERY_REPORT_REQUESTED.
	 */
	public void setOriginatorDeliveryReportRequested(boolean value)
	{
		mDispatch.invokeSetter("OriginatorDeliveryReportRequested", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the date and time a mail item is received. Read/write.
	 * 
	 * @return The date and time an item is received.
	 */
	public Date getReceivedTime()
	{
		return mDispatch.invokeGetter("ReceivedTime").getDate();
	}

	/**
	 * Returns or sets the date and time a mail item is received. Read/write.
	 * 
	 * @param value
	 *            The date and time an item is received.
	 */
	public void setReceivedTime(Date value)
	{
		mDispatch.invokeSetter("ReceivedTime", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns a Recipients collection that represents all of the recipients of a meeting item. Read-only.
	 * 
	 * @return A Recipients collection that represents all of the recipients of a meeting item.
	 */
	public RecipientsCollection getRecipients()
	{
		Dispatch recipientsObject = null;
		recipientsObject = mDispatch.invokeGetter("Recipients").getDispatch();

		if (recipientsObject == null)
		{
			return null;
		}

		// The collection is tagged MEETING, the same type getType reports for this item.
		return new RecipientsCollection(OutlookItemType.MEETING, recipientsObject);
	}

	/**
	 * Returns or sets a value that indicates whether the reminder is set for an item. Read/write.
	 * 
	 * @return The value that indicates whether the reminder is set for an item.
	 */
	public boolean isReminderSet()
	{
		return mDispatch.invokeGetter("ReminderSet").getBoolean();
	}

	/**
	 * Returns or sets a value that indicates whether the reminder is set for an item. Read/write.
	 * 
	 * @param value
	 *            The value that indicates whether the reminder is set for an item.
	 */
	public void setReminderSet(boolean value)
	{
		mDispatch.invokeSetter("ReminderSet", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Returns or sets the date and time at which a reminder will be displayed. Read/write.
	 * 
	 * @return The date and time at which a reminder will be displayed.
	 */
	public Date getReminderTime()
	{
		return mDispatch.invokeGetter("ReminderTime").getDate();
	}

	/**
	 * Returns or sets the date and time at which a reminder will be displayed. Read/write.
	 * 
	 * @param value
	 *            The date and time at which a reminder will be displayed.
	 */
	public void setReminderTime(Date value)
	{
		mDispatch.invokeSetter("ReminderTime", ComUtil.createVariant(mDispatch, value));
	}

	/**
	 * Reply recipients collection for this meeting item.
	 * 
	 * @return Reply recipients collection.
	 */
	public RecipientsCollection getReplyRecipients()
	{
		Dispatch replyRecipientsObject = null;
		replyRecipientsObject = mDispatch.invokeGetter("ReplyRecipients").getDispatch();

		if (replyRecipientsObject == null)
		{
			return null;
		}

		// Reply recipients get the same MEETING tag as getRecipients.
		return new RecipientsCollection(OutlookItemType.MEETING, replyRecipientsObject);
	}

	/**
	 * Returns a Folder object that represents the default save sent message folder for the current account.
	 * 
	 * @return A Folder object that represents the default save sent message folder for the current account.
	 */
	public OutlookFolder getSaveSentMessageFolder()
	{
		Dispatch folderObject = null;
		folderObject = mDispatch.invokeGetter("SaveSentMessageFolder").getDispatch();

		if (folderObject == null)
		{
			return null;
		}

		return new OutlookFolder(folderObject);
	}

	/**
	 * Returns the display name of the sender. For e-mail messages you can also use the From property to retrieve the
	 * e-mail address of the sender. Read-only.
	 * 
	 * @return The display name of the sender
	 */
	public String getSenderName()
	{
		return mDispatch.invokeGetter("SenderName").getString();
	}

	/**
	 * Returns a value that indicates whether the specified item was sent. Read-only.
	 * 
	 * @return Determines in the specified item was sent
	 */
	public boolean isSent()
	{
		return mDispatch.invokeGetter("Sent").getBoolean();
	}

	/**
	 * Returns the time and date that the item was sent. Read-only.
	 * 
	 * @return Returns the time and date that the item was sent
	 */
	public Date getSentOn()
	{
		return mDispatch.invokeGetter("SentOn").getDate();
	}

	/**
	 * Returns a value that indicates whether the specified item has been submitted. Read-only.
	 * 
	 * @return Determines if the specified item has been submitted
	 */
	public boolean isSubmitted()
	{
		return mDispatch.invokeGetter("Submitted").getBoolean();
	}

	/**
	 * Forward method
	 * <p>
	 * Returns a Meeting object that represents the original MeetingItem with the forwarding information.
	 * 
	 * @return The OutlookMeeting object
	 */
	public OutlookMeeting forward()
	{
		Dispatch meetingObject = null;
		// The forwarded item is wrapped as a meeting, while reply and replyAll wrap their results
		// as mail.
		meetingObject = mDispatch.invokeMethod("Forward").getDispatch();

		if (meetingObject == null)
		{
			return null;
		}

		return new OutlookMeeting(meetingObject);
	}

	/**
	 * GetAssociatedAppointment method
	 * <p>
	 * Returns an Appointment object that represents the appointment associated with a meeting request item.
	 * 
	 * @param addToCalendar
	 *            Set to TRUE to add the meeting request item to the Calendar item.
	 * 
	 * @return The OutlookAppointment object
	 */
	public OutlookAppointment getAssociatedAppointment(boolean addToCalendar)
	{
		Dispatch appointmentObject = null;
		// addToCalendar is the only argument sent. A null result means Outlook returned no
		// associated appointment.
		appointmentObject = mDispatch.invokeMethod("GetAssociatedAppointment",
				new Variant[] { ComUtil.createVariant(mDispatch, addToCalendar) }).getDispatch();

		if (appointmentObject == null)
		{
			return null;
		}

		return new OutlookAppointment(appointmentObject);
	}

	/**
	 * Reply method
	 * <p>
	 * Returns a MailItem that represents the original mail item with the reply information. Creates the reply in the
	 * source folder of the original item.
	 * 
	 * @return The OutlookMail object
	 */
	public OutlookMail reply()
	{
		Dispatch mailObject = null;
		// The reply is wrapped as OutlookMail, not OutlookMeeting.
		mailObject = mDispatch.invokeMethod("Reply").getDispatch();

		if (mailObject == null)
		{
			return null;
		}

		return new OutlookMail(mailObject);
	}

	/**
	 * ReplyAll method
	 * <p>
	 * Returns a MailItem that represents the original mail item with the reply information. Creates the reply in the
	 * source folder of the original item.
	 * 
	 * @return The OutlookMail object
	 */
	public OutlookMail replyAll()
	{
		Dispatch mailObject = null;
		// Same wrapping as reply; only the invoked method differs.
		mailObject = mDispatch.invokeMethod("ReplyAll").getDispatch();

		if (mailObject == null)
		{
			return null;
		}

		return new OutlookMail(mailObject);
	}

	/**
	 * Send method
	 * <p>
	 * Send the meeting item
	 */
	public void send()
	{
		mDispatch.invokeMethod("Send");
	}

	/**
	 * When Outlook is in offline mode, a value that indicates to what extent a meeting item has been downloaded.
	 * 
	 * @return To what extent a meeting item has been downloaded.
	 */
	public DownloadState getDownloadState()
	{
		// The raw integer is mapped through DownloadState.getById.
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * ShowCategoriesDialog method
	 * <p>
	 * Displays the Categories dialog box for the specified item.
	 */
	public void showCategoriesDialog()
	{
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/**
	 * Specifies the item properties collection available for the meeting item. Read/write.
	 * 
	 * @return Item properties collection available for the meeting item
	 */
	public ItemPropertiesCollection getItemProperties()
	{
		Dispatch properties = null;
		properties = mDispatch.invokeGetter("ItemProperties").getDispatch();

		if (properties == null)
		{
			return null;
		}

		return new ItemPropertiesCollection(properties);
	}

	/**
	 * Specifies the download status of a meeting item. This property is used only when the row is in the header state.
	 * 
	 * @return Download status of a meeting item
	 */
	public RemoteStatus getMarkForDownload()
	{
		// The raw integer is mapped through RemoteStatus.getById.
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}

	/**
	 * Specifies the download status of a meeting item. This property is used only when the row is in the header state.
	 * 
	 * @param value
	 *            New download status of a meeting item
	 */
	public void setMarkForDownload(RemoteStatus value)
	{
		// value must not be null; only its type value is sent.
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * Indicates whether the item is in conflict.
	 * 
	 * @return Whether the item is in conflict or not.
	 */
	public boolean isConflict()
	{
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/**
	 * Returns the Uniform Resource Locator (URL) of the Microsoft Windows Sharepoint Services meeting workspace of the
	 * specified meeting item. Read only.
	 * 
	 * @return The Uniform Resource Locator (URL) of the Microsoft Windows Sharepoint Services meeting workspace
	 */
	public String getMeetingWorkspaceURL()
	{
		return mDispatch.invokeGetter("MeetingWorkspaceURL").getString();
	}

	/**
	 * Specifies the flag icon for the meeting item. Read/write.
	 * 
	 * @return Flag icon for the meeting item
	 */
	public FlagIcon getFlagIcon()
	{
		// The raw integer is mapped through FlagIcon.getById.
		return FlagIcon.getById(mDispatch.invokeGetter("FlagIcon").getAsInt());
	}

	/**
	 * Specifies the flag icon for the meeting item. Read/write.
	 * 
	 * @param value
	 *            Specifies the flag icon for the meeting item
	 */
	public void setFlagIcon(FlagIcon value)
	{
		// value must not be null; only its type value is sent.
		mDispatch.invokeSetter("FlagIcon", ComUtil.createVariant(mDispatch, value.getTypeValue()));
	}

	/**
	 * Indicates whether this conflict item was the winner in AutoResolve.
	 * 
	 * @return If this conflict item was the winner in AutoResolve.
	 */
	public boolean isAutoResolvedWinner()
	{
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/**
	 * Specifies the Conflicts collection available for the mail meeting.
	 * 
	 * @return Conflicts collection available for the mail meeting.
	 */
	public ConflictsCollection getConflicts()
	{
		Dispatch conflicts = null;
		// Null when Outlook returns no Conflicts object.
		conflicts = mDispatch.invokeGetter("Conflicts").getDispatch();

		if (conflicts == null)
		{
			return null;
		}

		return new ConflictsCollection(conflicts);
	}

	/**
	 * Returns the email address of the sender in the form of EX or SMTP address. Read-only.
	 * 
	 * @return The email address of the sender in the form of EX or SMTP address.
	 */
	public String getSenderEmailAddress()
	{
		return mDispatch.invokeGetter("SenderEmailAddress").getString();
	}

	/**
	 * Returns the address type of the sender. Read-only.
	 * 
	 * @return Sender email type
	 */
	public String getSenderEmailType()
	{
		return mDispatch.invokeGetter("SenderEmailType").getString();
	}

	/**
	 * Returns the e-mail address of the sender of the item. Read-only.
	 * 
	 * @return The e-mail address of the sender of the item.
	 */
	public String getFrom()
	{
		// Gives the same value as getSenderAddress: for Exchange senders that is the resolved SMTP
		// address, not the "SenderEmailAddress" property.
		return getSenderAddress();
	}

	/**
	 * Returns sender address
	 * 
	 * @return The sender address of the meeting object
	 */
	public String getSenderAddress()
	{
		// The raw PR_SENDER_EMAIL_ADDRESS is the fallback result. The Exchange lookup replaces it
		// only when the address type is "EX" (in any case) or the address begins with "/o=", and
		// only when that lookup returns non-null.
		final String senderAddress = getMapiPropString(Mapi.PR_SENDER_EMAIL_ADDRESS);
		final String senderAddressType = getSenderAddressType();

		// Either test alone is enough. An item with no address type but an address in the "/o="
		// form is still sent through the Exchange lookup.
		if (((senderAddressType != null && senderAddressType.equalsIgnoreCase("EX")) || (senderAddress != null && senderAddress
				.startsWith("/o="))))
		{
			final String exchangeAddress = getExchangeSenderAddress();

			if (exchangeAddress != null)
			{
				return exchangeAddress;
			}
		}

		// Reached for non-Exchange senders and whenever the Exchange lookup gives null. It is null
		// itself if the item has no sender address property.
		return senderAddress;
	}

	/**
	 * Returns exchange sender address
	 * 
	 * @return The exchange sender address of the meeting object
	 */
	private String getExchangeSenderAddress()
	{
		// The sender entry ID is read as a string and passed unchanged to openAddressBookEntry. A
		// null or empty ID returns before any session is touched.
		final String globalAddressEntryId = getMapiPropString(Mapi.PR_SENDER_ENTRYID);

		if (globalAddressEntryId == null || globalAddressEntryId.length() == 0)
		{
			return null;
		}

		// Retrieve session from parent
		final Dispatch session;

		// The session comes from this item's own "Session" property, so the address book lookup
		// runs in the same session the item belongs to.
		if ((session = mDispatch.invokeGetter("Session").getDispatch()) == null)
		{
			return null;
		}

		// A null here means no MAPI session could be obtained from the Outlook session, and the
		// caller falls back to the raw address.
		final MapiSession mapiSession = Mapi.getMapiSession(session);

		if (mapiSession == null)
		{
			return null;
		}

		// Open address book entry for given GAL recipient
		final MapiProp mailUser = mapiSession.openAddressBookEntry(globalAddressEntryId);

		if (mailUser == null)
		{
			mapiSession.dispose();
			return null;
		}

		final String smtpAddress;
		try
		{
			// Get email address property; an entry without one gives null, and the raw address
			// is used
			final MapiPropertyValue smtpProperty = mailUser.getProperty(Mapi.PR_SMTP_ADDRESS);
			smtpAddress = (smtpProperty == null ? null : smtpProperty.getString());
		}
		finally
		{
			// Both MAPI objects are released only after the SMTP property has been read, or its
			// read has failed. Moving dispose above the read would read from released objects.
			mailUser.dispose();
			mapiSession.dispose();
		}

		return smtpAddress;
	}

	/**
	 * Returns sender address type
	 * 
	 * @return The sender address type for the meeting object
	 */
	private String getSenderAddressType()
	{
		// Read from PR_SENDER_ADDRTYPE through MAPI rather than the "SenderEmailType" property
		// used by getSenderEmailType.
		return getMapiPropString(Mapi.PR_SENDER_ADDRTYPE);
	}

	/**
	 * Gets recipient identified by EntryId
	 * 
	 * @param session
	 *            The session object
	 * @param entryId
	 *            The recipient's EntryId
	 * @return outlookRecipient
	 */
	private OutlookRecipient getRecipientFromId(Dispatch session, String entryId)
	{
		Dispatch recipientObject;

		// The variant is created against the session dispatch, which is the object receiving the
		// call.
		if ((recipientObject = session.invokeMethod("GetRecipientFromID",
				new Variant[] { ComUtil.createVariant(session, entryId) }).getDispatch()) == null)
		{
			return null;
		}

		return OutlookRecipient.create(recipientObject);
	}

	/**
	 * Returns the address entry of the sender of the item. Read-only.
	 * 
	 * @return The address entry of the sender of the item.
	 */
	public AddressEntry getSender()
	{
		// Uses the same entry-ID source as getExchangeSenderAddress, but resolves it through the
		// object-model session's GetRecipientFromID. Each missing step returns null.
		final String senderEntryId = getMapiPropString(Mapi.PR_SENDER_ENTRYID);

		if (senderEntryId == null || senderEntryId.length() == 0)
		{
			return null;
		}

		// Retrieve session from parent
		final Dispatch session;

		if ((session = mDispatch.invokeGetter("Session").getDispatch()) == null)
		{
			return null;
		}

		final OutlookRecipient recipient;

		if ((recipient = getRecipientFromId(session, senderEntryId)) == null)
		{
			return null;
		}

		// Only the recipient's AddressEntry is returned; the OutlookRecipient wrapper itself is
		// discarded.
		return recipient.getAddressEntry();
	}
}
