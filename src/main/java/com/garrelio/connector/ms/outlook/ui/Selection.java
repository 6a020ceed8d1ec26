package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

/**
 * Wraps the current selection; indexes are zero based on the Java side.
 */
public class Selection
{
    private Dispatch dispatchObject;

    public Selection(Dispatch dispatchObject)
    {
        this.dispatchObject = dispatchObject;
    }

    /**
     * Property: Count
     * @return int.
     */
    public int getCount()
    {
        return dispatchObject.invokeGetter("Count").getInt();
    }


    /**
     * Method: Item
     * @param index int
     * @return OutlookItem.
     */
    public OutlookItem getItem(int index)
    {

        // Shifts to the one based COM index, so getItem(0) returns the first selected item.
        index++;

        Dispatch dispatch = null;
        if ((dispatch = dispatchObject.invokeMethod("Item", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, index) // The ComUtil.createVariant creates the Variant which is passed as parameter
                }
        ).getDispatch()) == null)
        {
            return null;
        }
        // OutlookItem.create picks the item wrapper, since a selection can hold mixed item kinds.
        return OutlookItem.create(dispatch);
    }
}
