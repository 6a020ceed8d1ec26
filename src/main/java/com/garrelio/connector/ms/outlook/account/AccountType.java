package com.garrelio.connector.ms.outlook.account;

import com.garrelio.util.AbstractType;

/**
 * Defines the type of an Account. This type is used when retrieving an
 * account type from the {@link Account#getAccountType()} method.
 *
 */
public class AccountType extends AbstractType
{
  // Available type values
  public static final AccountType EXCHANGE = new AccountType(0);
  /**
   * Values 0, 1, 2, 3 and 5 are defined. There is no constant for 4, so getById(4) returns null.
   */
  public static final AccountType IMAP = new AccountType(1);
  public static final AccountType POP3 = new AccountType(2);
  public static final AccountType HTTP = new AccountType(3);
  public static final AccountType OTHER_ACCOUNT = new AccountType(5);


  /**
   * Standard constructor.
   */
  private AccountType(final int pEntityTypeValue)
  {
    // The constructor is private, so these five constants are the only instances.
    super(pEntityTypeValue);
  }


  /**
   * Get an account type from a specified id.
   *
   * @return the account type or null
   */
  public static AccountType getById(final int pId)
  {
    // Ids are compared against mTypeValue in declaration order. Any unknown id, including a
    // negative one, falls through to null.
    if (EXCHANGE.mTypeValue == pId)
    {
      return EXCHANGE;
    }
    else if (IMAP.mTypeValue == pId)
    {
      return IMAP;
    }
    else if (POP3.mTypeValue == pId)
    {
      return POP3;
    }
    else if (HTTP.mTypeValue == pId)
    {
      return HTTP;
    }
    else if (OTHER_ACCOUNT.mTypeValue == pId)
    {
      return OTHER_ACCOUNT;
    }
    else
    {
      return null;
    }
  }


  /**
   * Returns true if this type represents an Exchange account
   *
   * @return true if this type represents Exchange
   */
  public boolean isExchange()
  {
    // Since getById can return null, check the result before calling any of these predicates.
    return equals(this, EXCHANGE);
  }


  /**
   * Returns true if this type represents an IMAP account
   *
   * @return true if this type represents IMAP
   */
  public boolean isImap()
  {
    return equals(this, IMAP);
  }


  /**
   * Returns true if this type represents a POP3 account
   *
   * @return true if this type represents POP3
   */
  public boolean isPop3()
  {
    return equals(this, POP3);
  }


  /**
   * Returns true if this type represents an HTTP account
   *
   * @return true if this type represents HTTP
   */
  public boolean isHttp()
  {
    return equals(this, HTTP);
  }


  /**
   * Returns true if this type represents an OTHER account
   *
   * @return true if this type represents an OTHER account
   */
  public boolean isOtherAccount()
  {
    return equals(this, OTHER_ACCOUNT);
  }
}
