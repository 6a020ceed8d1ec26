package com.garrelio.util;

/**
 * Base class of the enumeration types: each constant carries the numeric value that Outlook uses
 * for it.
 */
public abstract class AbstractType
{
  /**
   * The numeric value of this constant.
   */
  protected final int mTypeValue;


  protected AbstractType(final int pTypeValue)
  {
    mTypeValue = pTypeValue;
  }


  public final int getTypeValue()
  {
    return mTypeValue;
  }


  /**
   * Tells whether two constants stand for the same value; two nulls are equal.
   */
  public static boolean equals(final AbstractType pFirst, final AbstractType pSecond)
  {
    if (pFirst == null || pSecond == null)
    {
      return pFirst == pSecond;
    }
    // Constants of different subclasses never match even with the same number, so a value of 2 in
    // another type is not equal to FOLDER.
    return pFirst.getClass() == pSecond.getClass() && pFirst.mTypeValue == pSecond.mTypeValue;
  }
}
