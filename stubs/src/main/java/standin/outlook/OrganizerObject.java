/*
 * Stand-in for Outlook behind Windows COM: the objects of its organizer parts that are not items
 * of a folder: the recurrence pattern of an appointment or task (Class 28) with its exceptions
 * (Class 30, in an Exceptions collection, 29), an occurrence of a recurring appointment (26), a
 * task request or its answer (49 to 52) and a reminder (101; the Reminders, 100, are a collection
 * over the application's list of them, found by index or caption). A pattern's Occurrences and
 * PatternEndDate follow each other, its StartTime, EndTime and Duration are its item's. It also
 * carries out the members that contacts, tasks, journal entries and appointments have beyond those
 * of every item (an appointment sends a meeting request), gives the values Outlook derives (an
 * appointment's Duration, a contact's FullName and FileAs, a reminder's dates), lists the
 * occurrences of a recurring appointment, and computes free/busy.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
      case APPOINTMENT: return " getrecurrencepattern clearrecurrencepattern duration send forwardasvcal ";
      case CONTACT: return " addpicture removepicture forwardasvcard fullname fileas ";
      case JOURNAL: return " starttimer stoptimer ";
      case TASK:
        return " getrecurrencepattern clearrecurrencepattern markcomplete assign send cancelresponsestate skiprecurrence"
               + " respond ";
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
        // The item recurs from now on: weekly, with no end, from the day it starts
        if (pItem.mPattern == null)
        {
          final Date lFrom = (Date) pItem.value(pItem.getClassNumber() == TASK ? "StartDate" : "Start");
          pItem.mPattern = new OrganizerObject(pItem, PATTERN, pItem);
          pItem.mPattern.set("RecurrenceType", Variant.VT_I4, Integer.valueOf(1));
          pItem.mPattern.set("Interval", Variant.VT_I4, Integer.valueOf(1));
          pItem.mPattern.set("NoEndDate", Variant.VT_BOOL, Boolean.TRUE);
          pItem.mPattern.set("PatternStartDate", Variant.VT_DATE, (lFrom == null ? null : date(day(lFrom))));
          ((OrganizerObject) pItem.mPattern).follow("recurrencetype");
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
        if (pItem.getClassNumber() == APPOINTMENT)
        {
          // A meeting request to the appointment's recipients, sent and kept in Sent Items; the
          // appointment becomes a meeting (olMeeting) that the user organizes (olResponseOrganized)
          pItem.set("MeetingStatus", Variant.VT_I4, Integer.valueOf(1));
          pItem.set("ResponseStatus", Variant.VT_I4, Integer.valueOf(1));
          pItem.call("save", pArgs);
          final OutlookObject lMeeting = newItem(0, "IPM.Schedule.Meeting.Request", defaultFolder(16));
          lMeeting.set("Class", Variant.VT_I4, Integer.valueOf(53));
          lMeeting.set("Subject", Variant.VT_BSTR, pItem.get("Subject").getAsString());
          lMeeting.set("Body", Variant.VT_BSTR, pItem.get("Body").getAsString());
          for (OutlookObject lRecipient : pItem.list("Recipients"))
          {
            MessageObject.recipient(lMeeting, "Recipients", lRecipient.get("Name").getAsString(), lRecipient.value("Address"))
                .set("Type", Variant.VT_I4, lRecipient.value("Type"));
          }
          lMeeting.mAssociated = pItem;
          lMeeting.mapi().copyGlobalObjectId(pItem.mapi());
          lMeeting.call("send", pArgs);
          return new Variant();
        }
        // The request for the assigned task, as the sender keeps it in Sent Items
        final OrganizerObject lRequest = new OrganizerObject(defaultFolder(5), TASK_REQUEST, pItem);
        lRequest.set("MessageClass", Variant.VT_BSTR, "IPM.TaskRequest");
        lRequest.set("Subject", Variant.VT_BSTR, pItem.value("Subject"));
        // The request is only saved in Sent Items, and nothing reaches the task's recipients.
        // Outlook's Send sends the task request to them.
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
        // This mail only takes the contact's full name as its subject and has nothing attached.
        // Outlook's ForwardAsVcard attaches the contact as a vCard.
        final OutlookObject lMail = newItem(0, null, defaultFolder(16));
        lMail.set("Subject", Variant.VT_BSTR, pItem.call("fullname", pArgs).getAsString());
        return wrap(lMail);
      case "forwardasvcal":
        // A mail with the appointment attached
        final OutlookObject lVcal = newItem(0, null, defaultFolder(16));
        lVcal.set("Subject", Variant.VT_BSTR, pItem.get("Subject").getAsString());
        ((OutlookObject) lVcal.call("attachments", pArgs).getValue()).call("add", new Variant[]{wrap(pItem)});
        return wrap(lVcal);
      case "duration": return new Variant(Variant.VT_I4, Integer.valueOf(duration(pItem)));
      case "fullname":
      case "fileas":
        // Unless set, made from the name parts: "First Middle Last Suffix", filed as "Last, First"
        // (else as the full name, else as the company)
        if (pItem.value(pName) != null)
        {
          return pItem.get(pName);
        }
        final String lFullName = (pItem.value("FullName") != null ? pItem.get("FullName").getAsString()
                                  : names(pItem, " ", "FirstName", "MiddleName", "LastName", "Suffix"));
        final String lFileAs = (!pItem.get("LastName").getAsString().isEmpty() ? names(pItem, ", ", "LastName", "FirstName")
                                : !lFullName.isEmpty() ? lFullName : pItem.get("CompanyName").getAsString());
        return new Variant(Variant.VT_BSTR, (pName.equals("fullname") ? lFullName : lFileAs));
      case "cancelresponsestate":
        // olTaskSimple
        pItem.set("ResponseState", Variant.VT_I4, Integer.valueOf(0));
        return new Variant();
      case "respond":
        // olTaskSimple makes the task a simple one again; olTaskAssign, olTaskAccept and
        // olTaskDecline answer with a task request of that kind, to be sent
        final int lResponse = pArgs[0].getAsInt();
        pItem.set("ResponseState", Variant.VT_I4, Integer.valueOf(lResponse));
        if (lResponse == 0)
        {
          return wrap(pItem);
        }
        final OrganizerObject lAnswer = new OrganizerObject(defaultFolder(16), new int[]{49, 51, 52}[lResponse - 1], pItem);
        lAnswer.set("MessageClass", Variant.VT_BSTR, "IPM.TaskRequest" + new String[]{"", ".Accept", ".Decline"}[lResponse - 1]);
        lAnswer.set("Subject", Variant.VT_BSTR, pItem.get("Subject").getAsString());
        return wrap(lAnswer);
      case "skiprecurrence":
        // The task moves on to its next occurrence; false when it has none
        final Date lStartDate = (Date) pItem.value("StartDate");
        if (pItem.mPattern == null || lStartDate == null)
        {
          return new Variant(Variant.VT_BOOL, Boolean.FALSE);
        }
        for (Date lDay : dates(pItem.mPattern, Integer.MAX_VALUE, until(pItem.mPattern, null)))
        {
          if (lDay.after(lStartDate))
          {
            final long lShift = lDay.getTime() - date(day(lStartDate)).getTime();
            for (String lName : List.of("StartDate", "DueDate"))
            {
              if (pItem.value(lName) != null)
              {
                pItem.set(lName, Variant.VT_DATE, new Date(((Date) pItem.value(lName)).getTime() + lShift));
              }
            }
            return new Variant(Variant.VT_BOOL, Boolean.TRUE);
          }
        }
        return new Variant(Variant.VT_BOOL, Boolean.FALSE);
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


  /**
   * Setting an appointment's Start keeps its duration (its End moves), setting its Duration moves
   * its End; setting a task Complete completes it. Tells whether the property is one not kept.
   */
  static boolean put(final OutlookObject pItem, final String pName, final Variant pValue)
  {
    switch (pItem.getClassNumber() + " " + pName.toLowerCase())
    {
      case APPOINTMENT + " start":
        pItem.set("End", Variant.VT_DATE, new Date(pValue.getAsDate().getTime() + 60000L * duration(pItem)));
        return false;
      case APPOINTMENT + " duration":
        final Date lStart = (Date) pItem.value("Start");
        if (lStart != null)
        {
          pItem.set("End", Variant.VT_DATE, new Date(lStart.getTime() + 60000L * pValue.getAsInt()));
        }
        return (lStart != null);
      case TASK + " complete":
        if (pValue.getAsBoolean())
        {
          callItem(pItem, "markcomplete", null);
        }
        return false;
      default: return false;
    }
  }


  /**
   * The minutes from an appointment's Start to its End; a new one lasts 30, as in Outlook.
   */
  private static int duration(final OutlookObject pItem)
  {
    final Date lStart = (Date) pItem.value("Start");
    final Date lEnd = (Date) pItem.value("End");
    return (lStart == null || lEnd == null ? 30 : (int) ((lEnd.getTime() - lStart.getTime()) / 60000));
  }


  private static String names(final OutlookObject pItem, final String pSeparator, final String... pNames)
  {
    return Stream.of(pNames).map(n -> pItem.get(n).getAsString()).filter(n -> !n.isEmpty())
        .collect(Collectors.joining(pSeparator));
  }


  private static LocalDate day(final Date pDate)
  {
    return pDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
  }


  private static Date date(final LocalDate pDay)
  {
    return Date.from(pDay.atStartOfDay(ZoneId.systemDefault()).toInstant());
  }


  /**
   * The days (at midnight) on which the pattern recurs from its start, at most pMax of them, up to
   * pUntil (null: for a hundred years). olRecursDaily every Interval days; olRecursWeekly on the
   * DayOfWeekMask days every Interval weeks (from Sunday); olRecursMonthly on DayOfMonth and
   * olRecursMonthNth on the Instance-th (5: last) of the DayOfWeekMask days, every Interval
   * months; olRecursYearly and olRecursYearNth the same in MonthOfYear, every Interval / 12 years.
   */
  static List<Date> dates(final OutlookObject pPattern, final int pMax, final Date pUntil)
  {
    final List<Date> lDates = new ArrayList<Date>();
    if (pPattern.value("PatternStartDate") == null)
    {
      return lDates;
    }
    final LocalDate lStart = day((Date) pPattern.value("PatternStartDate"));
    final LocalDate lEnd = (pUntil == null ? lStart.plusYears(100) : day(pUntil));
    final int lType = pPattern.get("RecurrenceType").getAsInt();
    final int lInterval = Math.max(1, pPattern.get("Interval").getAsInt());
    final int lMask = pPattern.get("DayOfWeekMask").getAsInt();
    final int lInstance = pPattern.get("Instance").getAsInt();
    for (LocalDate lDay = lStart; lDates.size() < pMax && !lDay.isAfter(lEnd); lDay = lDay.plusDays(1))
    {
      final long lDays = ChronoUnit.DAYS.between(lStart, lDay);
      final long lMonths = ChronoUnit.MONTHS.between(lStart.withDayOfMonth(1), lDay.withDayOfMonth(1));
      final boolean lWeekday = (lMask & 1 << lDay.getDayOfWeek().getValue() % 7) != 0;
      final boolean lNth = (lInstance == 5 ? lDay.plusDays(7).getMonthValue() != lDay.getMonthValue()
                            : (lDay.getDayOfMonth() + 6) / 7 == lInstance);
      final boolean lDayOfMonth = (lDay.getDayOfMonth() == pPattern.get("DayOfMonth").getAsInt());
      final boolean lYear = (lDay.getMonthValue() == pPattern.get("MonthOfYear").getAsInt()
                             && (lDay.getYear() - lStart.getYear()) % Math.max(1, lInterval / 12) == 0);
      final boolean[] lRecurs = {lDays % lInterval == 0,
                                 lWeekday && (lDays + lStart.getDayOfWeek().getValue() % 7) / 7 % lInterval == 0,
                                 lMonths % lInterval == 0 && lDayOfMonth, lMonths % lInterval == 0 && lWeekday && lNth,
                                 false, lYear && lDayOfMonth, lYear && lWeekday && lNth};
      if (lRecurs[lType])
      {
        lDates.add(date(lDay));
      }
    }
    return lDates;
  }


  /**
   * The earlier of the pattern's end, if it has one, and the given date (null: none).
   */
  private static Date until(final OutlookObject pPattern, final Date pDate)
  {
    final Date lEnd = (pPattern.get("NoEndDate").getAsBoolean() ? null : (Date) pPattern.value("PatternEndDate"));
    return (lEnd == null || (pDate != null && pDate.before(lEnd)) ? pDate : lEnd);
  }


  /**
   * Free/busy (FreeBusy, GetFreeBusy: start, minutes a character, complete format) from the
   * calendar's appointments and their occurrences: 30 days from the start, a character an
   * interval, "0" when free, else "1", or in the complete format the highest BusyStatus in it
   * (olTentative 1, olBusy 2, olOutOfOffice 3). The stand-in keeps one mailbox, whose calendar
   * stands for every recipient's.
   */
  static Variant freeBusy(final Variant[] pArgs)
  {
    final long lFrom = pArgs[0].getAsDate().getTime();
    final long lStep = 60000L * pArgs[1].getAsInt();
    final boolean lComplete = (pArgs.length > 2 && pArgs[2].getAsBoolean());
    final char[] lSlots = new char[(int) (30 * 86400000L / lStep)];
    Arrays.fill(lSlots, '0');
    defaultFolder(9).find(o -> {
      final int lStatus = o.get("BusyStatus").getAsInt();
      if (o.value("Start") != null && o.value("End") != null && lStatus > 0)
      {
        for (OutlookObject lTime : occurrences(o, new Date(lFrom + lStep * lSlots.length)))
        {
          final long lLast = Math.min(lSlots.length, -Math.floorDiv(lFrom - ((Date) lTime.value("End")).getTime(), lStep));
          for (long i = Math.max(0, Math.floorDiv(((Date) lTime.value("Start")).getTime() - lFrom, lStep)); i < lLast; i++)
          {
            lSlots[(int) i] = (char) Math.max(lSlots[(int) i], (lComplete ? '0' + lStatus : '1'));
          }
        }
      }
      return false;
    });
    return new Variant(Variant.VT_BSTR, new String(lSlots));
  }


  /**
   * An appointment, or each occurrence of a recurring one up to the given date (null: the
   * pattern's end, or a hundred years on): at the appointment's time of day, or as its exception
   * has it, a deleted one left out.
   */
  static List<OutlookObject> occurrences(final OutlookObject pItem, final Date pUntil)
  {
    if (pItem.mPattern == null || pItem.getClassNumber() != APPOINTMENT)
    {
      return List.of(pItem);
    }
    final List<OutlookObject> lOccurrences = new ArrayList<OutlookObject>();
    final ZoneId lZone = ZoneId.systemDefault();
    for (Date lDay : dates(pItem.mPattern, Integer.MAX_VALUE, until(pItem.mPattern, pUntil)))
    {
      final OutlookObject lException = pItem.mPattern.list("Exceptions").stream()
          .filter(e -> day((Date) e.value("OriginalDate")).equals(day(lDay))).findFirst().orElse(null);
      final Date lAt = Date.from(day(lDay).atTime(((Date) pItem.value("Start")).toInstant().atZone(lZone).toLocalTime())
                                 .atZone(lZone).toInstant());
      final Variant lOccurrence = (lException != null ? lException.get("AppointmentItem")
                                   : pItem.mPattern.call("getoccurrence", new Variant[]{new Variant(Variant.VT_DATE, lAt)}));
      if (lOccurrence.getValue() != null)
      {
        lOccurrences.add((OutlookObject) lOccurrence.getValue());
      }
    }
    return lOccurrences;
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
    return wrap(new Reminders(pApplication, lList));
  }


  private static OutlookObject newReminder(final OutlookObject pApplication, final OutlookObject pItem)
  {
    final OrganizerObject lReminder = new OrganizerObject(pApplication, REMINDER, null);
    final Date lDate = reminderDate(pItem);
    lReminder.set("Item", Variant.VT_DISPATCH, pItem);
    lReminder.set("Caption", Variant.VT_BSTR, pItem.get("Subject").getAsString());
    lReminder.set("NextReminderDate", Variant.VT_DATE, lDate);
    lReminder.set("OriginalReminderDate", Variant.VT_DATE, lDate);
    return lReminder;
  }


  /**
   * When an item's reminder is due: its ReminderTime, or for an appointment its Start less
   * ReminderMinutesBeforeStart.
   */
  private static Date reminderDate(final OutlookObject pItem)
  {
    final Date lStart = (Date) pItem.value("Start");
    return (lStart == null ? (Date) pItem.value("ReminderTime")
            : new Date(lStart.getTime() - 60000L * pItem.get("ReminderMinutesBeforeStart").getAsInt()));
  }


  /**
   * After an item is saved: its reminder follows a changed Start or ReminderMinutesBeforeStart.
   */
  static void saved(final OutlookObject pItem)
  {
    final Date lDate = reminderDate(pItem);
    for (OutlookObject lReminder : application().list("Reminders"))
    {
      if (lReminder.value("Item") == pItem && lDate != null && !lDate.equals(lReminder.value("OriginalReminderDate")))
      {
        lReminder.set("NextReminderDate", Variant.VT_DATE, lDate);
        lReminder.set("OriginalReminderDate", Variant.VT_DATE, lDate);
      }
    }
  }


  protected String getMembers()
  {
    switch (getClassNumber())
    {
      case PATTERN: return " getoccurrence exceptions ";
      case APPOINTMENT: return " save delete close ";
      case TASK_REQUEST: case 50: case 51: case 52: return super.getMembers() + " getassociatedtask ";
      case REMINDER: return " dismiss snooze ";
      default: return "";
    }
  }


  public Variant invoke(final String pName, final int pFlags, final Variant[] pArgs)
  {
    if (getClassNumber() == PATTERN)
    {
      // StartTime, EndTime and Duration are those of the pattern's item
      final int lTime = List.of("starttime", "endtime", "duration").indexOf(pName.toLowerCase());
      if (lTime >= 0)
      {
        return mTarget.invoke(new String[]{"Start", "End", "Duration"}[lTime], pFlags, pArgs);
      }
      if (pFlags == Dispatch.PROPERTYPUT)
      {
        final Variant lResult = super.invoke(pName, pFlags, pArgs);
        follow(pName.toLowerCase());
        return lResult;
      }
    }
    return super.invoke(pName, pFlags, pArgs);
  }


  Variant read(final String pName, final Variant... pArgs)
  {
    // An occurrence shows the properties of its appointment that it has not of its own
    return (getClassNumber() == APPOINTMENT && getIdOfName(pName) == 0 ? ((OrganizerObject) mTarget).mTarget.read(pName, pArgs)
            : super.read(pName, pArgs));
  }


  protected Variant call(final String pName, final Variant[] pArgs)
  {
    // Only a task request or its answer has it (see getMembers)
    if (pName.equals("getassociatedtask"))
    {
      return wrap(mTarget);
    }
    switch (getClassNumber() + " " + pName)
    {
      case PATTERN + " getoccurrence":
        // An occurrence of the appointment starting at the given time, as long as the appointment
        final OutlookObject lItem = mTarget;
        // Any date gives an occurrence here, even one the pattern never reaches. Outlook's
        // GetOccurrence raises an error when the appointment has no occurrence at that date and
        // time.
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
   * After a property of the pattern is set: Occurrences and PatternEndDate follow each other, and
   * setting either ends the pattern; a RecurrenceType takes its days from the start (its weekday,
   * day, month and week of the month).
   */
  private void follow(final String pName)
  {
    switch (pName)
    {
      case "occurrences":
        final List<Date> lDates = dates(this, get("Occurrences").getAsInt(), null);
        set("PatternEndDate", Variant.VT_DATE, (lDates.isEmpty() ? value("PatternStartDate") : lDates.get(lDates.size() - 1)));
        set("NoEndDate", Variant.VT_BOOL, Boolean.FALSE);
        break;
      case "patternenddate":
        set("Occurrences", Variant.VT_I4, Integer.valueOf(dates(this, Integer.MAX_VALUE, (Date) value("PatternEndDate")).size()));
        set("NoEndDate", Variant.VT_BOOL, Boolean.FALSE);
        break;
      case "recurrencetype":
        if (value("PatternStartDate") != null)
        {
          final LocalDate lStart = day((Date) value("PatternStartDate"));
          set("DayOfWeekMask", Variant.VT_I4, Integer.valueOf(1 << lStart.getDayOfWeek().getValue() % 7));
          set("DayOfMonth", Variant.VT_I4, Integer.valueOf(lStart.getDayOfMonth()));
          set("MonthOfYear", Variant.VT_I4, Integer.valueOf(lStart.getMonthValue()));
          set("Instance", Variant.VT_I4, Integer.valueOf((lStart.getDayOfMonth() + 6) / 7));
        }
        break;
      default: return;
    }
    changed();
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


  /**
   * The reminders: an item by its index or its caption; Remove dismisses it.
   */
  private static class Reminders extends OutlookCollection
  {
    private static final long serialVersionUID = 1L;


    Reminders(final OutlookObject pApplication, final List<OutlookObject> pList)
    {
      super(pApplication, pList, REMINDERS);
    }


    protected Variant call(final String pName, final Variant[] pArgs)
    {
      if (!pName.equals("item") && !pName.equals("remove"))
      {
        return super.call(pName, pArgs);
      }
      final Variant lReminder = (pArgs[0].getVariantType() != Variant.VT_BSTR ? super.call("item", pArgs)
          : wrap(mList.stream().filter(r -> r.get("Caption").getAsString().equalsIgnoreCase(pArgs[0].getString()))
                 .findFirst().orElse(null)));
      if (pName.equals("remove") && lReminder.getValue() != null)
      {
        ((OutlookObject) lReminder.getValue()).call("dismiss", pArgs);
      }
      return (pName.equals("item") ? lReminder : new Variant());
    }
  }
}
