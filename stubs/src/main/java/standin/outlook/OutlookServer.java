/*
 * Stand-in for Outlook behind Windows COM: the COM server registered for the ProgID
 * "Outlook.Application" (in META-INF/services). Every connection gets the application object of
 * the one Outlook of this JVM (see OutlookObject).
 */
package standin.outlook;

import com.garrelio.connector.com.IComServer;
import com.garrelio.connector.com.IDispatch;

public class OutlookServer implements IComServer
{
  public String getProgId()
  {
    return "Outlook.Application";
  }


  public IDispatch createObject()
  {
    return OutlookObject.application();
  }
}
