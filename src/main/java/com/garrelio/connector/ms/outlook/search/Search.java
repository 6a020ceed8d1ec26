package com.garrelio.connector.ms.outlook.search;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

/**
 * The Search class represents an Outlook search.
 * Correlates to the Outlook Search COM object.
 */
public class Search {

    /**
     * Holds only the COM dispatch. Every getter reads the live value from COM on each call, with
     * no caching.
     */
    private Dispatch mDispatch;

    /**
     * Constructs a new Search object.
     *
     * @param pDispatch
     */
    public Search(Dispatch pDispatch) {
        mDispatch = pDispatch;
    }

    /**
     * Returns the filter criteria of a Search object.
     *
     * @return
     */
    public String getFilter() {

        return mDispatch.invokeGetter("Filter").getString();
    }

    /**
     * Indicates whether a search is synchronous or asynchronous.
     *
     * @return
     */
    public boolean isSynchronous() {
        return mDispatch.invokeGetter("IsSynchronous").getBoolean();
    }

    /**
     * Obtains a reference to a Results collection object.
     *
     * @return
     */
    public ResultsCollection getResults() {
        // A null Results dispatch becomes null rather than an empty collection, so callers must
        // check before iterating. Each call builds a new ResultsCollection wrapper.
        Dispatch resultsDispatch = mDispatch.invokeGetter("Results")
                .getDispatch();
        if (resultsDispatch == null) {
            return null;
        }
        return new ResultsCollection(resultsDispatch);
    }

    /**
     * Indicates whether files and folders that are subfolders of the folder
     * being searched are included in the search.
     *
     * @return
     */
    public boolean isSearchSubFolders() {
        return mDispatch.invokeGetter("SearchSubFolders")
                .getBoolean();
    }

    /**
     * Stops a search that is currently being performed asynchronously.
     */
    public void stop() {
        mDispatch.invokeMethod("Stop");
    }

    /**
     * Returns the tag stored with the Search object.
     *
     * @return
     */
    public String getTag() {

        return mDispatch.invokeGetter("Tag").getString();
    }

    /**
     * Returns the scope of the search.
     *
     * @return
     */
    public String getScope() {

        return mDispatch.invokeGetter("Scope").getString();
    }

    /**
     * Saves the search in a search folder.
     *
     * @param pSearchFolderName
     * @return
     */
    public OutlookFolder save(String pSearchFolderName) {
        // The folder name goes to COM unchanged. The returned folder dispatch is wrapped directly,
        // and a null dispatch comes back as null.
        Dispatch folderDispatch = mDispatch.invokeMethod("Save",
                new Variant[] { ComUtil.createVariant(mDispatch,
                        pSearchFolderName) }).getDispatch();
        if (folderDispatch == null) {
            return null;
        }
        return new OutlookFolder(folderDispatch);
    }

}
