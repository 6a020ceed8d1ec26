package com.garrelio.connector.ms.outlook;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.account.AccountsCollection;
import com.garrelio.connector.ms.outlook.addressentry.AddressListsCollection;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.FoldersCollection;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;

import java.io.File;

/**
 * The class wraps the Outlook NameSpace object.
 */
final class Namespace {

    private Dispatch namespaceDispatch;

    /**
     * Create a namespace object from the dispatch instance corresponding to
     * the COM NameSpace object.
     */
    protected Namespace(Dispatch pNamespaceDispatch) {
        namespaceDispatch = pNamespaceDispatch;
    }

    /**
     * Get the <code>Dispatch</code> variable corresponding to this namespace.
     *
     * @return the dispatch attached to the namespace.
     */
    public final Dispatch getDispatch() {
        return namespaceDispatch;
    }

    /**
     * Get the current user identity.
     *
     * @return The <code>Recipient</code> representing the identity of the
     * current user of the Outlook application.
     */
    public final OutlookRecipient getCurrentUser() {
        // A missing CurrentUser dispatch gives null, and no recipient wrapper is created for it.
        Dispatch dispatch = namespaceDispatch.invokeGetter("CurrentUser").getDispatch();
        if (dispatch == null) return null;

        return OutlookRecipient.create(dispatch);
    }

    /**
     * Get the collection of root folders.
     *
     * @return the <code>FoldersCollection</code> of root folders,
     * <code>null</code> if the folders collection couldn't be found.
     */
    public final FoldersCollection getFolders() {
        Dispatch dispatch = namespaceDispatch.invokeGetter("Folders").getDispatch();
        if (dispatch == null) return null;

        return new FoldersCollection(dispatch);
    }

    /**
     * Retrieve a collection with the available address lists.
     *
     * @return a collection of address book lists, or <code>null</code> if
     * the call is unsuccessful.
     */
    public final AddressListsCollection getAddressLists() {
        Dispatch dispatch = namespaceDispatch.invokeGetter("AddressLists").getDispatch();
        if (dispatch == null) return null;

        return new AddressListsCollection(dispatch);
    }

    /**
     * Create a new recipient object from the given name.
     *
     * @param pRecipientName the name of the recipient.
     * @return The new <code>Recipient</code> corresponding to the name, or
     * <code>null</code> if it could not be created.
     */
    public final OutlookRecipient createRecipient(String pRecipientName) {
        // The name is only wrapped here; whether it matches an address book entry depends on a
        // later resolve.
        Dispatch dispatch = namespaceDispatch.invokeMethod("CreateRecipient", new Variant[]{ComUtil.createVariant(namespaceDispatch, pRecipientName)}).getDispatch();
        if (dispatch == null) return null;

        return OutlookRecipient.create(dispatch);
    }

    /**
     * Get the specified default folder.
     *
     * @param pFolderType the type of folder to retrieve.
     * @return the <code>Folder</code> corresponding to the specified <code>FolderType</code>,
     * or <code>null</code> if not found.
     */
    public final OutlookFolder getDefaultFolder(FolderType pFolderType) {
        // The numeric type value of the FolderType is what GetDefaultFolder expects; a null
        // folderType throws before the COM call.
        Dispatch dispatch = namespaceDispatch.invokeMethod("GetDefaultFolder", new Variant[]{ComUtil.createVariant(namespaceDispatch, pFolderType.getTypeValue())}).getDispatch();
        if (dispatch == null) return null;

        return new OutlookFolder(dispatch);
    }

    /**
     * Get the specified folder from its identifiers.
     *
     * @param pEntryIDFolder the ID of the folder matching the search.
     * @param pEntryIDStore the ID of the store containing the folder.
     * @return a folder object corresponding to the ID of the folder and the store, or
     * <code>null</code> if the folder is not found.
     */
    public final OutlookFolder getFolderFromId(String pEntryIDFolder, String pEntryIDStore) {
        // Both IDs are entry-ID strings; the store ID limits the lookup to that store.
        Dispatch dispatch = namespaceDispatch.invokeMethod(
                "GetFolderFromID",
                new Variant[] { // Arguments
                        ComUtil.createVariant(namespaceDispatch, pEntryIDFolder),
                        ComUtil.createVariant(namespaceDispatch, pEntryIDStore)
                }
        ).getDispatch();
        if (dispatch == null) return null;

        return new OutlookFolder(dispatch);
    }

    /**
     * Get the specified item from its identifier.
     *
     * @param pEntryIDItem the id of the item.
     * @return the item identified by the specified ID, or <code>null</code>
     * if it isn't found
     */
    public final OutlookItem getItemFromId(String pEntryIDItem) {
        // Without a store ID, Outlook searches the default store.
        Dispatch dispatch = namespaceDispatch.invokeMethod(
                "GetItemFromID",
                new Variant[]{ComUtil.createVariant(namespaceDispatch, pEntryIDItem)}
        ).getDispatch();
        if (dispatch == null) return null;

        return OutlookItem.create(dispatch);
    }

    /**
     * Get the specified item from its identifiers.
     *
     * @param pEntryIDItem the id of the item.
     * @param pEntryIDStore the id of the store containing the item.
     * @return the item identified by the specified ID, or <code>null</code>
     * if it isn't found.
     */
    public final OutlookItem getItemFromId(String pEntryIDItem, String pEntryIDStore) {
        Dispatch dispatch = namespaceDispatch.invokeMethod(
                "GetItemFromID",
                new Variant[] { // Arguments
                        ComUtil.createVariant(namespaceDispatch, pEntryIDItem),
                        ComUtil.createVariant(namespaceDispatch, pEntryIDStore)
                }
        ).getDispatch();
        if (dispatch == null) return null;

        return OutlookItem.create(dispatch);
    }

    /**
     * Get the specified recipient from its entry ID.
     *
     * @param pEntryID the entry id of the <code>Recipient</code> object to
     *                 retrieve.
     *
     * @return the <code>Recipient</code> corresponding to the specified
     * <code>EntryID</code>, or <code>null</code>.
     */
    public final OutlookRecipient getRecipientFromId(String pEntryID) {
        Dispatch dispatch = namespaceDispatch.invokeMethod(
                "GetRecipientFromID",
                new Variant[] { ComUtil.createVariant(namespaceDispatch, pEntryID) }
        ).getDispatch();
        if (dispatch == null) return null;

        return OutlookRecipient.create(dispatch);
    }

    /**
     * Get the shared default folder of another user.
     *
     * @param pRecipient the owner of the folder.
     *
     * @param pFolderType the type of the folder which should be accessed.
     *
     * @return the corresponding folder or <code>null</code> if not found.
     */
    public final OutlookFolder getSharedDefaultFolder(OutlookRecipient pRecipient, FolderType pFolderType) {
        // The recipient's dispatch is passed directly, so pRecipient must not be null.
        Dispatch dispatch = namespaceDispatch.invokeMethod(
                "GetSharedDefaultFolder",
                new Variant[] { // Arguments
                        ComUtil.createVariant(namespaceDispatch, pRecipient.getDispatch()),
                        ComUtil.createVariant(namespaceDispatch, pFolderType.getTypeValue())
                }
        ).getDispatch();
        if (dispatch == null) return null;

        return new OutlookFolder(dispatch);
    }

    /**
     * Log off from the current profile.
     */
    public final void logoff() {
        namespaceDispatch.invokeMethod("Logoff");
    }

    /**
     * Log on without arguments.
     */
    public final void logon() {
        namespaceDispatch.invokeMethod("Logon");
    }

    /**
     * Log on to the specified profile.
     *
     * @param pProfile the profile to logon.
     */
    public final void logon(String pProfile) {
        namespaceDispatch.invokeMethod("Logon", new Variant[]{ComUtil.createVariant(namespaceDispatch, pProfile)});
    }

    /**
     * Log on to the specified profile.
     *
     * @param pProfile the profile to logon.
     * @param pPassword the profile password.
     * @param pShowDialog if a logon dialog is displayed to the user.
     * @param pNewSession if a new session is created.
     */
    public final void logon(String pProfile, String pPassword, boolean pShowDialog, boolean pNewSession) {
        namespaceDispatch.invokeMethod(
                "Logon",
                new Variant[] { // Arguments
                        ComUtil.createVariant(namespaceDispatch, pProfile),
                        ComUtil.createVariant(namespaceDispatch, pPassword),
                        ComUtil.createVariant(namespaceDispatch, pShowDialog),
                        ComUtil.createVariant(namespaceDispatch, pNewSession)
                }
        );
    }

    /**
     * Display the folder selection dialog.
     *
     * @return the folder object from the user selection, or null if the
     * user cancels.
     */
    public final OutlookFolder pickFolder() {
        // A cancelled dialog returns no dispatch, which gives null.
        Dispatch dispatch = namespaceDispatch.invokeMethod("PickFolder").getDispatch();
        if (dispatch == null) return null;

        return new OutlookFolder(dispatch);
    }

    /**
     * Add a store to the Outlook profile.
     *
     * @param pStorePstFile the .pst file to add to the Outlook profile.
     */
    public final void addStore(File pStorePstFile) {
        // The absolute path is sent, so a relative File is resolved against the JVM's working
        // directory before reaching Outlook.
        addStore(pStorePstFile.getAbsolutePath());
    }

    protected final void addStore(String pStorePstFile) {
        namespaceDispatch.invokeMethod("AddStore", new Variant[]{ComUtil.createVariant(namespaceDispatch, pStorePstFile)});
    }

    /**
     * Remove a store.
     *
     * @param pFolder the folder of the store to remove.
     */
    public final void removeStore(OutlookFolder pFolder) {
        namespaceDispatch.invokeMethod("RemoveStore", new Variant[]{ComUtil.createVariant(namespaceDispatch, pFolder.getDispatch())});
    }

    /**
     * Determines whether the Outlook client is currently in offline mode.
     * It returns true if the Microsoft Outlook client is in offline mode.
     */
    public final boolean isOffline() {
        return namespaceDispatch.invokeGetter("Offline").getBoolean();
    }

    /**
     * Displays the Dial dialog.
     */
    public final void dial() {
        namespaceDispatch.invokeMethod("Dial");
    }

    /**
     * Displays the Dial dialog for one particular contact.
     *
     * @param pContactToDial The contact to dial.
     */
    public final void dial(OutlookContact pContactToDial) {
        namespaceDispatch.invokeMethod("Dial", new Variant[]{ComUtil.createVariant(namespaceDispatch, pContactToDial.getDispatch())});
    }

    /**
     * Gets the collection of the defined accounts stored in this profile.
     */
    public final AccountsCollection getAccounts() {
        Dispatch dispatch = namespaceDispatch.invokeGetter("Accounts").getDispatch();
        if (dispatch == null) return null;

        return new AccountsCollection(dispatch);
    }

    /**
     * Add a store of the given type to the current profile.
     *
     * @param pStorePstFile the .pst file to add.
     *
     * @param pStoreType the <code>StoreType</code> of the store to create.
     */
    public final void addStore(File pStorePstFile, StoreType pStoreType) {
        addStore(pStorePstFile.getAbsolutePath(), pStoreType);
    }

    protected final void addStore(String pStorePstFile, StoreType pStoreType) {
        // AddStoreEx is used instead of AddStore because only it takes a store type argument. The
        // type value is 1 to 3 from StoreType.
        namespaceDispatch.invokeMethod(
                "AddStoreEx",
                new Variant[] { // Arguments
                        ComUtil.createVariant(namespaceDispatch, pStorePstFile),
                        ComUtil.createVariant(namespaceDispatch, pStoreType.getTypeValue())
                }
        );
    }

}
