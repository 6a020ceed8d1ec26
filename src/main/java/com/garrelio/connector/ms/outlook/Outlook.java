package com.garrelio.connector.ms.outlook;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.exception.LibraryNotFoundException;
import com.garrelio.connector.ms.outlook.account.AccountsCollection;
import com.garrelio.connector.ms.outlook.addressentry.AddressListsCollection;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.folder.FolderType;
import com.garrelio.connector.ms.outlook.folder.FoldersCollection;
import com.garrelio.connector.ms.outlook.folder.FoldersIterator;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.folder.OutlookFolderID;
import com.garrelio.connector.ms.outlook.item.OutlookItem;
import com.garrelio.connector.ms.outlook.item.OutlookItemID;
import com.garrelio.connector.ms.outlook.recipient.OutlookRecipient;
import com.garrelio.connector.ms.outlook.reminder.RemindersCollection;
import com.garrelio.connector.ms.outlook.ui.Explorer;
import com.garrelio.connector.ms.outlook.ui.ExplorersCollection;
import com.garrelio.connector.ms.outlook.ui.Inspector;
import com.garrelio.connector.ms.outlook.ui.InspectorsCollection;
import com.garrelio.connector.ms.outlook.ui.OutlookWindow;
import com.garrelio.connector.ms.outlook.util.Mapi;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * The Outlook class is the main entry point for accessing your Outlook data.
 * It is always necessary to start with this class before accessing the various
 * Outlook objects.
 */
public class Outlook {

    protected static final String LIBRARY_NAME = "moyocore";

    protected static final String LIBRARY_NAME_X64 = "moyocore_x64";

    private static String libraryPath = null;

    private static boolean libraryLoaded = false;

    private ComManager comManager;

    private Mapi mapi;

    /**
     * Flag set to true when the library is completely initialized.
     */
    private boolean initialized = false;

    private OutlookApplication application;

    private Namespace namespace;

    /**
     * Defines that the library is to be loaded from the location specified by given full path.
     * This method must be called before the {@link #Outlook()} and {@link #Outlook(String, String)}
     * constructors.
     *
     * @param pFilePath the location of the library (must include the appropriate file name
     * and extension).
     * @throws ComponentObjectModelException if invoked after the library is already in use.
     */
    public static void setLibraryPath(String pFilePath) throws ComponentObjectModelException {
    	// The path is read only inside loadLibrary, so changing it after a successful load would
    	// have no effect; it is rejected here instead.
    	if (libraryLoaded) {
    		throw new ComponentObjectModelException("Unable to set the library path. The library is already loaded.");
    	} else {
    		libraryPath = pFilePath;
    	}
    }

    /**
     * For internal use only. Use the other create instance methods instead.
     */
    public static Outlook createInstance(ComManager comManager) throws ComponentObjectModelException, LibraryNotFoundException {
        return new Outlook(comManager);
    }

    /**
     * This method allows the Outlook connector framework to logon to a specific
     * profile.
     *
     * @param comManager the COM manager to use, or <code>null</code> to create a new one.
     * @param pProfile  a string representing the profile to open.
     * @param pPassword  a string representing the password for the profile.
     * @param pShowDialog  Set this parameter to true to display a dialog containing
     * the profiles available for log on or to false otherwise.
     * @param pNewSession  Set this parameter to true to force the user to logon
     *  to a new session or to false otherwise.
     *
     * @return The initialized library object.
     *
     * @throws ComponentObjectModelException  If an error is encountered when loading the Outlook
     * connector framework.
     * @throws LibraryNotFoundException if the native library cannot be loaded.
     */
    public static Outlook createInstance(ComManager comManager,  String pProfile, String pPassword, boolean pShowDialog, boolean pNewSession)
            throws ComponentObjectModelException, LibraryNotFoundException {
        return new Outlook(comManager, pProfile, pPassword, pShowDialog, pNewSession);

    }

    /**
     * Gets the Outlook Connector version.
     *
     * @return the Outlook Connector version as a string.
     */
    private static String getVersion() {
        return "2.1.1";
    }

    static Class outlookClass;

    /**
     * Retrieves the date when the Outlook Connector API was installed. This is used to track the
     * trial period (expressed in days).
     *
     * @return The <code>Date</code> when the Outlook Connector API was installed.
     */
    private static Date getInstallDate() {
        // The install date is stored in the per-user Preferences node of this package; 0 means no
        // date has been recorded yet.
        long date = Preferences.userNodeForPackage(outlookClass == null ? (outlookClass = class$("com.garrelio.connector.ms.outlook.Outlook")) : outlookClass).getLong("install_date", 0);
        // When no version is stored, the current version is the default, so a first run is
        // detected only by the date being 0.
        String version = Preferences.userNodeForPackage(outlookClass == null ? (outlookClass = class$("com.garrelio.connector.ms.outlook.Outlook")) : outlookClass).get("version", getVersion());

        // A missing date, or a stored version different from getVersion(), resets the install date
        // to now. This restarts the day count for each new version.
        if ((!getVersion().equals(version)) || date == 0) {
            date = System.currentTimeMillis();
            Preferences.userNodeForPackage(outlookClass == null ? (outlookClass = class$("com.garrelio.connector.ms.outlook.Outlook")) : outlookClass).putLong("install_date", date);
            Preferences.userNodeForPackage(outlookClass == null ? (outlookClass = class$("com.garrelio.connector.ms.outlook.Outlook")) : outlookClass).put("version", getVersion());
        }
        return new Date(date);
    }

    /**
     * Retrieves the number of days that the Outlook Connector API has been installed.
     *
     * @return The number of days that the Outlook Connector API has been installed.
     */
    private static int getDaysInstalled() {
        Date installDate = getInstallDate();
        long now = System.currentTimeMillis();
        long installMillis = (installDate == null ? 0 : installDate.getTime());
        // Whole days since install, truncated toward zero: 86400000 ms is one day, so 36 hours
        // gives 1.
        int daysInstalled = (int) ((now - installMillis) / 86400000l);

        return daysInstalled;
    }

    /**
     * Retrieves the days that are left in the evaluation period.
     *
     * @return The number days left in the evaluation period.
     */
    private static int getDaysLeft() {
        int daysInstalled = getDaysInstalled();
        // A negative count means the install date is later than the current clock; this is treated
        // as no days left.
        if (daysInstalled < 0) return 0;

        // The evaluation period is 60 days. For example, 45 days installed leaves 15, and 60 or
        // more leaves 0.
        int daysLeft = 60 - daysInstalled;
        if (daysLeft < 0) return 0;
        return daysLeft;
    }

    /**
     * Checks if the evaluation period has expired.
     *
     * @return <code>true</code> if the evaluation period has expired.
     */
    private static boolean isExpired() {
        // Day 60 and later counts as expired, because daysLeft is 0 there.
        return getDaysLeft() <= 0;
    }

    /**
     * Checks if the JVM is 32-bit or 64-bit.
     * Returns <code>true</code> if the JVM Architecture is 64-bit, and returns
     * <code>false</code> if the JVM Architecture is 32-bit.
     *
     * @return <code>true</code> if the JVM Architecture is 64-bit
     */
    private static boolean is64Bit() {
        // The "?" default lets a missing property be told apart from a real 32-bit value of "32".
        String dataModel = System.getProperty("sun.arch.data.model", "?");
        if (dataModel != null && dataModel.equals("64"))
            return true;

        // Checked only when sun.arch.data.model is absent; a present value other than "64" means
        // 32-bit with no further check.
        if (dataModel == null || dataModel.equals("?")) {
            // The sun.arch.data.model property is not available on all JVMs,
            // so fall back to the VM name.
            String vmName = System.getProperty("java.vm.name", null);
            if (vmName == null) return false;

            // Matches any VM name that contains "64" anywhere, in any letter case.
            if (vmName.toLowerCase().indexOf("64") >= 0)
                return true;
        }
        return false;
    }

    /**
     * Finds the library with the given library name.
     *
     * @param libraryName the name of the library to find (sans-".dll").
     * @return The absolute path to the library.
     */
    private static String findLibraryPath(String libraryName) {
        // The lookup falls back to the directory of the JAR that holds this class; a class loaded
        // from a plain directory gives no JAR and so no fallback path.
        File jar = getJarFile(Outlook.class); // Get the current jar file.
        if (jar == null) return null;

        // So check if there is a DLL in the same directory as the JAR file.
        File dll = new File(jar.getParentFile(), libraryName + ".dll");
        if (dll.exists()) {
            // The DLL exists next to the JAR file, so return its path.
            return dll.getAbsolutePath();
        } else return null;
    }

    /**
     * Retrieves the JAR file containing the given class object.
     *
     * @param clazz a <code>Class</code> object.
     * @return The JAR file containing the given class, or null if the given class object was not contained
     * in a JAR file.
     */
    private static File getJarFile(Class clazz) {
        try {
            String className = clazz.getName();
            // The resource path is absolute, so it resolves from the classpath root rather than
            // relative to the class's package.
            String classPath = "/" + className.replace('.', '/') + ".class";
            URL classInJarPath = new URL(clazz.getResource(classPath).getPath());
            String path = classInJarPath.toURI().getPath();
            // For a class inside a JAR the resource URL has the form
            // file:/dir/lib.jar!/pkg/Cls.class; the part before "!" is the JAR file path, with
            // escapes such as %20 for a space decoded.
            String jarPath = path.substring(0, path.indexOf("!"));
            File jarFile = new File(jarPath);
            if (!jarFile.exists()) return null;
            else return jarFile;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Synchronized so that two threads constructing Outlook at the same time cannot both run the
     * load sequence; once libraryLoaded is true, later calls return immediately.
     */
    private static synchronized void loadLibrary() throws LibraryNotFoundException {
        if (libraryLoaded == false) {
            // The trial state is computed before any native code is loaded, so an expired
            // evaluation fails with a RuntimeException rather than a LibraryNotFoundException.
            boolean expired = isExpired();

            EvaluationDialog.showDialog(expired);

            if (expired) {
                throw new RuntimeException(
		                "The evaluation period has ended. Please purchase a full licence by contacting Example Vendor (www.vendor.example).");
	        }

	        // Kept outside the try so the catch block can report which name or path was being
	        // loaded when linking failed.
	        String libraryName = null;
	        try {
	        	// Special case when the library path has been specified. We can try to load that.
	        	if (libraryPath != null) {
		            System.load(libraryName = libraryPath);
		        } else {
	        		// The native library must match the JVM's bitness, because a 32-bit JVM cannot
	        		// load a 64-bit DLL and the reverse also fails.
	        		if (is64Bit()) libraryName = LIBRARY_NAME_X64;
	        		else libraryName = LIBRARY_NAME;

	        		// Try the default library load mechanism.
		            try {
		                // System.loadLibrary searches java.library.path and adds the platform
		                // prefix and suffix, for example moyocore becomes moyocore.dll on Windows.
		                System.loadLibrary(libraryName);
		            } catch (UnsatisfiedLinkError err) {
		                // When loadLibrary() fails, try a possible alternative path.
		                String possiblePath = findLibraryPath(libraryName);
		                // When there is no DLL beside the JAR, the original UnsatisfiedLinkError
		                // is rethrown so the caller sees the search-path failure.
		                if (possiblePath == null) throw err;
		                try {
			                System.load(possiblePath);
		                } catch (UnsatisfiedLinkError err1) {
		                	// If the alternative path load fails, swallow the second error and throw
		                	// the original (generic) error.
		                	throw err;
		                }
		            }
		        }
	            // Set only after a load succeeds, so a failed attempt can be retried on the next
	            // construction and setLibraryPath stays allowed.
	            libraryLoaded = true;
	        } catch (UnsatisfiedLinkError e) {
	            libraryLoaded = false;
	            // Converts the unchecked link error into the checked LibraryNotFoundException
	            // declared by the constructors, carrying the name or path that was tried.
	            throw new LibraryNotFoundException("Library '" + libraryName + "' not loaded.", libraryName);
	        }
    	}
    }

    /**
     * Initializes the library and connects to Outlook.
     *
     * @throws ComponentObjectModelException if an error is encountered when invoking the specified
     * API.
     * @throws LibraryNotFoundException if the Outlook connector library cannot be found, therefore not loaded.
     */
    public Outlook() throws ComponentObjectModelException, LibraryNotFoundException {
        // No profile is used: the namespace logon runs with no arguments.
        init(null, null, null, false, false, false, false);
    }

    /**
     * Logs on to the named profile only. The password is passed to init but ignored because
     * pUseShowDialogAndNewSession is false.
     */
    public Outlook(String pProfile, String pPassword) throws ComponentObjectModelException, LibraryNotFoundException {
        // Initialize, logon to a specific profile.
        init(null, pProfile, pPassword, false, false, true, false);
    }


    /**
     * Initialize the library and logon to Outlook with the following credentials.
     *
     * @param pProfile the profile to logon.
     * @param pPassword the password for retrieving the profile.
     * @param pShowDialog Set this parameter to true to display a dialog containing
     *                    the profiles available for log on or to false otherwise.
     * @param pNewSession Set this parameter to true to force the user to logon
     *                    to a new session or to false otherwise.
     *
     * @throws ComponentObjectModelException if an error is encountered when invoking the specified
     * API.
     * @throws LibraryNotFoundException if the Outlook client library cannot be found (possibly not loaded).
     */
    public Outlook(String pProfile, String pPassword, boolean pShowDialog, boolean pNewSession) throws ComponentObjectModelException, LibraryNotFoundException {
        // The full four-argument logon is used, so the password, dialog and new-session flags
        // reach Outlook.
        init(null, pProfile, pPassword, pShowDialog, pNewSession, true, true);
    }

    private Outlook(ComManager pComManager) throws ComponentObjectModelException, LibraryNotFoundException {
        init(pComManager, null, null, false, false, false, false);
    }

    private Outlook(ComManager pComManager, String pProfile, String pPassword, boolean pShowDialog, boolean pNewSession) throws ComponentObjectModelException, LibraryNotFoundException {
        // Initialize, logon to a specific profile with the given options.
        init(pComManager, pProfile, pPassword, pShowDialog, pNewSession, true, true);
    }

    /**
     * Initialize the library.
     */
    private void init(ComManager comManager, String pProfile, String pPassword, boolean pShowDialog, boolean pNewSession, boolean pUseProfile, boolean pUseShowDialogAndNewSession) throws ComponentObjectModelException, LibraryNotFoundException {

        // Step 1: Load the C++ library if necessary. This step might fail on UnsatisfiedLinkError if the library is not available.
        loadLibrary();

        try {
            // Step 2: Initialize the COM layer.
            if (initialized == false) {

                // A caller-supplied ComManager is shared; one is created only when none is given.
                // In both cases this object disposes it if init fails.
                if (comManager == null) {
                    comManager = new ComManager();
                }
                this.comManager = comManager;
                ComUtil.checkInitialized(this.comManager);

                // Step 3: Create the Outlook application.
                Dispatch application = ComUtil.createDispatch(this.comManager, "Outlook.Application");
                if (application == null) {
                    throw new ComponentObjectModelException("Unable to create the Outlook application object.");
                }
                this.application = new OutlookApplication(application);

                // Step 4: Create the Outlook MAPI namespace object.
                namespace = this.application.getNamespace("MAPI");
                if (namespace == null) {
                    throw new ComponentObjectModelException("Unable to create the Outlook NameSpace object.");
                }

                // Step 5: Logon to Outlook.
                if (pUseProfile) {
                    if (pUseShowDialogAndNewSession) logon(pProfile, pPassword, pShowDialog, pNewSession);
                    else logon(pProfile);
                } else {
                    logon();
                }

                // Create the MAPI object.
                mapi = new Mapi(this.comManager);

                // Mark the initialized flag for the library.
                initialized = true;
            }
        } finally {
            // Something failed in the initialization process: make sure to release all resources.
            if (initialized == false) {
                // The resources are released only on failure, which leaves this object unusable; a
                // new instance must be constructed to retry.
                application = null;
                namespace = null;
                if (this.comManager != null) {
                    this.comManager.dispose();
                    this.comManager = null;
                }
            }

        }

    }

    /**
     * Log on to a specific profile
     *
     * @param pProfile the profile to log on.
     * @param pPassword the password to logon.
     * @param pShowDialog if a dialog must be displayed.
     * @param pNewSession if a new session must be created.
     *
     * @throws ComponentObjectModelException if an error occurs during the logon step.
     */
    public void logon(String pProfile, String pPassword, boolean pShowDialog, boolean pNewSession) throws ComponentObjectModelException {
        namespace.logon(pProfile, pPassword, pShowDialog, pNewSession);
    }

    /**
     * Log on to a specific profile.
     *
     * @param pProfile the profile to logon.
     * @throws ComponentObjectModelException if an error occurs during the logon step.
     */
    public void logon(String pProfile) throws ComponentObjectModelException {
        namespace.logon(pProfile);
    }

    /**
     * Log on to Outlook directly.
     *
     * @throws ComponentObjectModelException if an error occurs during the logon step.
     */
    public void logon() throws ComponentObjectModelException {
        namespace.logon();
    }

    /**
     * Logoff from the current profile.
     *
     * @throws ComponentObjectModelException if an error occurs during the logoff step.
     */
    public void logoff() throws ComponentObjectModelException {
        namespace.logoff();
    }

    /**
     * Create a list of folders from an iterator.
     *
     * @param iterator a folders iterator.
     * @return a list of the folders returned by the iterator.
     */
    private List toList(FoldersIterator iterator) {
        // Eagerly copies every folder from the iterator, so the returned list is a snapshot and
        // does not change with the live collection.
        List list = new ArrayList();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /**
     * Get the collection of the available folders in Outlook at the root level.
     *
     * @return the collection of the available folders at the root level.
     *
     * @throws ComponentObjectModelException if an error occurs during the search.
     */
    public FoldersCollection getFolders() throws ComponentObjectModelException {
        return namespace.getFolders();
    }

    /**
     * Get the list of the folders returned by iterating the namespace folders collection.
     *
     * @return a list of accessible folders, <code>null</code> if no folders collection is found.
     * @throws ComponentObjectModelException if an error occurs during the folder selection.
     */
    public List getAllFolders() throws ComponentObjectModelException {
        // Same root-level folder collection as getRootFolders; subfolders are not included.
        FoldersCollection folderCollection = namespace.getFolders();
        if (folderCollection != null) {
            return toList(folderCollection.iterator());
        }
        return null;
    }

    /**
     * Get the list of the root level folders.
     *
     * @return a list of the root level folders, <code>null</code> if no
     * folders collection is found.
     * @throws ComponentObjectModelException if an error occurs during the root
     * folders list retrieval.
     */
    public List getRootFolders() throws ComponentObjectModelException {
        FoldersCollection folderCollection = namespace.getFolders();
        if (folderCollection != null) {
            return toList(folderCollection.iterator());
        }
        return null;
    }

    /**
     * Get the specified folder from its identifier.
     * 
     * @param folderId
     *            the identifier of the folder to retrieve.
     * @return the Outlook folder or null if not found.
     * @throws ComponentObjectModelException
     *             if an error occurs during the folder retrieval.
     */
    public OutlookFolder getFolder(OutlookFolderID folderId) throws ComponentObjectModelException {
        // Both the entry ID and the store ID from the identifier are passed, which narrows the
        // lookup to one store.
        return namespace.getFolderFromId(folderId.getEntryId(), folderId.getStoreId());
    }

    /**
     * Get the identifier of the default folder of the given type.
     * 
     * @param folderType
     *            the type of the default folder to retrieve.
     * @return the identifier of the default folder for the corresponding type.
     * @throws ComponentObjectModelException
     *             if an error occurs during the retrieval of the default
     *             folder.
     */
    public OutlookFolderID getDefaultFolderId(FolderType folderType) throws ComponentObjectModelException {
        // Throws NullPointerException when the default folder of that type is not found, because
        // getDefaultFolder then returns null.
        return getDefaultFolder(folderType).getFolderId();
    }

    /**
     * Get the default specified folder for the given type.
     * 
     * @param folderType
     *            the type of the folder to retrieve from the Outlook Object
     *            Model.
     * @return the default Outlook folder, or null if not found.
     * @throws ComponentObjectModelException
     *             if an error occurs during the retrieval of the folder from
     *             the Outlook Object Model.
     */
    public OutlookFolder getDefaultFolder(FolderType folderType) throws ComponentObjectModelException {
        return namespace.getDefaultFolder(folderType);
    }

    /**
     * Returns the top level folder of the store containing the default Inbox folder.
     *
     * @return the top level parent of the Inbox folder, or null if none.
     */
    public OutlookFolder getRootPersonalFolder() {
        // The root personal folder is defined as the top of the store that holds the default
        // Inbox, not as the first root folder.
        OutlookFolder parent = getDefaultFolder(FolderType.INBOX);

        // Loop until the top level parent is found.
        while (parent != null) {
            OutlookFolder candidate = parent.getParentFolder();

            // If the candidate parent is null, then the current parent is the
            // top level folder.
            if (candidate == null) return parent;
            parent = candidate;
        }
        return null;
    }

    /**
     * Get the specified personal folder from a relative name.
     *
     * @param folderPath  the relative path from the root personal folder.
     *
     * @return the folder at the specified relative path.
     */
    public OutlookFolder getPersonalFolder(String folderPath) {
        OutlookFolder rootPersonalFolder = getRootPersonalFolder();
        // The relative path is resolved by the root folder's own getFolder.
        return (rootPersonalFolder == null ? null : rootPersonalFolder.getFolder(folderPath));
    }

    /**
     * Get the specified folder by its path from the root folders collection.
     *
     * @param folderPath  the path of the folder to retrieve.
     *
     * @return the folder object for the specified folder path or null if not found.
     * @throws ComponentObjectModelException if an error occurs during the retrieval of the
     * specified folder.
     */
    public OutlookFolder getFolder(String folderPath) throws ComponentObjectModelException {
        FoldersCollection folderCollection = getFolders();
        // The path is looked up in the root collection returned by the namespace.
        return (folderCollection == null ? null : folderCollection.get(folderPath));
    }

    /**
     * Retrieve the specified Outlook item from its identifier.
     * 
     * @param folderId
     *            the identifier of the folder containing the item.
     * @param itemId
     *            the identifier of the item to retrieve.
     * @return the item or null if the item is not found.
     * @throws ComponentObjectModelException
     *             if an error occurs during the retrieval of the item.
     */
    public OutlookItem getItem(OutlookFolderID folderId, OutlookItemID itemId) throws ComponentObjectModelException {
        // Only the folder's store ID is used; the folder entry ID itself is not part of the
        // lookup.
        return namespace.getItemFromId(itemId.getEntryId(), folderId.getStoreId());
    }

    /**
     * Retrieve the specified Outlook item from its identifier.
     * 
     * @param itemId
     *            the identifier of the item to retrieve.
     * @return the item or null if the item is not found.
     * @throws ComponentObjectModelException
     *             if an error occurs during the retrieval of the item.
     */
    public OutlookItem getItem(OutlookItemID itemId) throws ComponentObjectModelException {
        return namespace.getItemFromId(itemId.getEntryId());
    }

    /**
     * Get the current user recipient.
     *
     * @return a recipient corresponding to the current Outlook user.
     *
     * @throws ComponentObjectModelException if an error occurs during the
     * retrieval of the current user.
     */
    public OutlookRecipient getCurrentUser() throws ComponentObjectModelException {
        return namespace.getCurrentUser();
    }

    /**
     * Create a new recipient object from the given name.
     *
     * @param recipientName the name of the recipient look up for.
     * @return the recipient object.
     *
     * @throws ComponentObjectModelException if an error occurs during the creation.
     */
    public OutlookRecipient createRecipient(String recipientName) throws ComponentObjectModelException {
        return namespace.createRecipient(recipientName);
    }

    /**
     * Get a default folder of another user, such as the inbox of a colleague.
     *
     * @param recipient a recipient matching the owner of the folder.
     *
     * @param folderType the type of the folder to retrieve.
     *
     * @return the shared folder, or <code>null</code> if not found.
     *
     * @throws ComponentObjectModelException if an error occurs during the retrieval.
     */
    public OutlookFolder getSharedDefaultFolder(OutlookRecipient recipient, FolderType folderType) throws ComponentObjectModelException {
        return namespace.getSharedDefaultFolder(recipient, folderType);
    }

    /**
     * Get a string containing the version of Outlook.
     *
     * @return A string containing the Outlook version.
     */
    public String getOutlookVersion() {
        return application.getVersion();
    }

    /**
     * Get the active explorer window.
     *
     * @return the currently active Outlook explorer.
     */
    public Explorer getActiveExplorer() {
        return application.getActiveExplorer();
    }

    /**
     * Get the active inspector window.
     *
     * @return the currently active Outlook inspector window.
     */
    public Inspector getActiveInspector() {
        return application.getActiveInspector();
    }

    /**
     * This method closes the application when it's called.
     */
    public void quitApplication() {
        application.quit();
    }

    /**
     * Get all the explorers in Outlook.
     *
     * @return an explorers collection.
     */
    public ExplorersCollection getExplorers() {
        return application.getExplorers();
    }

    /**
     * Retrieve the collection of open inspectors in Outlook.
     *
     * @return an inspectors collection.
     */
    public InspectorsCollection getInspectors() {
        return application.getInspectors();
    }

    /**
     * Get the active Outlook window.
     *
     * @return the active outlook window.
     */
    public OutlookWindow getActiveWindow() {
        return application.getActiveWindow();
    }

    /**
     * Get the available reminders in Outlook.
     *
     * @return a collection of the reminders.
     */
    public RemindersCollection getReminders() {
        return application.getReminders();
    }

    /**
     * Get the available address lists in Outlook.
     *
     * @return all the address lists available from the Outlook session.
     */
    public AddressListsCollection getAddressLists() {
        return namespace.getAddressLists();
    }

    /**
     * Display the folder selection dialog.
     *
     * @return the folder object from the user selection, or null
     * if the user cancels.
     */
    public OutlookFolder pickFolder() {
        return namespace.pickFolder();
    }

    /**
     * Add a pst file store to the profile.
     *
     * @param storePstFile The Personal folder (.pst) file to add as a store.
     */
    public void addStore(File storePstFile) {
        namespace.addStore(storePstFile);
    }

    /**
     * Add a pst file store to the profile.
     *
     * @param storePstFile  The Personal folder (.pst) file to add as a store.
     * @param storeType     the type of this new pst store.
     */
    public void addStore(File storePstFile, StoreType storeType) {
        namespace.addStore(storePstFile, storeType);
    }

    /**
     * Remove a store from the current profile.
     *
     * @param folder  the folder of the store to remove.
     */
    public void removeStore(OutlookFolder folder) {
        namespace.removeStore(folder);
    }

    /**
     * Check if the Outlook client is in offline mode.
     *
     * @return true if the Outlook client is offline.
     */
    public boolean isOffline() {
        return namespace.isOffline();
    }

    /**
     * Open the Microsoft Outlook Dial dialog box.
     */
    public void dial() {
        namespace.dial();
    }

    /**
     * Open the Microsoft Outlook Dial dialog box for the given contact.
     *
     * @param contactToDial  the contact to dial.
     */
    public void dial(OutlookContact contactToDial) {
        namespace.dial(contactToDial);
    }

    /**
     * Get the collection of the defined accounts stored in this Outlook profile.
     *
     * @return the accounts collection, or <code>null</code> if not available.
     */
    public AccountsCollection getAccounts() {
        return namespace.getAccounts();
    }

    /**
     * Create an outlook item from an Outlook template.
     *
     * @param templateFile  the template file to use.
     */
    public OutlookItem createItemFromTemplate(File templateFile) {
        // The absolute path is passed because Outlook resolves template paths in its own process,
        // not against the JVM's working directory.
        return application.createItemFromTemplate(templateFile.getAbsolutePath());
    }

    /**
     * Create an outlook item from an Outlook template.
     *
     * @param templateFile  the template file to use.
     * @param folder   the folder in which the item is to be created.
     */
    public OutlookItem createItemFromTemplate(File templateFile, OutlookFolder folder) {
        return application.createItemFromTemplate(templateFile.getAbsolutePath(), folder);
    }

    /**
     * Returns the corresponding recipient based on the recipient ID.
     *
     * @param entryID  the entry ID of the recipient.
     *
     * @return the corresponding recipient or <code>null</code> otherwise.
     */
    public OutlookRecipient getRecipientFromID(String entryID) {
        return namespace.getRecipientFromId(entryID);
    }

    /**
     * Get the dispatch corresponding to the application object obtained
     * from outlook.
     *
     * @return the application dispatch corresponding to the library.
     */
    public Dispatch getApplicationDispatch() {
        return application.getDispatch();
    }

    /**
     * Get the dispatch corresponding to the MAPI object obtained
     * from outlook.
     *
     * @return the MAPI dispatch corresponding to the library.
     */
    public Dispatch getNamespaceDispatch() {
        return namespace.getDispatch();
    }

    /**
     * Free the library. This shutdowns the connection to Outlook and
     * release the memory.
     */
    public void dispose() {
        // Logoff is attempted only after a complete init, while the namespace is still usable, and
        // a failure does not stop the remaining teardown steps.
        if (initialized) {
            try {
                logoff();
            } catch (Exception e) {
            }
            initialized = false;
        }
        // Release the dispatches created in the Java layer.
        try {
            comManager.close();
        } catch (Throwable t) {
        }

        // Release the native dispatches referenced in the Java layer.
        application = null;
        namespace = null;

        System.gc();

        comManager.freeMemory();

        // The MAPI subsystem is uninitialized before the COM manager is disposed, and its errors
        // are ignored.
        if (mapi != null) {
            try {
                mapi.uninitialize();
            } catch (Throwable t) {
            }
        }
        mapi = null;

        // Disposed last, after every object that depends on it has been released. A second dispose
        // call on the same instance fails here because comManager is already null.
        comManager.dispose();
        comManager = null;
    }

    /**
     * Empty on purpose, so garbage collection never runs cleanup; dispose() must be called
     * explicitly.
     */
    @Override
    protected void finalize() throws Throwable {
    }


    /**
     * Resolves the class by name and converts the checked ClassNotFoundException into an unchecked
     * error, so the static helpers above declare no checked exception.
     */
    static final Class class$(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
