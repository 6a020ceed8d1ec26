package com.garrelio.connector.ms.outlook.journal;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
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
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;
import java.util.Date;

/**
 * An OutlookJournal object.
 */
public class OutlookJournal extends OutlookItem implements IAttachmentsContainer {

	/**
	 * Creates a new Journal object.
	 * 
	 * @param pFolder folder used to create the new journal object.
	 * @throws ComponentObjectModelException
	 */
	public OutlookJournal(OutlookFolder pFolder) throws ComponentObjectModelException {
		// This assigns the inherited mDispatch directly instead of passing it to a super
		// constructor. The new item is created in pFolder.
		this.mDispatch = pFolder.createItem(ItemType.JOURNAL).getDispatch();
	}

	/**
	 * Creates a new Journal object using the default Journal folder.
	 * 
	 * @param pOutlookApplication Outlook application used to create the new journal object.
	 * @throws ComponentObjectModelException
	 */
	public OutlookJournal(Outlook pOutlookApplication) throws ComponentObjectModelException {
		// Each call's result feeds the next, so a null from getDefaultFolder or createItem throws
		// NullPointerException here.
		this.mDispatch = pOutlookApplication
				.getDefaultFolder(FolderType.JOURNAL)
				.createItem(ItemType.JOURNAL)
				.getDispatch();
	}
	
	/**
	 * Create a new wrapper for the given dispatch.
	 */
	public OutlookJournal(Dispatch pDispatch) {
		// Wraps an existing dispatch without checking that it really holds a journal item.
		super(pDispatch);
	}
	
	/**
	 * Get the type of this item: OLMAIL, OLAPPOINTMENT, ...
	 */
	public OutlookItemType getType() {
		// Returns a fixed answer; the COM object is never asked for its class here.
		return OutlookItemType.JOURNAL;
	}

	/**
	 * Creates a journal wrapper for the given dispatch.
	 */
	protected OutlookItem createInstance(Dispatch pDispatch) {
		// Factory hook that always produces an OutlookJournal, whatever item the dispatch holds.
		return new OutlookJournal(pDispatch);
	}

	/**
	 * Returns an AttachmentsCollection object that represents all the attachments
	 * for the specified item.
	 */
	public AttachmentsCollection getAttachments() {
		Dispatch attachmentsDispatch;
	
		// A null Attachments dispatch returns null rather than an empty collection.
		if ((attachmentsDispatch = mDispatch.invokeGetter("Attachments").getDispatch()) == null) {
			return null;
		}
		
		return new AttachmentsCollection(attachmentsDispatch);
	}

	/**
	 * Creates an attachment from an existing file.
	 * 
	 * @param pAttachmentFile File.
	 * @param pType Type of the attachment.
	 * @return the newly created attachment.
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType) {
		// getAttachments is called again on each use. If it returns null, this throws
		// NullPointerException instead of returning null.
		return getAttachments().add(pAttachmentFile, pType);
	}

	/**
	 * Number of attachments.
	 * 
	 * @return the number of attachments
	 */
	public int getAttachmentsCount() {
		// Same null case as createAttachment: a missing collection throws here rather than
		// returning 0.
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
	public void setBillingInformation(String pBillingInformation) {
		mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, pBillingInformation));
	}
	

	/**
	 * Returns the body text for the item.
	 */
	public String getBody() {
		return mDispatch.invokeGetter("Body").getString();
	}

	/**
	 * Sets the body text for the item.
	 */
	public void setBody(String pBody) {
		mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, pBody));
	}

	/**
	 * A list of comma delimited categories for which this item belongs.
	 */
	public String getCategories() {
		return mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * A list of comma delimited categories for which this item belongs.
	 */
	public void setCategories(String pCategories) {
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, pCategories));
	}
	

	/**
	 * A list of comma separated companies related to this item.
	 */
	public String getCompanies() {
		return mDispatch.invokeGetter("Companies").getString();
	}

	/**
	 * A list of comma separated companies related to this item.
	 */
	public void setCompanies(String pCompanies) {
		mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, pCompanies));
	}
	

	/**
	 * The conversation index of this item.
	 */
	public String getConversationIndex() {
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}
	

	/**
	 * The conversation topic of this item.
	 */
	public String getConversationTopic() {
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}
	
	/**
	 * Returns the FormDescription object that refers to the form description of
	 * this item.
	 */
	public FormDescription getFormDescription() {
		Dispatch formDispatch;
		
		if ((formDispatch = mDispatch.invokeGetter("FormDescription").getDispatch()) == null) {
			return null;
		}
		
		return new FormDescription(formDispatch);
	}
	

	/**
	 * Returns the inspector of this item.
	 */
	public Inspector getInspector() {
	    Dispatch inspectorDispatch;
	    
	    // The COM getter is named GetInspector. A null dispatch returns null.
	    if ((inspectorDispatch = mDispatch.invokeGetter("GetInspector").getDispatch()) == null) {
	    	return null;
	    }
		
	    return new Inspector(inspectorDispatch);
	}

	
	/**
	 * The importance level for the item.
	 */
	public ImportanceType getImportance() {
		return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
	}

	/**
	 * The importance level for the item.
	 */
	public void setImportance(ImportanceType pImportance) {
		// pImportance must not be null. Only its numeric value is sent to COM.
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, pImportance.getTypeValue()));
	}


	/**
     * A user-defined or built-in message class, such as
     * IPM.Note or a custom form. This gives the form's
     * message class.
	 */
	public String getMessageClass() {
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
     * A user-defined or built-in message class, such as
     * IPM.Note or a custom form. This gives the form's
     * message class.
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
	 * True if the item does not age. 
	 */
	public boolean isNoAging() {
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}

    /**
  	 * True if the item does not age. 
  	 */
	public void setNoAging(boolean isNoAging) {
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, isNoAging));
	}


	/**
	 * Returns the Saved state of the item.
	 */
	public boolean isSaved() {
		// The Saved flag is read from COM on every call, never cached.
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Returns a value that indicates the sensitivity of an item.
	 */
	public SensitivityType getSensitivity() {
		// A value outside 0 to 3 comes back as null, not as NORMAL.
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
	}
	
	/**
	 * Sets a value that indicates the sensitivity of an item.
	 */
	public void setSensitivity(SensitivityType pSensitivity) {
		// pSensitivity must not be null. Only its numeric value is sent.
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, pSensitivity.getTypeValue()));
	}

	
	/**
	 * Returns the size of the item.
	 */
	public int getSize() {
		return mDispatch.invokeGetter("Size").getInt();
	}
	

	/**
	 * Returns the subject of this item.
	 */
	public String getSubject() {
		return mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * Sets the subject of this item.
	 */
	public void setSubject(String pSubject) {
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, pSubject));
	}

	
	/**
	 * Returns a value indicating whether the item is marked as unread.
	 */
	public boolean isUnRead() {
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/**
	 * Sets a value indicating whether the item is marked as unread.
	 * 
	 * @param pUnRead true to mark the item as unread. 
	 */
	public void setUnRead(boolean pUnRead) {
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, pUnRead));
	}
	
	
	/**
	 * Returns an UserPropertiesCollection object that represents all the
	 * user-defined properties for the specified item.
	 */
	public UserPropertiesCollection getUserProperties() {
		Dispatch userPropertiesDispatch;
		
		if ((userPropertiesDispatch = mDispatch.invokeGetter("UserProperties").getDispatch()) == null) {
			return null;
		}
		
		return new UserPropertiesCollection(userPropertiesDispatch);
	}	

	/**
	 * Closes the item with the specified save option.
	 * 
	 * @param pSaveMode defines what are the required actions on saving.
	 */
	public void close(InspectorClose pSaveMode) {
		// pSaveMode must not be null. Only its numeric value is passed to Close.
		mDispatch.invokeMethod("Close", new Variant[]{ComUtil.createVariant(mDispatch, pSaveMode.getTypeValue())});
	}

	
	/**
	 * Returns the names in the Contacts field.
	 */
	public String getContactNames() {
		return mDispatch.invokeGetter("ContactNames").getString();
	}
	
	/**
	 * Sets the names in the Contacts field.
	 */
	public void setContactNames(String pContactNames) {
		mDispatch.invokeSetter("ContactNames", ComUtil.createVariant(mDispatch, pContactNames));
	}
	

	/**
	 * Returns whether a document has been posted.
	 */
	public boolean isDocPosted() {
		return mDispatch.invokeGetter("DocPosted").getBoolean();
	}
	
	/**
	 * Sets whether a document has been posted.
	 */
	public void setDocPosted(boolean pDocPosted) {
		mDispatch.invokeSetter("DocPosted", ComUtil.createVariant(mDispatch, pDocPosted));
	}
	

	/**
	 * Returns whether a document has been printed.
	 */
	public boolean isDocPrinted() {
		return mDispatch.invokeGetter("DocPrinted").getBoolean();
	}
	
	/**
	 * Sets whether a document has been printed.
	 */
	public void setDocPrinted(boolean pDocPrinted) {
		mDispatch.invokeSetter("DocPrinted", ComUtil.createVariant(mDispatch, pDocPrinted));
	}

	/**
	 * Returns whether a document has been routed.
	 */
	public boolean isDocRouted() {
		return mDispatch.invokeGetter("DocRouted").getBoolean();
	}
	
	/**
	 * Sets whether a document has been routed.
	 */
	public void setDocRouted(boolean pDocRouted) {
		mDispatch.invokeSetter("DocRouted", ComUtil.createVariant(mDispatch, pDocRouted));
	}
	

	/**
	 * Returns whether a document has been saved.
	 */
	public boolean isDocSaved() {
		return mDispatch.invokeGetter("DocSaved").getBoolean();
	}

	/**
	 * Sets whether a document has been saved.
	 */
	public void setDocSaved(boolean pDocSaved) {
		mDispatch.invokeSetter("DocSaved", ComUtil.createVariant(mDispatch, pDocSaved));
	}
	

	/**
	 * Returns the duration of the event for this journal entry.
	 */
	public int getDuration() {
		return mDispatch.invokeGetter("Duration").getInt();
	}

	/**
	 * Sets the duration of the event for this journal entry.
	 */
	public void setDuration(int pDuration) {
		mDispatch.invokeSetter("Duration", ComUtil.createVariant(mDispatch, pDuration));
	}

	/**
	 * Returns the end time of this item.
	 */
	public Date getEnd() {
		return mDispatch.invokeGetter("End").getDate();
	}

	/**
	 * Sets the end time of this item.
	 */
	public void setEnd(Date pEnd) {
		// End and Start are set independently. Nothing here keeps End after Start.
		mDispatch.invokeSetter("End", ComUtil.createVariant(mDispatch, pEnd));
	}
	
	/**
	 * Returns the journal entry type value.
	 */
	public String getJournalType() {
		// The COM property is named Type. This getter is called getJournalType because getType
		// already returns the OutlookItemType.
		return mDispatch.invokeGetter("Type").getString();
	}

	/**
	 * Sets the journal entry type value.
	 */
	public void setJournalType(String pType) {
		// Writes the same Type property that getJournalType reads, as a plain string.
		mDispatch.invokeSetter("Type", ComUtil.createVariant(mDispatch, pType));
	}

	
	/**
	 * Returns a RecipientsCollection object containing the recipients of
	 * this item.
	 */
	public RecipientsCollection getRecipients() {
		Dispatch recipientsDispatch;
		
		if ((recipientsDispatch = mDispatch.invokeGetter("Recipients").getDispatch()) == null) {
			return null;
		}
		
		// The recipients wrapper is told its owner is a journal item. That kind is fixed here, not
		// read from COM.
		return new RecipientsCollection(OutlookItemType.JOURNAL, recipientsDispatch);
	}

	/**
	 * Returns the start time of this item.
	 */
	public Date getStart() {
		return mDispatch.invokeGetter("Start").getDate();
	}

	/**
	 * Sets the start time of this item.
	 */
	public void setStart(Date pStart) {
		mDispatch.invokeSetter("Start", ComUtil.createVariant(mDispatch, pStart));
	}	
	
	/**
	 * Creates a mail message containing a forwarded Journal object.
	 */
	public OutlookMail forward() {
		Dispatch mailDispatch;
		
		// The forwarded item is wrapped as OutlookMail without checking its actual class.
		if ((mailDispatch = mDispatch.invokeMethod("Forward").getDispatch()) == null) {
			return null;
		}
		
		return new OutlookMail(mailDispatch);
	}

	/**
	 * Creates a reply mail message to the Journal object sender.
	 */
	public OutlookMail reply() {
		Dispatch mailDispatch;
		
		// This dispatch holds the new reply, which is wrapped as OutlookMail.
		if ((mailDispatch = mDispatch.invokeMethod("Reply").getDispatch()) == null) {
			return null;
		}

		return new OutlookMail(mailDispatch);
	}
	
	/**
	 * Creates a reply mail message to the Journal object sender and all
	 * recipients.
	 */
	public OutlookMail replyAll() {
		Dispatch mailDispatch;
		
		// Same as reply, but addressed to the sender and all recipients.
		if ((mailDispatch = mDispatch.invokeMethod("ReplyAll").getDispatch()) == null) {
			return null;
		}

		return new OutlookMail(mailDispatch);
	}
	

	/**
	 * Starts a Journal timer.
	 */
	public void startTimer() {
		// Starts timing on the COM item, and stopTimer ends it. Each is a single COM call; no
		// timer state is kept in this wrapper.
		mDispatch.invokeMethod("StartTimer");
	}

	/**
	 * Stops a Journal timer.
	 */
	public void stopTimer() {
		mDispatch.invokeMethod("StopTimer");
	}
	
	/**
	 * Returns the OlDownloadState of the current object.
	 */
	public DownloadState getDownloadState() {
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}
	
	/**
	 * Displays the Show Categories dialog box.
	 */
	public void showCategoriesDialog() {
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}
	
	/**
	 * Returns an ItemPropertiesCollection object that represents the
	 * properties of the specified item.
	 */
	public ItemPropertiesCollection getItemProperties() {
		Dispatch itemPropertiesDispatch;
		
		if ((itemPropertiesDispatch = mDispatch.invokeGetter("ItemProperties").getDispatch()) == null) {
			return null;
		}
		
		return new ItemPropertiesCollection(itemPropertiesDispatch);
	}
	
	/**
	 * Returns the OlRemoteStatus when working in remote mode.
	 */
	public RemoteStatus getMarkForDownload() {
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}

	/**
	 * Sets the OlRemoteStatus when working in remote mode.
	 */
	public void setMarkForDownload(RemoteStatus pMarkForDownload) {
		// pMarkForDownload must not be null. Only its numeric value is sent.
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, pMarkForDownload.getTypeValue()));
	}
	
	/**
	 * True if an item is marked as a conflict.
	 */
	public boolean isConflict() {
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}
	
	/**
	 * True if a conflict has been resolved automatically.
	 */
	public boolean isAutoResolvedWinner() {
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}
	
	/**
	 * Returns a ConflictsCollection object that represents all the items that are in
	 * conflict with a specified item.
	 */
	public ConflictsCollection getConflicts() {
		Dispatch conflictDispatch;
		
		// A null dispatch returns null, not an empty collection.
		if ((conflictDispatch = mDispatch.invokeGetter("Conflicts").getDispatch()) == null) {
			return null;
		}
		
		return new ConflictsCollection(conflictDispatch);
	}
}
