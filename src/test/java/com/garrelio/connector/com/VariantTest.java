/*
 * Checks how Variant gives up its value. The typed getters accept only a value of their own kind,
 * or the empty value. The getAs getters convert between strings, numbers, booleans and dates. A
 * failure in either kind of getter shows as ComponentObjectModelException.
 */
package com.garrelio.connector.com;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class VariantTest
{
  @Test
  public void typedGettersTakeTheirOwnTypeOrEmpty()
  {
    // getInt accepts a VT_I2 short as well, so it takes more than one integer type.
    assertEquals(7, new Variant(Variant.VT_I2, new Short((short) 7)).getInt());
    assertNull(new Variant().getString());
    // An empty Variant gives 0 from getInt and null from the object getters, rather than throwing.
    assertEquals(0, new Variant().getInt());
    assertNull(new Variant().getDispatch());
    try
    {
      new Variant(Variant.VT_BSTR, "7").getInt();
      fail("a string is not an int");
    }
    catch (ComponentObjectModelException e)
    {
    }
  }


  @Test
  public void asGettersConvert()
  {
    assertEquals(42, new Variant(Variant.VT_BSTR, " 42 ").getAsInt());
    // COM's true converts to -1 as an int, not 1.
    assertEquals(-1, new Variant(Variant.VT_BOOL, Boolean.TRUE).getAsInt());
    assertEquals("3", new Variant(Variant.VT_I4, new Integer(3)).getAsString());
    assertEquals("False", new Variant(Variant.VT_BOOL, Boolean.FALSE).getAsString());
    assertTrue(new Variant(Variant.VT_BSTR, "TRUE").getAsBoolean());
    // A nonzero number converts to true, here 0.5.
    assertTrue(new Variant(Variant.VT_R8, new Double(0.5)).getAsBoolean());
    try
    {
      new Variant(Variant.VT_BSTR, "seven").getAsInt();
      fail("not a number");
    }
    catch (ComponentObjectModelException e)
    {
    }
  }


  @Test
  public void numbersAreOleAutomationDates()
  {
    final Calendar lCalendar = Calendar.getInstance();
    lCalendar.clear();
    lCalendar.set(2000, Calendar.JANUARY, 1, 12, 0, 0);
    // 1 January 2000 is day 36526 after 30 December 1899; noon is half a day
    assertEquals(lCalendar.getTime(), new Variant(Variant.VT_R8, new Double(36526.5)).getAsDate());
    assertEquals(lCalendar.getTime(), new Variant(Variant.VT_BSTR, "2000-01-01 12:00:00").getAsDate());
    // Converting the noon date to an int gives 36526, not 36527, so the half day is dropped.
    assertEquals(36526, new Variant(Variant.VT_DATE, lCalendar.getTime()).getAsInt());
  }
}
