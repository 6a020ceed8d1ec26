package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;

/**
 * Represents a group of shortcuts in the Outlook Bar.
 * 
 */
public class OutlookBarGroup {

    private Dispatch mDispatch;

    public OutlookBarGroup(Dispatch dispatch) {
        this.mDispatch = dispatch;
    }


    /**
     * Retrieves the group name.
     * 
     * @return The group name.
     */
    public String getName() {
    	
        return mDispatch.invokeGetter("Name").getString();
    }

    /**
     * Specifies the group name.
     * 
     * @param name The group name.
     */
    public void setName(String name) {

    	mDispatch.invokeSetter("Name", ComUtil.createVariant(mDispatch, name));
    }

    /**
     * Returns the OutlookBarShortcuts collection.
     * 
     * @return The OutlookBarShortcuts collection.
     */
    public OutlookBarShortcutsCollection getShortcuts() {

        // Null means Outlook returned no shortcuts object, so no wrapper is built.
        Dispatch obsDispatch = mDispatch.invokeGetter("Shortcuts").getDispatch();
        if(obsDispatch == null) {
            return null;
        }

        return new OutlookBarShortcutsCollection(obsDispatch);
    }


    /**
     * Returns the current view for items in the Outlook Bar group.
     * 
     * @return The current view for items in the Outlook Bar group.
     */
    public OutlookBarViewType getViewType() {

        // A view type value that OutlookBarViewType does not know turns into whatever its getById
        // returns.
        return OutlookBarViewType.getById(mDispatch.invokeGetter("ViewType").getAsInt());
    }

    /**
     * Specifies the current view for items in the Outlook Bar group.
     * 
     * @param viewType The current view for items in the Outlook Bar group.
     */
    public void setViewType(OutlookBarViewType viewType) {

    	// Only the numeric value is sent, so viewType must not be null.
    	mDispatch.invokeSetter("ViewType", ComUtil.createVariant(mDispatch, viewType.getTypeValue()));
    }
}
