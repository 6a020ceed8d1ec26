package com.garrelio.connector.ms.outlook.task;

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
 * Task-Request item.
 */
public class OutlookTaskRequest extends OutlookItem implements IAttachmentsContainer {

	/**
	 * Used internally by the API to create this object.
	 * 
	 * @param pDispatch
	 *            Dispatch object.
	 */
	public OutlookTaskRequest(final Dispatch pDispatch) {
		super(pDispatch);
	}

	@Override
	public OutlookItemType getType() {
		return OutlookItemType.TASK_REQUEST;
	}

	@Override
	protected OutlookItem createInstance(final Dispatch pDispatch) {
		// Lets the base class build a wrapper of this same type around another dispatch.
		return new OutlookTaskRequest(pDispatch);
	}

	/**
	 * <p>
	 * Returns the collection of attachments for the item.
	 * </p>
	 * <p>
	 * <em>Note:</em> this method returns <code>null</code> if no attachments collection is available.
	 * </p>
	 * 
	 * @return the collection of attachments for the item.
	 */
	@Override
	public AttachmentsCollection getAttachments() {
		final Dispatch tDispatch;

		// invoke the getter with the default parameters
		final Variant tResult = mDispatch.invokeGetter("Attachments");

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		// A missing collection is reported as null rather than an empty collection, so callers
		// must check before use.
		if (tDispatch == null) {
			return null;
		}

		return new AttachmentsCollection(tDispatch);
	}

	@Override
	public OutlookAttachment createAttachment(final File pAttachmentFile, final AttachmentType pType) {
		// Throws a NullPointerException when getAttachments() returns null, since the collection
		// is used without a check.
		return getAttachments().add(pAttachmentFile, pType);
	}

	@Override
	public int getAttachmentsCount() {
		// Same as createAttachment: no null check, so an item without an attachments collection
		// throws here rather than returning 0.
		return getAttachments().getCount();
	}

	public String getBillingInformation() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("BillingInformation").getString();
	}

	public void setBillingInformation(final String pParam) {
		mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, pParam));
	}

	public String getBody() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Body").getString();
	}

	public void setBody(final String pParam) {
		mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, pParam));
	}

	public String getCategories() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Categories").getString();
	}

	public void setCategories(final String pParam) {
		mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, pParam));
	}

	public String getCompanies() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Companies").getString();
	}

	public void setCompanies(final String pParam) {
		mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, pParam));
	}

	public String getConversationIndex() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("ConversationIndex").getString();
	}

	public String getConversationTopic() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("ConversationTopic").getString();
	}

	/**
	 * <p>
	 * Returns a <code>FormDescription</code> object that represents the form description for this item.
	 * </p>
	 * 
	 * @return the form description for this item.
	 */
	public FormDescription getFormDescription() {
		final Dispatch tDispatch;

		// invoke the getter with the default parameters
		final Variant tResult = mDispatch.invokeGetter("FormDescription");

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		// Null is returned when the item exposes no form description.
		if (tDispatch == null) {
			return null;
		}

		return new FormDescription(tDispatch);

	}

	/**
	 * <p>
	 * Returns the <code>Inspector</code> object for this item.
	 * </p>
	 * <p>
	 * <em>Note:</em> returns <code>null</code> if there is no <code>Inspector</code> object associated with the item.
	 * </p>
	 * 
	 * @return the <code>Inspector</code> object for this item.
	 */
	public Inspector getInspector() {
		final Dispatch tDispatch;

		// invoke the getter with the default parameters
		final Variant tResult = mDispatch.invokeGetter("GetInspector");

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		if (tDispatch == null) {
			return null;
		}

		return new Inspector(tDispatch);
	}

	public ImportanceType getImportance() {
		// invoke the getter with the default parameters
		return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
	}

	public void setImportance(final ImportanceType pParam) {
		// A null importance throws before the setter is invoked, because getTypeValue() is called
		// on it.
		mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, pParam.getTypeValue()));
	}

	public String getMessageClass() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("MessageClass").getString();
	}

	public void setMessageClass(final String pParam) {
		mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, pParam));
	}

	public String getMileage() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Mileage").getString();
	}

	public void setMileage(final String pParam) {
		mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, pParam));
	}

	public boolean isNoAging() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("NoAging").getBoolean();
	}

	public void setNoAging(final boolean pParam) {
		mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, pParam));
	}

	public boolean isSaved() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Saved").getBoolean();
	}

	/**
	 * <p>
	 * Returns the sensitivity of this item.
	 * </p>
	 * 
	 * @return the <code>SensitivityType</code> value for the sensitivity of this item.
	 */
	public SensitivityType getSensitivity() {
		// Like getImportance, this yields null for an unmapped sensitivity id.
		return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
	}

	public void setSensitivity(final SensitivityType pParam) {
		mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, pParam.getTypeValue()));
	}

	public int getSize() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Size").getInt();
	}

	public String getSubject() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("Subject").getString();
	}

	public void setSubject(final String pParam) {
		mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, pParam));
	}

	public boolean isUnRead() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("UnRead").getBoolean();
	}

	public void setUnRead(final boolean pParam) {
		mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, pParam));
	}

	/**
	 * <p>
	 * Returns the <code>UserPropertiesCollection</code> object representing the user-defined properties for this item.
	 * </p>
	 * 
	 * @return the user-defined properties for this item.
	 */
	public UserPropertiesCollection getUserProperties() {
		final Dispatch tDispatch;

		// invoke the getter with the default parameters
		final Variant tResult = mDispatch.invokeGetter("UserProperties");

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		// Null is returned when no user properties collection is available.
		if (tDispatch == null) {
			return null;
		}

		return new UserPropertiesCollection(tDispatch);
	}

	/**
	 * <p>
	 * Closes an open item.
	 * </p>
	 * 
	 * @param pSaveMode
	 *            The save option.
	 */
	public void close(final InspectorClose pSaveMode) {
		// The save mode is sent as its numeric type value, so pSaveMode must not be null or the
		// call fails before reaching the item.
		mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, pSaveMode.getTypeValue()) });
	}

	/**
	 * <p>
	 * Returns the task associated with a task request, response, or report.
	 * </p>
	 * 
	 * @param pAddToTaskList
	 *            <code>true</code> if you want Outlook to save the task in its default Tasks folder.
	 * @return the task associated with a task request, response, or report.
	 */
	public OutlookTask getAssociatedTask(final boolean pAddToTaskList) {
		final Dispatch tDispatch;

		// invoke the method with the given parameter
		final Variant tResult = mDispatch.invokeMethod("GetAssociatedTask", new Variant[] { ComUtil.createVariant(
				mDispatch, pAddToTaskList) });

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		// Null here means the request has no associated task; callers get null, not an exception.
		if (tDispatch == null) {
			return null;
		}

		return new OutlookTask(tDispatch);
	}

	public DownloadState getDownloadState() {
		// invoke the getter with the default parameters
		return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
	}

	/**
	 * <p>
	 * Displays the Categories dialog box for this item.
	 * </p>
	 */
	public void showCategoriesDialog() {
		mDispatch.invokeMethod("ShowCategoriesDialog");
	}

	public ItemPropertiesCollection getItemProperties() {
		final Dispatch tDispatch;

		// invoke the getter with the default parameters
		final Variant tResult = mDispatch.invokeGetter("ItemProperties");

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		// Null is returned when no item properties collection is available.
		if (tDispatch == null) {
			return null;
		}

		return new ItemPropertiesCollection(tDispatch);
	}

	public RemoteStatus getMarkForDownload() {
		// invoke the getter with the default parameters
		return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
	}

	public void setMarkForDownload(final RemoteStatus pParam) {
		// pParam must not be null, since its numeric value is read before the call.
		mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, pParam.getTypeValue()));
	}

	public boolean isConflict() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	public boolean isAutoResolvedWinner() {
		// invoke the getter with the default parameters
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	public ConflictsCollection getConflicts() {
		final Dispatch tDispatch;

		// invoke the getter with the default parameters
		final Variant tResult = mDispatch.invokeGetter("Conflicts");

		// try getting the Dispatch and verify if null
		tDispatch = tResult.getDispatch();
		// Null is returned when there is no conflicts collection, not an empty one.
		if (tDispatch == null) {
			return null;
		}

		return new ConflictsCollection(tDispatch);
	}

}
