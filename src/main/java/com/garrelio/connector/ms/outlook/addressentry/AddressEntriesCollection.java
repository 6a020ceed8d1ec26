package com.garrelio.connector.ms.outlook.addressentry;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIterator;

import java.util.Iterator;

/**
 * A collection of AddressEntry objects.
 * 
 */
public class AddressEntriesCollection
{
  // Fields
  private Dispatch dispatch;
  
  
  /**
   * Standard constructor.
   */
  public AddressEntriesCollection(final Dispatch pDispatch)
  {
    super();
    dispatch = pDispatch;
  }

  
  /**
   * Returns the number of AddressEntry objects in the collection. This method is equivalent to
   * the Count property in the Outlook object model.
   * 
   * @return the count of address entry objects
   * 
   */
  public int getCount()
  {
    // Valid indexes for getItem(int) run from 0 to this count minus one.
    return dispatch.invokeGetter("Count").getInt();
  }


  /**
   * Returns a specific member of the AddressEntries collection object by index. This method is equivalent
   * to the Item method in the Outlook object model.
   *
   * @param pIndex The zero based index of this item in the collection, from 0 to the collection count
   * minus one.
   * @return the AddressEntry object or null if it failed
   */
  public AddressEntry getItem(final int pIndex)
  {
    // Note that in this code the index is always incremented since COM collections
    // are always 1 based
    final Dispatch lAddressEntry = dispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(dispatch, pIndex + 1)}).getDispatch();
    // getItem(0) requests COM item 1, and getItem(getCount() - 1) requests the last one.
    if (lAddressEntry == null)
    {
      return null;
    }

    return new AddressEntry(lAddressEntry);
  }

  
  /**
   * Returns a specific member of the AddressEntries collection object by name. This method is equivalent
   * to the Item method of this collection in the Outlook object model.
   *
   * @param pName The name of the item in the collection.
   * @return the AddressEntry object or null if it failed
   */
  public AddressEntry getItem(final String pName)
  {
    // This uses the same COM Item method as the index overload. A String variant selects by name
    // instead of position.
    final Dispatch lAddressEntry = dispatch.invokeMethod("Item", new Variant[]{ComUtil.createVariant(dispatch, pName)}).getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }

    return new AddressEntry(lAddressEntry);
  }

  
  /**
   * Adds an address entry of the given type to the collection. This method is equivalent to the Add
   * method of this collection in the Outlook object model.
   * 
   * @param pType the type of the new entry
   * @return the new AddressEntry object or null if it failed
   * 
   */
  public AddressEntry add(final String pType)
  {
    // Each add overload passes only the arguments it has, so Outlook applies its own values for
    // the omitted name and address.
    final Dispatch lAddressEntry = 
                 dispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(dispatch, pType)}).getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }

  
  /**
   * Adds an address entry to the AddressEntries collection of entries.
   * 
   * This method is equivalent to the Add method in the Outlook object model.
   * @param pType the type string
   * @param pName the name of the contact. For example, "John Doe."
   * @return the AddressEntry object or null of it failed
   * 
   */
  public AddressEntry add(final String pType, final String pName)
  {
    final Dispatch lAddressEntry = 
                 dispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(dispatch, pType),
                                                            ComUtil.createVariant(dispatch, pName)}).getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }

  
  /**
   * Adds an address entry to the AddressEntries collection of entries.
   * 
   * This method is equivalent to the Add method in the Outlook object model.
   * @param pType the type string
   * @param pName the name of the contact. For example, John Doe.
   * @param pAddress the e-mail address of the contact. For example, someone@example.com
   * @return the AddressEntry object or null if it failed
   * 
   */
  public AddressEntry add(final String pType, final String pName, final String pAddress)
  {
    // Arguments are positional: type, then name, then address. Swapping them creates a wrong entry
    // and raises no error.
    final Dispatch lAddressEntry = 
                 dispatch.invokeMethod("Add", new Variant[]{ComUtil.createVariant(dispatch, pType),
                                                            ComUtil.createVariant(dispatch, pName),
                                                            ComUtil.createVariant(dispatch, pAddress)}).getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }

  
  /**
   * Returns the first address entry in the collection. This method is equivalent to the GetFirst
   * method in the Outlook object model.
   * 
   * @return the first AddressEntry object or null if it failed
   * 
   */
  public AddressEntry getFirst()
  {
    // GetFirst sets the cursor kept by the COM collection itself. getNext and getPrevious move on
    // from it.
    final Dispatch lAddressEntry = dispatch.invokeMethod("GetFirst").getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }
  
  
  /**
   * Returns the last address entry in the collection. This method is equivalent to the GetLast
   * method in the Outlook object model.
   * 
   * @return the last AddressEntry object or null if it failed
   * 
   */
  public AddressEntry getLast()
  {
    final Dispatch lAddressEntry = dispatch.invokeMethod("GetLast").getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }
  
  
  /**
   * Returns the next address entry in the collection. This method is equivalent to the GetNext
   * method in the Outlook object model.
   * 
   * @return the next AddressEntry object or null if it failed
   * 
   */
  public AddressEntry getNext()
  {
    // The cursor lives in the COM collection, so call getFirst or getLast before stepping. A null
    // result ends the walk.
    final Dispatch lAddressEntry = dispatch.invokeMethod("GetNext").getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }
  
  
  /**
   * Returns the previous address entry in the collection. This method is equivalent to the GetPrevious
   * method in the Outlook object model.
   * 
   * @return the previous AddressEntry object or null if it failed
   * 
   */
  public AddressEntry getPrevious()
  {
    // This steps backwards from the last position set by getLast, getNext or getPrevious on this
    // same collection.
    final Dispatch lAddressEntry = dispatch.invokeMethod("GetPrevious").getDispatch();
    if (lAddressEntry == null)
    {
      return null;
    }
    
    return new AddressEntry(lAddressEntry);
  }
  
  
  /**
   * Sorts the collection based on the value of one of the properties of the collection objects.
   * This method is equivalent to the Sort method of this collection in the Outlook object model.
   * 
   * @param pPropertyName The name of the property that determines the order of collection objects.
   * 
   */
  public void sort(final String pPropertyName)
  {
    // The sort applies to the COM collection, so later index, cursor and iterator calls see the
    // new order.
    dispatch.invokeMethod("Sort", new Variant[]{ComUtil.createVariant(dispatch, pPropertyName)});
  }
  
  
  /**
   * Sorts the collection based on the value of one of the properties of the collection objects.
   * This method is equivalent to the Sort method of this collection in the Outlook object model.
   * 
   * @param pPropertyName The name of the property that determines the order of collection objects.
   * @param pSortOrder sort direction
   * 
   */
  public void sort(final String pPropertyName, final SortOrder pSortOrder)
  {
    // pSortOrder must not be null. Its numeric type value is what is passed to Sort.
    dispatch.invokeMethod("Sort", new Variant[]{ComUtil.createVariant(dispatch, pPropertyName),
                                                ComUtil.createVariant(dispatch, pSortOrder.getTypeValue())});
  }
  
  
  /**
   * Returns a Java iterator that allows iteration through this collection's items.
   * 
   * @return an iterator over the AddressEntry objects of this collection
   * @throws ComponentObjectModelException
   * 
   */
  public Iterator iterator() throws ComponentObjectModelException
  {
    // A new AddressEntry is created for every element returned. Wrappers are not shared between
    // iterations.
    return new CollectionIterator(dispatch) 
    {
      protected final Object createItem(final Dispatch pDispatch)
      {
        return new AddressEntry(pDispatch);
      }
    };
  }
}
