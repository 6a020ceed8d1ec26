package com.garrelio.connector.ms.outlook.ui;

/**
 * An Outlook window: an {@link Explorer} or an {@link Inspector}.
 */
public interface OutlookWindow
{
  /**
   * Each implementation reports its own kind for callers to branch on.
   */
  OutlookWindowType getWindowType();
}
