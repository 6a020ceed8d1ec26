package com.garrelio.connector.com;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A COM VARIANT: a value with its variant type code. The getX methods return the value of a variant
 * that holds an X (an empty variant gives X's default value) and refuse any other type; the getAsX
 * methods convert the value to X the way VariantChangeType does.
 */
public final class Variant
{
  // Variant type codes, as COM numbers them
  public static final int VT_EMPTY = 0;
  public static final int VT_NULL = 1;
  /**
   * VT_I2 holds a Short, VT_R4 a Float and VT_R8 a Double.
   */
  public static final int VT_I2 = 2;
  public static final int VT_I4 = 3;
  public static final int VT_R4 = 4;
  public static final int VT_R8 = 5;
  public static final int VT_DATE = 7;
  public static final int VT_BSTR = 8;
  public static final int VT_DISPATCH = 9;
  public static final int VT_BOOL = 11;
  public static final int VT_UNKNOWN = 13;
  public static final int VT_I8 = 20;
  /**
   * This flag is or-ed with the element type: VT_ARRAY | VT_BSTR is 0x2008.
   */
  public static final int VT_ARRAY = 0x2000;

  /**
   * Day 0 of an OLE automation date: 30 December 1899, midnight.
   */
  private static final long OLE_EPOCH_DAYS = -25569;

  /**
   * Two-digit fields in 24-hour time, so strings in this pattern sort in time order.
   */
  private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

  // Fields
  private final int mType;
  private final Object mValue;


  /**
   * Creates an empty variant (VT_EMPTY).
   */
  public Variant()
  {
    this(VT_EMPTY, null);
  }


  /**
   * Creates a variant of the given type. The value must be of the Java class that the type
   * stands for: Short, Integer, Float, Double, Date, String, Boolean, Long (VT_I8 and the pointer of
   * VT_UNKNOWN), a {@link Dispatch} or {@link IDispatch} (VT_DISPATCH), a String[] (VT_ARRAY | VT_BSTR).
   */
  public Variant(final int pType, final Object pValue)
  {
    mType = pType;
    mValue = pValue;
  }


  public final int getVariantType()
  {
    return mType;
  }


  /**
   * Returns the value as it is held, of the Java class given at construction.
   */
  public final Object getValue()
  {
    return mValue;
  }


  private boolean isEmpty()
  {
    // getAsString is the only method that tells VT_NULL from VT_EMPTY.
    return mType == VT_EMPTY || mType == VT_NULL;
  }


  private boolean isInteger()
  {
    return mType == VT_I2 || mType == VT_I4 || mType == VT_I8;
  }


  private ComponentObjectModelException typeMismatch(final String pWanted)
  {
    return new ComponentObjectModelException("Type mismatch: a variant of type " + mType + " is not " + pWanted + ".");
  }


  public final String getString()
  {
    if (isEmpty())
    {
      return null;
    }
    if (mType != VT_BSTR)
    {
      throw typeMismatch("a string");
    }
    return (String) mValue;
  }


  public final int getInt()
  {
    if (isEmpty())
    {
      return 0;
    }
    if (!isInteger())
    {
      throw typeMismatch("an integer");
    }
    // A VT_I8 outside the int range keeps its low 32 bits: 2^32 + 5 gives 5.
    return ((Number) mValue).intValue();
  }


  public final boolean getBoolean()
  {
    if (isEmpty())
    {
      return false;
    }
    if (mType != VT_BOOL)
    {
      throw typeMismatch("a boolean");
    }
    return ((Boolean) mValue).booleanValue();
  }


  public final Date getDate()
  {
    if (isEmpty())
    {
      return null;
    }
    if (mType != VT_DATE)
    {
      throw typeMismatch("a date");
    }
    return (Date) mValue;
  }


  /**
   * Returns the dispatch held by a VT_DISPATCH variant, or null for an empty one.
   */
  public final Dispatch getDispatch()
  {
    // A VT_DISPATCH variant with a null value also gives null.
    if (isEmpty() || mValue == null)
    {
      return null;
    }
    // A bare IDispatch is refused; only a Dispatch passes. Dispatch.invoke wraps the results it
    // returns.
    if (mType != VT_DISPATCH || !(mValue instanceof Dispatch))
    {
      throw typeMismatch("a dispatch");
    }
    return (Dispatch) mValue;
  }


  /**
   * Returns the interface pointer held by a VT_UNKNOWN variant, or 0 when there is none.
   */
  public final long getUnknown()
  {
    // Never throws: any other type gives 0, a number ComManager never hands out.
    if (mType != VT_UNKNOWN || !(mValue instanceof Long))
    {
      return 0;
    }
    return ((Long) mValue).longValue();
  }


  /**
   * Converts the value to an int: numbers are rounded half to even and true is -1, as in COM; a
   * string is parsed.
   */
  public final int getAsInt()
  {
    if (isEmpty())
    {
      return 0;
    }
    if (mType == VT_BOOL)
    {
      // True is -1, all bits set, as COM's VARIANT_TRUE.
      return ((Boolean) mValue).booleanValue() ? -1 : 0;
    }
    if (mType == VT_DATE)
    {
      // A date becomes its rounded OLE day number, so noon rounds to the even day.
      return (int) Math.rint(toOleDate((Date) mValue));
    }
    if (mType == VT_BSTR)
    {
      try
      {
        // Math.rint rounds half to even: "2.5" gives 2 and "3.5" gives 4. Values beyond the int
        // range stop at Integer.MAX_VALUE or MIN_VALUE.
        return (int) Math.rint(Double.parseDouble(((String) mValue).trim()));
      }
      catch (NumberFormatException e)
      {
        throw typeMismatch("a number");
      }
    }
    if (mValue instanceof Number)
    {
      // The value goes through double, so a large VT_I8 can lose its low digits before rounding.
      return (int) Math.rint(((Number) mValue).doubleValue());
    }
    throw typeMismatch("a number");
  }


  /**
   * Converts the value to a string: numbers in decimal, booleans as "True" or "False" as in COM,
   * dates as yyyy-MM-dd HH:mm:ss; an empty variant gives "" and a null one null.
   */
  public final String getAsString()
  {
    if (mType == VT_NULL)
    {
      return null;
    }
    if (mType == VT_EMPTY)
    {
      return "";
    }
    if (mType == VT_BOOL)
    {
      return ((Boolean) mValue).booleanValue() ? "True" : "False";
    }
    if (mType == VT_DATE)
    {
      // Formatted in the default time zone, with a new formatter for each call.
      return new SimpleDateFormat(DATE_PATTERN).format((Date) mValue);
    }
    if (mType == VT_BSTR || mValue instanceof Number)
    {
      // Numbers print as Java prints them: 1e7 as a Double gives "1.0E7".
      return String.valueOf(mValue);
    }
    throw typeMismatch("convertible to a string");
  }


  /**
   * Converts the value to a boolean: a number is true when not 0, a string "True" or "False" (in
   * any case) or a number.
   */
  public final boolean getAsBoolean()
  {
    if (isEmpty())
    {
      return false;
    }
    if (mType == VT_BOOL)
    {
      return ((Boolean) mValue).booleanValue();
    }
    if (mType == VT_BSTR)
    {
      final String lValue = ((String) mValue).trim();
      if (lValue.equalsIgnoreCase("true"))
      {
        return true;
      }
      if (lValue.equalsIgnoreCase("false"))
      {
        return false;
      }
      // Other strings are read as numbers and rounded first: "0.4" gives false. Text that is not a
      // number throws.
      return getAsInt() != 0;
    }
    if (mValue instanceof Number)
    {
      // No rounding here, so 0.4 is true.
      return ((Number) mValue).doubleValue() != 0;
    }
    throw typeMismatch("convertible to a boolean");
  }


  /**
   * Converts the value to a date: a number is an OLE automation date (days since 30 December 1899,
   * the fraction being the time of day), a string is read as yyyy-MM-dd HH:mm:ss.
   */
  public final Date getAsDate()
  {
    if (isEmpty())
    {
      return null;
    }
    if (mType == VT_DATE)
    {
      return (Date) mValue;
    }
    if (mType == VT_BSTR)
    {
      try
      {
        // The formatter is lenient and ignores trailing text: month 13 rolls into the next year.
        return new SimpleDateFormat(DATE_PATTERN).parse(((String) mValue).trim());
      }
      catch (ParseException e)
      {
        throw typeMismatch("a date");
      }
    }
    if (mValue instanceof Number && mType != VT_BOOL)
    {
      return fromOleDate(((Number) mValue).doubleValue());
    }
    throw typeMismatch("convertible to a date");
  }


  /**
   * Converts a date to an OLE automation date, in local time.
   */
  static double toOleDate(final Date pDate)
  {
    final Calendar lCalendar = Calendar.getInstance();
    lCalendar.setTime(pDate);
    // Both offsets are taken at the date's own instant, so daylight saving time counts for that
    // day.
    final long lLocalMillis = pDate.getTime() + lCalendar.get(Calendar.ZONE_OFFSET) + lCalendar.get(Calendar.DST_OFFSET);
    // Java time 0 is OLE day 25569, so subtracting -25569 adds it. Noon local time on 1 January
    // 1970 gives 0.5 + 25569 = 25569.5.
    return lLocalMillis / 86400000.0 - OLE_EPOCH_DAYS;
  }


  /**
   * Converts an OLE automation date, in local time, to a date.
   */
  static Date fromOleDate(final double pOleDate)
  {
    // Rounded to the whole millisecond. For example, 25569.5 gives noon local time on 1 January
    // 1970.
    final long lLocalMillis = Math.round((pOleDate + OLE_EPOCH_DAYS) * 86400000.0);
    final Calendar lCalendar = Calendar.getInstance();
    lCalendar.setTimeInMillis(lLocalMillis);
    return new Date(lLocalMillis - lCalendar.get(Calendar.ZONE_OFFSET) - lCalendar.get(Calendar.DST_OFFSET));
  }
}
