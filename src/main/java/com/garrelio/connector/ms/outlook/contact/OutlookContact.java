package com.garrelio.connector.ms.outlook.contact;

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
import com.garrelio.connector.ms.outlook.item.Gender;
import com.garrelio.connector.ms.outlook.item.ImportanceType;
import com.garrelio.connector.ms.outlook.item.ItemType;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemType;
import com.garrelio.connector.ms.outlook.item.SensitivityType;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.properties.ItemPropertiesCollection;
import com.garrelio.connector.ms.outlook.properties.UserPropertiesCollection;
import com.garrelio.connector.ms.outlook.remote.RemoteStatus;
import com.garrelio.connector.ms.outlook.ui.FormDescription;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorClose;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;
import java.util.Date;

/**
 * Represents an Outlook contact.
 */
public class OutlookContact extends OutlookItem implements IAttachmentsContainer {
    /**
     * @throws  ComponentObjectModelException When a COM error occurs
     */
    public OutlookContact(OutlookFolder folder) throws ComponentObjectModelException {
        // A new contact item is created in the given folder first, and this wrapper keeps only its
        // dispatch. Every accessor below then reads and writes that live item.
        super();

        mDispatch = folder.createItem(ItemType.CONTACT).getDispatch();    
    }

    /**
     * @throws  ComponentObjectModelException When a COM error occurs
     */
    public OutlookContact(Outlook outlookApplication) throws ComponentObjectModelException {
        super();

        // This works like the folder constructor, but the item is created in the default contacts
        // folder of the given Outlook instance.
        mDispatch = outlookApplication.getDefaultFolder(FolderType.CONTACTS).createItem(ItemType.CONTACT).getDispatch();
    }


    /**
     * Constructs an OutlookContact object by wrapping a dispatch object.
     */
    public OutlookContact(Dispatch dispatch) {
    	// This wraps an existing item and creates nothing new.
    	super(dispatch);
    }
    
    /**
     * Indicates the type of item this class represents.
     */
    public OutlookItemType getType() {
        // The result is fixed for every instance, and no call is made to Outlook.
        return OutlookItemType.CONTACT;
    }

    /**
     * Returns a new instance of this class wrapping the given dispatch.
     * 
     * @param dispatch the dispatch to use for the instance
     * @return an instance of the current OutlookItem class or one of its subclasses
     */    
    protected OutlookItem createInstance(Dispatch dispatch) {
		// This is overridden so that code in OutlookItem calling createInstance gets an
		// OutlookContact rather than the base type.
		return new OutlookContact(dispatch);
	}
    
    /**
     * Returns the collection of attachments for the Outlook Item.
     */
    public AttachmentsCollection getAttachments() {
        // Returns null when Outlook hands back no dispatch, so callers must check before use.
        Variant result = mDispatch.invokeGetter("Attachments");

        Dispatch dispatch = result.getDispatch();
        
        if (dispatch == null) {
            return null;
        } else {
            return new AttachmentsCollection(dispatch);
        }
    }
    
    public OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType) {
    	// getAttachments() is dereferenced directly. This therefore requires the attachments
    	// collection to be non-null, otherwise a NullPointerException is thrown here.
    	return getAttachments().add(pAttachmentFile, pType);
    }

    /**
	 * @see IAttachmentsContainer#getAttachmentsCount() 
     */
    public int getAttachmentsCount() {
        // This has the same precondition as createAttachment: the count is read from the
        // collection returned by getAttachments, which must be non-null.
        return getAttachments().getCount();
    }
    
    /**
     * 
     * @return The billing information associated with the contact.
     */
    public String getBillingInformation() {
        // Every accessor passes its property name to the dispatch as a string. A misspelt name is
        // not caught at compile time and only shows up when the call is made.
        Variant result = mDispatch.invokeGetter("BillingInformation");

        return result.getString();
    }

    public void setBillingInformation(String value) {
        // Setters write straight through invokeSetter. This class adds no fields, so there is no
        // cached copy to keep in step.
        mDispatch.invokeSetter("BillingInformation", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The message body.
     */
    public String getBody() {
        Variant result = mDispatch.invokeGetter("Body");

        return result.getString();
    }

    public void setBody(String value) {
        mDispatch.invokeSetter("Body", ComUtil.createVariant(mDispatch, value));
    }

    public String getCategories() {
        Variant result = mDispatch.invokeGetter("Categories");

        return result.getString();
    }

    public void setCategories(String value) {
        mDispatch.invokeSetter("Categories", ComUtil.createVariant(mDispatch, value));
    }

    public String getCompanies() {
        Variant result = mDispatch.invokeGetter("Companies");

        return result.getString();
    }

    public void setCompanies(String value) {
        mDispatch.invokeSetter("Companies", ComUtil.createVariant(mDispatch, value));
    }

    /**
	 * @return Returns the conversation index. Read-only.
     */
    public String getConversationIndex() {
        Variant result = mDispatch.invokeGetter("ConversationIndex");

        return result.getString();
    }

    /**
     * 
     * @return Returns the topic of the conversation.
     */
    public String getConversationTopic() {
        Variant result = mDispatch.invokeGetter("ConversationTopic");

        return result.getString();
    }


    public FormDescription getFormDescription() {
        // Returns null when Outlook hands back no dispatch.
        Variant result = mDispatch.invokeGetter("FormDescription");

        Dispatch dispatch = result.getDispatch();
        
        if (dispatch == null) {
            return null;
        } else {
            return new FormDescription(dispatch);
        }

    }

    public Inspector getInspector() {
        // The COM member is named "GetInspector", not "Inspector". Each string passed to the
        // dispatch must match the Outlook member exactly, even where the Java method name differs.
        Variant result = mDispatch.invokeGetter("GetInspector");

        Dispatch dispatch = result.getDispatch();
        
        if (dispatch == null) {
            return null;
        } else {
            return new Inspector(dispatch);
        }
    }

    /**
     * @return The importance of the item.
     */
    public ImportanceType getImportance() {
        Variant result = mDispatch.invokeGetter("Importance");

        // The numeric value is converted through ImportanceType.getById, and setImportance writes
        // getTypeValue(). Both sides must use the same id mapping.
        return ImportanceType.getById(result.getAsInt());
    }

    public void setImportance(ImportanceType value) {
        // A null value throws NullPointerException on getTypeValue() before the setter is called.
        // The same holds for the other enum setters in this class.
        mDispatch.invokeSetter("Importance", ComUtil.createVariant(mDispatch, value.getTypeValue()));
    }

    /**
     * 
     * @return The message class for the item.
     */
    public String getMessageClass() {
        Variant result = mDispatch.invokeGetter("MessageClass");

        return result.getString();
    }

    public void setMessageClass(String value) {
        mDispatch.invokeSetter("MessageClass", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The mileage.
     */
    public String getMileage() {
        Variant result = mDispatch.invokeGetter("Mileage");

        return result.getString();
    }

    public void setMileage(String value) {
        mDispatch.invokeSetter("Mileage", ComUtil.createVariant(mDispatch, value));
    }

    public boolean isNoAging() {
        Variant result = mDispatch.invokeGetter("NoAging");

        return result.getBoolean();
    }

    public void setNoAging(boolean value) {
        mDispatch.invokeSetter("NoAging", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns whether the item has been saved.
     */
    public boolean isSaved() {
        Variant result = mDispatch.invokeGetter("Saved");

        return result.getBoolean();
    }

    /**
     * @return The level of sensitivity for the item.
     */
    public SensitivityType getSensitivity() {
        Variant result = mDispatch.invokeGetter("Sensitivity");

        // The numeric value goes through SensitivityType.getById, and setSensitivity writes the
        // matching getTypeValue().
        return SensitivityType.getById(result.getAsInt());
    }

    public void setSensitivity(SensitivityType value) {
        mDispatch.invokeSetter("Sensitivity", ComUtil.createVariant(mDispatch, value.getTypeValue()));
    }

    /**
     * @return The size of the item, in bytes.
     */
    public int getSize() {
        Variant result = mDispatch.invokeGetter("Size");

        return result.getInt();
    }

    /**
     * @return The message subject.
     */
    public String getSubject() {
        Variant result = mDispatch.invokeGetter("Subject");

        return result.getString();
    }

    public void setSubject(String value) {
        mDispatch.invokeSetter("Subject", ComUtil.createVariant(mDispatch, value));
    }

    public boolean isUnRead() {
        Variant result = mDispatch.invokeGetter("UnRead");

        return result.getBoolean();
    }

    public void setUnRead(boolean value) {
        mDispatch.invokeSetter("UnRead", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the collection of <code>OutlookProperty</code> objects for 
     * 				the object.
	 *  
     */
    public UserPropertiesCollection getUserProperties() {
        // Returns null when Outlook hands back no dispatch, so callers must check before
        // iterating.
        Variant result = mDispatch.invokeGetter("UserProperties");

        Dispatch dispatch = result.getDispatch();
        
        if (dispatch == null) {
            return null;
        } else {
            return new UserPropertiesCollection(dispatch);
        }

    }


    public void close(InspectorClose saveMode) {
        // The save mode is passed as its numeric type value in a one-element argument array. A
        // null saveMode throws before the call is made.
        mDispatch.invokeMethod("Close", new Variant[]{ComUtil.createVariant(mDispatch, saveMode.getTypeValue())});
    }

    /**
     * @return The account to which the item is linked.
     */
    public String getAccount() {
        Variant result = mDispatch.invokeGetter("Account");

        return result.getString();
    }

    public void setAccount(String value) {
        mDispatch.invokeSetter("Account", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The anniversary date for the contact.
     */
    public Date getAnniversary() {
        Variant result = mDispatch.invokeGetter("Anniversary");

        return result.getDate();
    }

    public void setAnniversary(Date value) {
        mDispatch.invokeSetter("Anniversary", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The name of the contact's assistant.
     */
    public String getAssistantName() {
        Variant result = mDispatch.invokeGetter("AssistantName");

        return result.getString();
    }

    public void setAssistantName(String value) {
        mDispatch.invokeSetter("AssistantName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The assistant's telephone number.
     */
    public String getAssistantTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("AssistantTelephoneNumber");

        return result.getString();
    }

    public void setAssistantTelephoneNumber(String value) {
        mDispatch.invokeSetter("AssistantTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The birthdate for the contact.
     */
    public Date getBirthday() {
        Variant result = mDispatch.invokeGetter("Birthday");

        return result.getDate();
    }

    public void setBirthday(Date value) {
        mDispatch.invokeSetter("Birthday", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return A secondary business telephone number for the contact.
     */
    public String getBusiness2TelephoneNumber() {
        Variant result = mDispatch.invokeGetter("Business2TelephoneNumber");

        return result.getString();
    }

    public void setBusiness2TelephoneNumber(String value) {
        mDispatch.invokeSetter("Business2TelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's primary business street address.
     */
    public String getBusinessAddress() {
        Variant result = mDispatch.invokeGetter("BusinessAddress");

        return result.getString();
    }

    public void setBusinessAddress(String value) {
        mDispatch.invokeSetter("BusinessAddress", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The city component of a contact's primary business address.
     */
    public String getBusinessAddressCity() {
        Variant result = mDispatch.invokeGetter("BusinessAddressCity");

        return result.getString();
    }

    public void setBusinessAddressCity(String value) {
        mDispatch.invokeSetter("BusinessAddressCity", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The country component of a contact's primary business address.
     */
    public String getBusinessAddressCountry() {
        Variant result = mDispatch.invokeGetter("BusinessAddressCountry");

        return result.getString();
    }

    public void setBusinessAddressCountry(String value) {
        mDispatch.invokeSetter("BusinessAddressCountry", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The postal code component of a contact's primary business address.
     */
    public String getBusinessAddressPostalCode() {
        Variant result = mDispatch.invokeGetter("BusinessAddressPostalCode");

        return result.getString();
    }

    public void setBusinessAddressPostalCode(String value) {
        mDispatch.invokeSetter("BusinessAddressPostalCode", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return The post office box of the contact's primary business address.
     */
    public String getBusinessAddressPostOfficeBox() {
        Variant result = mDispatch.invokeGetter("BusinessAddressPostOfficeBox");

        return result.getString();
    }

    public void setBusinessAddressPostOfficeBox(String value) {
        mDispatch.invokeSetter("BusinessAddressPostOfficeBox", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The state or province component of a contact's
     * 				 primary business address.
     */
    public String getBusinessAddressState() {
        Variant result = mDispatch.invokeGetter("BusinessAddressState");

        return result.getString();
    }

    public void setBusinessAddressState(String value) {
        mDispatch.invokeSetter("BusinessAddressState", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The street component of a contact's primary business address.
     */
    public String getBusinessAddressStreet() {
        Variant result = mDispatch.invokeGetter("BusinessAddressStreet");

        return result.getString();
    }

    public void setBusinessAddressStreet(String value) {
        mDispatch.invokeSetter("BusinessAddressStreet", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's primary business facsimile number.
     */
    public String getBusinessFaxNumber() {
        Variant result = mDispatch.invokeGetter("BusinessFaxNumber");

        return result.getString();
    }

    public void setBusinessFaxNumber(String value) {
        mDispatch.invokeSetter("BusinessFaxNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return The business home page of the contact.
     */
    public String getBusinessHomePage() {
        Variant result = mDispatch.invokeGetter("BusinessHomePage");

        return result.getString();
    }

    public void setBusinessHomePage(String value) {
        mDispatch.invokeSetter("BusinessHomePage", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's primary business telephone number.
     */
    public String getBusinessTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("BusinessTelephoneNumber");

        return result.getString();
    }

    public void setBusinessTelephoneNumber(String value) {
        mDispatch.invokeSetter("BusinessTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The callback telephone number for a contact.
     */
    public String getCallbackTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("CallbackTelephoneNumber");

        return result.getString();
    }

    public void setCallbackTelephoneNumber(String value) {
        mDispatch.invokeSetter("CallbackTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The primary car telephone number for the contact.
     */
    public String getCarTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("CarTelephoneNumber");

        return result.getString();
    }

    public void setCarTelephoneNumber(String value) {
        mDispatch.invokeSetter("CarTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Comma separated list of the names of the contact's children.
     */
    public String getChildren() {
        Variant result = mDispatch.invokeGetter("Children");

        return result.getString();
    }

    public void setChildren(String value) {
        mDispatch.invokeSetter("Children", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return A concatenated list of the non-empty company name and the 
     * 				full name of a contact.
     */
    public String getCompanyAndFullName() {
        // No setter exists in this class for this combined value.
        Variant result = mDispatch.invokeGetter("CompanyAndFullName");

        return result.getString();
    }

    /**
     * @return The company name followed by the last and first name of a contact, without spaces.
     */
    public String getCompanyLastFirstNoSpace() {
        Variant result = mDispatch.invokeGetter("CompanyLastFirstNoSpace");

        return result.getString();
    }

    /**
     * 
     * @return The company name followed by the last and first name of a contact, separated by spaces.
     */
    public String getCompanyLastFirstSpaceOnly() {
        Variant result = mDispatch.invokeGetter("CompanyLastFirstSpaceOnly");

        return result.getString();
    }

    /**
     * @return The primary business telephone number for the contact's company.
     */
    public String getCompanyMainTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("CompanyMainTelephoneNumber");

        return result.getString();
    }

    public void setCompanyMainTelephoneNumber(String value) {
        mDispatch.invokeSetter("CompanyMainTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's company name.
     */
    public String getCompanyName() {
        Variant result = mDispatch.invokeGetter("CompanyName");

        return result.getString();
    }

    public void setCompanyName(String value) {
        mDispatch.invokeSetter("CompanyName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The name of the contact's computer network.
     */
    public String getComputerNetworkName() {
        Variant result = mDispatch.invokeGetter("ComputerNetworkName");

        return result.getString();
    }

    public void setComputerNetworkName(String value) {
        mDispatch.invokeSetter("ComputerNetworkName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's customer identification.
     */
    public String getCustomerID() {
        Variant result = mDispatch.invokeGetter("CustomerID");

        return result.getString();
    }

    public void setCustomerID(String value) {
        mDispatch.invokeSetter("CustomerID", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's department.
     */
    public String getDepartment() {
        Variant result = mDispatch.invokeGetter("Department");

        return result.getString();
    }

    public void setDepartment(String value) {
        mDispatch.invokeSetter("Department", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's e-mail address.
     */
    public String getEmail1Address() {
        Variant result = mDispatch.invokeGetter("Email1Address");

        return result.getString();
    }

    public void setEmail1Address(String value) {
        mDispatch.invokeSetter("Email1Address", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's e-mail address type.
     */
    public String getEmail1AddressType() {
        Variant result = mDispatch.invokeGetter("Email1AddressType");

        return result.getString();
    }

    public void setEmail1AddressType(String value) {
        mDispatch.invokeSetter("Email1AddressType", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The display name of the first e-mail contact.
     */
    public String getEmail1DisplayName() {
        // The setter for this display name is defined further down, next to the ones for Email2
        // and Email3.
        Variant result = mDispatch.invokeGetter("Email1DisplayName");

        return result.getString();
    }

    /**
     * @return The entry ID of the first e-mail contact.
     */
    public String getEmail1EntryID() {
        // This is read-only in this class; no setter exists for any of the three entry IDs.
        Variant result = mDispatch.invokeGetter("Email1EntryID");

        return result.getString();
    }

    /**
     * @return The contact's second e-mail address.
     */
    public String getEmail2Address() {
        Variant result = mDispatch.invokeGetter("Email2Address");

        return result.getString();
    }

    public void setEmail2Address(String value) {
        mDispatch.invokeSetter("Email2Address", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The second e-mail address type.
     */
    public String getEmail2AddressType() {
        Variant result = mDispatch.invokeGetter("Email2AddressType");

        return result.getString();
    }

    public void setEmail2AddressType(String value) {
        mDispatch.invokeSetter("Email2AddressType", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The display name of the second e-mail contact.
     */
    public String getEmail2DisplayName() {
        Variant result = mDispatch.invokeGetter("Email2DisplayName");

        return result.getString();
    }

    /**
     * @return The entry ID for the second e-mail contact.
     */
    public String getEmail2EntryID() {
        Variant result = mDispatch.invokeGetter("Email2EntryID");

        return result.getString();
    }

    /**
     * @return The third e-mail address.
     */
    public String getEmail3Address() {
        Variant result = mDispatch.invokeGetter("Email3Address");

        return result.getString();
    }

    public void setEmail3Address(String value) {
        mDispatch.invokeSetter("Email3Address", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The third e-mail address type.
     */
    public String getEmail3AddressType() {
        Variant result = mDispatch.invokeGetter("Email3AddressType");

        return result.getString();
    }

    public void setEmail3AddressType(String value) {
        mDispatch.invokeSetter("Email3AddressType", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The display name of the third e-mail contact.
     */
    public String getEmail3DisplayName() {
        Variant result = mDispatch.invokeGetter("Email3DisplayName");

        return result.getString();
    }

    /**
     * @return The entry ID for the third e-mail contact.
     */
    public String getEmail3EntryID() {
        Variant result = mDispatch.invokeGetter("Email3EntryID");

        return result.getString();
    }

    /**
     * @return The string by which the contact is filed in the contact list.
     */
    public String getFileAs() {
        Variant result = mDispatch.invokeGetter("FileAs");

        return result.getString();
    }

    public void setFileAs(String value) {
        mDispatch.invokeSetter("FileAs", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The first name of the contact.
     */
    public String getFirstName() {
        Variant result = mDispatch.invokeGetter("FirstName");

        return result.getString();
    }

    public void setFirstName(String value) {
        mDispatch.invokeSetter("FirstName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The FTP site entry for the contact.
     */
    public String getFTPSite() {
        Variant result = mDispatch.invokeGetter("FTPSite");

        return result.getString();
    }

    public void setFTPSite(String value) {
        mDispatch.invokeSetter("FTPSite", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's full name.
     */
    public String getFullName() {
        Variant result = mDispatch.invokeGetter("FullName");

        return result.getString();
    }

    public void setFullName(String value) {
        mDispatch.invokeSetter("FullName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the full name of the contact (in the order in which it appears in
     *         the Full Name field) and the company name.
     */
    public String getFullNameAndCompany() {
        Variant result = mDispatch.invokeGetter("FullNameAndCompany");

        return result.getString();
    }

    /**
     * @return Returns the gender of the contact.
     */
    public Gender getGender() {
        Variant result = mDispatch.invokeGetter("Gender");

        // The value is mapped through Gender.getById, and setGender writes the same numeric id
        // through getTypeValue().
        return Gender.getById(result.getAsInt());
    }

    public void setGender(Gender value) {
        mDispatch.invokeSetter("Gender", ComUtil.createVariant(mDispatch, value.getTypeValue()));
    }

    /**
     * 
     * @return Returns the number that identifies the customer within a government.
     */
    public String getGovernmentIDNumber() {
        Variant result = mDispatch.invokeGetter("GovernmentIDNumber");

        return result.getString();
    }

    public void setGovernmentIDNumber(String value) {
        mDispatch.invokeSetter("GovernmentIDNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's hobbies.
     */
    public String getHobby() {
        Variant result = mDispatch.invokeGetter("Hobby");

        return result.getString();
    }

    public void setHobby(String value) {
        mDispatch.invokeSetter("Hobby", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the contact's second home telephone number.
     */
    public String getHome2TelephoneNumber() {
        Variant result = mDispatch.invokeGetter("Home2TelephoneNumber");

        return result.getString();
    }

    public void setHome2TelephoneNumber(String value) {
        mDispatch.invokeSetter("Home2TelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's primary home street address.
     */
    public String getHomeAddress() {
        Variant result = mDispatch.invokeGetter("HomeAddress");

        return result.getString();
    }

    public void setHomeAddress(String value) {
        mDispatch.invokeSetter("HomeAddress", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the city component of the contact's primary home address.
     */
    public String getHomeAddressCity() {
        Variant result = mDispatch.invokeGetter("HomeAddressCity");

        return result.getString();
    }

    public void setHomeAddressCity(String value) {
        mDispatch.invokeSetter("HomeAddressCity", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the country component of the contact's primary home address.
     */
    public String getHomeAddressCountry() {
        Variant result = mDispatch.invokeGetter("HomeAddressCountry");

        return result.getString();
    }

    public void setHomeAddressCountry(String value) {
        mDispatch.invokeSetter("HomeAddressCountry", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the postal code component of the contact's primary home address.
     */
    public String getHomeAddressPostalCode() {
        Variant result = mDispatch.invokeGetter("HomeAddressPostalCode");

        return result.getString();
    }

    public void setHomeAddressPostalCode(String value) {
        mDispatch.invokeSetter("HomeAddressPostalCode", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the post office box component of the contact's primary home address.
     */
    public String getHomeAddressPostOfficeBox() {
        Variant result = mDispatch.invokeGetter("HomeAddressPostOfficeBox");

        return result.getString();
    }

    public void setHomeAddressPostOfficeBox(String value) {
        mDispatch.invokeSetter("HomeAddressPostOfficeBox", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the state or province component of the contact's primary home address.
     */
    public String getHomeAddressState() {
        Variant result = mDispatch.invokeGetter("HomeAddressState");

        return result.getString();
    }

    public void setHomeAddressState(String value) {
        mDispatch.invokeSetter("HomeAddressState", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the street component of the contact's primary home address.
     */
    public String getHomeAddressStreet() {
        Variant result = mDispatch.invokeGetter("HomeAddressStreet");

        return result.getString();
    }

    public void setHomeAddressStreet(String value) {
        mDispatch.invokeSetter("HomeAddressStreet", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's home facsimile number.
     */
    public String getHomeFaxNumber() {
        Variant result = mDispatch.invokeGetter("HomeFaxNumber");

        return result.getString();
    }

    public void setHomeFaxNumber(String value) {
        mDispatch.invokeSetter("HomeFaxNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's home telephone number.
     */
    public String getHomeTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("HomeTelephoneNumber");

        return result.getString();
    }

    public void setHomeTelephoneNumber(String value) {
        mDispatch.invokeSetter("HomeTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the set of initials for the contact's name.
     */
    public String getInitials() {
        Variant result = mDispatch.invokeGetter("Initials");

        return result.getString();
    }

    public void setInitials(String value) {
        mDispatch.invokeSetter("Initials", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's Internet free/busy address.
     */
    public String getInternetFreeBusyAddress() {
        Variant result = mDispatch.invokeGetter("InternetFreeBusyAddress");

        return result.getString();
    }

    public void setInternetFreeBusyAddress(String value) {
        mDispatch.invokeSetter("InternetFreeBusyAddress", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's ISDN (Integrated Services Digital Network) number.
     */
    public String getISDNNumber() {
        Variant result = mDispatch.invokeGetter("ISDNNumber");

        return result.getString();
    }

    public void setISDNNumber(String value) {
        mDispatch.invokeSetter("ISDNNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return The contact's job title.
     */
    public String getJobTitle() {
        Variant result = mDispatch.invokeGetter("JobTitle");

        return result.getString();
    }

    public void setJobTitle(String value) {
        mDispatch.invokeSetter("JobTitle", ComUtil.createVariant(mDispatch, value));
    }

    public boolean isJournal() {
        Variant result = mDispatch.invokeGetter("Journal");

        return result.getBoolean();
    }

    public void setJournal(boolean value) {
        mDispatch.invokeSetter("Journal", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the language used in the contact.
     */
    public String getLanguage() {
        Variant result = mDispatch.invokeGetter("Language");

        return result.getString();
    }

    public void setLanguage(String value) {
        mDispatch.invokeSetter("Language", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the concatenated last name, first name, and suffix of the contact.
     */
    public String getLastFirstAndSuffix() {
        // This is read-only in this class, like the other combined name getters; no setter exists
        // for it.
        Variant result = mDispatch.invokeGetter("LastFirstAndSuffix");

        return result.getString();
    }

    /**
     * 
     * @return Returns the contact's last and first name without a space between them.
 	 */
    public String getLastFirstNoSpace() {
        Variant result = mDispatch.invokeGetter("LastFirstNoSpace");

        return result.getString();
    }

    /**
     * @return Returns the contact's last and first name, followed by the company name
     */
    public String getLastFirstNoSpaceCompany() {
        Variant result = mDispatch.invokeGetter("LastFirstNoSpaceCompany");

        return result.getString();
    }

    /**
     * @return Returns the contact's last and first name with a space between them.
     */
    public String getLastFirstSpaceOnly() {
        Variant result = mDispatch.invokeGetter("LastFirstSpaceOnly");

        return result.getString();
    }

    /**
     * @return Returns the last and first name of a contact with a space between them
     *         followed by the company name.
     */
    public String getLastFirstSpaceOnlyCompany() {
        Variant result = mDispatch.invokeGetter("LastFirstSpaceOnlyCompany");

        return result.getString();
    }

    /**
     * @return Returns the contact's last name.
     */
    public String getLastName() {
        Variant result = mDispatch.invokeGetter("LastName");

        return result.getString();
    }

    public void setLastName(String value) {
        mDispatch.invokeSetter("LastName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return  Returns the last name, first name, and middle name of the contact.
     */
    public String getLastNameAndFirstName() {
        Variant result = mDispatch.invokeGetter("LastNameAndFirstName");

        return result.getString();
    }

    /**
     * @return Returns the complete mailing address for the contact.
     */
    public String getMailingAddress() {
        Variant result = mDispatch.invokeGetter("MailingAddress");

        return result.getString();
    }

    public void setMailingAddress(String value) {
        mDispatch.invokeSetter("MailingAddress", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the city component of a contact's mailing address.
     */
    public String getMailingAddressCity() {
        Variant result = mDispatch.invokeGetter("MailingAddressCity");

        return result.getString();
    }

    public void setMailingAddressCity(String value) {
        mDispatch.invokeSetter("MailingAddressCity", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the country component of a contact's mailing address.
     */
    public String getMailingAddressCountry() {
        Variant result = mDispatch.invokeGetter("MailingAddressCountry");

        return result.getString();
    }

    public void setMailingAddressCountry(String value) {
        mDispatch.invokeSetter("MailingAddressCountry", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the postal code component of a contact's mailing address.
     */
    public String getMailingAddressPostalCode() {
        Variant result = mDispatch.invokeGetter("MailingAddressPostalCode");

        return result.getString();
    }

    public void setMailingAddressPostalCode(String value) {
        mDispatch.invokeSetter("MailingAddressPostalCode", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the post office box component of a contact's mailing address.
     */
    public String getMailingAddressPostOfficeBox() {
        Variant result = mDispatch.invokeGetter("MailingAddressPostOfficeBox");

        return result.getString();
    }

    public void setMailingAddressPostOfficeBox(String value) {
        mDispatch.invokeSetter("MailingAddressPostOfficeBox", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the state or province component of a contact's mailing address. 
     */
    public String getMailingAddressState() {
        Variant result = mDispatch.invokeGetter("MailingAddressState");

        return result.getString();
    }

    public void setMailingAddressState(String value) {
        mDispatch.invokeSetter("MailingAddressState", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the street component of a contact's mailing address.
     */
    public String getMailingAddressStreet() {
        Variant result = mDispatch.invokeGetter("MailingAddressStreet");

        return result.getString();
    }

    public void setMailingAddressStreet(String value) {
        mDispatch.invokeSetter("MailingAddressStreet", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the name of the contact's manager.
     */
    public String getManagerName() {
        Variant result = mDispatch.invokeGetter("ManagerName");

        return result.getString();
    }

    public void setManagerName(String value) {
        mDispatch.invokeSetter("ManagerName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the middle name of the contact.
     */
    public String getMiddleName() {
        Variant result = mDispatch.invokeGetter("MiddleName");

        return result.getString();
    }

    public void setMiddleName(String value) {
        mDispatch.invokeSetter("MiddleName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's mobile telephone number.
     */
    public String getMobileTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("MobileTelephoneNumber");

        return result.getString();
    }

    public void setMobileTelephoneNumber(String value) {
        mDispatch.invokeSetter("MobileTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the address typically used for NetMeeting calls.
     */
    public String getNetMeetingAlias() {
        Variant result = mDispatch.invokeGetter("NetMeetingAlias");

        return result.getString();
    }

    public void setNetMeetingAlias(String value) {
        mDispatch.invokeSetter("NetMeetingAlias", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Return the name of the server running
     *  				NetMeeting that the contact typically
     *  				uses to place calls.
     */
    public String getNetMeetingServer() {
        Variant result = mDispatch.invokeGetter("NetMeetingServer");

        return result.getString();
    }

    public void setNetMeetingServer(String value) {
        mDispatch.invokeSetter("NetMeetingServer", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's nickname.
     */
    public String getNickName() {
        Variant result = mDispatch.invokeGetter("NickName");

        return result.getString();
    }

    public void setNickName(String value) {
        mDispatch.invokeSetter("NickName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the location of the contact's office.
     */
    public String getOfficeLocation() {
        Variant result = mDispatch.invokeGetter("OfficeLocation");

        return result.getString();
    }

    public void setOfficeLocation(String value) {
        mDispatch.invokeSetter("OfficeLocation", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the organizational ID number of the contact.
     */
    public String getOrganizationalIDNumber() {
        Variant result = mDispatch.invokeGetter("OrganizationalIDNumber");

        return result.getString();
    }

    public void setOrganizationalIDNumber(String value) {
        mDispatch.invokeSetter("OrganizationalIDNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the complete address for the contact's other address.
     */
    public String getOtherAddress() {
        Variant result = mDispatch.invokeGetter("OtherAddress");

        return result.getString();
    }

    public void setOtherAddress(String value) {
        mDispatch.invokeSetter("OtherAddress", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the city component of the contact's other address.
     */
    public String getOtherAddressCity() {
        Variant result = mDispatch.invokeGetter("OtherAddressCity");

        return result.getString();
    }

    public void setOtherAddressCity(String value) {
        mDispatch.invokeSetter("OtherAddressCity", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the country component of the contact's other address.
     */
    public String getOtherAddressCountry() {
        Variant result = mDispatch.invokeGetter("OtherAddressCountry");

        return result.getString();
    }

    public void setOtherAddressCountry(String value) {
        mDispatch.invokeSetter("OtherAddressCountry", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the postal code component of the contact's other address.
     */
    public String getOtherAddressPostalCode() {
        Variant result = mDispatch.invokeGetter("OtherAddressPostalCode");

        return result.getString();
    }

    public void setOtherAddressPostalCode(String value) {
        mDispatch.invokeSetter("OtherAddressPostalCode", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the post office box component of the contacts other address.
     */
    public String getOtherAddressPostOfficeBox() {
        Variant result = mDispatch.invokeGetter("OtherAddressPostOfficeBox");

        return result.getString();
    }

    public void setOtherAddressPostOfficeBox(String value) {
        mDispatch.invokeSetter("OtherAddressPostOfficeBox", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the state or province component of the contact's other address.
     */
    public String getOtherAddressState() {
        Variant result = mDispatch.invokeGetter("OtherAddressState");

        return result.getString();
    }

    public void setOtherAddressState(String value) {
        mDispatch.invokeSetter("OtherAddressState", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the street component of the contact's other address.
     */
    public String getOtherAddressStreet() {
        Variant result = mDispatch.invokeGetter("OtherAddressStreet");

        return result.getString();
    }

    public void setOtherAddressStreet(String value) {
        mDispatch.invokeSetter("OtherAddressStreet", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's other facsimile number.
     */
    public String getOtherFaxNumber() {
        Variant result = mDispatch.invokeGetter("OtherFaxNumber");

        return result.getString();
    }

    public void setOtherFaxNumber(String value) {
        mDispatch.invokeSetter("OtherFaxNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's other telephone number.
     */
    public String getOtherTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("OtherTelephoneNumber");

        return result.getString();
    }

    public void setOtherTelephoneNumber(String value) {
        mDispatch.invokeSetter("OtherTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's pager number.
     */
    public String getPagerNumber() {
        Variant result = mDispatch.invokeGetter("PagerNumber");

        return result.getString();
    }

    public void setPagerNumber(String value) {
        mDispatch.invokeSetter("PagerNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Reads the contact's personal home page. Read/write.
     */
    public String getPersonalHomePage() {
        Variant result = mDispatch.invokeGetter("PersonalHomePage");

        return result.getString();
    }

    public void setPersonalHomePage(String value) {
        mDispatch.invokeSetter("PersonalHomePage", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the primary telephone number for the contact.
     */
    public String getPrimaryTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("PrimaryTelephoneNumber");

        return result.getString();
    }

    public void setPrimaryTelephoneNumber(String value) {
        mDispatch.invokeSetter("PrimaryTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's profession.
     */
    public String getProfession() {
        Variant result = mDispatch.invokeGetter("Profession");

        return result.getString();
    }

    public void setProfession(String value) {
        mDispatch.invokeSetter("Profession", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's radio telephone number.
     */
    public String getRadioTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("RadioTelephoneNumber");

        return result.getString();
    }

    public void setRadioTelephoneNumber(String value) {
        mDispatch.invokeSetter("RadioTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the contact's referral.
     */
    public String getReferredBy() {
        Variant result = mDispatch.invokeGetter("ReferredBy");

        return result.getString();
    }

    public void setReferredBy(String value) {
        mDispatch.invokeSetter("ReferredBy", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns which street component of the mailing address for a
     * 			 contact is selected as the mailing address
     */
    public MailingAddressType getSelectedMailingAddress() {
        Variant result = mDispatch.invokeGetter("SelectedMailingAddress");

        // The value is mapped through MailingAddressType.getById, and setSelectedMailingAddress
        // writes the same numeric id through getTypeValue().
        return MailingAddressType.getById(result.getAsInt());
    }

    public void setSelectedMailingAddress(MailingAddressType value) {
        mDispatch.invokeSetter("SelectedMailingAddress", ComUtil.createVariant(mDispatch, value.getTypeValue()));
    }

    /**
     * @return Returns the name of the contact's spouse.
     */
    public String getSpouse() {
        Variant result = mDispatch.invokeGetter("Spouse");

        return result.getString();
    }

    public void setSpouse(String value) {
        mDispatch.invokeSetter("Spouse", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the suffix for the contact's full name, 
     * 				for example Jr.
     */
    public String getSuffix() {
        Variant result = mDispatch.invokeGetter("Suffix");

        return result.getString();
    }

    public void setSuffix(String value) {
        mDispatch.invokeSetter("Suffix", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns a telex number for the contact.
     */
    public String getTelexNumber() {
        Variant result = mDispatch.invokeGetter("TelexNumber");

        return result.getString();
    }

    public void setTelexNumber(String value) {
        mDispatch.invokeSetter("TelexNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the contact's honorific title, such as
     * 				 Dr. or Mr.
     */
    public String getTitle() {
        Variant result = mDispatch.invokeGetter("Title");

        return result.getString();
    }

    public void setTitle(String value) {
        mDispatch.invokeSetter("Title", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the TTY or TDD phone number for the 
     * 				contact.
     */
    public String getTTYTDDTelephoneNumber() {
        Variant result = mDispatch.invokeGetter("TTYTDDTelephoneNumber");

        return result.getString();
    }

    public void setTTYTDDTelephoneNumber(String value) {
        mDispatch.invokeSetter("TTYTDDTelephoneNumber", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the first user-defined text field.
     */
    public String getUser1() {
        Variant result = mDispatch.invokeGetter("User1");

        return result.getString();
    }

    public void setUser1(String value) {
        mDispatch.invokeSetter("User1", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the second user-defined text field.
     */
    public String getUser2() {
        Variant result = mDispatch.invokeGetter("User2");

        return result.getString();
    }

    public void setUser2(String value) {
        mDispatch.invokeSetter("User2", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the third user-defined text field.
     */
    public String getUser3() {
        Variant result = mDispatch.invokeGetter("User3");

        return result.getString();
    }

    public void setUser3(String value) {
        mDispatch.invokeSetter("User3", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the fourth user-defined text field.
     */
    public String getUser4() {
        Variant result = mDispatch.invokeGetter("User4");

        return result.getString();
    }

    public void setUser4(String value) {
        mDispatch.invokeSetter("User4", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the user's Signature Certificate.
     */
    public String getUserCertificate() {
        Variant result = mDispatch.invokeGetter("UserCertificate");

        return result.getString();
    }

    public void setUserCertificate(String value) {
        mDispatch.invokeSetter("UserCertificate", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the URL of the contact's web page.
     */
    public String getWebPage() {
        Variant result = mDispatch.invokeGetter("WebPage");

        return result.getString();
    }

    public void setWebPage(String value) {
        mDispatch.invokeSetter("WebPage", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * 
     * @return Returns the phonetic yomi company name of the contact.
     */
    public String getYomiCompanyName() {
        Variant result = mDispatch.invokeGetter("YomiCompanyName");

        return result.getString();
    }

    public void setYomiCompanyName(String value) {
        mDispatch.invokeSetter("YomiCompanyName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the phonetic yomi first name of the contact.
     */
    public String getYomiFirstName() {
        Variant result = mDispatch.invokeGetter("YomiFirstName");

        return result.getString();
    }

    public void setYomiFirstName(String value) {
        mDispatch.invokeSetter("YomiFirstName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @return Returns the phonetic yomi last name of the contact.
     */
    public String getYomiLastName() {
        Variant result = mDispatch.invokeGetter("YomiLastName");

        return result.getString();
    }

    public void setYomiLastName(String value) {
        mDispatch.invokeSetter("YomiLastName", ComUtil.createVariant(mDispatch, value));
    }


    /**
     * Returns an OutlookMail object representing the contact as a vCard.
     */
    public OutlookMail forwardAsVcard() {
    	// This is invoked as a method rather than read as a property. It returns null when Outlook
    	// hands back no dispatch, otherwise a new mail wrapper around the result.
    	Variant result = mDispatch.invokeMethod("ForwardAsVcard");

        Dispatch dispatch = result.getDispatch();
        
        if (dispatch == null) {
            return null;
        } else {
            return new OutlookMail(dispatch);
        }    	
    }

    public ItemPropertiesCollection getItemProperties() {
        // Returns null when Outlook hands back no dispatch.
        Variant result = mDispatch.invokeGetter("ItemProperties");

        Dispatch dispatch = result.getDispatch();
        
        if (dispatch == null) {
            return null;
        } else {
            return new ItemPropertiesCollection(dispatch);
        }

    }

    public String getLastFirstNoSpaceAndSuffix() {
        Variant result = mDispatch.invokeGetter("LastFirstNoSpaceAndSuffix");

        return result.getString();
    }

    public DownloadState getDownloadState() {
        Variant result = mDispatch.invokeGetter("DownloadState");

        // This is read-only in this class; no setter exists for the download state.
        return DownloadState.getById(result.getAsInt());
    }

    public void showCategoriesDialog() {
    	mDispatch.invokeMethod("ShowCategoriesDialog");
    }

    /**
     * @return The Instant Messaging (IM) address for this contact.
     */    
    public String getIMAddress() {
    	Variant result = mDispatch.invokeGetter("IMAddress");
    	
    	return result.getString();
    }
    
    /**
     * Sets the Instant Messaging (IM) address for this contact.
	 * @param value
     */
    public void setIMAddress(String value) {
    	mDispatch.invokeSetter("IMAddress", ComUtil.createVariant(mDispatch, value));
    }
    
    /**
     * @return The remote status for this contact.
     */
    public RemoteStatus getMarkForDownload() {
    	Variant result = mDispatch.invokeGetter("MarkForDownload");

    	// This getter and setMarkForDownload share the RemoteStatus id mapping: getById when
    	// reading, getTypeValue when writing.
    	return RemoteStatus.getById(result.getAsInt());
    }
    
    /**
     * Sets the remote status for the contact.
     * @param value 
     */
    public void setMarkForDownload(RemoteStatus value) {
        mDispatch.invokeSetter("MarkForDownload", ComUtil.createVariant(mDispatch, value.getTypeValue()));
    }    
    
    /**
     * @param value The display name of the first e-mail contact.
     */
    public void setEmail1DisplayName(String value) {
        mDispatch.invokeSetter("Email1DisplayName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @param value The display name of the second e-mail contact.
     */
    public void setEmail2DisplayName(String value) {
        mDispatch.invokeSetter("Email2DisplayName", ComUtil.createVariant(mDispatch, value));
    }

    /**
     * @param value The display name of the third e-mail contact.
     */
    public void setEmail3DisplayName(String value) {
        mDispatch.invokeSetter("Email3DisplayName", ComUtil.createVariant(mDispatch, value));
    }    

	/**
	 * @return Indicates whether the item is a conflicting item.
	 */
	public boolean isConflict() {
        // The COM property is "IsConflict", while its sibling is "AutoResolvedWinner" without the
        // prefix. Both strings are exact member names and are not derived from the Java method
        // names.
        Variant result = mDispatch.invokeGetter("IsConflict");

        return result.getBoolean();
	}

	/**
	 * @return Indicates whether an item has been automatically chosen as the winner of a conflict.
	 */
	public boolean isAutoResolvedWinner() {
        Variant result = mDispatch.invokeGetter("AutoResolvedWinner");

        return result.getBoolean();
	}

	/**
	 * @return The collection of conflicts for this item.
	 */
	public ConflictsCollection getConflicts() {
        Variant result = mDispatch.invokeGetter("Conflicts");

        Dispatch dispatch = result.getDispatch();
        
        // Returns null when Outlook hands back no dispatch, so callers must check before use.
        if (dispatch == null) {
            return null;
        } 
        
        return new ConflictsCollection(dispatch);
	}

	/**
	 * Adds a picture to this Outlook contact.
	 * @param pictureFile the picture file
	 */
	public void addPicture(File pictureFile) {
		// The file is resolved to an absolute path, because the protected overload hands its
		// string to Outlook unchanged.
		addPicture(pictureFile.getAbsolutePath()); 
	}

	/**
	 * Adds a picture to this Outlook contact.
	 * @param pictureFilePath Absolute path of file
	 */
	protected void addPicture(String pictureFilePath) {
        // The path string reaches Outlook unchanged. It is expected to be absolute, as
        // addPicture(File) provides.
        mDispatch.invokeMethod("AddPicture", new Variant[]{ComUtil.createVariant(mDispatch, pictureFilePath)});		
	}

	/** 
	 * Removes picture from an Outlook contact.
	 */
	public void removePicture() {
		mDispatch.invokeMethod("RemovePicture");
	}

	/** 
	 * Returns true if this Outlook contact has picture.
	 */
	public boolean hasPicture() {
        Variant result = mDispatch.invokeGetter("HasPicture");

        return result.getBoolean();
	}
	
    /**
     * Returns the follow up flag text for this contact.
     */
    public String getFollowUpFlagText() {
    	// The flag text lives in property set MAPIPROPSETID4 under id 0x8530. setFollowUpFlagText
    	// writes the same pair, so the two must change together.
    	return getMapiPropString(Mapi.MAPIPROPSETID4, 0x8530);    	
    }    
    
    /**
     * Sets the follow up flag text for this contact.
     * @param followUpText
     */
    public void setFollowUpFlagText(String followUpText) {
    	setMapiPropString(Mapi.MAPIPROPSETID4, 0x8530, followUpText);
    }

    /**
     * Returns the follow up status value for this contact. For advanced usage. 
     * @see getFollowUpStatus()
     */
    public int getFollowUpStatusValue() {
    	// The follow-up status is addressed by a single integer tag with no property set, unlike
    	// the other follow-up fields, which take a property set plus an id. This getter and
    	// setFollowUpStatusValue must use the same tag, or a written status is never read back.
    	return getMapiPropInt(0x10900003);
    }
    
    /**
     * Sets the follow up status value for this contact. For advanced usage.
     * @see setFollowUpStatus()
     * 
     * @param status
     */
    public void setFollowUpStatusValue(int status) {
    	// The raw integer is written as given, with no check against FollowUpStatus. Use
    	// setFollowUpStatus to restrict writes to known values.
    	setMapiPropInt(0x10900003, status);
    }

    /**
     * Returns the follow up status for this contact.
     */
    public FollowUpStatus getFollowUpStatus() {
    	// The raw value goes through FollowUpStatus.getById, so the enum ids must match the
    	// integers stored under the tag read by getFollowUpStatusValue.
    	return FollowUpStatus.getById(getFollowUpStatusValue());
    }    
    
    /**
     * Sets the follow up status for this contact.
     * @param status
     */
    public void setFollowUpStatus(FollowUpStatus status) {
    	// A null status throws NullPointerException on getTypeValue(), before anything is written.
    	setFollowUpStatusValue(status.getTypeValue());
    }
    
    /**
     * @return The follow up due date for this contact or <code>null</code> if the contact has no follow up due date.
     */
    public Date getFollowUpDueDate() {
    	// Due date, start date, percent complete, completion flag and completed date all sit in
    	// MAPIPROPSETID2. The flag text and reminder fields sit in MAPIPROPSETID4. Each getter and
    	// its setter share one set and one id.
    	return getMapiPropDate(Mapi.MAPIPROPSETID2, 0x8105);    	
    }    

    /**
     * Sets the follow up due date for this contact.
     * 
     * @param dueDate
     */    
    public void setFollowUpDueDate(Date dueDate) {
    	setMapiPropDate(Mapi.MAPIPROPSETID2, 0x8105, dueDate);
    }
    
    /**
     * @return The follow up start date for this contact or <code>null</code> if the contact has no follow up start date.
     */
    public Date getFollowUpStartDate() {
    	return getMapiPropDate(Mapi.MAPIPROPSETID2, 0x8104);
    }    
    
    /**
     * Sets the follow up start date for this contact.
     * 
     * @param startDate
     */
    public void setFollowUpStartDate(Date startDate) {
    	setMapiPropDate(Mapi.MAPIPROPSETID2, 0x8104, startDate);
    }
    
    /**
     * @return The percent complete value for this follow up contact.
     */
    public double getFollowUpPercentComplete() {
    	return getMapiPropDouble(Mapi.MAPIPROPSETID2, 0x8102);
    }

    /**
     * Sets the percent complete value for this follow up contact.
     * 
     * @param value
     */
    public void setFollowUpPercentComplete(double value) {
    	// No range check is made; the value is written to the property exactly as given.
    	setMapiPropDouble(Mapi.MAPIPROPSETID2, 0x8102, value);
    }
    
    /**
     * @return <code>true</code> if this follow up contact has been marked as complete, <code>false</code> otherwise.
     */
    public boolean isFollowUpComplete() {
    	return getMapiPropBoolean(Mapi.MAPIPROPSETID2, 0x811C);
    }
    
    /**
     * Sets the complete flag for this follow up contact.
     * 
     * @param isComplete
     */
    public void setFollowUpComplete(boolean isComplete) {
    	setMapiPropBoolean(Mapi.MAPIPROPSETID2, 0x811C, isComplete);
    }
    
    /**
     * @return The date completed for this follow up contact or <code>null</code> if the contact is not marked as complete.
     */
    public Date getFollowUpCompletedDate() {
    	// The completed date and the flag read by isFollowUpComplete are separate properties.
    	// setFollowUpComplete does not write this date, so callers set both.
    	return getMapiPropDate(Mapi.MAPIPROPSETID2, 0x810F);
    }    
    
    /**
     * Sets the date completed for this follow up contact.
     * 
     * @param completedDate
     */
    public void setFollowUpCompletedDate(Date completedDate) {
    	setMapiPropDate(Mapi.MAPIPROPSETID2, 0x810F, completedDate);
    }

    /**
     * @return <code>true</code> if a reminder has been set for this follow up contact, <code>false</code> otherwise.
     */
    public boolean isFollowUpReminderSet() {
    	return getMapiPropBoolean(Mapi.MAPIPROPSETID4, 0x8503);
    }
    
    /**
     * Sets the reminder set flag for this follow up contact. The reminder set flag indicates
     * whether the reminder flag is on for this follow up contact. 
     * 
     * @param isReminderSet
     */
    public void setFollowUpReminderSet(boolean isReminderSet) {
    	setMapiPropBoolean(Mapi.MAPIPROPSETID4, 0x8503, isReminderSet);
    }
    
    /**
     * @return The date the reminder should fire for this follow up contact or <code>null</code> if 
     * the reminder flag is not set for this contact.
     */    
    public Date getFollowUpReminderTime() {
    	// setFollowUpReminderTime writes only this date. The flag read by isFollowUpReminderSet is
    	// a separate property that only setFollowUpReminderSet changes.
    	return getMapiPropDate(Mapi.MAPIPROPSETID4, 0x8502);
    }
    
    /**
     * Sets the reminder time for this follow up contact.
     * 
     * @param reminderTime
     */
    public void setFollowUpReminderTime(Date reminderTime) {
    	setMapiPropDate(Mapi.MAPIPROPSETID4, 0x8502, reminderTime);
    }    
}
