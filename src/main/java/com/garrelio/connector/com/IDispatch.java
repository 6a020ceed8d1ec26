package com.garrelio.connector.com;

/**
 * An automation object as the native core reaches it through its COM IDispatch interface. A
 * {@link Dispatch} forwards every getter, setter and method call to the object it wraps.
 */
public interface IDispatch
{
  /**
   * Returns the dispatch id of the given member name, or 0 when the object has no such member.
   */
  int getIdOfName(String pName);

  /**
   * Invokes the named member.
   *
   * @param pName the name of the property or method.
   * @param pFlags {@link Dispatch#METHOD}, {@link Dispatch#PROPERTYGET}, {@link Dispatch#PROPERTYPUT}
   * or {@link Dispatch#PROPERTYPUTREF}.
   * @param pArgs the arguments, or null for none.
   * @return the result; never null (an empty variant when the member returns nothing).
   * @throws ComponentObjectModelException if the object refuses the call.
   */
  Variant invoke(String pName, int pFlags, Variant[] pArgs);
}
