/*
 * Wraps a COM dispatch object and exposes its Groups property as an OutlookBarGroupsCollection, or
 * null when the getter yields no dispatch.
 */
package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.Dispatch;

public class OutlookBarStorage
{
    private Dispatch dispatchObject;

    public OutlookBarStorage(Dispatch dispatchObject)
    {
        this.dispatchObject = dispatchObject;
    }


    /**
     * Property: Groups
     * @return OutlookBarGroupsCollection.
     */

    public OutlookBarGroupsCollection getGroups()
    {
        Dispatch dispatch = null;
        // The assignment inside the condition lets one getter call both test the result and keep
        // it.
        if((dispatch = dispatchObject.invokeGetter("Groups").getDispatch()) == null)
        {
            return null;
        }
        return new OutlookBarGroupsCollection(dispatch);
    }

}
