package com.garrelio.connector.exception;

/**
 * Thrown when the connector's native library can't be loaded.
 */
public class LibraryNotFoundException extends Exception
{
  // Fields
  private final String mLibraryName;


  /**
   * The message and the library name are kept separately, so callers can read the name or path
   * that failed without parsing the message text.
   */
  public LibraryNotFoundException(final String pMessage, final String pLibraryName)
  {
    super(pMessage);
    mLibraryName = pLibraryName;
  }


  /**
   * Returns the name or path of the library that could not be loaded.
   */
  public final String getLibraryName()
  {
    return mLibraryName;
  }
}
