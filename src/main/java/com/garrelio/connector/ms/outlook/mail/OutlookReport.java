package com.garrelio.connector.ms.outlook.mail;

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
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;

/**
 * Wraps an Outlook report item.
 * 
 */
public class OutlookReport extends OutlookItem implements IAttachmentsContainer {

	/***************************************************************
	 * CONSTRUCTORS
	 **************************************************************/

	/**
	 * Constructor used internally to create outlook objects. For internal use only.
	 * 
	 * @param pDispatch the report Dispatch object
	 */
	public OutlookReport(Dispatch pDispatch) {
		// Every getter and setter below reads, writes or invokes a named COM member on this
		// dispatch.
		super(pDispatch);
	}

	/***************************************************************
	 * METHODS
	 **************************************************************/

	/**
	 * Gets the <code>OutlookItemType</code> representing the type of this item.
	 * 
	 * @return the type of this item
	 */
	public OutlookItemType getType() {
		// Fixed answer; it does not depend on what the wrapped dispatch holds.
		return OutlookItemType.REPORT;
	}

	/**
	 * Internal use only. Creates a concrete instance of a subtype of <code>OutlookItem</code> wrapping the given
	 * dispatch value.
	 * 
	 * @param pDispatch the dispatch value
	 */
	protected OutlookItem createInstance(final Dispatch pDispatch) {
		// Builds a new OutlookReport around the given dispatch, so the result keeps this subtype
		// rather than a plain OutlookItem.
		return new OutlookReport(pDispatch);
	}

	/**
	 * Returns the AttachmentsCollection of this report.
	 * 
	 * @return the attachments of this report
	 */
	public AttachmentsCollection getAttachments() {
		// Each call asks COM for the collection again and builds a new wrapper; nothing is cached
		// on this object.
		Dispatch lDispatch = this.mDispatch.invokeGetter("Attachments").getDispatch();
		if (lDispatch == null) {
			// Null when COM hands back no dispatch, so callers of this method must check.
			return null;
		} else {
			return new AttachmentsCollection(lDispatch);
		}
	}

	/**
	 * Utility method for adding an attachment to this report.
	 * 
	 * @param pAttachmentFile the file to attach to this report
	 * @param pType the attachment type
	 * @return the attachment object
	 */
	public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType) {
		// Relies on getAttachments returning a collection; the collection is fetched afresh just
		// for this add.
		return this.getAttachments().add(pAttachmentFile, pType);
	}

	/**
	 * Returns the number of attachments in this report.
	 * 
	 * @return the number of attachments
	 */
	public int getAttachmentsCount() {
		// Same reliance as createAttachment; the count is taken from a collection fetched at the
		// moment of the call.
		return this.getAttachments().getCount();
	}

	/**
	 * Gets the billing information associated with the report.
	 * 
	 * @return the value of billing information property
	 */
	public String getBillingInformation() {
		return this.mDispatch.invokeGetter("BillingInformation").getString();
	}

	/**
	 * Sets the billing information associated with the report.
	 * 
	 * @param pValue the new value of the billing information property
	 */
	public void setBillingInformation(String pValue) {
		// The string is wrapped in a Variant built against this item's dispatch before it is set;
		// the other setters follow the same pattern.
		this.mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets the message body.
	 * 
	 * @return the message body as a plain text without any formatting
	 */
	public String getBody() {
		return this.mDispatch.invokeGetter("Body").getString();
	}

	/**
	 * Sets the message body.
	 * 
	 * @param pValue the new body of the item
	 */
	public void setBody(String pValue) {
		this.mDispatch.invokeSetter("Body", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets the message categories.
	 * 
	 * @return the value of the categories property
	 */
	public String getCategories() {
		return this.mDispatch.invokeGetter("Categories").getString();
	}

	/**
	 * Sets the message categories.
	 * 
	 * @param pValue the new value of the categories property
	 */
	public void setCategories(String pValue) {
		this.mDispatch.invokeSetter("Categories", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets the names of the companies associated with this message.
	 * 
	 * @return a <code>String</code> representing the company names
	 */
	public String getCompanies() {
		return this.mDispatch.invokeGetter("Companies").getString();
	}

	/**
	 * Sets the names of the companies associated with this message.
	 * 
	 * @param pValue a <code>String</code> representing the company names
	 */
	public void setCompanies(String pValue) {
		this.mDispatch.invokeSetter("Companies", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets the conversation index associated with this item.
	 * 
	 * @return the conversation index
	 */
	public String getConversationIndex() {
		return this.mDispatch.invokeGetter("ConversationIndex").getString();
	}

	/**
	 * Gets the thread topic of this message.
	 * 
	 * @return the conversation topic
	 */
	public String getConversationTopic() {
		return this.mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * Gets the FormDescription object for the associated item.
	 * 
	 * @return the form describing this item
	 */
	public FormDescription getFormDescription() {
		// A new FormDescription wrapper is built on each call, and null comes back when COM
		// returns no dispatch.
		Dispatch lDispatch = this.mDispatch.invokeGetter("FormDescription").getDispatch();
		if (lDispatch == null) {
			return null;
		} else {
			return new FormDescription(lDispatch);
		}
	}

	/**
	 * Returns an object reference to this item's inspector.
	 * 
	 * @return the inspector of this object
	 */
	public Inspector getInspector() {
		// The COM property read here is named GetInspector, not Inspector; the result is wrapped
		// only when a dispatch comes back.
		Dispatch lDispatch = this.mDispatch.invokeGetter("GetInspector").getDispatch();
		if (lDispatch == null) {
			return null;
		} else {
			return new Inspector(lDispatch);
		}
	}

	/**
	 * Gets the importance of an item.
	 * 
	 * @return one of the OlImportance constants. The default is <code>NORMAL</code>.
	 */
	public ImportanceType getImportance() {
		// The raw integer from COM reaches callers only as whatever ImportanceType.getById maps it
		// to.
		return ImportanceType.getById(this.mDispatch.invokeGetter("Importance").getAsInt());
	}

	/**
	 * Sets the importance of an item.
	 * 
	 * @param pValue one of the OlImportance constants. The default is <code>NORMAL</code>.
	 */
	public void setImportance(ImportanceType pValue) {
		// pValue must not be null, since its numeric type value is what gets written; only the
		// number crosses to COM.
		this.mDispatch.invokeSetter("Importance", ComUtil.createVariant(this.mDispatch, pValue.getTypeValue()));
	}

	/**
	 * Gets the message class of an item.
	 * 
	 * @return the message class associated with the item
	 */
	public String getMessageClass() {
		return this.mDispatch.invokeGetter("MessageClass").getString();
	}

	/**
	 * Sets the message class of an item.
	 * 
	 * @param pValue the new value of the message class property
	 */
	public void setMessageClass(String pValue) {
		this.mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets the mileage associated with this message.
	 * 
	 * @return the mileage associated with the message
	 */
	public String getMileage() {
		return this.mDispatch.invokeGetter("Mileage").getString();
	}

	/**
	 * Sets the mileage associated with this message.
	 * 
	 * @param pValue the mileage of the message
	 */
	public void setMileage(String pValue) {
		this.mDispatch.invokeSetter("Mileage", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets whether the item expires.
	 * 
	 * @return true if the item does not expire. The default value is false.
	 */
	public boolean isNoAging() {
		// True means the item does not expire, so the flag reads the opposite way to an expiry
		// switch.
		return this.mDispatch.invokeGetter("NoAging").getBoolean();
	}

	/**
	 * Sets whether the item expires.
	 * 
	 * @param pValue true if the item does not expire. The default value is false.
	 */
	public void setNoAging(boolean pValue) {
		this.mDispatch.invokeSetter("NoAging", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Returns true if the item has been saved; otherwise, returns false.
	 * 
	 * @return true if the item has been saved; otherwise, returns false
	 */
	public boolean isSaved() {
		return this.mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * Gets the sensitivity of the item. Use this property to determine if the item should be marked as Personal,
	 * Private, or Confidential.
	 * 
	 * @return one of the OlSensitivity constants indicating the sensitivity of the item. The default is
	 *         <code>NORMAL</code>.
	 */
	public SensitivityType getSensitivity() {
		// As with importance, the integer is passed through SensitivityType.getById before it
		// reaches callers.
		return SensitivityType.getById(this.mDispatch.invokeGetter("Sensitivity").getAsInt());
	}

	/**
	 * Sets the sensitivity of the item. Use this property to determine if the item should be marked as Personal,
	 * Private, or Confidential.
	 * 
	 * @param pValue one of the OlSensitivity constants indicating the sensitivity of the item. The default is
	 *            <code>NORMAL</code>.
	 */
	public void setSensitivity(SensitivityType pValue) {
		// pValue must not be null; only its numeric type value is written.
		this.mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(this.mDispatch, pValue.getTypeValue()));
	}

	/**
	 * Gets the size of the item in bytes.
	 * 
	 * @return the size of the item in bytes
	 */
	public int getSize() {
		// Reads Size with getInt, while the enum getters in this class use getAsInt.
		return this.mDispatch.invokeGetter("Size").getInt();
	}

	/**
	 * Gets the subject for the report.
	 * 
	 * @return the subject of the item
	 */
	public String getSubject() {
		return this.mDispatch.invokeGetter("Subject").getString();
	}

	/**
	 * Sets the subject for the report.
	 * 
	 * @param pValue the new subject of the item
	 */
	public void setSubject(String pValue) {
		this.mDispatch.invokeSetter("Subject", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets a value that indicates whether the report has not been opened yet.
	 * 
	 * @return true if the report has not been opened; false otherwise
	 */
	public boolean isUnRead() {
		return this.mDispatch.invokeGetter("UnRead").getBoolean();
	}

	/**
	 * Sets a value that indicates whether the report has not been opened yet.
	 * 
	 * @param pValue true if the report has not been opened; false otherwise
	 */
	public void setUnRead(boolean pValue) {
		this.mDispatch.invokeSetter("UnRead", ComUtil.createVariant(this.mDispatch, pValue));
	}

	/**
	 * Gets the collection of user-defined properties associated with the item.
	 * 
	 * @return the collection of user-defined properties
	 */
	public UserPropertiesCollection getUserProperties() {
		// Null when COM returns no dispatch; otherwise a new wrapper on every call.
		Dispatch lDispatch = this.mDispatch.invokeGetter("UserProperties").getDispatch();
		if (lDispatch == null) {
			return null;
		} else {
			return new UserPropertiesCollection(lDispatch);
		}
	}

	/**
	 * Closes an item.
	 * 
	 * @param pSaveMode saving mode to use when closing the item. One of the OlInspectorClose constants.
	 */
	public void close(InspectorClose pSaveMode) {
		// The save mode travels as its numeric value, the single argument of Close; pSaveMode must
		// not be null.
		this.mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(this.mDispatch,
				pSaveMode.getTypeValue()) });
	}

	/**
	 * Returns an OlDownloadState constant indicating how much of the item has been downloaded from the server in
	 * Cached Exchange Mode.
	 * 
	 * @return A download state for this item, one of the constants of
	 *         <code>com.garrelio.connector.ms.outlook.item.DownloadState</code>
	 */
	public DownloadState getDownloadState() {
		// The integer from COM is turned into a DownloadState through its getById, like the other
		// enum getters here.
		return DownloadState.getById(this.mDispatch.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * Displays the Color Categories dialog box with options for you to add, rename, or remove categories for an item.
	 */
	public void showCategoriesDialog() {
		this.mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	/**
	 * Gets the <code>ItemPropertiesCollection</code> for this item.
	 * 
	 * @return the item properties
	 */
	public ItemPropertiesCollection getItemProperties() {
		// Same null-or-new-wrapper pattern as the other collection getters.
		Dispatch lDispatch = this.mDispatch.invokeGetter("ItemProperties").getDispatch();
		if (lDispatch == null) {
			return null;
		} else {
			return new ItemPropertiesCollection(lDispatch);
		}
	}

	/**
	 * Returns an OlRemoteStatus constant indicating the remote status of an item that has been selected for download
	 * when working in Cached Exchange Mode.
	 * 
	 * @return a remote status, one of the constants of <code>com.garrelio.connector.ms.outlook.remote.RemoteStatus</code>.
	 */
	public RemoteStatus getMarkForDownload() {
		return RemoteStatus.getById(this.mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}

	/**
	 * Changes the remote status of an item that has been selected for download when working in Cached Exchange
	 * Mode.
	 * 
	 * @param pValue the new remote status to mark for, one of the constants of
	 *            <code>com.garrelio.connector.ms.outlook.remote.RemoteStatus</code>.
	 */
	public void setMarkForDownload(RemoteStatus pValue) {
		// pValue must not be null; its numeric value is written as the MarkForDownload property.
		this.mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(this.mDispatch, pValue.getTypeValue()));
	}

	/**
	 * Returns True if an item contains Microsoft Exchange replication or synchronization conflicts.
	 * 
	 * @return True if an item contains Microsoft Exchange replication or synchronization conflicts.
	 */
	public boolean isConflict() {
		return this.mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/**
	 * Returns True if the local item currently is the automatically resolved winner, or False if the server item is
	 * the winner of the conflict for which the current ConflictItem participates.
	 * 
	 * @return True if the local item currently is the automatically resolved winner, or False if the server item is
	 *         the winner of the conflict for which the current ConflictItem participates.
	 */
	public boolean isAutoResolvedWinner() {
		return this.mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/**
	 * Gets the collection of ConflictItem representing the replication or synchronization conflicts associated with this item.
	 * 
	 * @return a collection of <code>com.garrelio.connector.ms.outlook.item.ConflictItem</code>
	 */
	public ConflictsCollection getConflicts() {
		// Null when no Conflicts dispatch comes back; otherwise a fresh ConflictsCollection per
		// call.
		Dispatch lDispatch = this.mDispatch.invokeGetter("Conflicts").getDispatch();
		if (lDispatch == null) {
			return null;
		} else {
			return new ConflictsCollection(lDispatch);
		}
	}
}
