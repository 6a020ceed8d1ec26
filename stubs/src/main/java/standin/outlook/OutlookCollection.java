/*
 * Stand-in for Outlook behind Windows COM: a Folders or Items collection of a folder (or the
 * namespace's Folders, its stores). It counts, indexes (1-based, or a folder by Name), adds,
 * removes, walks with GetFirst/GetNext/GetLast/GetPrevious, restricts on a filter, and sorts by
 * one property; SetColumns and ResetColumns do nothing. It reads its folder's list live; Restrict
 * gives a collection of the matching items as they are then, in the collection's order, and with
 * IncludeRecurrences set the matching occurrences of recurring appointments in place of them.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Variant;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OutlookCollection extends OutlookObject
{
  private static final long serialVersionUID = 1L;

  // Class numbers of the collections
  static final int FOLDERS = 15;
  static final int ITEMS = 16;

  private static final String MEMBERS =
      " count item add remove getfirst getnext getlast getprevious restrict sort setcolumns resetcolumns ";

  // The tokens of a filter: a [Property], a "urn:...:property" (DASL) or a value in quotes, an
  // operator, a parenthesis, a word
  private static final Pattern TOKEN = Pattern.compile("\\s*(\\[[^\\]]*\\]|\"[^\"]*\"|'[^']*'|<>|<=|>=|[=<>()]|[^\\s()\\[\\]'\"<>=]+)");
  private static final List<String> OPERATORS = List.of("=", "<>", "<", ">", "<=", ">=", "LIKE");
  // A date value: month/day/year, then a time (with AM or PM, or 24-hour) or none
  private static final Pattern DATE =
      Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})(?:\\s+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AP]M)?)?", Pattern.CASE_INSENSITIVE);

  // Fields
  List<OutlookObject> mList;
  private int mCursor = -1;
  private String mSortProperty;
  private boolean mDescending = false;


  OutlookCollection(final OutlookObject pParent, final List<OutlookObject> pList, final int pClass)
  {
    super(pParent, pClass);
    mList = pList;
  }


  protected String getMembers()
  {
    return MEMBERS;
  }


  private List<OutlookObject> view()
  {
    return sorted(new ArrayList<OutlookObject>(mList));
  }


  private List<OutlookObject> sorted(final List<OutlookObject> pList)
  {
    if (mSortProperty != null)
    {
      pList.sort((a, b) -> compare((Comparable) a.read(mSortProperty).getValue(), (Comparable) b.read(mSortProperty).getValue()));
      if (mDescending)
      {
        Collections.reverse(pList);
      }
    }
    return pList;
  }


  private static int compare(final Comparable pFirst, final Comparable pSecond)
  {
    if (pFirst == null || pSecond == null)
    {
      return (pFirst == null ? (pSecond == null ? 0 : -1) : 1);
    }
    return pFirst.compareTo(pSecond);
  }


  private Variant at(final int pIndex)
  {
    final List<OutlookObject> lView = view();
    // An index out of range gives an empty Variant here for Item as well; Outlook raises an error
    // for Item, though GetNext and GetPrevious past either end give Nothing, as here.
    return (pIndex >= 0 && pIndex < lView.size() ? wrap(lView.get(pIndex)) : new Variant());
  }


  /**
   * A filter of Restrict or AdvancedSearch: conditions "[Property] op value" (in DASL the property
   * is urn:...:property, in double quotes or not, textdescription being the body), op one of = <> < > <=
   * >= and LIKE (% for any text), joined with AND, OR, NOT and parentheses. Text compares ignore
   * case; a date property's value is month/day/year with an optional time. An item without the
   * property meets no condition on it.
   */
  static Predicate<OutlookObject> filter(final String pFilter)
  {
    return new Filter(pFilter).parse();
  }


  private static final class Filter
  {
    private final String mText;
    private final List<String> mTokens = new ArrayList<String>();
    private int mAt = 0;


    Filter(final String pFilter)
    {
      mText = pFilter.trim();
      final Matcher lMatcher = TOKEN.matcher(mText);
      for (int lEnd = 0; lEnd < mText.length(); lEnd = lMatcher.end())
      {
        if (!lMatcher.find(lEnd) || lMatcher.start() != lEnd)
        {
          throw error();
        }
        mTokens.add(lMatcher.group(1));
      }
    }


    private ComponentObjectModelException error()
    {
      return new ComponentObjectModelException("Cannot parse condition: " + mText);
    }


    Predicate<OutlookObject> parse()
    {
      final Predicate<OutlookObject> lFilter = or();
      if (mAt < mTokens.size())
      {
        throw error();
      }
      return lFilter;
    }


    private boolean next(final String pToken)
    {
      final boolean lNext = (mAt < mTokens.size() && mTokens.get(mAt).equalsIgnoreCase(pToken));
      mAt += (lNext ? 1 : 0);
      return lNext;
    }


    private String take()
    {
      if (mAt == mTokens.size())
      {
        throw error();
      }
      return mTokens.get(mAt++);
    }


    private Predicate<OutlookObject> or()
    {
      Predicate<OutlookObject> lFilter = and();
      while (next("OR"))
      {
        lFilter = lFilter.or(and());
      }
      return lFilter;
    }


    private Predicate<OutlookObject> and()
    {
      Predicate<OutlookObject> lFilter = not();
      while (next("AND"))
      {
        lFilter = lFilter.and(not());
      }
      return lFilter;
    }


    private Predicate<OutlookObject> not()
    {
      if (next("NOT"))
      {
        return not().negate();
      }
      if (next("("))
      {
        final Predicate<OutlookObject> lFilter = or();
        if (!next(")"))
        {
          throw error();
        }
        return lFilter;
      }
      return condition();
    }


    private Predicate<OutlookObject> condition()
    {
      final String lProperty = take();
      final int lOperator = OPERATORS.indexOf(take().toUpperCase());
      final String lValue = take();
      if (!lProperty.matches("\\[.+\\]|\".+\"|[^'\"]*:.*") || lOperator < 0 || lValue.matches("[()=<>]|<>|<=|>="))
      {
        throw error();
      }
      final String lName = lProperty.replaceAll("^[\\[\"]|.*[:/]|[\\]\"]$", "").replaceAll("(?i)^textdescription$", "Body");
      final String lText = lValue.replaceAll("^'(.*)'$|^\"(.*)\"$", "$1$2");
      final Pattern lLike = Pattern.compile(Stream.of(lText.split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*")),
                                            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
      final Date lDate = date(lText);
      return o -> {
        final Variant lHeld = o.read(lName);
        if (lHeld.getValue() == null)
        {
          return false;
        }
        if (lOperator == 6)
        {
          return lLike.matcher(lHeld.getAsString()).matches();
        }
        // A date property wants a date
        if (lHeld.getValue() instanceof Date && lDate == null)
        {
          throw new ComponentObjectModelException("Cannot parse condition: " + mText + " ('" + lText + "' is not a date)");
        }
        final int lOrder = (lHeld.getValue() instanceof Date ? lHeld.getAsDate().compareTo(lDate)
                            : lHeld.getValue() instanceof Number && lText.matches("-?\\d+(\\.\\d+)?")
                            ? Double.compare(((Number) lHeld.getValue()).doubleValue(), Double.parseDouble(lText))
                            : lHeld.getAsString().compareToIgnoreCase(lText));
        return new boolean[]{lOrder == 0, lOrder != 0, lOrder < 0, lOrder > 0, lOrder <= 0, lOrder >= 0}[lOperator];
      };
    }


    /**
     * The value as a date (month/day/year with an optional time), or null when it is none.
     */
    private static Date date(final String pText)
    {
      final Matcher lDate = DATE.matcher(pText.trim());
      if (!lDate.matches())
      {
        return null;
      }
      final int lHour = (lDate.group(4) == null ? 0 : Integer.parseInt(lDate.group(4)));
      try
      {
        final LocalDateTime lTime = LocalDateTime.of(
            Integer.parseInt(lDate.group(3)), Integer.parseInt(lDate.group(1)), Integer.parseInt(lDate.group(2)),
            (lDate.group(7) == null ? lHour : lHour % 12 + (lDate.group(7).equalsIgnoreCase("PM") ? 12 : 0)),
            (lDate.group(5) == null ? 0 : Integer.parseInt(lDate.group(5))),
            (lDate.group(6) == null ? 0 : Integer.parseInt(lDate.group(6))));
        return Date.from(lTime.atZone(ZoneId.systemDefault()).toInstant());
      }
      catch (DateTimeException e)
      {
        return null;
      }
    }
  }


  protected Variant call(final String pName, final Variant[] pArgs)
  {
    switch (pName)
    {
      case "count": return new Variant(Variant.VT_I4, Integer.valueOf(mList.size()));
      case "item":
        if (pArgs[0].getVariantType() == Variant.VT_BSTR)
        {
          for (OutlookObject lObject : mList)
          {
            if (pArgs[0].getString().equalsIgnoreCase((String) lObject.value("Name")))
            {
              return wrap(lObject);
            }
          }
          // A name no folder has gives an empty Variant in this stub, where Outlook raises an
          // error that the object could not be found.
          return new Variant();
        }
        return at(pArgs[0].getAsInt() - 1);
      case "add":
        if (getClassNumber() == FOLDERS)
        {
          final int lItemType = (pArgs.length > 1 ? itemTypeOfFolder(pArgs[1].getAsInt())
                                 : mParent.get("DefaultItemType").getAsInt());
          return wrap(mParent.newFolder(pArgs[0].getString(), lItemType));
        }
        int lType = mParent.get("DefaultItemType").getAsInt();
        String lMessageClass = null;
        if (pArgs.length > 0 && pArgs[0].getVariantType() == Variant.VT_BSTR)
        {
          lMessageClass = pArgs[0].getString();
          lType = itemTypeOf(lMessageClass, lType);
        }
        else if (pArgs.length > 0)
        {
          lType = pArgs[0].getAsInt();
        }
        return wrap(newItem(lType, lMessageClass, mParent));
      case "remove":
        view().get(pArgs[0].getAsInt() - 1).detach();
        return new Variant();
      case "getfirst": return at(mCursor = 0);
      case "getnext": return at(++mCursor);
      case "getlast": return at(mCursor = mList.size() - 1);
      case "getprevious": return at(--mCursor);
      case "restrict":
        final Predicate<OutlookObject> lFilter = filter(pArgs[0].getString());
        final boolean lRecurrences = get("IncludeRecurrences").getAsBoolean();
        final List<OutlookObject> lMatching = new ArrayList<OutlookObject>();
        for (OutlookObject lObject : mList)
        {
          for (OutlookObject lOne : (lRecurrences ? OrganizerObject.occurrences(lObject, null) : List.of(lObject)))
          {
            if (lFilter.test(lOne))
            {
              lMatching.add(lOne);
            }
          }
        }
        return wrap(new OutlookCollection(mParent, sorted(lMatching), getClassNumber()));
      case "sort":
        mSortProperty = pArgs[0].getString().replace("[", "").replace("]", "").trim();
        mDescending = (pArgs.length > 1 && pArgs[1].getAsBoolean());
        return new Variant();
      // Every property of the items is at hand: the columns to cache change nothing
      case "setcolumns":
      case "resetcolumns":
        return new Variant();
      default: return super.call(pName, pArgs);
    }
  }
}
