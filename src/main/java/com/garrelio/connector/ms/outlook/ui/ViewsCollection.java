package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.util.Iterator;

/**
 * Wraps the COM views collection; Java indexes are zero based and shifted by one.
 */
public class ViewsCollection
{
    private Dispatch dispatchObject;

    public ViewsCollection(Dispatch dispatchObject)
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
     * @return View.
     */
    public View getItem(int index)
    {
        // Converts to the one based COM index, so getItem(0) asks for Item(1).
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
        return new View(dispatch);
    }


    /**
     * Method: Add
     * @param name java.lang.String
     * @param viewType ViewType
     * @return View.
     */
    public View add(String name, ViewType viewType)
    {
        Dispatch dispatch = null;
        // The view type goes over as its int value, so viewType must not be null.
        if ((dispatch = dispatchObject.invokeMethod("Add", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, name),
                        ComUtil.createVariant(dispatchObject, viewType.getTypeValue())
                }
        ).getDispatch()) == null)
        {
            return null;
        }
        return new View(dispatch);
    }


    /**
     * Method: Add
     * @param name java.lang.String
     * @param viewType ViewType
     * @param option ViewSaveOption
     * @return View.
     */
    public View add(String name, ViewType viewType, ViewSaveOption option)
    {
        Dispatch dispatch = null;
        // The save option is a third int argument; the trailing comma in the array adds no
        // element.
        if ((dispatch = dispatchObject.invokeMethod("Add", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, name),
                        ComUtil.createVariant(dispatchObject, viewType.getTypeValue()),
                        ComUtil.createVariant(dispatchObject, option.getTypeValue()),
                }
        ).getDispatch()) == null)
        {
            return null;
        }
        return new View(dispatch);
    }


    /**
     * Method: Remove
     * @param index int
     * @return void.
     */
    public void remove(int index)
    {
        // Same zero to one based shift as getItem; remove(0) removes the first view.
        index++;

        dispatchObject.invokeMethod("Remove", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, index) // The ComUtil.createVariant creates the Variant which is passed as parameter
                }
        );
    }


    /**
     * Each element dispatch from CollectionIndexIterator is wrapped as a View.
     */
    public Iterator iterator() throws ComponentObjectModelException
    {
        return new CollectionIndexIterator(dispatchObject)
        {
            protected final Object createItem(Dispatch objectDispatch)
            {
                return new View(objectDispatch);
            }
        };
    }

}
