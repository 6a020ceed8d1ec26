package com.garrelio.connector.ms.outlook.document;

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
 * Outlook document class representation.
 */
public class OutlookDocument extends OutlookItem implements IAttachmentsContainer {

    /**
     * Constructor.
     * @param pItemDispatch dispatch to the document item in outlook.
     */
    public OutlookDocument(final Dispatch pItemDispatch) {
        super(pItemDispatch);
    }

    /**
     * {@inheritDoc}
     * @see com.garrelio.connector.ms.outlook.item.OutlookItem#getType()
     */
    public OutlookItemType getType() {
        return OutlookItemType.DOCUMENT;
    }

    /**
     * {@inheritDoc}
     * @see com.garrelio.connector.ms.outlook.item.OutlookItem#createInstance(com.garrelio.connector.com.Dispatch)
     */
    protected OutlookItem createInstance(final Dispatch pItemDispatch) {
        return new OutlookDocument(pItemDispatch);
    }

    /**
     * {@inheritDoc}
     * @see com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer#getAttachments()
     */
    public AttachmentsCollection getAttachments() {
        // Null is returned when Outlook supplies no Attachments dispatch, so callers of this
        // getter must check for null.
        final Dispatch attachmentsDispatch = mDispatch.invokeGetter("Attachments").getDispatch();
        if (attachmentsDispatch == null) {
            return null;
        }
        return new AttachmentsCollection(attachmentsDispatch);
    }

    /**
     * {@inheritDoc}
     * @see com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer#createAttachment(java.io.File,
     *  com.garrelio.connector.ms.outlook.attachment.AttachmentType)
     */
    public OutlookAttachment createAttachment(final File pAttachmentFile, final AttachmentType pType) {
        // This dereferences getAttachments() directly, so a null attachments collection results in
        // a NullPointerException.
        return getAttachments().add(pAttachmentFile, pType);
    }

    /**
     * {@inheritDoc}
     * @see com.garrelio.connector.ms.outlook.attachment.IAttachmentsContainer#getAttachmentsCount()
     */
    public int getAttachmentsCount() {
        // A missing attachments collection throws here instead of giving a count of zero.
        return getAttachments().getCount();
    }

    /*
     ***************************************************************************
     * DocumentItem members.
     ***************************************************************************
     */

    /**
     * The billing information associated with the item.
     * @return the billingInformation
     */
    public String getBillingInformation() {
        return mDispatch.invokeGetter("BillingInformation").getString();
    }

    /**
     * The billing information associated with the item.
     * @param pBillingInformation the billingInformation to set
     */
    public void setBillingInformation(final String pBillingInformation) {
        mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, pBillingInformation));
    }

    /**
     * The message body.
     * @return the body
     */
    public String getBody() {
        return mDispatch.invokeGetter("Body").getString();
    }

    /**
     * The message body.
     * @param pBody the body to set
     */
    public void setBody(final String pBody) {
        mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, pBody));
    }

    /**
     * Returns or set the categories assigned to the item.
     * @return the categories
     */
    public String getCategories() {
        return mDispatch.invokeGetter("Categories").getString();
    }

    /**
     * Returns or set the categories assigned to the item.
     * @param pCategories the categories to set
     */
    public void setCategories(final String pCategories) {
        mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, pCategories));
    }

    /**
     * The companies associated with this DocumentItem.
     * @return the companies
     */
    public String getCompanies() {
        return mDispatch.invokeGetter("Companies").getString();
    }

    /**
     * The companies associated with this DocumentItem.
     * @param pCompanies the companies to set
     */
    public void setCompanies(final String pCompanies) {
        mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, pCompanies));
    }

    /**
     * Returns the conversation index for the item. Read-only.
     * @return the conversationIndex
     */
    public String getConversationIndex() {
        return mDispatch.invokeGetter("ConversationIndex").getString();
    }

    /**
     * Returns the conversation topic for the item. Read-only.
     * @return the conversationTopic
     */
    public String getConversationTopic() {
        return mDispatch.invokeGetter("ConversationTopic").getString();
    }

    /**
     * Returns a FormDescription object that represents the form description for
     * a custom form.
     * @return the formDescription
     */
    public FormDescription getFormDescription() {
        final Dispatch formDescriptionDispatch = mDispatch.invokeGetter("FormDescription").getDispatch();
        if (formDescriptionDispatch == null) {
            return null;
        }
        return new FormDescription(formDescriptionDispatch);
    }

    /**
     * Returns the existing Inspector object for an item. Some information about the item is not available 
     * until the Inspector object is opened. Some properties, such as Body property, will return a default 
     * value when accessed with no Inspector, even though what is actually displayed in the Inspector is different. 
     * @return the inspector
     */
    public Inspector getInspector() {
        // This reads the COM property named GetInspector, and returns null when no inspector
        // dispatch comes back.
        final Dispatch inspectorDispatch = mDispatch.invokeGetter("GetInspector").getDispatch();
        if (inspectorDispatch == null) {
            return null;
        }
        return new Inspector(inspectorDispatch);
    }

    /**
     * Returns or set a value indicating the relative importance level for this item.
     * @return the importance
     */
    public ImportanceType getImportance() {
        // Importance travels as the ImportanceType integer code in both the getter and the setter.
        return ImportanceType.getById(mDispatch.invokeGetter("Importance").getAsInt());
    }

    /**
     * Returns or set a value indicating the relative importance level for this item.
     * @param pImportance the importance to set
     */
    public void setImportance(final ImportanceType pImportance) {
        // Calling getTypeValue() on a null pImportance throws before any COM call is made.
        mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, pImportance.getTypeValue()));
    }

    /**
     * The message class for the item. For more information on Messaging API message class
     * and related types, see the Messaging API overview.
     * @return the messageClass
     */
    public String getMessageClass() {
        return mDispatch.invokeGetter("MessageClass").getString();
    }

    /**
     * The message class for the item. For more information on Messaging API message class
     * and related types, see the Messaging API overview.
     * @param pMessageClass the messageClass to set
     */
    public void setMessageClass(final String pMessageClass) {
        mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, pMessageClass));
    }

    /**
     * The mileage for the document item.
     * @return the mileage
     */
    public String getMileage() {
        return mDispatch.invokeGetter("Mileage").getString();
    }

    /**
     * The mileage for the document item.
     * @param pMileage the mileage to set
     */
    public void setMileage(final String pMileage) {
        mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, pMileage));
    }

    /**
     * Returns or set a value indicating whether Microsoft Outlook AutoArchive will archive 
     * the item. If the NoAging property is true, AutoArchive will not archive the item.
     * If false, AutoArchive will archive the item.
     * @return the noAging
     */
    public boolean isNoAging() {
        return mDispatch.invokeGetter("NoAging").getBoolean();
    }

    /**
     * Returns or set a value indicating whether Microsoft Outlook AutoArchive will archive 
     * the item. If the NoAging property is true, AutoArchive will not archive the item.
     * If false, AutoArchive will archive the item.
     * @param pNoAging the noAging to set
     */
    public void setNoAging(final boolean pNoAging) {
        mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, pNoAging));
    }

    /**
     * Returns a value indicating whether the item has been saved to disk. Returns true if 
     * the item has been saved to disk; false otherwise. Read-only.
     * @return the saved
     */
    public boolean isSaved() {
        return mDispatch.invokeGetter("Saved").getBoolean();
    }

    /**
     * Returns or set a value indicating the sensitivity level for an item.
     * @return the sensitivity
     */
    public SensitivityType getSensitivity() {
        // The integer is mapped through SensitivityType.getById; the setter writes the same code
        // back with getTypeValue().
        return SensitivityType.getById(mDispatch.invokeGetter("Sensitivity").getAsInt());
    }

    /**
     * Returns or set a value indicating the sensitivity level for an item.
     * @param pSensitivity the sensitivity to set
     */
    public void setSensitivity(final SensitivityType pSensitivity) {
        mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, pSensitivity.getTypeValue()));
    }

    /**
     * Returns the size (in bytes) of a Microsoft Outlook item. Read-only.
     * @return the size
     */
    public int getSize() {
        // This is the item size in bytes, read as a plain int.
        return mDispatch.invokeGetter("Size").getInt();
    }

    /**
     * The subject of the item.
     * @return the subject
     */
    public String getSubject() {
        return mDispatch.invokeGetter("Subject").getString();
    }

    /**
     * The subject of the item.
     * @param pSubject the subject to set
     */
    public void setSubject(final String pSubject) {
        mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, pSubject));
    }

    /**
     * Returns or set a value indicating if a Message object has been read.
     * @return the unRead
     */
    public boolean isUnRead() {
        return mDispatch.invokeGetter("UnRead").getBoolean();
    }

    /**
     * Returns or set a value indicating if a Message object has been read.
     * @param pUnRead the unRead to set
     */
    public void setUnRead(final boolean pUnRead) {
        mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, pUnRead));
    }

    /**
     * The collection of user-defined Property objects for the item. Read-only.
     * @return the userProperties
     */
    public UserPropertiesCollection getUserProperties() {
        final Dispatch userPropertiesDispatch = mDispatch.invokeGetter("UserProperties").getDispatch();
        if (userPropertiesDispatch == null) {
            return null;
        }
        return new UserPropertiesCollection(userPropertiesDispatch);
    }

    /**
     * Closes an item.
     * @param pInspectorClose value which indicate how to save this object.
     */
    public void close(final InspectorClose pInspectorClose) {
        // The InspectorClose option is passed as its integer type value, so a null argument throws
        // here.
        mDispatch.invokeMethod("Close", new Variant[] { ComUtil.createVariant(mDispatch, pInspectorClose.getTypeValue()) });
    }

    /*
     ***************************************************************************
     * DocumentItem members.
     ***************************************************************************
     */

    /**
     * Gets a value representing the download state of the item associated with the Outlook object. Read-only.
     * @return the downloadState
     */
    public DownloadState getDownloadState() {
        return DownloadState.getById(mDispatch.invokeGetter("DownloadState").getAsInt());
    }

    /**
     * Shows the Categories dialog box which allows the user to organize Microsoft Outlook items into subject groups. 
     * Those items belonging to a particular category can be filtered or sorted in a variety of views.
     */
    public void showCategoriesDialog() {
        mDispatch.invokeMethod("ShowCategoriesDialog");
    }

    /**
     * Returns a collection of item-level Property objects.
     * @return the itemProperties
     */
    public ItemPropertiesCollection getItemProperties() {
        final Dispatch itemPropertiesDispatch = mDispatch.invokeGetter("ItemProperties").getDispatch();
        if (itemPropertiesDispatch == null) {
            return null;
        }
        return new ItemPropertiesCollection(itemPropertiesDispatch);
    }

    /**
     * Indicates whether a remote item of the Outlook object was marked for download. Possible values are olMarkedForDownload 
     * and olUnMarkedForDownload. Read/write.
     * @return the markedForDownload
     */
    public RemoteStatus getMarkForDownload() {
        // The COM int is mapped through RemoteStatus.getById, and setMarkForDownload writes the
        // matching getTypeValue().
        return RemoteStatus.getById(mDispatch.invokeGetter("MarkForDownload").getAsInt());
    }

    /**
     * Indicates whether a remote item of the Outlook object was marked for download. Possible values are olMarkedForDownload 
     * and olUnMarkedForDownload. Read/write.
     * @param pMarkForDownload the markedForDownload to set
     */
    public void setMarkForDownload(final RemoteStatus pMarkForDownload) {
        mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, pMarkForDownload.getTypeValue()));
    }

    /**
     * Indicates whether a DocumentItem object is in conflict with a resource.
     * @return the conflict
     */
    public boolean isConflict() {
        return mDispatch.invokeGetter("IsConflict").getBoolean();
    }

    /**
     * Indicates whether Microsoft Outlook has automatically resolved the conflict in favor of the newest item.
     * @return the auto resolvedWinner
     */
    public boolean isAutoResolvedWinner() {
        return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
    }

    /**
     * The collection of items that conflict with the document item.
     * @return the conflicts
     */
    public ConflictsCollection getConflicts() {
        // Null is returned when Outlook gives no Conflicts dispatch, rather than an empty
        // collection.
        final Dispatch conflictsDispatch = mDispatch.invokeGetter("Conflicts").getDispatch();
        if (conflictsDispatch == null) {
            return null;
        }
        return new ConflictsCollection(conflictsDispatch);
    }

}
