package com.garrelio.connector.ms.outlook.account;

import com.garrelio.connector.com.Dispatch;

/**
 * Hosts the properties of an Account object.
 *
 */
public class Account
{
  // Fields
  private Dispatch dispatch;


  /**
   * Standard constructor.
   */
  public Account(final Dispatch pDispatch)
  {
    super();
    dispatch = pDispatch;
  }


  /**
   * Returns an Dispatch to the COM object accessed by this class.
   *
   * @return The dispatch to the COM object.
   *
   */
  public Dispatch getDispatch()
  {
    // This is the dispatch given to the constructor. This class never replaces it.
    return dispatch;
  }


  /**
   * Returns the type of the account. This property is equivalent to the AccountType property
   * in the Outlook object model.
   *
   * @return the type of the account or null if it is unknown
   *
   */
  public AccountType getAccountType()
  {
    // The numeric type goes through AccountType.getById, which returns null for any value it does
    // not define, including 4.
    return AccountType.getById(dispatch.invokeGetter("AccountType").getAsInt());
  }


  /**
   * Returns a string that indicates the display name of the account. For example, "Work Email."
   * This property is equivalent to the DisplayName property in the Outlook object model.
   *
   * @return the display name or null if it failed
   */
  public String getDisplayName()
  {
    return dispatch.invokeGetter("DisplayName").getString();
  }


  /**
   * Returns a string that indicates the user name associated with the account, such as
   * "John Doe". This property is equivalent to the UserName property in the Outlook object model.
   *
   * @return the user name or null if it failed
   *
   */
  public String getUserName()
  {
    return dispatch.invokeGetter("UserName").getString();
  }


  /**
   * Returns a string that indicates the e-mail address of the account. For example, "someone@example.com."
   * This property is equivalent to the SmtpAddress property in the Outlook object model.
   *
   * @return the e-mail address
   *
   */
  public String getSmtpAddress()
  {
    return dispatch.invokeGetter("SmtpAddress").getString();
  }
}
