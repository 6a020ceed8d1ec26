package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * Use FormDescription to get information about a form—such as whether it is a standard Outlook form, a protected form, or a forms library form—and use the
 * object to modify publishing information or publish forms to folders.
 * 
 */
public class FormDescription  {

    private Dispatch mDispatch;

    public FormDescription(Dispatch dispatch) {
        this.mDispatch = dispatch;
    }
    
    
    /**
     * Retrieves the type of category for the form.
     * 
     * @return Category value.
     */
    public String getCategory() {

        // Each getter reads the named property live from Outlook; nothing is cached in this
        // object.
        return mDispatch.invokeGetter("Category").getString();
    }

    /**
     * 
     * Specifies the type of category for the form.
     * 
     * @param category Type of form.
     */
    public void setCategory(String category) {

        mDispatch.invokeSetter("Category", ComUtil.createVariant(mDispatch, category));
    }

    /**
     * Retrieves the type of category subset for the form. For custom forms, this property is an empty string ("").
     * 
     * @return Category subset.
     */
    public String getCategorySub() {

        // For custom forms Outlook returns an empty string here, not null.
        return mDispatch.invokeGetter("CategorySub").getString();
    }

    /**
     * 
     * Specifies the type of form category subset for the form.
     * 
     * @param categorySub Category subset.
     */
    public void setCategorySub(String categorySub) {

        mDispatch.invokeSetter("CategorySub", ComUtil.createVariant(mDispatch, categorySub));
    }

    /**
     * Retrieves the specified form's comment set by the form designer.
     * 
     * @return Specified form's comment set by the form designer.
     */
    public String getComment() {

        return mDispatch.invokeGetter("Comment").getString();
    }

    /**
     * 
     * Specifies the specified form's comment set by the form designer.
     * 
     * @param comment Form's comment set by the form designer.
     */
    public void setComment(String comment) {

        mDispatch.invokeSetter("Comment", ComUtil.createVariant(mDispatch, comment));
    }

    /**
     * Retrieves the name of the designer of the form.
     * 
     * @return Name of the form designer.
     */
    public String getContactName() {

        return mDispatch.invokeGetter("ContactName").getString();
    }

    /**
     * 
     * Specifies the name of the form designer.
     * 
     * @param contactName Name of the form designer.
     */
    public void setContactName(String contactName) {

        mDispatch.invokeSetter("ContactName", ComUtil.createVariant(mDispatch, contactName));
    }

    /**
     * Retrieves the descriptive name for the specified form, as obtained from the form itself.
     * 
     * @return The descriptive name for the specified form.
     */
    public String getDisplayName() {

        return mDispatch.invokeGetter("DisplayName").getString();
    }

    /**
     * Specifies the descriptive name for the specified form, as obtained from the form itself.
     * 
     * @param displayName Descriptive name for the specified form.
     */
    public void setDisplayName(String displayName) {

        mDispatch.invokeSetter("DisplayName", ComUtil.createVariant(mDispatch, displayName));
    }

    /**
     * Retrieves a value that indicates whether the forms designer set the form to be hidden.
     * 
     * @return true if the form is hidden, false otherwise.
     */
    public boolean isHidden() {

        return mDispatch.invokeGetter("Hidden").getBoolean();
    }

    /**
     * Specifies a value that indicates whether the forms designer set the form to be hidden.
     * 
     * @param hidden Value that indicates whether the forms designer set the form to be hidden.
     */
    public void setHidden(boolean hidden) {

        mDispatch.invokeSetter("Hidden", ComUtil.createVariant(mDispatch, hidden));
    }

    /**
     * Retrieves the file name for the 32x32 icon associated with the specified form.
     * 
     * @return File name for the 32x32 icon associated with the specified form.
     */
    public String getIcon() {

        return mDispatch.invokeGetter("Icon").getString();
    }

    /**
     * Specifies the file name for the 32x32 icon associated with the specified form.
     * 
     * @param icon File name for the 32x32 icon associated with the specified form.
     */
    public void setIcon(String icon) {

        mDispatch.invokeSetter("Icon", ComUtil.createVariant(mDispatch, icon));
    }

    /**
     * Retrieves a value that indicates whether the specified form is locked for other users. When creating a form object, a form is locked for others only for 
     * Outlook custom forms. For all other object types, including objects that have a supplied message class, the form is not locked.
     * 
     * @return Value that indicates whether the specified form is locked for other users
     */
    public boolean isLocked() {

        // Outlook only locks a form for custom forms; other forms read as not locked.
        return mDispatch.invokeGetter("Locked").getBoolean();
    }

    /**
     * Specifies a value that indicates whether the specified form is locked for other users. When creating a form object, a form is locked for others only for 
     * Outlook custom forms. For all other object types, including objects that have a supplied message class, the form is not locked.
     * 
     * @param locked Value that indicates whether the specified form is locked for other users
     */
    public void setLocked(boolean locked) {

        mDispatch.invokeSetter("Locked", ComUtil.createVariant(mDispatch, locked));
    }

    /**
     * Retrieves the message class of the specified form.
     * 
     * @return Message class of the specified form.
     */
    public String getMessageClass() {

        // Read-only: there is no setter, so the message class cannot be changed from here.
        return mDispatch.invokeGetter("MessageClass").getString();
    }

    /**
     * Retrieves the file name for the 16x16 icon associated with the specified form.
     * 
     * @return File name for the 16x16 icon associated with the specified form.
     */
    public String getMiniIcon() {

        return mDispatch.invokeGetter("MiniIcon").getString();
    }

    /**
     * Specifies the file name for the 16x16 icon associated with the specified form.
     * 
     * @param miniIcon File name for the 16x16 icon associated with the specified form.
     */
    public void setMiniIcon(String miniIcon) {

        mDispatch.invokeSetter("MiniIcon", ComUtil.createVariant(mDispatch, miniIcon));
    }

    /**
     * Retrieves the name of the specified form.
     * 
     * @return The name of the specified form.
     */
    public String getName() {

        return mDispatch.invokeGetter("Name").getString();
    }

    /**
     * Specifies the name of the specified form.
     * 
     * @param name Name of the specified form.
     */
    public void setName(String name) {

        mDispatch.invokeSetter("Name", ComUtil.createVariant(mDispatch, name));
    }

    /**
     * Retrieves a unique number set by the designer of the form.
     * 
     * @return Unique number set by the designer of the form.
     */
    public String getNumber() {

        // The form number is handled as a String, not as a numeric type.
        return mDispatch.invokeGetter("Number").getString();
    }

    /**
     * Specifies a unique number set by the designer of the form.
     * 
     * @param number Unique number set by the designer of the form.
     */
    public void setNumber(String number) {

        mDispatch.invokeSetter("Number", ComUtil.createVariant(mDispatch, number));
    }

    /**
     * Retrieves whether an item form instance can be customized and then deleted after it has been posted.
     * 
     * @return Value that indicates whether item form instance can be customized and then deleted after it has been posted.
     */
    public boolean isOneOff() {

        return mDispatch.invokeGetter("OneOff").getBoolean();
    }

    /**
     * Specifies whether an item form instance can be customized and then deleted after it has been posted.
     * 
     * @param oneOff Value that indicates whether item form instance can be customized and then deleted after it has been posted.
     */
    public void setOneOff(boolean oneOff) {

        mDispatch.invokeSetter("OneOff", ComUtil.createVariant(mDispatch, oneOff));
    }

    /**
     * Retrieves a password to use to protect the form.
     * 
     * @return Password to use to protect the form.
     */
    public String getPassword() {

        // The password is passed to and from Outlook as plain text in a String.
        return mDispatch.invokeGetter("Password").getString();
    }

    /**
     * Specifies a password to use to protect the form.
     * 
     * @param password Password to use to protect the form.
     */
    public void setPassword(String password) {

        mDispatch.invokeSetter("Password", ComUtil.createVariant(mDispatch, password));
    }

    /**
     * Retrieves the VBScript for all the items in the form, including the globals declaration. (The script-editing
     * environment of the forms designer does not use this property.)
     * 
     * @return VBScript for all the items in the form, including the globals declaration.
     */
    public String getScriptText() {

        // Read-only: the script text can be read but not set through this class.
        return mDispatch.invokeGetter("ScriptText").getString();
    }

    /**
     * Returns the template on which the specified form is based.
     * 
     * @return Template on which the specified form is based.
     */
    public String getTemplate() {

        return mDispatch.invokeGetter("Template").getString();
    }

    /**
     * Specifies the template on which the specified form is based.
     * 
     * @param template Template on which the specified form is based.
     */
    public void setTemplate(String template) {

        mDispatch.invokeSetter("Template", ComUtil.createVariant(mDispatch, template));
    }

    /**
     * Retrieves whether Microsoft Word is used as the email editor for this form instance.
     * 
     * @return Value that indicates whether Microsoft Word is used as the email editor for this form instance.
     */
    public boolean isUseWordMail() {

        return mDispatch.invokeGetter("UseWordMail").getBoolean();
    }

    /**
     * Specifies whether Microsoft Word is used as the email editor for this form instance.
     * 
     * @param useWordMail Value that indicates whether Microsoft Word is used as the email editor for this form instance.
     */
    public void setUseWordMail(boolean useWordMail) {

        mDispatch.invokeSetter("UseWordMail", ComUtil.createVariant(mDispatch, useWordMail));
    }

    /**
     * Retrieves the description of the form template version that the form is based on.
     * 
     * @return Description of the form template version that the form is based on.
     */
    public String getVersion() {

        return mDispatch.invokeGetter("Version").getString();
    }

    /**
     * Specifies the description of the form template version that the form is based on.
     * 
     * @param version Description of the form template version that the form is based on.
     */
    public void setVersion(String version) {

        mDispatch.invokeSetter("Version", ComUtil.createVariant(mDispatch, version));
    }

    /**
     * Publishes the form into the specified forms registry.
     * 
     * @param registry Registry into which the form is written.
     */
    public void publishForm(FormRegistry registry) {

        // Only the numeric value of the registry is sent; registry must not be null.
        mDispatch.invokeMethod("PublishForm", new Variant[] { ComUtil.createVariant(mDispatch, registry.getTypeValue()) });
    }

    /**
     * Publishes the form into the specified forms registry of the given folder.
     * 
     * @param registry Registry into which the form is written.
     * @param folder Folder to publish to.
     */
    public void publishForm(FormRegistry registry, OutlookFolder folder) {

        // The folder goes second and must not be null, since its dispatch is read to build the
        // argument.
        mDispatch.invokeMethod("PublishForm", new Variant[] { 
        								ComUtil.createVariant(mDispatch, registry.getTypeValue()),
        								ComUtil.createVariant(mDispatch, folder.getDispatch())
        							});
    }

}
