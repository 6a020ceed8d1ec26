package com.garrelio.connector.ms.outlook;

import static org.junit.Assert.*;

import com.garrelio.connector.exception.LibraryNotFoundException;

import java.io.File;

import org.junit.Test;

/**
 * Runs in a JVM of its own (surefire does not reuse forks), before any connection has loaded the
 * native core.
 */
public class NativeCoreTest
{
  @Test
  public void aMissingNativeCoreGivesLibraryNotFoundException() throws Exception
  {
    // The directory does not exist, so loading must fail.
    final String lPath = new File("missing/libmoyocore_x64.so").getAbsolutePath();
    // Set before any load. The exception must name exactly this path.
    Outlook.setLibraryPath(lPath);
    try
    {
      new Outlook();
      fail("the native core is missing");
    }
    catch (LibraryNotFoundException e)
    {
      assertEquals(lPath, e.getLibraryName());
    }
  }
}
