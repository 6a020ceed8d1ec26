/*
 * Lists Outlook object classes as constants, each carrying the number that the Class property of
 * an Outlook object reports, so code can compare a Class value it has read against them through
 * getTypeValue or AbstractType.equals.
 */
package com.garrelio.connector.ms.outlook.util;

import com.garrelio.util.AbstractType;

/**
 * The values of the Class property that every Outlook object holds (Outlook's OlObjectClass).
 */
public class ObjectClass extends AbstractType
{
  /**
   * The numbers are not consecutive, so a Class value missing from this list has no constant here.
   */
  public static final ObjectClass FOLDER = new ObjectClass(2);
  public static final ObjectClass APPOINTMENT = new ObjectClass(26);
  public static final ObjectClass EXPLORER = new ObjectClass(34);
  public static final ObjectClass INSPECTOR = new ObjectClass(35);
  public static final ObjectClass CONTACT = new ObjectClass(40);
  public static final ObjectClass DOCUMENT = new ObjectClass(41);
  public static final ObjectClass JOURNAL = new ObjectClass(42);
  public static final ObjectClass MAIL = new ObjectClass(43);
  public static final ObjectClass NOTE = new ObjectClass(44);
  public static final ObjectClass POST = new ObjectClass(45);
  public static final ObjectClass REPORT = new ObjectClass(46);
  public static final ObjectClass REMOTE = new ObjectClass(47);
  public static final ObjectClass TASK = new ObjectClass(48);
  public static final ObjectClass TASK_REQUEST = new ObjectClass(49);
  public static final ObjectClass TASK_REQUEST_UPDATE = new ObjectClass(50);
  public static final ObjectClass TASK_REQUEST_ACCEPT = new ObjectClass(51);
  public static final ObjectClass TASK_REQUEST_DECLINE = new ObjectClass(52);
  public static final ObjectClass MEETING_REQUEST = new ObjectClass(53);
  public static final ObjectClass MEETING_CANCELLATION = new ObjectClass(54);
  public static final ObjectClass MEETING_RESPONSE_NEGATIVE = new ObjectClass(55);
  public static final ObjectClass MEETING_RESPONSE_POSITIVE = new ObjectClass(56);
  public static final ObjectClass MEETING_RESPONSE_TENTATIVE = new ObjectClass(57);
  public static final ObjectClass DISTRIBUTION_LIST = new ObjectClass(69);


  /**
   * Private, so these constants are the only instances. AbstractType.equals treats two of them as
   * equal only when both class and number match, and since no number appears twice here, that
   * means the same constant.
   */
  private ObjectClass(final int pTypeValue)
  {
    super(pTypeValue);
  }
}
