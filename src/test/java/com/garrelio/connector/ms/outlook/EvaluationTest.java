package com.garrelio.connector.ms.outlook;

import static org.junit.Assert.*;

import java.util.prefs.Preferences;

import org.junit.Test;

/**
 * The trial's expiry path. Runs in a JVM of its own (surefire does not reuse forks), before any
 * connection has loaded the native core.
 */
public class EvaluationTest
{
  @Test
  public void anInstallDateOverSixtyDaysOldRefusesTheLoad() throws Exception
  {
    final Preferences lPrefs = Preferences.userNodeForPackage(Outlook.class);
    final long lSavedDate = lPrefs.getLong("install_date", 0);
    final String lSavedVersion = lPrefs.get("version", null);
    // 61 days back, one past the sixty-day limit: 61 × 86400000 ms.
    lPrefs.putLong("install_date", System.currentTimeMillis() - 61L * 86400000L);
    lPrefs.put("version", "2.1.1");
    try
    {
      new Outlook();
      fail("the evaluation period has ended");
    }
    catch (RuntimeException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("The evaluation period has ended."));
    }
    finally
    {
      // A value of 0 or null means the key was absent, so it is removed rather than written back.
      if (lSavedDate == 0) lPrefs.remove("install_date");
      else lPrefs.putLong("install_date", lSavedDate);
      if (lSavedVersion == null) lPrefs.remove("version");
      else lPrefs.put("version", lSavedVersion);
      // The restored values are written to the backing store so later JVMs see them.
      lPrefs.flush();
    }
  }
}
