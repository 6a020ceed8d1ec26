package com.garrelio.connector.ms.outlook.ui;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.util.Date;

/**
 * Wraps one view dispatch; each accessor is a live COM call by property or method name.
 */
public class View
{
    private Dispatch dispatchObject;

    public View(Dispatch dispatchObject)
    {
        this.dispatchObject = dispatchObject;
    }

    /**
     * Exposes the raw dispatch so other wrappers can pass this view back into COM.
     */
    public Dispatch getDispatch()
    {
        return this.dispatchObject;
    }


    /**
     * Method: Apply
     * @return void.
     */
    public void apply()
    {
        dispatchObject.invokeMethod("Apply");
    }


    /**
     * Method: Copy
     * @param name java.lang.String
     * @return View.
     */
    public View copy(String name)
    {
        Dispatch dispatch = null;
        // A null dispatch from Copy gives null; otherwise the copy is a new View with its own
        // dispatch.
        if ((dispatch = dispatchObject.invokeMethod("Copy", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, name)
                }
        ).getDispatch()) == null)
        {
            return null;
        }
        return new View(dispatch);
    }


    /**
     * Method: Copy
     * @param name java.lang.String
     * @param saveOption ViewSaveOption
     * @return View.
     */
    public View copy(String name, ViewSaveOption saveOption)
    {
        Dispatch dispatch = null;
        // The save option is sent as its int type value, so it must be one of the ViewSaveOption
        // constants.
        if ((dispatch = dispatchObject.invokeMethod("Copy", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, name),
                        ComUtil.createVariant(dispatchObject, saveOption.getTypeValue())
                }
        ).getDispatch()) == null)
        {
            return null;
        }
        return new View(dispatch);
    }


    /**
     * Method: Delete
     * @return void.
     */
    public void delete()
    {
        // After Delete this wrapper still holds the dispatch, so further calls go to a removed
        // view.
        dispatchObject.invokeMethod("Delete");
    }


    /**
     * Method: Reset
     * @return void.
     */
    public void reset()
    {
        dispatchObject.invokeMethod("Reset");
    }


    /**
     * Method: Save
     * @return void.
     */
    public void save()
    {
        dispatchObject.invokeMethod("Save");
    }


    /**
     * Property: Language
     * @return java.lang.String.
     */
    public String getLanguage()
    {
        return dispatchObject.invokeGetter("Language").getString();
    }


    /**
     * Property: Language
     * @param value java.lang.String.
     */
    public void setLanguage(String value)
    {
        dispatchObject.invokeSetter("Language", ComUtil.createVariant(dispatchObject,value));
    }


    /**
     * Property: LockUserChanges
     * @return boolean.
     */
    public boolean isLockUserChanges()
    {
        return dispatchObject.invokeGetter("LockUserChanges").getBoolean();
    }


    /**
     * Property: LockUserChanges
     * @param value boolean.
     */
    public void setLockUserChanges(boolean value)
    {
        dispatchObject.invokeSetter("LockUserChanges", ComUtil.createVariant(dispatchObject,value));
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
     * Property: SaveOption
     * @return ViewSaveOption.
     */
    public ViewSaveOption getSaveOption()
    {
        // Returns null if COM reports a save option code outside 0 to 2.
        return ViewSaveOption.getById(dispatchObject.invokeGetter("SaveOption").getAsInt());
    }


    /**
     * Property: Standard
     * @return boolean.
     */
    public boolean isStandard()
    {
        return dispatchObject.invokeGetter("Standard").getBoolean();
    }


    /**
     * Property: ViewType
     * @return ViewType.
     */
    public ViewType getViewType()
    {
        // Returns null if COM reports a view type code outside 0 to 4.
        return ViewType.getById(dispatchObject.invokeGetter("ViewType").getAsInt());
    }


    /**
     * Property: XML
     * @return java.lang.String.
     */
    public String getXML()
    {
        return dispatchObject.invokeGetter("XML").getString();
    }

    
    /**
     * Property: XML
     * @param value java.lang.String.
     */
    public void setXML(String value)
    {
        // The XML string is handed to COM unchanged; no parsing or checking happens here.
        dispatchObject.invokeSetter("XML", ComUtil.createVariant(dispatchObject,value));
    }


    /**
     * Method: GoToDate
     * @param date Date
     * @return void.
     */
    public void goToDate(Date date)
    {
        // The Date goes through ComUtil.createVariant, which does the conversion to the COM date
        // type.
        dispatchObject.invokeMethod("GoToDate", new Variant[] // The dispatchObject.invokeMethod method calls the com objects corresponding method
                {
                        ComUtil.createVariant(dispatchObject, date) // The ComUtil.createVariant creates the Variant which is passed as parameter
                }
        );
    }

}
