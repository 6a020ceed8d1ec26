/*
 * Stand-in for Outlook behind Windows COM: a Folders or Items collection of a folder (or the
 * namespace's Folders, its stores). It counts, indexes (1-based, or a folder by Name), adds,
 * removes, walks with GetFirst/GetNext/GetLast/GetPrevious, restricts on a
 * "[Property] = 'value'" filter, and sorts by one property; SetColumns and ResetColumns do
 * nothing. It reads its folder's list live; Restrict gives a collection of the matching items as
 * they are then.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OutlookCollection extends OutlookObject
{
  private static final long serialVersionUID = 1L;

  // Class numbers of the collections
  static final int FOLDERS = 15;
  static final int ITEMS = 16;

  private static final String MEMBERS =
      " count item add remove getfirst getnext getlast getprevious restrict sort setcolumns resetcolumns ";

  private static final Pattern FILTER = Pattern.compile("\\s*\\[([^\\]]+)\\]\\s*=\\s*(?:'(.*)'|\"(.*)\"|(.*?))\\s*");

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
    final List<OutlookObject> lView = new ArrayList<OutlookObject>(mList);
    if (mSortProperty != null)
    {
      lView.sort((a, b) -> compare((Comparable) a.value(mSortProperty), (Comparable) b.value(mSortProperty)));
      if (mDescending)
      {
        Collections.reverse(lView);
      }
    }
    return lView;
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
    return (pIndex >= 0 && pIndex < lView.size() ? wrap(lView.get(pIndex)) : new Variant());
  }


  private static boolean matches(final OutlookObject pObject, final String pFilter)
  {
    final Matcher lMatcher = FILTER.matcher(pFilter);
    if (!lMatcher.matches())
    {
      throw new ComponentObjectModelException("Cannot parse condition: " + pFilter);
    }
    final String lWanted = (lMatcher.group(2) != null ? lMatcher.group(2)
                            : lMatcher.group(3) != null ? lMatcher.group(3) : lMatcher.group(4));
    return pObject.get(lMatcher.group(1)).getAsString().equalsIgnoreCase(lWanted);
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
        final List<OutlookObject> lMatching = new ArrayList<OutlookObject>();
        for (OutlookObject lObject : view())
        {
          if (matches(lObject, pArgs[0].getString()))
          {
            lMatching.add(lObject);
          }
        }
        return wrap(new OutlookCollection(mParent, lMatching, getClassNumber()));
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
