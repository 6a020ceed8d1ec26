package com.garrelio.connector.com;

/**
 * A COM server registered for a ProgID, such as "Outlook.Application". The bridge finds the
 * servers at run time through java.util.ServiceLoader, the way Windows finds them in its registry.
 */
public interface IComServer
{
  /**
   * Returns the ProgID this server is registered for.
   */
  String getProgId();

  /**
   * Creates (or connects to) the server's application object.
   */
  IDispatch createObject();
}
