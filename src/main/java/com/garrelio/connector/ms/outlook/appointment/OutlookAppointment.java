/*
 * Wraps one Outlook appointment COM object, held in the inherited mDispatch, and exposes its
 * properties and actions as typed Java calls. Plain getters and setters pass a property name to
 * invokeGetter or invokeSetter. Setters turn Java values into variants with ComUtil.createVariant,
 * and coded values are mapped to type constants through getById and getTypeValue. The color label
 * and the global appointment id are not read by property name; they go through MAPI named
 * properties, found with Mapi.getMapiProp and getIdFromName against the two property set byte
 * arrays. Methods that return related objects wrap the returned Dispatch, or return null when COM
 * hands back no object, and no value is cached between calls.
 */
package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.account.Account;
import com.garrelio.connector.ms.outlook.attachment.AttachmentType;
import com.garrelio.connector.ms.outlook.attachment.AttachmentsCollection;
import com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.ConflictsCollection;
import com.garrelio.connector.ms.outlook.item.DownloadState;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.meeting.MeetingResponse;
import com.garrelio.connector.ms.outlook.meeting.MeetingStatus;
import com.garrelio.connector.ms.outlook.meeting.OutlookMeeting;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;
import com.garrelio.connector.ms.outlook.recurrence.RecurrencePattern;
import com.garrelio.connector.ms.outlook.recurrence.RecurrenceState;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;
import java.util.Date;

/**
 * Implements the Appointment item in Outlook.
 * 
 */
public class OutlookAppointment extends OutlookItem implements
		IAttachmentsContainer {

	/*
	 * Property set ID associated with the color label related to an item. 
	 */
	private final static byte[] colorLabelPropertySet = { 
		0x00, 0x06, 0x20, 0x02, 0x00, 0x00, 0x00, 0x00, (byte)0xC0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x46
	};
	
	/*
	 * Property set ID associated with the global appointment id related to an appointment item.
	 */
	private final static byte[] globalAppointmentIdPropertySet = {
		0x6e, (byte)0xd8, (byte)0xda, (byte)0x90, 0x45, 0x0b, 0x10, 0x1b, (byte)0x98, (byte)0xda, 0x00, (byte)0xaa, 0x00, 0x3f, 0x13, 0x05
	};
	
	/**
	 * Constructor that creates an instance of the Appointment item in the
	 * specified folder.
	 * 
	 * @param pFolder
	 *            the folder to create item in.
	 * @throws ComponentObjectModelException
	 *             if a problem occurs interacting with COM.
	 */
	public OutlookAppointment(OutlookFolder pFolder) throws ComponentObjectModelException{
		// Asks the given folder to create a new appointment item and keeps only its Dispatch, so
		// the new item lives in that folder rather than in the default calendar.
		mDispatch = pFolder.createItem(ItemType.APPOINTMENT).getDispatch();
	}

	public OutlookAppointment(Outlook pOutlook) throws ComponentObjectModelException{
		// Chains three COM calls: default calendar folder, then item creation, then its Dispatch.
		// The constructor declares ComponentObjectModelException for failures along this chain.
		mDispatch = pOutlook.getDefaultFolder(FolderType.CALENDAR).createItem(ItemType.APPOINTMENT).getDispatch();
	}

	/**
	 * Constructor that wraps an existing <code>Dispatch</code> item.
	 * 
	 * @param pDispatch
	 *            the <code>Dispatch</code> item.
	 */
	public OutlookAppointment(Dispatch pDispatch) {
        // Unlike the two creating constructors, this one makes no COM call and hands the existing
        // Dispatch to OutlookItem unchanged.
        super(pDispatch);
	}
	
	public OutlookItemType getType() {
		// Reports APPOINTMENT from a constant, without asking COM what class the wrapped item
		// really has.
		return OutlookItemType.APPOINTMENT;
	}
	
	/** {@inheritDoc} */
	protected OutlookItem createInstance(Dispatch pDispatch) {
		// Uses the wrapping constructor, so the result refers to the given existing item instead
		// of creating a new one in a folder.
		return new OutlookAppointment(pDispatch);
	}
	
	/**
	 * Returns global appointment id or <code>null</code>.
	 */
	public String getGlobalAppointmentId() throws ComponentObjectModelException {
		final MapiProp mp;
		// Returns null when MAPI access to this item is not available, before any property id is
		// looked up.
		if((mp = Mapi.getMapiProp(this)) == null)
			return null;
		
		// Resolves the named property within the global appointment id property set to a property
		// tag; the tag's type bits are replaced before the read below.
		final int propTag = mp.getIdFromName(globalAppointmentIdPropertySet, 3);
		
		/*
		 * Replace the property type with PT_BINARY
		 */
		final MapiPropertyValue mpv;
		// Masking with ~0xFFFF keeps the high 16 bits, the property id, and clears the low 16 type
		// bits, which the OR then sets to PT_BINARY so the value is read as binary. For a tag of
		// 0x80230003 the mask gives 0x80230000, and the OR puts the PT_BINARY code into the low
		// half.
		if((mpv = mp.getProperty((propTag & ~0xFFFF) | MapiPropertyValue.PT_BINARY)) == null)
			return null;
		
		// Returns the binary value through getString; a missing property has already produced null
		// above.
		return mpv.getString();
	}
	
	/**
	 * Returns color label of the appointment or -1.
	 */
	public int getColorLabel() throws ComponentObjectModelException {
		final MapiProp mp;
		// -1 is returned both when MAPI access fails and when the property is absent, so callers
		// cannot tell those two cases apart.
		if((mp = Mapi.getMapiProp(this)) == null)
			return -1;
		
		/*
		 * 0x8214: named property id of the color label
		 */
		final int propTag = mp.getIdFromName(colorLabelPropertySet, 0x8214);
		
		final MapiPropertyValue mpv;
		// The tag is read exactly as getIdFromName returned it, unlike the global id reader, which
		// rewrites the type bits first.
		if((mpv = mp.getProperty(propTag)) == null)
			return -1;
		
		// The stored value is returned through getInt with no range check, so any integer the
		// store holds comes back unchanged.
		return mpv.getInt();
	}
	
	/**
	 * Sets color label of the appointment.
	 */
	public void setColorLabel(int pLabel) throws ComponentObjectModelException {
		final MapiProp mp;
		// Each early return in this method makes the setter a silent no-op; callers get no signal
		// that the label was not written.
		if((mp = Mapi.getMapiProp(this)) == null)
			return;
		
		final MapiPropertyValue mpv;
		// The value is built with the Dispatch's COM manager before the tag is looked up, so a
		// failure to create it skips the id lookup entirely.
		if((mpv = Mapi.createPropertyValue(mDispatch.getComManager(), pLabel)) == null)
			return;
		
		/*
		 * 0x8214: named property id of the color label
		 */
		final int propTag = mp.getIdFromName(colorLabelPropertySet, 0x8214);
		// Writes under the same tag that getColorLabel reads, so a label set here is what a later
		// getColorLabel returns.
		mp.setProperty(propTag, mpv);
	}
	
	/**
	 * Returns a <code>AttachmentsCollection</code> object that represents
	 * all the attachments for the specified item.
	 * 
	 */
	public AttachmentsCollection getAttachments() {
		final Dispatch dAttachments;
		// Returns null when COM gives no Attachments object. The collection is fetched from COM
		// again on every call.
		if((dAttachments = mDispatch.invokeGetter("Attachments").getDispatch()) == null)
			return null;

		return new AttachmentsCollection(dAttachments);
	}
	
	/**
	 * Creates new attachment.
	 * 
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType) {
		// Fetches a fresh collection and delegates the add to it, returning whatever attachment
		// object that collection produces.
		return getAttachments().add(pAttachmentFile, pType);
	}

	/**
	 * Number of objects in the attachments collection.
	 */
	public int getAttachmentsCount() {
		// Counts through a freshly fetched collection, so the number reflects the item's
		// attachments at the time of the call.
		return getAttachments().getCount();
	}

	/** {@inheritDoc} */
	public String getBillingInformation() {
		return mDispatch.invokeGetter("BillingInformation").getString();
	}

	/** {@inheritDoc} */
	public void setBillingInformation(String pBillingInformation) {
		// The string is wrapped into a variant bound to this item's Dispatch before the property
		// is set. Most setters below follow this same pattern.
		mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(
				mDispatch, pBillingInformation));
	}

	/** {@inheritDoc} */
	public String getBody() {
		return mDispatch.invokeGetter("Body").getString();
	}

	/** {@inheritDoc} */
	public void setBody(String pBody) {
		mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, pBody));
	}

	/** {@inheritDoc} */
	public String getCategories() {
		return mDispatch.invokeGetter("Categories").getString();
	}

	/** {@inheritDoc} */
	public void setCategories(String pCategories) {
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch,
				pCategories));
	}

	/** {@inheritDoc} */
	public String getCompanies() {
		return mDispatch.invokeGetter("Companies").getString();
	}

	/** {@inheritDoc} */
	public void setCompanies(String pCompanies) {
		mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch,
				pCompanies));
	}

	/** {@inheritDoc} */
	public String getConversationIndex() {
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}

	/** {@inheritDoc} */
	public String getConversationTopic() {
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}

	public FormDescription getFormDescription() {

		final Dispatch dFormDescription;
		// FormDescription is read as a property; a null Dispatch gives null instead of an empty
		// wrapper.
		if((dFormDescription = mDispatch.invokeGetter("FormDescription").getDispatch()) == null)
			return null;
		
		return new FormDescription(dFormDescription);
	}

	public Inspector getInspector() {
		
		final Dispatch dInspector;
		// The inspector comes from reading a property named GetInspector rather than from calling
		// a method, and a missing inspector yields null.
		if((dInspector = mDispatch.invokeGetter("GetInspector").getDispatch()) == null)
			return null;
		
		return new Inspector(dInspector);
	}

	/** {@inheritDoc} */
	public ImportanceType getImportance() {
		return ImportanceType.getById(mDispatch.invokeGetter("Importance")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public void setImportance(ImportanceType pImportance) {
		// pImportance must be non-null, since its int code is read before the COM call. The same
		// holds for every method here that takes a type constant.
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch,
				pImportance.getTypeValue()));
	}

	/** {@inheritDoc} */
	public String getMessageClass() {
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	/** {@inheritDoc} */
	public void setMessageClass(String pMessageClass) {
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch,
				pMessageClass));
	}

	/** {@inheritDoc} */
	public String getMileage() {
		return mDispatch.invokeGetter("Mileage").getString();
	}

	/** {@inheritDoc} */
	public void setMileage(String pMileage) {
		mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch,
				pMileage));
	}

	/** {@inheritDoc} */
	public boolean isNoAging() {
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}

	/** {@inheritDoc} */
	public void setNoAging(boolean pNoAging) {
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch,
				pNoAging));
	}

	/** {@inheritDoc} */
	public boolean isSaved() {
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/** {@inheritDoc} */
	public SensitivityType getSensitivity() {
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public void setSensitivity(SensitivityType pSensitivity) {
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch,
				pSensitivity.getTypeValue()));
	}

	/** {@inheritDoc} */
	public int getSize() {
		// Size is read with getInt, while coded properties such as Importance are read with
		// getAsInt before mapping.
		return mDispatch.invokeGetter("Size").getInt();
	}

	/** {@inheritDoc} */
	public String getSubject() {
		return mDispatch.invokeGetter("Subject").getString();
	}

	/** {@inheritDoc} */
	public void setSubject(String pSubject) {
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch,
				pSubject));
	}

	/** {@inheritDoc} */
	public boolean isUnRead() {
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/** {@inheritDoc} */
	public void setUnRead(boolean pUnRead) {
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch,
				pUnRead));
	}

	/** {@inheritDoc} */
	public UserPropertiesCollection getUserProperties() {
		
		final Dispatch dUserProperties;
		if((dUserProperties = mDispatch.invokeGetter("UserProperties").getDispatch()) == null)
			return null;
		
		return new UserPropertiesCollection(dUserProperties);
	}

	public void close(InspectorClose pSaveMode) {
		// Close takes one argument, the save mode's int code, passed as a one-element variant
		// array.
		mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch,
						pSaveMode.getTypeValue())
				});
	}

	/** {@inheritDoc} */
	public boolean isAllDayEvent() {
		return mDispatch.invokeGetter("AllDayEvent").getBoolean();
	}

	/** {@inheritDoc} */
	public void setAllDayEvent(boolean pAllDayEvent) {
		mDispatch.invokeSetter("AllDayEvent", ComUtil.createVariant(mDispatch,
				pAllDayEvent));
	}

	/** {@inheritDoc} */
	public BusyStatus getBusyStatus() {
		return BusyStatus
				.getById(mDispatch.invokeGetter("BusyStatus").getAsInt());
	}

	/** {@inheritDoc} */
	public void setBusyStatus(BusyStatus pBusyStatus) {
		mDispatch.invokeSetter("BusyStatus", ComUtil.createVariant(mDispatch,
				pBusyStatus.getTypeValue()));
	}

	/** {@inheritDoc} */
	public int getDuration() {
		return mDispatch.invokeGetter("Duration").getInt();
	}

	/** {@inheritDoc} */
	public void setDuration(int pDuration) {
		mDispatch.invokeSetter("Duration", ComUtil.createVariant(mDispatch,
				pDuration));
	}

	/** {@inheritDoc} */
	public Date getEnd() {
		return mDispatch.invokeGetter("End").getDate();
	}

	/** {@inheritDoc} */
	public void setEnd(Date pEnd) {
		mDispatch.invokeSetter("End", ComUtil.createVariant(mDispatch, pEnd));
	}

	/** {@inheritDoc} */
	public boolean isOnlineMeeting() {
		return mDispatch.invokeGetter("IsOnlineMeeting").getBoolean();
	}

	/** {@inheritDoc} */
	public void setIsOnlineMeeting(boolean pIsOnlineMeeting) {
		mDispatch.invokeSetter("IsOnlineMeeting", ComUtil.createVariant(
				mDispatch, pIsOnlineMeeting));
	}

	/** {@inheritDoc} */
	public boolean getIsRecurring() {
		// Delegates so that getIsRecurring and isRecurring always read the same IsRecurring
		// property.
		return isRecurring();
	}

	/** {@inheritDoc} */
	public boolean isRecurring() {
		return mDispatch.invokeGetter("IsRecurring").getBoolean();
	}

	/** {@inheritDoc} */
	public String getLocation() {
		return mDispatch.invokeGetter("Location").getString();
	}

	/** {@inheritDoc} */
	public void setLocation(String pLocation) {
		mDispatch.invokeSetter("Location", ComUtil.createVariant(mDispatch,
				pLocation));
	}

	/** {@inheritDoc} */
	public MeetingStatus getMeetingStatus() {
		return MeetingStatus.getById(mDispatch.invokeGetter("MeetingStatus")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public void setMeetingStatus(MeetingStatus pMeetingStatus) {
		mDispatch.invokeSetter("MeetingStatus", ComUtil.createVariant(mDispatch,
				pMeetingStatus.getTypeValue()));
	}

	/** {@inheritDoc} */
	public boolean isNetMeetingAutoStart() {
		return mDispatch.invokeGetter("NetMeetingAutoStart").getBoolean();
	}

	/** {@inheritDoc} */
	public void setNetMeetingAutoStart(boolean pNetMeetingAutoStart) {
		mDispatch.invokeSetter("NetMeetingAutoStart", ComUtil.createVariant(
				mDispatch, pNetMeetingAutoStart));
	}

	/** {@inheritDoc} */
	public String getNetMeetingOrganizerAlias() {
		return mDispatch.invokeGetter("NetMeetingOrganizerAlias").getString();
	}

	/** {@inheritDoc} */
	public void setNetMeetingOrganizerAlias(String pNetMeetingOrganizerAlias) {
		mDispatch.invokeSetter("NetMeetingOrganizerAlias", ComUtil
				.createVariant(mDispatch, pNetMeetingOrganizerAlias));
	}

	/** {@inheritDoc} */
	public String getNetMeetingServer() {
		return mDispatch.invokeGetter("NetMeetingServer").getString();
	}

	/** {@inheritDoc} */
	public void setNetMeetingServer(String pNetMeetingServer) {
		mDispatch.invokeSetter("NetMeetingServer", ComUtil.createVariant(
				mDispatch, pNetMeetingServer));
	}

	/** {@inheritDoc} */
	public NetMeetingType getNetMeetingType() {
		return NetMeetingType.getById(mDispatch.invokeGetter("NetMeetingType")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public void setNetMeetingType(NetMeetingType pNetMeetingType) {
		mDispatch.invokeSetter("NetMeetingType", ComUtil.createVariant(
				mDispatch, pNetMeetingType.getTypeValue()));
	}

	/** {@inheritDoc} */
	public String getOptionalAttendees() {
		return mDispatch.invokeGetter("OptionalAttendees").getString();
	}

	/** {@inheritDoc} */
	public void setOptionalAttendees(String pOptionalAttendees) {
		mDispatch.invokeSetter("OptionalAttendees", ComUtil.createVariant(
				mDispatch, pOptionalAttendees));
	}

	/** {@inheritDoc} */
	public String getOrganizer() {
		return mDispatch.invokeGetter("Organizer").getString();
	}

	/** {@inheritDoc} */
	public RecipientsCollection getRecipients() {
		final Dispatch dRecipients;
		if((dRecipients = mDispatch.invokeGetter("Recipients").getDispatch()) == null)
			return null;
		
		// The collection is built with the APPOINTMENT item type alongside the Dispatch; null is
		// returned when COM gives no Recipients object.
		return new RecipientsCollection(OutlookItemType.APPOINTMENT, dRecipients);
	}

	/** {@inheritDoc} */
	public RecurrenceState getRecurrenceState() {
		return RecurrenceState.getById(mDispatch.invokeGetter("RecurrenceState")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public int getReminderMinutesBeforeStart() {
		return mDispatch.invokeGetter("ReminderMinutesBeforeStart").getInt();
	}

	/** {@inheritDoc} */
	public void setReminderMinutesBeforeStart(int pReminderMinutesBeforeStart) {
		mDispatch.invokeSetter("ReminderMinutesBeforeStart", ComUtil
				.createVariant(mDispatch, pReminderMinutesBeforeStart));
	}

	/** {@inheritDoc} */
	public boolean isReminderOverrideDefault() {
		return mDispatch.invokeGetter("ReminderOverrideDefault").getBoolean();
	}

	/** {@inheritDoc} */
	public void setReminderOverrideDefault(boolean pReminderOverrideDefault) {
		mDispatch.invokeSetter("ReminderOverrideDefault", ComUtil.createVariant(
				mDispatch, pReminderOverrideDefault));
	}

	/** {@inheritDoc} */
	public boolean isReminderPlaySound() {
		return mDispatch.invokeGetter("ReminderPlaySound").getBoolean();
	}

	/** {@inheritDoc} */
	public void setReminderPlaySound(boolean pReminderPlaySound) {
		mDispatch.invokeSetter("ReminderPlaySound", ComUtil.createVariant(
				mDispatch, pReminderPlaySound));
	}

	/** {@inheritDoc} */
	public boolean isReminderSet() {
		return mDispatch.invokeGetter("ReminderSet").getBoolean();
	}

	/** {@inheritDoc} */
	public void setReminderSet(boolean pReminderSet) {
		mDispatch.invokeSetter("ReminderSet", ComUtil.createVariant(mDispatch,
				pReminderSet));
	}

	/** {@inheritDoc} */
	public String getReminderSoundFile() {
		return mDispatch.invokeGetter("ReminderSoundFile").getString();
	}

	/** {@inheritDoc} */
	public void setReminderSoundFile(String pReminderSoundFile) {
		mDispatch.invokeSetter("ReminderSoundFile", ComUtil.createVariant(
				mDispatch, pReminderSoundFile));
	}

	/** {@inheritDoc} */
	public Date getReplyTime() {
		return mDispatch.invokeGetter("ReplyTime").getDate();
	}

	/** {@inheritDoc} */
	public void setReplyTime(Date pReplyTime) {
		mDispatch.invokeSetter("ReplyTime", ComUtil.createVariant(mDispatch,
				pReplyTime));
	}

	/** {@inheritDoc} */
	public String getRequiredAttendees() {
		return mDispatch.invokeGetter("RequiredAttendees").getString();
	}

	/** {@inheritDoc} */
	public void setRequiredAttendees(String pRequiredAttendees) {
		mDispatch.invokeSetter("RequiredAttendees", ComUtil.createVariant(
				mDispatch, pRequiredAttendees));
	}

	/** {@inheritDoc} */
	public String getResources() {
		return mDispatch.invokeGetter("Resources").getString();
	}

	/** {@inheritDoc} */
	public void setResources(String pResources) {
		mDispatch.invokeSetter("Resources", ComUtil.createVariant(mDispatch,
				pResources));
	}

	/** {@inheritDoc} */
	public boolean isResponseRequested() {
		return mDispatch.invokeGetter("ResponseRequested").getBoolean();
	}

	/** {@inheritDoc} */
	public void setResponseRequested(boolean pResponseRequested) {
		mDispatch.invokeSetter("ResponseRequested", ComUtil.createVariant(
				mDispatch, pResponseRequested));
	}

	/** {@inheritDoc} */
	public ResponseStatus getResponseStatus() {
		// ResponseStatus.getById returns null for any code other than 0 to 5, so this getter can
		// return null.
		return ResponseStatus.getById(mDispatch.invokeGetter("ResponseStatus")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public Date getStart() {
		return mDispatch.invokeGetter("Start").getDate();
	}

	/** {@inheritDoc} */
	public void setStart(Date pStart) {
		mDispatch.invokeSetter("Start", ComUtil.createVariant(mDispatch, pStart));
	}

	/** {@inheritDoc} */
	public void clearRecurrencePattern() {
		// Invoked as a method with no arguments, unlike the property reads around it.
		mDispatch.invokeMethod("ClearRecurrencePattern");
	}

	/** {@inheritDoc} */
	public OutlookMail forwardAsVcal() {
		
		final Dispatch dMail;
		// ForwardAsVcal is a method call whose result is wrapped as a mail item; when COM returns
		// no object the caller gets null.
		if((dMail = mDispatch.invokeMethod("ForwardAsVcal").getDispatch()) == null)
			return null;
		
		return new OutlookMail(dMail);
	}

	/** {@inheritDoc} */
	public RecurrencePattern getRecurrencePattern() {
		
		final Dispatch dRecurrencePattern;
		// The pattern comes from a method call, not a property read, and a null Dispatch yields
		// null rather than a wrapper.
		if((dRecurrencePattern = mDispatch.invokeMethod("GetRecurrencePattern").getDispatch()) == null)
			return null;
		
		return new RecurrencePattern(dRecurrencePattern);
	}

	/** {@inheritDoc} */
	public OutlookMeeting respond(MeetingResponse pResponse) {
		
		final Dispatch dMeeting;
		// One-argument form: only the response code is sent, and the other Respond parameters are
		// not passed at all.
		if((dMeeting = mDispatch.invokeMethod("Respond", new Variant[] { ComUtil
				.createVariant(mDispatch, pResponse.getTypeValue()) }).getDispatch()) == null)
			return null;
		
		return new OutlookMeeting(dMeeting);
	}

	/** {@inheritDoc} */
	public OutlookMeeting respond(MeetingResponse pResponse, boolean pIssueDialogBox) {
		final Dispatch dMeeting;
		// Two-argument form: the dialog flag follows the response code, in the positional order
		// that Respond receives them.
		if((dMeeting = mDispatch.invokeMethod("Respond",
						new Variant[] {
								ComUtil.createVariant(mDispatch, pResponse.getTypeValue()),
								ComUtil.createVariant(mDispatch, pIssueDialogBox) }).getDispatch()) == null)
			return null;
		
		return new OutlookMeeting(dMeeting);
	}

	/** {@inheritDoc} */
	public OutlookMeeting respond(MeetingResponse pResponse, boolean pIssueDialogBox,
			boolean pPromptUser) {
		final Dispatch dMeeting;
		// Three-argument form: passes response code, dialog flag and prompt flag in that order. As
		// in the shorter forms, a null Dispatch yields null rather than a meeting wrapper.
		if((dMeeting = mDispatch.invokeMethod("Respond",
						new Variant[] {
								ComUtil.createVariant(mDispatch, pResponse.getTypeValue()),
								ComUtil.createVariant(mDispatch, pIssueDialogBox),
								ComUtil.createVariant(mDispatch, pPromptUser) }).getDispatch()) == null)
			return null;
		
		return new OutlookMeeting(dMeeting);
	}

	/** {@inheritDoc} */
	public void send() {
		// Send takes no arguments here, and the result of the invocation is not used.
		mDispatch.invokeMethod("Send");
	}

	/** {@inheritDoc} */
	public String getNetMeetingDocPathName() {
		return mDispatch.invokeGetter("NetMeetingDocPathName").getString();
	}

	/** {@inheritDoc} */
	public void setNetMeetingDocPathName(String pNetMeetingDocPathName) {
		mDispatch.invokeSetter("NetMeetingDocPathName", ComUtil.createVariant(
				mDispatch, pNetMeetingDocPathName));
	}

	/** {@inheritDoc} */
	public String getNetShowURL() {
		return mDispatch.invokeGetter("NetShowURL").getString();
	}

	/** {@inheritDoc} */
	public void setNetShowURL(String pNetShowURL) {
		mDispatch.invokeSetter("NetShowURL", ComUtil.createVariant(mDispatch,
				pNetShowURL));
	}

	/** {@inheritDoc} */
	public boolean isConferenceServerAllowExternal() {
		return mDispatch.invokeGetter("ConferenceServerAllowExternal")
				.getBoolean();
	}

	/** {@inheritDoc} */
	public void setConferenceServerAllowExternal(
			boolean pConferenceServerAllowExternal) {
		mDispatch.invokeSetter("ConferenceServerAllowExternal", ComUtil
				.createVariant(mDispatch, pConferenceServerAllowExternal));
	}

	/** {@inheritDoc} */
	public String getConferenceServerPassword() {
		return mDispatch.invokeGetter("ConferenceServerPassword").getString();
	}

	/** {@inheritDoc} */
	public void setConferenceServerPassword(String pConferenceServerPassword) {
		mDispatch.invokeSetter("ConferenceServerPassword", ComUtil.createVariant(
				mDispatch, pConferenceServerPassword));
	}

	/** {@inheritDoc} */
	public ItemPropertiesCollection getItemProperties() {
		final Dispatch dItemProperties;
		// A null Dispatch gives null, matching the other collection getters in this class.
		if((dItemProperties = mDispatch.invokeGetter("ItemProperties").getDispatch()) == null)
			return null;
		
		return new ItemPropertiesCollection(dItemProperties);
	}

	/** {@inheritDoc} */
	public DownloadState getDownloadState() {
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public void showCategoriesDialog() {
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/** {@inheritDoc} */
	public int getInternetCodepage() {
		return mDispatch.invokeGetter("InternetCodepage").getInt();
	}

	/** {@inheritDoc} */
	public void setInternetCodepage(int pInternetCodepage) {
		mDispatch.invokeSetter("InternetCodepage", ComUtil.createVariant(
				mDispatch, pInternetCodepage));
	}

	/** {@inheritDoc} */
	public RemoteStatus getMarkForDownload() {
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload")
				.getAsInt());
	}

	/** {@inheritDoc} */
	public void setMarkForDownload(RemoteStatus pMarkForDownload) {
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(
				mDispatch, pMarkForDownload.getTypeValue()));
	}

	/** {@inheritDoc} */
	public boolean isConflict() {
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/** {@inheritDoc} */
	public String getMeetingWorkspaceURL() {
		return mDispatch.invokeGetter("MeetingWorkspaceURL").getString();
	}

	/** {@inheritDoc} */
	public boolean isAutoResolvedWinner() {
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/** {@inheritDoc} */
	public ConflictsCollection getConflicts() {
		
		final Dispatch dConflicts;
		// Returns null when COM gives no Conflicts object, so callers must check before iterating.
		if((dConflicts = mDispatch.invokeGetter("Conflicts").getDispatch()) == null)
			return null;
		
		return new ConflictsCollection(dConflicts);
	}

	/** {@inheritDoc} */
	public Account getSendUsingAccount() {
		
		final Dispatch dAccount;
		// A null Dispatch means null is returned instead of an Account wrapper.
		if((dAccount = mDispatch.invokeGetter("SendUsingAccount").getDispatch()) == null)
			return null;
		
		return new Account(dAccount);
	}

	/** {@inheritDoc} */
	public void setSendUsingAccount(Account pAccount) {
		// Unlike the other setters, this one passes a ready-made variant array and builds the
		// variant from the account's own Dispatch rather than from this item's. pAccount must be
		// non-null because getDispatch is called on it.
		mDispatch.invokeSetter("SendUsingAccount", new Variant[] { ComUtil
				.createVariant(pAccount.getDispatch()) });
	}
}
