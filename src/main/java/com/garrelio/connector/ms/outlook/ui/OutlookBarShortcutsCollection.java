package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.util.CollectionIndexIterator;

import java.io.File;
import java.util.Iterator;

/**
 * Wraps a COM shortcuts collection; public indexes are zero based and shifted to the one based COM
 * index before each call.
 */
public class OutlookBarShortcutsCollection
{
    private Dispatch dispatchObject;

    public OutlookBarShortcutsCollection(Dispatch dispatchObject)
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
     * @return OutlookBarShortcut.
     */
    public OutlookBarShortcut getItem(int index)
    {
        // Converts the zero based index to the one based COM index, so getItem(0) asks COM for
        // Item(1).
        index++;
        Dispatch dispatch = null;
        // A null dispatch from Item yields null rather than a wrapper around nothing.
        if((dispatch = dispatchObject.invokeMethod("Item",new Variant[]{ComUtil.createVariant(dispatchObject, index)}).getDispatch()) == null)
        {
            return null;
        }
        return new OutlookBarShortcut(dispatch);
    }


    /**
     * Method: Add
     * @param targetFolder OutlookFolder
     * @param name java.lang.String
     * @return OutlookBarShortcut.
     */
    public OutlookBarShortcut add(OutlookFolder targetFolder, String name)
    {
        Dispatch dispatch = null;
        // The folder is passed as its dispatch, so COM receives the folder object itself.
        if((dispatch = dispatchObject.invokeMethod("Add",new Variant[]{
                        ComUtil.createVariant(dispatchObject, targetFolder.getDispatch()),
                        ComUtil.createVariant(dispatchObject, name)}).getDispatch()) == null)
        {
            return null;
        }
        return new OutlookBarShortcut(dispatch);
    }


    /**
     * Method: Add
     * @param targetFolder OutlookFolder
     * @param name java.lang.String
     * @param position long
     * @return OutlookBarShortcut.
     */
    public OutlookBarShortcut add(OutlookFolder targetFolder, String name, long position)
    {
        Dispatch dispatch = null;
        // Position goes over as a long variant, shifted to the one based COM index like getItem;
        // the overload without it leaves placement to COM.
        if((dispatch = dispatchObject.invokeMethod("Add",new Variant[]{
                        ComUtil.createVariant(dispatchObject, targetFolder.getDispatch()),
                        ComUtil.createVariant(dispatchObject, name),
                        ComUtil.createVariant(dispatchObject, position + 1)}).getDispatch()) == null)
        {
            return null;
        }
        return new OutlookBarShortcut(dispatch);
    }


    /**
     * Method: Add
     * @param targetFile File
     * @param name java.lang.String
     * @return OutlookBarShortcut.
     */
    public OutlookBarShortcut add(File targetFile, String name)
    {
        // The absolute path is sent so a relative File resolves against the Java process, not COM.
        return add(targetFile.getAbsolutePath(), name);
    }

    /**
     * Method: Add
     * @param targetFile File
     * @param name java.lang.String
     * @param position long
     * @return OutlookBarShortcut.
     */
    public OutlookBarShortcut add(File targetFile, String name, long position)
    {
        return add(targetFile.getAbsolutePath(),name,position);
    }


    /**
     * Method: Add
     * @param targetFilePath java.lang.String
     * @param name java.lang.String
     * @return OutlookBarShortcut.
     */
    protected OutlookBarShortcut add(String targetFilePath, String name)
    {
        Dispatch dispatch = null;
        // Target is passed as a path string, which COM tells apart from the folder overload by
        // variant type.
        if((dispatch = dispatchObject.invokeMethod("Add",new Variant[]{
                        ComUtil.createVariant(dispatchObject, targetFilePath),
                        ComUtil.createVariant(dispatchObject, name)}).getDispatch()) == null)
        {
            return null;
        }
        return new OutlookBarShortcut(dispatch);
    }


    /**
     * Method: Add
     * @param targetFilePath java.lang.String
     * @param name java.lang.String
     * @param position long
     * @return OutlookBarShortcut.
     */
    protected OutlookBarShortcut add(String targetFilePath, String name, long position)
    {
        Dispatch dispatch = null;
        if((dispatch = dispatchObject.invokeMethod("Add",new Variant[]{
                        ComUtil.createVariant(dispatchObject, targetFilePath),
                        ComUtil.createVariant(dispatchObject, name),
                        ComUtil.createVariant(dispatchObject, position + 1)}).getDispatch()) == null)
        {
            return null;
        }
        return new OutlookBarShortcut(dispatch);
    }


    /**
     * Method: Remove
     * @param index int
     * @return void.
     */
    public void remove(int index)
    {
        // Same zero to one based shift as getItem; remove(0) removes the first shortcut.
        index++;
        dispatchObject.invokeMethod("Remove",new Variant[]{ComUtil.createVariant(dispatchObject, index)});
    }

    /**
     * Iterates through CollectionIndexIterator, wrapping each element dispatch as a shortcut.
     */
    public Iterator iterator() throws ComponentObjectModelException
    {
        return new CollectionIndexIterator(dispatchObject)
        {
            protected final Object createItem(Dispatch objectDispatch)
            {
                return new OutlookBarShortcut(objectDispatch);
            }
        };
    }

}
