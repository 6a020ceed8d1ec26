package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;

import java.io.File;

/**
 * Wraps one shortcut dispatch; every accessor forwards to the matching COM property or method by
 * name, so each call is a live round trip.
 */
public class OutlookBarShortcut
{
    private Dispatch dispatchObject;

    public OutlookBarShortcut(Dispatch dispatchObject)
    {
        this.dispatchObject = dispatchObject;
    }

    /**
     * Property: Name
     * @return java.lang.String.
     */
    public String getName()
    {
        return dispatchObject.invokeGetter("Name").getString();
    }


    /**
     * Property: Name
     * @param value java.lang.String.
     */
    public void setName(String value)
    {
        dispatchObject.invokeSetter("Name", ComUtil.createVariant(dispatchObject,value));
    }

    /**
     * Property: Target
     * @return OutlookFolder.
     */
    public OutlookFolder getTargetAsFolder()
    {
        // Target is read as a dispatch here; when the target is a path this wrapper is built over
        // whatever that dispatch holds.
        return new OutlookFolder(dispatchObject.invokeGetter("Target").getDispatch());
    }

    /**
     * Property: Target
     * @return java.lang.String.
     */
    public String getTargetAsPath()
    {
        // Same Target property read as a string, for shortcuts that point at a file path rather
        // than a folder.
        return dispatchObject.invokeGetter("Target").getString();
    }

    /**
     * Method: SetIcon
     * @param iconFile File  The icon resource file.
     */
    public void setIcon(File iconFile)
    {
        // The absolute path is sent so the result does not depend on the Java working directory.
        setIcon(iconFile.getAbsolutePath());
    }


    /**
         * Method: SetIcon
         * @param iconFilePath java.lang.String  The icon resource file.
         */
    protected void setIcon(String iconFilePath)
    {
        dispatchObject.invokeMethod("SetIcon",new Variant[]{ComUtil.createVariant(dispatchObject, iconFilePath)});
    }
}
