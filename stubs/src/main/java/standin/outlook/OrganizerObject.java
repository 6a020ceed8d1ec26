/*
 * Stand-in for Outlook behind Windows COM: the objects of its organizer parts that are not items
 * of a folder: the recurrence pattern of an appointment or task (Class 28) with its exceptions
 * (Class 30, in an Exceptions collection, 29), an occurrence of a recurring appointment (26), a
 * task request (49) and a reminder (101; the Reminders, 100, are a collection over the
 * application's list of them). It also carries out the members that contacts, tasks, journal
 * entries and appointments have beyond those of every item.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizerObject extends OutlookObject
{
  private static final long serialVersionUID = 1L;

  // Class numbers
  static final int APPOINTMENT = 26;
  static final int PATTERN = 28;
  static final int EXCEPTIONS = 29;
  static final int EXCEPTION = 30;
  static final int CONTACT = 40;
  static final int JOURNAL = 42;
  static final int TASK = 48;
  static final int TASK_REQUEST = 49;
  static final int REMINDERS = 100;
  static final int REMINDER = 101;

  // The started timers of journal entries; like Outlook's they last while it runs
  private static final Map<OutlookObject, Long> sTimers = new HashMap<OutlookObject, Long>();

  // Fields
  private OutlookObject mTarget;
  private Date mDate;


  /**
   * pTarget: a pattern's item, an occurrence's pattern, a task request's task.
   */
  private OrganizerObject(final OutlookObject pParent, final int pClass, final OutlookObject pTarget)
  {
    super(pParent, pClass);
    mTarget = pTarget;
  }


  /**
   * The members of an item of the given Class beyond those of every item.
   */
  static String members(final int pClass)
  {
    switch (pClass)
    {
      case APPOINTMENT: return " getrecurrencepattern clearrecurrencepattern ";
      case CONTACT: return " addpicture removepicture forwardasvcard ";
      case JOURNAL: return " starttimer stoptimer ";
      case TASK: return " getrecurrencepattern clearrecurrencepattern markcomplete assign send ";
      default: return "";
    }
  }


  /**
   * Carries out one of those members on the item.
   */
  static Variant callItem(final OutlookObject pItem, final String pName, final Variant[] pArgs)
  {
    switch (pName)
    {
      case "getrecurrencepattern":
        // The item recurs from now on: weekly, with no end, from its start
        if (pItem.mPattern == null)
        {
          pItem.mPattern = new OrganizerObject(pItem, PATTERN, pItem);
          pItem.mPattern.set("RecurrenceType", Variant.VT_I4, Integer.valueOf(1));
          pItem.mPattern.set("Interval", Variant.VT_I4, Integer.valueOf(1));
          pItem.mPattern.set("NoEndDate", Variant.VT_BOOL, Boolean.TRUE);
          pItem.mPattern.set("PatternStartDate", Variant.VT_DATE,
                             pItem.value(pItem.getClassNumber() == TASK ? "StartDate" : "Start"));
          setRecurring(pItem, true);
        }
        return wrap(pItem.mPattern);
      case "clearrecurrencepattern":
        pItem.mPattern = null;
        setRecurring(pItem, false);
        return new Variant();
      case "markcomplete":
        pItem.set("Complete", Variant.VT_BOOL, Boolean.TRUE);
        pItem.set("Status", Variant.VT_I4, Integer.valueOf(2));
        pItem.set("PercentComplete", Variant.VT_I4, Integer.valueOf(100));
        pItem.set("DateCompleted", Variant.VT_DATE, new Date());
        return new Variant();
      case "assign":
        // olDelegatedTask, olTaskDelegationUnknown until the assignee answers
        pItem.set("Ownership", Variant.VT_I4, Integer.valueOf(1));
        pItem.set("DelegationState", Variant.VT_I4, Integer.valueOf(1));
        return wrap(pItem);
      case "send":
        // The request for the assigned task, as the sender keeps it in Sent Items
        final OrganizerObject lRequest = new OrganizerObject(defaultFolder(5), TASK_REQUEST, pItem);
        lRequest.set("MessageClass", Variant.VT_BSTR, "IPM.TaskRequest");
        lRequest.set("Subject", Variant.VT_BSTR, pItem.value("Subject"));
        lRequest.call("save", pArgs);
        return new Variant();
      case "addpicture":
        if (!new File(pArgs[0].getString()).isFile())
        {
          throw new ComponentObjectModelException("Cannot open file " + pArgs[0].getString());
        }
        pItem.set("HasPicture", Variant.VT_BOOL, Boolean.TRUE);
        return new Variant();
      case "removepicture":
        pItem.set("HasPicture", Variant.VT_BOOL, Boolean.FALSE);
        return new Variant();
      case "forwardasvcard":
        final OutlookObject lMail = newItem(0, null, defaultFolder(16));
        lMail.set("Subject", Variant.VT_BSTR, pItem.get("FullName").getAsString());
        return wrap(lMail);
      case "starttimer":
        sTimers.put(pItem, Long.valueOf(System.currentTimeMillis()));
        return new Variant();
      case "stoptimer":
        final Long lStarted = sTimers.remove(pItem);
        if (lStarted != null)
        {
          final long lMinutes = (System.currentTimeMillis() - lStarted.longValue()) / 60000;
          pItem.set("Duration", Variant.VT_I4, Integer.valueOf(pItem.get("Duration").getAsInt() + (int) lMinutes));
        }
        return new Variant();
      default: return pItem.get(pName);
    }
  }


  private static void setRecurring(final OutlookObject pItem, final boolean pRecurring)
  {
    pItem.set("IsRecurring", Variant.VT_BOOL, Boolean.valueOf(pRecurring));
    // olApptMaster or olApptNotRecurring
    pItem.set("RecurrenceState", Variant.VT_I4, Integer.valueOf(pRecurring ? 1 : 0));
  }


  /**
   * Returns the reminders: one for each item with its reminder set, kept (with its snooze) while
   * the item's reminder stays set.
   */
  static Variant reminders(final OutlookObject pApplication)
  {
    final List<OutlookObject> lList = pApplication.list("Reminders");
    final List<OutlookObject> lOld = new ArrayList<OutlookObject>(lList);
    lList.clear();
    ((OutlookObject) pApplication.value("Session")).find(o -> {
      if (o.get("ReminderSet").getAsBoolean())
      {
        lList.add(lOld.stream().filter(r -> r.value("Item") == o).findFirst().orElseGet(() -> newReminder(pApplication, o)));
      }
      return false;
    });
    return wrap(new OutlookCollection(pApplication, lList, REMINDERS));
  }


  private static OutlookObject newReminder(final OutlookObject pApplication, final OutlookObject pItem)
  {
    final OrganizerObject lReminder = new OrganizerObject(pApplication, REMINDER, null);
    Date lDate = (Date) pItem.value("ReminderTime");
    final Date lStart = (Date) pItem.value("Start");
    if (lDate == null && lStart != null)
    {
      lDate = new Date(lStart.getTime() - 60000L * pItem.get("ReminderMinutesBeforeStart").getAsInt());
    }
    lReminder.set("Item", Variant.VT_DISPATCH, pItem);
    lReminder.set("Caption", Variant.VT_BSTR, pItem.get("Subject").getAsString());
    lReminder.set("NextReminderDate", Variant.VT_DATE, lDate);
    lReminder.set("OriginalReminderDate", Variant.VT_DATE, lDate);
    return lReminder;
  }


  protected String getMembers()
  {
    switch (getClassNumber())
    {
      case PATTERN: return " getoccurrence exceptions ";
      case APPOINTMENT: return " save delete ";
      case TASK_REQUEST: return super.getMembers() + " getassociatedtask ";
      case REMINDER: return " dismiss snooze ";
      default: return "";
    }
  }


  public Variant invoke(final String pName, final int pFlags, final Variant[] pArgs)
  {
    // Setting the occurrences or the end date of a pattern ends it
    if (getClassNumber() == PATTERN && pFlags == Dispatch.PROPERTYPUT
        && (pName.equalsIgnoreCase("Occurrences") || pName.equalsIgnoreCase("PatternEndDate")))
    {
      set("NoEndDate", Variant.VT_BOOL, Boolean.FALSE);
    }
    // An occurrence shows the properties of its appointment that it has not of its own
    if (getClassNumber() == APPOINTMENT && pFlags == Dispatch.PROPERTYGET && getIdOfName(pName) == 0)
    {
      return ((OrganizerObject) mTarget).mTarget.invoke(pName, pFlags, pArgs);
    }
    return super.invoke(pName, pFlags, pArgs);
  }


  protected Variant call(final String pName, final Variant[] pArgs)
  {
    switch (getClassNumber() + " " + pName)
    {
      case PATTERN + " getoccurrence":
        // An occurrence of the appointment starting at the given time, as long as the appointment
        final OutlookObject lItem = mTarget;
        final OrganizerObject lOccurrence = new OrganizerObject(lItem.mParent, APPOINTMENT, this);
        lOccurrence.mDate = pArgs[0].getAsDate();
        final long lLength = ((Date) lItem.value("End")).getTime() - ((Date) lItem.value("Start")).getTime();
        lOccurrence.set("Start", Variant.VT_DATE, lOccurrence.mDate);
        lOccurrence.set("End", Variant.VT_DATE, new Date(lOccurrence.mDate.getTime() + lLength));
        lOccurrence.set("RecurrenceState", Variant.VT_I4, Integer.valueOf(2));
        return wrap(lOccurrence);
      case PATTERN + " exceptions": return wrap(new OutlookCollection(this, list("Exceptions"), EXCEPTIONS));
      case APPOINTMENT + " save":
        // A changed occurrence becomes an exception of the pattern (olApptException)
        exception();
        set("RecurrenceState", Variant.VT_I4, Integer.valueOf(3));
        return new Variant();
      case APPOINTMENT + " delete":
        final OutlookObject lException = exception();
        lException.set("Deleted", Variant.VT_BOOL, Boolean.TRUE);
        lException.set("AppointmentItem", Variant.VT_EMPTY, null);
        return new Variant();
      case TASK_REQUEST + " getassociatedtask": return wrap(mTarget);
      case REMINDER + " dismiss":
        ((OutlookObject) value("Item")).set("ReminderSet", Variant.VT_BOOL, Boolean.FALSE);
        mParent.list("Reminders").remove(this);
        return new Variant();
      case REMINDER + " snooze":
        final int lMinutes = (pArgs.length > 0 ? pArgs[0].getAsInt() : 5);
        set("NextReminderDate", Variant.VT_DATE, new Date(System.currentTimeMillis() + 60000L * lMinutes));
        return new Variant();
      default: return super.call(pName, pArgs);
    }
  }


  /**
   * The exception of the pattern for this occurrence, added at the first change.
   */
  private OutlookObject exception()
  {
    final List<OutlookObject> lExceptions = mTarget.list("Exceptions");
    for (OutlookObject lException : lExceptions)
    {
      if (lException.value("AppointmentItem") == this)
      {
        return lException;
      }
    }
    final OrganizerObject lException = new OrganizerObject(mTarget, EXCEPTION, null);
    lException.set("OriginalDate", Variant.VT_DATE, mDate);
    lException.set("Deleted", Variant.VT_BOOL, Boolean.FALSE);
    lException.set("AppointmentItem", Variant.VT_DISPATCH, this);
    lExceptions.add(lException);
    return lException;
  }
}
