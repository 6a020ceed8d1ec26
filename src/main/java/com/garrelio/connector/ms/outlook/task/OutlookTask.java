package com.garrelio.connector.ms.outlook.task;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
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
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.recipient.RecipientsCollection;
import com.garrelio.connector.ms.outlook.recurrence.RecurrencePattern;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;

import java.io.File;
import java.util.Date;

/**
 * The Task object represents an Outlook task.
 * Correlates to the Outlook Task COM object.
 */
public class OutlookTask extends OutlookItem implements IAttachmentsContainer {

    /**
     * Constructs a new task object.
     */
    public OutlookTask(OutlookFolder folder) throws ComponentObjectModelException {
        // Creates a new task item inside the given folder and keeps its dispatch. The field is set
        // directly, so the superclass no-argument constructor runs first.
        mDispatch = folder.createItem(ItemType.TASK).getDispatch();
    }
    
    /**
     * Constructs a new task object.
     */
    public OutlookTask(Outlook outlookApplication) throws ComponentObjectModelException {
        // Same as the folder constructor, but it targets the default Tasks folder. A null
        // application, or a null result anywhere in the chain, throws NullPointerException before
        // mDispatch is set.
        mDispatch = outlookApplication.getDefaultFolder(FolderType.TASKS).createItem(ItemType.TASK).getDispatch();
    }

    /**
     * Constructs a task object wrapping an existing COM object.
     *
     * @param pDispatch
     *            An object.
     */
    public OutlookTask(Dispatch pDispatch) {
        // Wraps an existing dispatch without checking what kind of item it is.
        super(pDispatch);
    }

    /**
     * @see com.garrelio.connector.ms.outlook.item.OutlookItem#getType()
     */
    public OutlookItemType getType() {
        // Fixed answer that does not ask COM, so it reports TASK for whatever dispatch this
        // wrapper holds.
        return OutlookItemType.TASK;
    }

    /**
     * Wraps a dispatch as a task. Each call makes a new wrapper, with no caching.
     */
    protected OutlookItem createInstance(Dispatch pDispatch) {
        return new OutlookTask(pDispatch);
    }

    // ==================================================================
    // Attachments
    //
    /**
     * Returns an attachments collection.
     *
     * @return Attachments collection
     */
    public AttachmentsCollection getAttachments() {
        // COM may return no Attachments object. Null is passed on instead of being wrapped.
        Dispatch attachmentsDispatch = mDispatch.invokeGetter("Attachments")
                .getDispatch();
        if (attachmentsDispatch == null) {
            return null;
        }
        return new AttachmentsCollection(attachmentsDispatch);
    }

    /**
     * Adds an attachment object of specified type from an open Outlook Item
     *
     * @param pAttachmentFile
     *            File data source
     * @param pType
     *            Type of attachment
     * @return Newly created attachment object
     */
    public OutlookAttachment createAttachment(File pAttachmentFile,
            AttachmentType pType) {
        // Fetches a fresh AttachmentsCollection on every call and hands the add to it. The file
        // and the type go through unchanged.
        return getAttachments().add(pAttachmentFile, pType);
    }

    /**
     * Returns number of attachments
     *
     * @return
     */
    public int getAttachmentsCount() {
        // Goes through a new collection wrapper each time, so the count is read live from COM.
        return getAttachments().getCount();
    }

    // End of Attachments
    // ==================================================================
    /**
     * Represents the billing information associated with the item.
     *
     * @return
     */
    public String getBillingInformation() {

        // String properties all follow one pattern. The getter returns whatever getString yields,
        // and the setter wraps the value with createVariant against this dispatch. Nothing is
        // trimmed or validated in between.
        return mDispatch.invokeGetter("BillingInformation").getString();
    }

    /**
     * Represents the billing information associated with the item.
     *
     * @param pval
     */
    public void setBillingInformation(String pval) {
        // Setters write straight to the COM item. This class never calls a save itself.
        this.mDispatch.invokeSetter("BillingInformation",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Represents the body text of the task.
     *
     * @return
     */
    public String getBody() {

        return mDispatch.invokeGetter("Body").getString();
    }

    /**
     * Represents the body text of the task.
     *
     * @param pval
     */
    public void setBody(String pval) {
        this.mDispatch.invokeSetter("Body",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Represents the categories defined for the Outlook item.
     *
     * @return
     */
    public String getCategories() {

        return mDispatch.invokeGetter("Categories").getString();
    }

    /**
     * Represents the categories defined for the Outlook item.
     *
     * @param pval
     */
    public void setCategories(String pval) {
        this.mDispatch.invokeSetter("Categories",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Represents the companies defined for the Outlook item.
     *
     * @return
     */
    public String getCompanies() {

        return mDispatch.invokeGetter("Companies").getString();
    }

    /**
     * Represents the companies defined for the Outlook item.
     *
     * @param pval
     */
    public void setCompanies(String pval) {
        this.mDispatch.invokeSetter("Companies",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Returns the conversation index for the item.
     *
     * @return
     */
    public String getConversationIndex() {

        // Read-only here: the conversation index and topic have no setters.
        return mDispatch.invokeGetter("ConversationIndex").getString();
    }

    /**
     * Returns the conversation topic for the item.
     *
     * @return
     */
    public String getConversationTopic() {

        return mDispatch.invokeGetter("ConversationTopic").getString();
    }

    /**
     * Returns the default FormDescription object for the Outlook item.
     *
     * @return
     */
    public FormDescription getFormDescription() {
        Dispatch formDescriptionDispatch = mDispatch.invokeGetter("FormDescription")
                .getDispatch();
        if (formDescriptionDispatch == null) {
            return null;
        }
        return new FormDescription(formDescriptionDispatch);
    }

    /**
     * Returns the inspector object for the task. Not all items have an
     * associated inspector object. If the item does not have an inspector, this
     * property will return Nothing (null).
     *
     * @return
     */
    public Inspector getInspector() {
        // GetInspector is the COM property name. It is read with invokeGetter, not invokeMethod,
        // even though it looks like a method name.
        Dispatch inspectorDispatch = mDispatch.invokeGetter("GetInspector")
                .getDispatch();
        if (inspectorDispatch == null) {
            return null;
        }
        return new Inspector(inspectorDispatch);
    }

    /**
     * Represents the importance of the Outlook item.
     *
     * @return
     */
    public ImportanceType getImportance() {
        // Enumerated properties are read with getAsInt and mapped with getById. The matching
        // setter sends getTypeValue, so a value read and written back stays the same number.
        int value = mDispatch.invokeGetter("Importance").getAsInt();
        return ImportanceType.getById(value);
    }

    /**
     * Represents the importance of the Outlook item.
     *
     * @param pval
     */
    public void setImportance(ImportanceType pval) {
        // A null pval throws NullPointerException when getTypeValue is called, before COM is
        // touched. The same holds for every enum setter in this class.
        this.mDispatch.invokeSetter("Importance",
                ComUtil.createVariant(mDispatch, pval.getTypeValue()));
    }

    /**
     * Represents the message class of the Outlook item.
     *
     * @return
     */
    public String getMessageClass() {

        return mDispatch.invokeGetter("MessageClass").getString();
    }

    /**
     * Represents the message class of the Outlook item.
     *
     * @param pval
     */
    public void setMessageClass(String pval) {
        this.mDispatch.invokeSetter("MessageClass",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Represents the mileage for a task.
     *
     * @return
     */
    public String getMileage() {

        return mDispatch.invokeGetter("Mileage").getString();
    }

    /**
     * Represents the mileage for a task.
     *
     * @param pval
     */
    public void setMileage(String pval) {
        this.mDispatch.invokeSetter("Mileage",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Indicates whether the aging can be performed for a particular task. Aging
     * is not performed on recurring tasks or tasks assigned to a delegator.
     *
     * @return
     */
    public boolean isNoAging() {
        return mDispatch.invokeGetter("NoAging").getBoolean();
    }

    /**
     * Indicates whether the aging can be performed for a particular task. Aging
     * is not performed on recurring tasks or tasks assigned to a delegator.
     *
     * @param pval
     */
    public void setNoAging(boolean pval) {
        this.mDispatch.invokeSetter("NoAging",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Indicates whether the current Outlook item is saved.
     *
     * @return
     */
    public boolean isSaved() {
        return mDispatch.invokeGetter("Saved").getBoolean();
    }

    /**
     * Represents the sensitivity of the Outlook item. The setting for normal
     * sensitivity is olNormal.
     *
     * @return
     */
    public SensitivityType getSensitivity() {
        int value = mDispatch.invokeGetter("Sensitivity").getAsInt();
        return SensitivityType.getById(value);
    }

    /**
     * Represents the sensitivity of the Outlook item. The setting for normal
     * sensitivity is olNormal.
     *
     * @param pval
     */
    public void setSensitivity(SensitivityType pval) {
        this.mDispatch.invokeSetter("Sensitivity",
                ComUtil.createVariant(mDispatch, pval.getTypeValue()));
    }

    /**
     * Represents the size (in bytes) of the Outlook item.
     *
     * @return
     */
    public int getSize() {

        // Size is read with getInt and only reported; there is no setter.
        return mDispatch.invokeGetter("Size").getInt();
    }

    /**
     * Represents the subject of the Outlook item.
     *
     * @return
     */
    public String getSubject() {

        return mDispatch.invokeGetter("Subject").getString();
    }

    /**
     * Represents the subject of the Outlook item.
     *
     * @param pval
     */
    public void setSubject(String pval) {
        this.mDispatch.invokeSetter("Subject",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Indicates whether an Outlook item has been read.
     *
     * @return
     */
    public boolean isUnRead() {
        return mDispatch.invokeGetter("UnRead").getBoolean();
    }

    /**
     * Indicates whether an Outlook item has been read.
     *
     * @param pval
     */
    public void setUnRead(boolean pval) {
        this.mDispatch.invokeSetter("UnRead",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Returns the UserProperties collection for the Outlook item.
     *
     * @return
     */
    public UserPropertiesCollection getUserProperties() {
        Dispatch userPropertiesDispatch = mDispatch.invokeGetter("UserProperties")
                .getDispatch();
        if (userPropertiesDispatch == null) {
            return null;
        }
        return new UserPropertiesCollection(userPropertiesDispatch);
    }

    /**
     * Closes the task window. If the object is unsaved or modified, this
     * method, under some circumstances, displays a prompt asking whether the
     * task should be saved.
     *
     * @param pSaveMode
     */
    public void close(InspectorClose pSaveMode) {
        // Sends the numeric save mode. COM uses this value to decide what Close does with unsaved
        // changes. A null pSaveMode throws before the call.
        mDispatch.invokeMethod(
                "Close",
                new Variant[] { ComUtil.createVariant(mDispatch,
                        pSaveMode.getTypeValue()) });
    }

    /**
     * Represents the amount of work that has been expended on a task.
     *
     * @return
     */
    public int getActualWork() {

        // Work amounts pass through as plain ints, with no unit conversion in either direction.
        return mDispatch.invokeGetter("ActualWork").getInt();
    }

    /**
     * Represents the amount of work that has been expended on a task.
     *
     * @param pval
     */
    public void setActualWork(int pval) {
        this.mDispatch.invokeSetter("ActualWork",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Returns or sets the text which may be displayed on the Contact Card for
     * the corresponding contact when a call is received.
     *
     * @return
     */
    public String getCardData() {

        return mDispatch.invokeGetter("CardData").getString();
    }

    /**
     * Returns or sets the text which may be displayed on the Contact Card for
     * the corresponding contact when a call is received.
     *
     * @param pval
     */
    public void setCardData(String pval) {
        this.mDispatch.invokeSetter("CardData",
                ComUtil.createVariant(mDispatch, pval));
    }

    /**
     * Indicates whether the task is complete. When set to True, a done stamp
     * appears beside the task. If a recurrence has not been assigned to the
     * task and the time of day for the StartDate and DueDate properties have
     * not been specified, the PercentComplete property is set to 100. If the
     * property is set to False, the PercentComplete property is set to 0.
     * Setting the Status property to olTaskComplete sets the PercentComplete
     * property to 100. Setting the Status property to olTaskNotStarted or
     * olTaskDeferred sets the PercentComplete property to 0. Reading the
     * PercentComplete, StartDate, and DueDate properties of a recurring task
     * always throws an error.
     *
     * @return
     */
    public boolean isComplete() {
        return mDispatch.invokeGetter("Complete").getBoolean();
    }

    /**
     * Indicates whether the task is complete. When set to True, a done stamp
     * appears beside the task. If a recurrence has not been assigned to the
     * task and the time of day for the StartDate and DueDate properties have
     * not been specified, the PercentComplete property is set to 100. If the
     * property is set to False, the PercentComplete property is set to 0.
     * Setting the Status property to olTaskComplete sets the PercentComplete
     * property to 100. Setting the Status property to olTaskNotStarted or
     * olTaskDeferred sets the PercentComplete property to 0. Reading the
     * PercentComplete, StartDate, and DueDate properties of a recurring task
     * always throws an error.
     *
     * @param pVal
     */
    public void setComplete(boolean pVal) {
        // Complete, Status and PercentComplete are coupled inside COM, so writing one can change
        // the others. Read them back rather than relying on the value last set.
        this.mDispatch.invokeSetter("Complete",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents a list of the contacts associated with the task.
     *
     * @return
     */
    public String getContacts() {

        return mDispatch.invokeGetter("Contacts").getString();
    }

    /**
     * Represents a list of the contacts associated with the task.
     *
     * @param pVal
     */
    public void setContacts(String pVal) {
        this.mDispatch.invokeSetter("Contacts",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents the list of contact names for the task.
     *
     * @return
     */
    public String getContactNames() {

        return mDispatch.invokeGetter("ContactNames").getString();
    }

    /**
     * Represents the list of contact names for the task.
     *
     * @param vData
     */
    public void setContactNames(String vData) {
        this.mDispatch.invokeSetter("ContactNames",
                ComUtil.createVariant(mDispatch, vData));
    }

    /**
     * Represents the date and time that the task was marked complete.
     *
     * @return
     */
    public Date getDateCompleted() {
        // Dates are converted from the COM value by getDate. The setters hand the java.util.Date
        // to createVariant for the reverse conversion.
        return mDispatch.invokeGetter("DateCompleted").getDate();
    }

    /**
     * Represents the date and time that the task was marked complete.
     *
     * @param pVal
     */
    public void setDateCompleted(Date pVal) {
        this.mDispatch.invokeSetter("DateCompleted",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether a task has been delegated to another individual.
     * Returns the delegated status of a task.
     *
     * @return
     */
    public TaskDelegationState getDelegationState() {
        // Read-only: the delegation state is reported by COM and has no setter.
        int value = mDispatch.invokeGetter("DelegationState").getAsInt();
        return TaskDelegationState.getById(value);
    }

    /**
     * Returns the name of the user who delegated the task to the current
     * Outlook user.
     *
     * @return
     */
    public String getDelegator() {

        return mDispatch.invokeGetter("Delegator").getString();
    }

    /**
     * Represents the date and time that the task is due.
     *
     * @return
     */
    public Date getDueDate() {
        // According to the note on isComplete, reading this on a recurring task throws. Check
        // isRecurring first.
        return mDispatch.invokeGetter("DueDate").getDate();
    }

    /**
     * Represents the date and time that the task is due.
     *
     * @param pVal
     */
    public void setDueDate(Date pVal) {
        this.mDispatch.invokeSetter("DueDate",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether the task is recurring. Returns True if the task is
     * recurring.
     *
     * @return
     */
    public boolean isRecurring() {
        return mDispatch.invokeGetter("IsRecurring").getBoolean();
    }

    /**
     * Represents the order of the Outlook task.
     *
     * @return
     */
    public int getOrdinal() {

        return mDispatch.invokeGetter("Ordinal").getInt();
    }

    /**
     * Represents the order of the Outlook task.
     *
     * @param pVal
     */
    public void setOrdinal(int pVal) {
        this.mDispatch.invokeSetter("Ordinal",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents the name of the owner of the task.
     *
     * @return
     */
    public String getOwner() {

        return mDispatch.invokeGetter("Owner").getString();
    }

    /**
     * Represents the name of the owner of the task.
     *
     * @param pVal
     */
    public void setOwner(String pVal) {
        this.mDispatch.invokeSetter("Owner",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether the current user is the owner or assignee of the task.
     * Returns the ownership status of the task.
     *
     * @return
     */
    public TaskOwnership getOwnership() {
        int value = mDispatch.invokeGetter("Ownership").getAsInt();
        return TaskOwnership.getById(value);
    }

    /**
     * The percentage of the task that is complete.
     *
     * @return
     */
    public int getPercentComplete() {

        // The same recurring-task rule applies here: reading PercentComplete on a recurring task
        // throws.
        return mDispatch.invokeGetter("PercentComplete").getInt();
    }

    /**
     * The percentage of the task that is complete.
     *
     * @param pVal
     */
    public void setPercentComplete(int pVal) {
        this.mDispatch.invokeSetter("PercentComplete",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Returns a Recipients collection containing all the recipients for the
     * specified Outlook task.
     *
     * @return
     */
    public RecipientsCollection getRecipients() {
        Dispatch recipientsDispatch = mDispatch.invokeGetter("Recipients")
                .getDispatch();
        if (recipientsDispatch == null) {
            return null;
        }
        // The collection is told that the owning item kind is TASK, along with the dispatch.
        return new RecipientsCollection(OutlookItemType.TASK,
                recipientsDispatch);
    }

    /**
     * Specifies the time at which the reminder will be shown.
     *
     * @return
     */
    public Date getReminderTime() {
        return mDispatch.invokeGetter("ReminderTime").getDate();
    }

    /**
     * Specifies the time at which the reminder will be shown.
     *
     * @param pVal
     */
    public void setReminderTime(Date pVal) {
        this.mDispatch.invokeSetter("ReminderTime",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether the default reminder time is applied to the task. To
     * override the default reminder time on the task, set this property to
     * False.
     *
     * @return
     */
    public boolean isReminderOverrideDefault() {
        return mDispatch.invokeGetter("ReminderOverrideDefault").getBoolean();
    }

    /**
     * Indicates whether the default reminder time is applied to the task. To
     * override the default reminder time on the task, set this property to
     * False.
     *
     * @param pVal
     */
    public void setReminderOverrideDefault(boolean pVal) {
        this.mDispatch.invokeSetter("ReminderOverrideDefault",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether the default reminder sound is set.
     *
     * @return
     */
    public boolean isReminderPlaySound() {
        return mDispatch.invokeGetter("ReminderPlaySound").getBoolean();
    }

    /**
     * Indicates whether the default reminder sound is set.
     *
     * @param pVal
     */
    public void setReminderPlaySound(boolean pVal) {
        this.mDispatch.invokeSetter("ReminderPlaySound",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether a reminder has been set for the task.
     *
     * @return
     */
    public boolean isReminderSet() {
        return mDispatch.invokeGetter("ReminderSet").getBoolean();
    }

    /**
     * Indicates whether a reminder has been set for the task.
     *
     * @param pVal
     */
    public void setReminderSet(boolean pVal) {
        this.mDispatch.invokeSetter("ReminderSet",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents the path to the sound that will be played when the reminder
     * pops up as well as the name of the WAV file.
     *
     * @return
     */
    public String getReminderSoundFile() {

        return mDispatch.invokeGetter("ReminderSoundFile").getString();
    }

    /**
     * Represents the path to the sound that will be played when the reminder
     * goes off and the name of the WAV file.
     *
     * @param pVal
     */
    public void setReminderSoundFile(String pVal) {
        this.mDispatch.invokeSetter("ReminderSoundFile",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates the response state of the recipient. Returns the recipient's
     * response to a task request.
     *
     * @return
     */
    public TaskResponseType getResponseState() {
        int value = mDispatch.invokeGetter("ResponseState").getAsInt();
        return TaskResponseType.getById(value);
    }

    /**
     * Represents the role of the message sender. Returns the role of the
     * contact or sender of the message.
     *
     * @return
     */
    public String getRole() {

        return mDispatch.invokeGetter("Role").getString();
    }

    /**
     * Represents the role of the message sender. Sets the role of the contact
     * or sender of the message.
     *
     * @param pVal
     */
    public void setRole(String pVal) {
        this.mDispatch.invokeSetter("Role",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents the Schedule+ task priority.
     *
     * @return
     */
    public String getSchedulePlusPriority() {

        return mDispatch.invokeGetter("SchedulePlusPriority").getString();
    }

    /**
     * Represents the Schedule+ task priority.
     *
     * @param pVal
     */
    public void setSchedulePlusPriority(String pVal) {
        this.mDispatch.invokeSetter("SchedulePlusPriority",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Specifies the starting date and time of the task.
     *
     * @return
     */
    public Date getStartDate() {
        // Reading StartDate on a recurring task throws, just as DueDate does.
        return mDispatch.invokeGetter("StartDate").getDate();
    }

    /**
     * Specifies the starting date and time of the task.
     *
     * @param pVal
     */
    public void setStartDate(Date pVal) {
        this.mDispatch.invokeSetter("StartDate",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents the current status of the task.
     *
     * @return
     */
    public TaskStatus getStatus() {
        int value = mDispatch.invokeGetter("Status").getAsInt();
        return TaskStatus.getById(value);
    }

    /**
     * Represents the current status of the task.
     *
     * @param pVal
     */
    public void setStatus(TaskStatus pVal) {
        this.mDispatch.invokeSetter("Status",
                ComUtil.createVariant(mDispatch, pVal.getTypeValue()));
    }

    /**
     * Returns a semicolon-delimited list of recipients to receive status
     * reports when the task has been completed.
     *
     * @return
     */
    public String getStatusOnCompletionRecipients() {

        return mDispatch.invokeGetter("StatusOnCompletionRecipients").getString();
    }

    /**
     * Sets a semicolon-delimited list of recipients to receive status
     * reports when the task has been completed.
     *
     * @param pVal
     */
    public void setStatusOnCompletionRecipients(String pVal) {
        this.mDispatch.invokeSetter("StatusOnCompletionRecipients",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Returns a semicolon-delimited list of recipients to receive status
     * reports whenever the task is updated.
     *
     * @return
     */
    public String getStatusUpdateRecipients() {

        return mDispatch.invokeGetter("StatusUpdateRecipients").getString();
    }

    /**
     * Sets a semicolon-delimited list of recipients to receive status
     * reports whenever the task is updated.
     *
     * @param pVal
     */
    public void setStatusUpdateRecipients(String pVal) {
        this.mDispatch.invokeSetter("StatusUpdateRecipients",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Indicates whether the task is part of a team task.
     *
     * @return
     */
    public boolean isTeamTask() {
        return mDispatch.invokeGetter("TeamTask").getBoolean();
    }

    /**
     * Indicates whether the task is part of a team task.
     *
     * @param pVal
     */
    public void setTeamTask(boolean pVal) {
        this.mDispatch.invokeSetter("TeamTask",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Represents the total amount of work on the task.
     *
     * @return
     */
    public int getTotalWork() {

        return mDispatch.invokeGetter("TotalWork").getInt();
    }

    /**
     * Represents the total amount of work on the task.
     *
     * @param pVal
     */
    public void setTotalWork(int pVal) {
        this.mDispatch.invokeSetter("TotalWork",
                ComUtil.createVariant(mDispatch, pVal));
    }

    /**
     * Assigns the task and returns the resulting task.
     *
     * @return
     */
    public OutlookTask assign() {
        // Assign hands back a new task dispatch. It is wrapped as a separate OutlookTask, not as
        // this one, and a null dispatch comes back as null.
        Dispatch taskDispatch = mDispatch.invokeMethod("Assign")
                .getDispatch();
        if (taskDispatch == null) {
            return null;
        }
        return new OutlookTask(taskDispatch);
    }

    /**
     * Resets the response to the task request.
     */
    public void cancelResponseState() {
        mDispatch.invokeMethod("CancelResponseState");
    }

    /**
     * Discards the task RecurrencePattern object and converts the recurring
     * task to a normal task.
     */
    public void clearRecurrencePattern() {
        mDispatch.invokeMethod("ClearRecurrencePattern");
    }

    /**
     * Returns a RecurrencePattern object that represents the recurrence pattern
     * of the task.
     *
     * @return
     */
    public RecurrencePattern getRecurrencePattern() {
        // GetRecurrencePattern is called with invokeMethod because it is a COM method, unlike the
        // property getters. A null dispatch comes back as null.
        Dispatch recurrencePatternDispatch = mDispatch
                .invokeMethod("GetRecurrencePattern").getDispatch();
        if (recurrencePatternDispatch == null) {
            return null;
        }
        return new RecurrencePattern(recurrencePatternDispatch);
    }

    /**
     * Marks the task as complete.
     */
    public void markComplete() {
        mDispatch.invokeMethod("MarkComplete");
    }

    /**
     * Responds to the task request.
     *
     * @param pResponse
     * @param pDontDisplayDialog
     * @param pPrompt
     * @return
     */
    public OutlookTask respond(TaskResponseType pResponse,
            boolean pDontDisplayDialog, boolean pPrompt) {
        // The arguments are positional, so their order must stay response, then
        // pDontDisplayDialog, then pPrompt. The response goes as its numeric value, and a null
        // pResponse throws NullPointerException before COM is called.
        Dispatch taskDispatch = mDispatch.invokeMethod(
                "Respond",
                new Variant[] { ComUtil.createVariant(mDispatch,
                        pResponse.getTypeValue()),
                        ComUtil.createVariant(mDispatch, pDontDisplayDialog),
                        ComUtil.createVariant(mDispatch, pPrompt) })
                .getDispatch();
        if (taskDispatch == null) {
            return null;
        }
        return new OutlookTask(taskDispatch);
    }

    /**
     * Sends the task.
     */
    public void send() {
        mDispatch.invokeMethod("Send");
    }

    /**
     * Sets the startdate and duedate to the next scheduled occurence(s) of a
     * recurring task.
     *
     * @return
     */
    public boolean skipRecurrence() {
        // Returns the boolean that COM reports for the skip. SkipRecurrence is invoked as a
        // method, not read as a property.
        return mDispatch.invokeMethod("SkipRecurrence").getBoolean();
    }

    /**
     * Returns the download state of the item.
     *
     * @return
     */
    public DownloadState getDownloadState() {
        int value = mDispatch.invokeGetter("DownloadState").getAsInt();
        return DownloadState.getById(value);
    }

    /**
     * Displays the Categories dialog box for the Microsoft Outlook item.
     */
    public void showCategoriesDialog() {
        mDispatch.invokeMethod("ShowCategoriesDialog");
    }

    /**
     * Returns the ItemProperties collection for the item.
     *
     * @return
     */
    public ItemPropertiesCollection getItemProperties() {
        // A null ItemProperties dispatch becomes null, not an empty collection.
        Dispatch itemPropertiesDispatch = mDispatch.invokeGetter("ItemProperties").getDispatch();
        if (itemPropertiesDispatch == null) {
			return null;
		}
        return new ItemPropertiesCollection(itemPropertiesDispatch);
    }

    /**
     * Represents the code page used by the item for Internet programming (MIME).
     *
     * @return
     */
	public int getInternetCodepage() {
		// The code page is a raw int. It is not checked against any list of known values in either
		// direction.
		return mDispatch.invokeGetter("InternetCodepage").getInt();
	}

	/**
     * Represents the code page used by the item for Internet programming (MIME).
     *
     * @param pval
     */
	public void setInternetCodepage(int pval) {
		mDispatch.invokeSetter("InternetCodepage",
                ComUtil.createVariant(mDispatch, pval));
	}

	/**
     * Indicates how the item will be handled in a remote synchronization.
     *
     * @return
     */
	public RemoteStatus getMarkForDownload() {
		// The numeric remote status is mapped through RemoteStatus.getById. setMarkForDownload
		// writes the numeric value back.
		int value = mDispatch.invokeGetter("MarkForDownload").getAsInt();
        return RemoteStatus.getById(value);
	}

	/**
     * Indicates how the item will be handled in a remote synchronization.
     *
     * @param pval
     */
	public void setMarkForDownload(RemoteStatus pval) {
		mDispatch.invokeSetter("MarkForDownload",
                ComUtil.createVariant(mDispatch, pval.getTypeValue()));
	}

	/**
     * Returns whether this item is in conflict with another version.
     *
     * @return
     */
	public boolean isConflict() {
		// Read-only, like AutoResolvedWinner. Conflict state is set by COM and has no setter here.
		return mDispatch.invokeGetter("IsConflict").getBoolean();
	}

	/**
     * Returns True if this item was the winner in an automated conflict resolution.
     *
     * @return
     */
	public boolean isAutoResolvedWinner() {
		return mDispatch.invokeGetter("AutoResolvedWinner").getBoolean();
	}

	/**
     * Obtains a collection containing all the items that together with this item form the conflict set.
     *
     * @return
     */
	public ConflictsCollection getConflicts() {
		// A null Conflicts dispatch becomes null, not an empty collection.
		Dispatch conflictsDispatch = mDispatch.invokeGetter("Conflicts").getDispatch();
        if (conflictsDispatch == null) {
            return null;
        }
        return new ConflictsCollection(conflictsDispatch);
	}

	/**
     * Represents the account that will be used to send the item.
     *
     * @return
     */
	public Account getSendUsingAccount() {
		// When no send account is set, COM returns no object and this returns null.
		Dispatch accountDispatch = mDispatch.invokeGetter("SendUsingAccount").getDispatch();
        if (accountDispatch == null) {
            return null;
        }
        return new Account(accountDispatch);
	}

	/**
     * Represents the account that will be used to send the item.
     *
     * @param pval
     */
	public void setSendUsingAccount(Account pval) {
		// Value is a COM object. Set as a Variant.
		mDispatch.invokeSetter("SendUsingAccount",
                new Variant[] { ComUtil.createVariant(pval.getDispatch()) });
	}

}
