/*
 * Pairs a MAPI property type code with its value and reads the value back as Java types. Each
 * getter falls back to 0, false or null when the held object is not of the class it needs, instead
 * of throwing.
 */
package com.garrelio.connector.com;

import java.util.Date;

/**
 * The value of an Extended MAPI property with its MAPI property type (PT_LONG = 3, PT_BOOLEAN = 11,
 * PT_STRING8 = 0x1E, PT_UNICODE = 0x1F, PT_SYSTIME = 0x40...).
 */
public final class MapiPropertyValue
{
  public static final int PT_LONG = 0x0003;
  public static final int PT_DOUBLE = 0x0005;
  public static final int PT_BOOLEAN = 0x000B;
  public static final int PT_UNICODE = 0x001F;
  public static final int PT_SYSTIME = 0x0040;
  public static final int PT_BINARY = 0x0102;

  // Fields
  private final int mType;
  private final Object mValue;


  public MapiPropertyValue(final int pType, final Object pValue)
  {
    mType = pType;
    mValue = pValue;
  }


  public final int getType()
  {
    return mType;
  }


  public final Object getValue()
  {
    return mValue;
  }


  /**
   * Returns a string value; binary values (entry ids, global object ids) are given in hexadecimal.
   */
  public final String getString()
  {
    if (mValue instanceof byte[])
    {
      final StringBuffer lHex = new StringBuffer();
      final byte[] lBytes = (byte[]) mValue;
      for (int i = 0; i < lBytes.length; i++)
      {
        // The & 0xF is needed because >> sign-extends a negative byte: byte -1 gives (-1 >> 4) &
        // 0xF = 15 and -1 & 0xF = 15, so ff, upper-cased below to FF; an empty array gives an
        // empty string.
        lHex.append(Character.forDigit((lBytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(lBytes[i] & 0xF, 16));
      }
      return lHex.toString().toUpperCase();
    }
    return (mValue == null ? null : String.valueOf(mValue));
  }


  public final int getInt()
  {
    // Any non-number falls back to the boolean reading, so true gives 1 while a string or null
    // gives 0.
    return (mValue instanceof Number ? ((Number) mValue).intValue() : getBoolean() ? 1 : 0);
  }


  public final short getShort()
  {
    // Keeps only the low 16 bits: 70000 gives 4464.
    return (short) getInt();
  }


  public final double getDouble()
  {
    return (mValue instanceof Number ? ((Number) mValue).doubleValue() : 0);
  }


  public final float getFloat()
  {
    return (float) getDouble();
  }


  public final boolean getBoolean()
  {
    return (mValue instanceof Boolean ? ((Boolean) mValue).booleanValue() : false);
  }


  public final Date getDate()
  {
    return (mValue instanceof Date ? (Date) mValue : null);
  }


  public final String[] getStringArray()
  {
    return (mValue instanceof String[] ? (String[]) mValue : null);
  }
}
