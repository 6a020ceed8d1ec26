package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Wraps the COM panes collection; only the bar pane is looked up by name.
 */
public class PanesCollection
{
    private Dispatch dispatchObject;

    public PanesCollection(Dispatch dispatchObject)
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
     * Method: Item with the name "OutlookBar"
     * @return OutlookBarPane, or null if the pane is not available
     */
    public OutlookBarPane getOutlookBarPane()
    {

        Dispatch dispatch = null;
        // Item is looked up by the name "OutlookBar" rather than by index; null means the pane is
        // not available.
        if ((dispatch = dispatchObject.invokeMethod("Item", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject,"OutlookBar")
                }
        ).getDispatch()) == null)
        {
            return null;
        }

        return new OutlookBarPane(dispatch);

    }


    /**
     * Iterator: iterates over the panes, wrapping each one as an OutlookBarPane
     */

    public Iterator iterator() throws ComponentObjectModelException
    {
        // Every element is wrapped as an OutlookBarPane, whatever kind of pane it is.
        return new CollectionIndexIterator(dispatchObject)
        {
            protected final Object createItem(Dispatch objectDispatch)
            {
                return new OutlookBarPane(objectDispatch);
            }
        };
    }

}
