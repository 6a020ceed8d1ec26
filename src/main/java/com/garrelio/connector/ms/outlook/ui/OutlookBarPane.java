package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

/**
 * Represents the Outlook Bar pane of an Explorer.
 * 
 */
public class OutlookBarPane {

    private Dispatch mDispatch;

    public OutlookBarPane(Dispatch dispatch) {
        this.mDispatch = dispatch;
    }


    /**
     * Returns the OutlookBarStorage object for the pane.
     * 
     * @return The OutlookBarStorage object for the pane.
     */
    public OutlookBarStorage getContents() {

        // Null means Outlook returned no contents object, so no storage wrapper is built.
        Dispatch obsDispatch = mDispatch.invokeGetter("Contents").getDispatch();
        if(obsDispatch == null) return null;

        return new OutlookBarStorage(obsDispatch);
    }

    /**
     * Returns an OutlookBarGroup object that represents the currently selected group in the OutlookBarPane. Note that if no group is currently
     * selected, this method returns null.
     * 
     * @return OutlookBarGroup object that represents the currently selected group in the OutlookBarPane.
     */
    public OutlookBarGroup getCurrentGroup() {

        // Null means no group is currently selected.
        Dispatch obgDispatch = mDispatch.invokeGetter("CurrentGroup").getDispatch();
        if(obgDispatch == null) return null;

        return new OutlookBarGroup(obgDispatch);
    }

    /**
     * Retrieves the name of the OutlookBar.
     * 
     * @return Retrieves the name of the OutlookBar.
     */
    public String getName() {

        return mDispatch.invokeGetter("Name").getString();
    }


    /**
     * Returns a Boolean value indicating whether the OutlookBar is visible.
     * 
     * @return true if the OutlookBar is visible, false otherwise.
     */
    public boolean isVisible() {

        // Visible is read live each time and is not cached in this object.
        return mDispatch.invokeGetter("Visible").getBoolean();
    }

    /**
     * Specifies a Boolean value indicating whether the OutlookBar is visible.
     * 
     * @param visible Value indicating whether the OutlookBar is visible.
     */
    public void setVisible(boolean visible) {

    	mDispatch.invokeSetter("Visible", ComUtil.createVariant(mDispatch, visible));
    }

}
