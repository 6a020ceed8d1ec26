/*
 * Checks that a connection opens while the evaluation notice is showing. The connection can log
 * off and log back on to a named profile. A second connection made through createInstance reports
 * the same Outlook version. Once the native core has loaded, the library path can no longer be
 * changed.
 */
package com.garrelio.connector.ms.outlook;

import static org.junit.Assert.*;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.ComponentObjectModelException;

import java.awt.Frame;

import org.junit.Test;

public class OutlookTest
{
  @Test
  public void connectsBehindTheEvaluationNotice() throws Exception
  {
    final Outlook lOutlook = new Outlook();
    boolean lNoticeShown = false;
    for (Frame lFrame : Frame.getFrames())
    {
      // The notice counts only if a visible EvaluationDialog frame is found; the |= keeps a match
      // from any earlier frame.
      lNoticeShown |= (lFrame instanceof EvaluationDialog && lFrame.isVisible());
    }
    assertTrue(lNoticeShown);
    final String lVersion = lOutlook.getOutlookVersion();
    assertNotNull(lVersion);
    lOutlook.logoff();
    lOutlook.logon("Outlook");
    lOutlook.dispose();

    final Outlook lProfile = Outlook.createInstance(new ComManager(), "Outlook", "", false, true);
    assertEquals(lVersion, lProfile.getOutlookVersion());
    lProfile.dispose();
  }


  @Test(expected = ComponentObjectModelException.class)
  public void theLibraryPathCannotChangeOnceLoaded() throws Exception
  {
    new Outlook().dispose();
    // The core stays loaded even after dispose, so changing the path throws
    // ComponentObjectModelException.
    Outlook.setLibraryPath("moyocore_x64.so");
  }
}
