/*
 * Stand-in for Outlook behind Windows COM: the parts of messages and what items do with them. A
 * recipient (Class 4) is held in its item's Recipients list, or a distribution list's Members, or
 * by the namespace (CreateRecipient, GetRecipientFromID, CurrentUser); it resolves when it has an
 * e-mail address or its name is one, and then has a one-off entry id (display name, address type,
 * address) from which GetRecipientFromID and its AddressEntry read them back. An attachment (5)
 * keeps the bytes of the file it was added from; one by reference (olByReference) keeps the path
 * and is read at SaveAsFile. Recipients (17) and Attachments (18) are collections over an item's
 * lists; an item attached is kept as the file its SaveAs writes. Mail items send (signed by the
 * current user, filed under Sent Items), posts post (signed, saved in their folder), both reply
 * and forward (a new mail item in Drafts), as do journal entries, and meeting items, which also
 * send and forward as meeting items; a mail's To, CC and BCC are the names of its recipients of
 * each type; distribution lists add, remove and give their members. A saved item whose message
 * class is a document's, a remote item's or a report's takes that Class, as Outlook opens it.
 */
package standin.outlook;

import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;

public class MessageObject extends OutlookObject
{
  private static final long serialVersionUID = 1L;

  // Class numbers (and RECIPIENT 4, NAMESPACE 1)
  private static final int ATTACHMENT = 5;
  private static final int ADDRESS_ENTRY = 8;
  private static final int RECIPIENTS = 17;
  private static final int ATTACHMENTS = 18;
  private static final int MAIL = 43;
  private static final int POST = 45;
  private static final int DISTRIBUTION_LIST = 69;

  // The properties that name an item's recipients of each type (olTo 1, olCC 2, olBCC 3)
  private static final List<String> ADDRESSEES = List.of("to", "cc", "bcc");

  // The MAPI one-off provider's uid, version and flags, which begin a one-off entry id
  private static final String ONE_OFF = "00000000812B1FA4BEA310199D6E00DD010F540200000190";

  // The Class of an item by the beginning of its message class
  private static final Object[][] CLASSES = {{"IPM.Document", 41}, {"IPM.Remote", 47}, {"REPORT", 46}};

  // MAPI tags of the sender
  private static final int PR_SENDER_ENTRYID = 0x0C190102;
  private static final int PR_SENDER_NAME = 0x0C1A001F;
  private static final int PR_SENDER_ADDRTYPE = 0x0C1E001F;
  private static final int PR_SENDER_EMAIL_ADDRESS = 0x0C1F001F;

  // Fields
  private final String mList;
  private byte[] mData;


  /**
   * Creates a part of the owner's list of the given name (null: of no list).
   */
  private MessageObject(final OutlookObject pOwner, final String pList, final int pClass)
  {
    super(pOwner, pClass);
    mList = pList;
  }


  /**
   * The members of an object of the given Class (an item or the namespace) beyond its others.
   */
  static String members(final int pClass)
  {
    switch (pClass)
    {
      case NAMESPACE: return " createrecipient getrecipientfromid ";
      case MAIL: return " recipients attachments send reply replyall forward to cc bcc clearconversationindex ";
      case POST: return " attachments post reply forward clearconversationindex setacls ";
      case DISTRIBUTION_LIST: return " attachments addmember addmembers removemember removemembers getmember membercount ";
      // Journal entries, meeting items; appointments, tasks; contacts, documents, reports, remote items, task requests
      case 42: return " recipients attachments reply replyall forward ";
      case 53: case 54: case 55: case 56: case 57: return " recipients attachments send reply replyall forward ";
      case 26: case 48: return " recipients attachments ";
      case 40: case 41: case 46: case 47: case 49: case 50: case 51: case 52: return " attachments ";
      default: return "";
    }
  }


  /**
   * Carries out one of those members on the item or the namespace.
   */
  static Variant callItem(final OutlookObject pItem, final String pName, final Variant[] pArgs)
  {
    switch (pName)
    {
      case "createrecipient": return wrap(recipient(pItem, null, pArgs[0].getString(), null));
      case "getrecipientfromid":
        final OutlookObject lEntry = addressEntry(pArgs[0].getString());
        return (lEntry == null ? new Variant()
                : wrap(recipient(pItem, null, lEntry.get("Name").getAsString(), lEntry.value("Address"))));
      case "recipients": return wrap(new Parts(pItem, "Recipients", RECIPIENTS));
      case "attachments": return wrap(new Parts(pItem, "Attachments", ATTACHMENTS));
      case "send":
        sign(pItem);
        pItem.set("Sent", Variant.VT_BOOL, Boolean.TRUE);
        // Outlook hands a sent item to the transport and files a copy under Sent Items; this stub
        // only signs it and moves it there.
        pItem.call("move", new Variant[]{wrap(defaultFolder(5))});
        pItem.call("save", pArgs);
        return new Variant();
      case "post":
        sign(pItem);
        pItem.call("save", pArgs);
        return new Variant();
      case "reply":
      case "replyall":
      case "forward":
        return wrap(answer(pItem, pName));
      case "addmember":
      case "addmembers":
      case "removemember":
      case "removemembers":
        // Outlook resolves the recipients given; one that does not resolve is refused
        final Object lGiven = pArgs[0].getValue();
        for (OutlookObject lRecipient : (lGiven instanceof Parts ? ((Parts) lGiven).mList : List.of((OutlookObject) lGiven)))
        {
          final String lName = lRecipient.get("Name").getAsString();
          if (!((MessageObject) lRecipient).resolve())
          {
            throw new ComponentObjectModelException("Could not resolve the recipient " + lName);
          }
          final Object lAddress = lRecipient.value("Address");
          if (pName.startsWith("add"))
          {
            recipient(pItem, "Members", lName, lAddress);
          }
          else
          {
            pItem.list("Members").removeIf(m -> lAddress.equals(m.value("Address")));
          }
        }
        changed();
        return new Variant();
      case "getmember":
        final int lIndex = pArgs[0].getAsInt();
        final List<OutlookObject> lMembers = pItem.list("Members");
        return (lIndex >= 1 && lIndex <= lMembers.size() ? wrap(lMembers.get(lIndex - 1)) : new Variant());
      case "membercount": return new Variant(Variant.VT_I4, Integer.valueOf(pItem.list("Members").size()));
      case "to":
      case "cc":
      case "bcc":
        final int lType = ADDRESSEES.indexOf(pName) + 1;
        return new Variant(Variant.VT_BSTR, String.join("; ", pItem.list("Recipients").stream()
            .filter(r -> r.get("Type").getAsInt() == lType).map(r -> r.get("Name").getAsString()).toArray(String[]::new)));
      case "setacls": return new Variant(Variant.VT_BOOL, Boolean.TRUE);
      // "clearconversationindex": the stand-in keeps no conversation index
      default: return pItem.get(pName);
    }
  }


  /**
   * Setting To, CC or BCC of a mail makes the names given (separated by ";") its recipients of
   * that type; tells whether the property was one of these.
   */
  static boolean put(final OutlookObject pItem, final String pName, final Variant pValue)
  {
    final int lType = ADDRESSEES.indexOf(pName.toLowerCase()) + 1;
    if (pItem.getClassNumber() != MAIL || lType == 0)
    {
      return false;
    }
    pItem.list("Recipients").removeIf(r -> r.get("Type").getAsInt() == lType);
    for (String lName : pValue.getAsString().split(";"))
    {
      if (!lName.isBlank())
      {
        recipient(pItem, "Recipients", lName.trim(), null).set("Type", Variant.VT_I4, Integer.valueOf(lType));
      }
    }
    return true;
  }


  /**
   * The Class of the item by its message class.
   */
  static int classOf(final OutlookObject pItem)
  {
    final String lMessageClass = pItem.get("MessageClass").getAsString() + ".";
    for (Object[] lClass : CLASSES)
    {
      if (lMessageClass.startsWith(lClass[0] + "."))
      {
        return ((Integer) lClass[1]).intValue();
      }
    }
    return pItem.getClassNumber();
  }


  /**
   * A new recipient of the given name, and address if known, in the owner's list (null: none).
   */
  static MessageObject recipient(final OutlookObject pOwner, final String pList, final String pName, final Object pAddress)
  {
    final MessageObject lRecipient = new MessageObject(pOwner, pList, RECIPIENT);
    lRecipient.set("Name", Variant.VT_BSTR, pName);
    // olTo, olRequired, olAssociatedContact
    lRecipient.set("Type", Variant.VT_I4, Integer.valueOf(1));
    lRecipient.set("Resolved", Variant.VT_BOOL, Boolean.FALSE);
    if (pAddress != null)
    {
      lRecipient.set("Address", Variant.VT_BSTR, pAddress);
      lRecipient.resolve();
    }
    if (pList != null)
    {
      pOwner.list(pList).add(lRecipient);
    }
    return lRecipient;
  }


  private boolean resolve()
  {
    final String lName = get("Name").getAsString();
    // Outlook resolves a name against its address books; this stub resolves only an address
    // already set, or a name with '@' after its first character.
    final Object lAddress = (value("Address") != null ? value("Address") : lName.indexOf('@') > 0 ? lName : null);
    if (lAddress != null && !get("Resolved").getAsBoolean())
    {
      set("Address", Variant.VT_BSTR, lAddress);
      set("EntryID", Variant.VT_BSTR, ONE_OFF + HexFormat.of().withUpperCase()
          .formatHex((lName + "\0SMTP\0" + lAddress + "\0").getBytes(StandardCharsets.ISO_8859_1)));
      set("Resolved", Variant.VT_BOOL, Boolean.TRUE);
    }
    return get("Resolved").getAsBoolean();
  }


  /**
   * The address entry that a one-off entry id holds, or null.
   */
  private static OutlookObject addressEntry(final String pId)
  {
    if (pId == null || !pId.startsWith(ONE_OFF))
    {
      return null;
    }
    final String[] lParts = new String(HexFormat.of().parseHex(pId.substring(ONE_OFF.length())),
                                       StandardCharsets.ISO_8859_1).split("\0");
    final OutlookObject lEntry = new ListedObject((OutlookObject) application().value("Session"), "AddressEntries", ADDRESS_ENTRY);
    lEntry.set("Name", Variant.VT_BSTR, lParts[0]);
    lEntry.set("Type", Variant.VT_BSTR, lParts[1]);
    lEntry.set("Address", Variant.VT_BSTR, lParts[2]);
    lEntry.set("ID", Variant.VT_BSTR, pId);
    return lEntry;
  }


  /**
   * Makes the current user the sender of the item, in its properties and its MAPI properties.
   */
  private static void sign(final OutlookObject pItem)
  {
    final OutlookObject lUser = currentUser();
    pItem.set("SenderName", Variant.VT_BSTR, lUser.value("Name"));
    pItem.set("SenderEmailAddress", Variant.VT_BSTR, lUser.value("Address"));
    pItem.set("SenderEmailType", Variant.VT_BSTR, "SMTP");
    pItem.set("SentOn", Variant.VT_DATE, new Date());
    final MapiObject lMapi = pItem.mapi();
    lMapi.setProperty(PR_SENDER_NAME, new MapiPropertyValue(MapiPropertyValue.PT_UNICODE, lUser.value("Name")));
    lMapi.setProperty(PR_SENDER_ADDRTYPE, new MapiPropertyValue(MapiPropertyValue.PT_UNICODE, "SMTP"));
    lMapi.setProperty(PR_SENDER_EMAIL_ADDRESS, new MapiPropertyValue(MapiPropertyValue.PT_UNICODE, lUser.value("Address")));
    lMapi.setProperty(PR_SENDER_ENTRYID, new MapiPropertyValue(MapiPropertyValue.PT_BINARY,
                                                               HexFormat.of().parseHex((String) lUser.value("EntryID"))));
  }


  /**
   * A reply (to the sender), a reply to all (the sender and the recipients) or a forward (to no
   * one) of the item, with its subject and body.
   */
  private static OutlookObject answer(final OutlookObject pItem, final String pName)
  {
    final OutlookObject lMail = newItem(0, null, defaultFolder(16));
    // A meeting item forwards as a meeting item of its kind
    if (pName.equals("forward") && pItem.getClassNumber() >= 53 && pItem.getClassNumber() <= 57)
    {
      lMail.set("Class", Variant.VT_I4, Integer.valueOf(pItem.getClassNumber()));
    }
    lMail.set("Subject", Variant.VT_BSTR, (pName.equals("forward") ? "FW: " : "RE: ") + pItem.get("Subject").getAsString());
    // Outlook's Reply and Forward put a header of the original above its body, and Forward keeps
    // its attachments; here the body is copied as it is and no attachment follows.
    lMail.set("Body", Variant.VT_BSTR, pItem.get("Body").getAsString());
    if (!pName.equals("forward") && pItem.value("SenderName") != null)
    {
      recipient(lMail, "Recipients", pItem.get("SenderName").getAsString(), pItem.value("SenderEmailAddress"));
    }
    for (OutlookObject lRecipient : (pName.equals("replyall") ? pItem.list("Recipients") : List.<OutlookObject>of()))
    {
      recipient(lMail, "Recipients", lRecipient.get("Name").getAsString(), lRecipient.value("Address"));
    }
    return lMail;
  }


  private static byte[] read(final File pFile)
  {
    try
    {
      return Files.readAllBytes(pFile.toPath());
    }
    catch (IOException e)
    {
      throw new ComponentObjectModelException("Cannot find this file. Verify the path and file name are correct: " + pFile);
    }
  }


  /**
   * A new attachment of the item: Add(Source, Type, Position, DisplayName), the last three optional.
   * The source is a file, or an item, which is attached as the file its SaveAs writes (olEmbeddeditem).
   */
  private static MessageObject attachment(final OutlookObject pItem, final Variant[] pArgs)
  {
    final boolean lEmbedded = (pArgs[0].getVariantType() == Variant.VT_DISPATCH);
    final File lFile;
    try
    {
      lFile = (lEmbedded ? File.createTempFile("item", ".msg") : new File(pArgs[0].getString()));
    }
    catch (IOException e)
    {
      throw new ComponentObjectModelException("Cannot create a file for the item: " + e);
    }
    if (lEmbedded)
    {
      ((OutlookObject) pArgs[0].getValue()).call("saveas", new Variant[]{new Variant(Variant.VT_BSTR, lFile.getPath())});
    }
    final byte[] lData = read(lFile);
    if (lEmbedded)
    {
      lFile.delete();
    }
    final int lType = (pArgs.length > 1 ? pArgs[1].getAsInt() : lEmbedded ? 5 : 1);
    final MessageObject lAttachment = new MessageObject(pItem, "Attachments", ATTACHMENT);
    lAttachment.set("Type", Variant.VT_I4, Integer.valueOf(lType));
    lAttachment.set("Position", Variant.VT_I4, Integer.valueOf(pArgs.length > 2 ? pArgs[2].getAsInt() : 0));
    final String lName = (lEmbedded ? ((OutlookObject) pArgs[0].getValue()).get("Subject").getAsString() : lFile.getName());
    lAttachment.set("DisplayName", Variant.VT_BSTR, (pArgs.length > 3 ? pArgs[3].getString() : lName));
    lAttachment.set("FileName", Variant.VT_BSTR, (lEmbedded ? lName + ".msg" : lName));
    // olByReference: a link to the file
    if (lType == 4)
    {
      lAttachment.set("PathName", Variant.VT_BSTR, lFile.getAbsolutePath());
    }
    else
    {
      lAttachment.mData = lData;
    }
    pItem.list("Attachments").add(lAttachment);
    return lAttachment;
  }


  protected String getMembers()
  {
    return (getClassNumber() == RECIPIENT ? " resolve delete index addressentry freebusy " : " delete index saveasfile ");
  }


  private List<OutlookObject> siblings()
  {
    return (mList == null ? new ArrayList<OutlookObject>() : mParent.list(mList));
  }


  protected Variant call(final String pName, final Variant[] pArgs)
  {
    switch (pName)
    {
      case "resolve": return new Variant(Variant.VT_BOOL, Boolean.valueOf(resolve()));
      case "delete":
        siblings().remove(this);
        changed();
        return new Variant();
      case "index": return new Variant(Variant.VT_I4, Integer.valueOf(siblings().indexOf(this) + 1));
      case "addressentry": return wrap(addressEntry((String) value("EntryID")));
      case "freebusy": return OrganizerObject.freeBusy(pArgs);
      case "saveasfile":
        try
        {
          Files.write(new File(pArgs[0].getString()).toPath(), (mData != null ? mData : read(new File((String) value("PathName")))));
        }
        catch (IOException e)
        {
          throw new ComponentObjectModelException("Cannot save the attachment to " + pArgs[0].getString() + ": " + e);
        }
        return new Variant();
      default: return super.call(pName, pArgs);
    }
  }


  /**
   * The Recipients or Attachments of an item: Add adds to its list and Remove removes from it;
   * ResolveAll resolves each recipient and tells whether all are.
   */
  private static class Parts extends OutlookCollection
  {
    private static final long serialVersionUID = 1L;

    private final String mName;


    Parts(final OutlookObject pItem, final String pName, final int pClass)
    {
      super(pItem, pItem.list(pName), pClass);
      mName = pName;
    }


    protected String getMembers()
    {
      return super.getMembers() + " resolveall ";
    }


    protected Variant call(final String pName, final Variant[] pArgs)
    {
      switch (pName)
      {
        case "add":
          return wrap(getClassNumber() == RECIPIENTS ? recipient(mParent, mName, pArgs[0].getString(), null)
                      : attachment(mParent, pArgs));
        case "remove":
          mList.remove(pArgs[0].getAsInt() - 1);
          changed();
          return new Variant();
        case "resolveall":
          boolean lAll = true;
          for (OutlookObject lRecipient : mList)
          {
            lAll &= ((MessageObject) lRecipient).resolve();
          }
          return new Variant(Variant.VT_BOOL, Boolean.valueOf(lAll));
        default: return super.call(pName, pArgs);
      }
    }
  }
}
