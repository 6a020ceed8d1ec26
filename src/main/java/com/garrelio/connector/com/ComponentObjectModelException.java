package com.garrelio.connector.com;

/**
 * Thrown when a call through the COM bridge fails.
 */
public class ComponentObjectModelException extends RuntimeException
{
  /**
   * Unchecked, so COM calls need not declare it.
   */
  public ComponentObjectModelException(final String pMessage)
  {
    super(pMessage);
  }
}
