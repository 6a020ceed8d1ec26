/*
 * Wraps a COM dispatch of one Outlook item and serves as the shared base for the typed item
 * wrappers. The static create() factory reads the item's Class once and picks the matching
 * subclass. The common item operations (save, move, copy, display and so on) forward to
 * invokeGetter/invokeMethod on the dispatch, and identity comes from the entry ID, cached in
 * itemId for equals and hashCode. The MAPI helpers all share one MapiProp, fetched lazily by
 * getMapiProp(). Typed getters force the type bits of the tag; name-based reads and deletes
 * resolve tags with hasIdOfName, while writes use getIdFromName. dispose() releases the cached
 * MapiProp before the dispatch.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;
import com.garrelio.connector.ms.outlook.contact.OutlookContact;
import com.garrelio.connector.ms.outlook.distlist.OutlookDistributionList;
import com.garrelio.connector.ms.outlook.document.OutlookDocument;
import com.garrelio.connector.ms.outlook.folder.OutlookFolder;
import com.garrelio.connector.ms.outlook.journal.OutlookJournal;
import com.garrelio.connector.ms.outlook.mail.OutlookMail;
import com.garrelio.connector.ms.outlook.mail.OutlookReport;
import com.garrelio.connector.ms.outlook.meeting.OutlookMeeting;
import com.garrelio.connector.ms.outlook.note.OutlookNote;
import com.garrelio.connector.ms.outlook.post.OutlookPost;
import com.garrelio.connector.ms.outlook.remote.OutlookRemoteItem;
import com.garrelio.connector.ms.outlook.task.OutlookTask;
import com.garrelio.connector.ms.outlook.task.OutlookTaskRequest;
import com.garrelio.connector.ms.outlook.util.Mapi;
import com.garrelio.connector.ms.outlook.util.ObjectClass;

import java.util.Date;

/**
 * This class represents a common base class for all Outlook items implementation.
 *
 */
public abstract class OutlookItem {

	/**
	 * Underlying COM object that every property read and method call goes through; it stays null
	 * when the no-argument constructor is used, so a subclass must assign it before any
	 * dispatch-based method runs.
	 */
	protected Dispatch mDispatch;

	/**
	 * Cached identity. It is filled by the first getItemId() call that sees a non-null entry ID;
	 * while the entry ID is null it stays null and is re-read on each call.
	 */
	private OutlookItemID itemId = null;

	/**
	 * Shared by every MAPI helper below; it is created on first use by getMapiProp() and released
	 * and cleared in dispose().
	 */
	private MapiProp cachedMapiProp = null;

	/**
	 * Creates an instance of Outlook item according to the <em>class</em>
	 * property of the given dispatch.
	 * @param itemDispatch
	 * @return an OutlookItem instance or null if the dispatch is null
	 */
	public static OutlookItem create(Dispatch itemDispatch) {

		// A null dispatch yields null rather than a DefaultOutlookItem, so callers must check the
		// result.
		if (itemDispatch == null) {
			return null;
		}

		int itemClass;
		// The Class getter is called once and its value is reused by every branch below. Five
		// meeting classes all map to OutlookMeeting, and four task-request classes all map to
		// OutlookTaskRequest.
		if ((itemClass = itemDispatch.invokeGetter("Class").getInt()) == ObjectClass.APPOINTMENT
				.getTypeValue()) {
			return new OutlookAppointment(itemDispatch);
		} else if (itemClass == ObjectClass.CONTACT.getTypeValue()) {
			return new OutlookContact(itemDispatch);
		} else if (itemClass == ObjectClass.JOURNAL.getTypeValue()) {
			return new OutlookJournal(itemDispatch);
		} else if (itemClass == ObjectClass.MAIL.getTypeValue()) {
			return new OutlookMail(itemDispatch);
		} else if (itemClass == ObjectClass.MEETING_REQUEST.getTypeValue()) {
			return new OutlookMeeting(itemDispatch);
		} else if (itemClass == ObjectClass.MEETING_CANCELLATION.getTypeValue()) {
			return new OutlookMeeting(itemDispatch);
		} else if (itemClass == ObjectClass.MEETING_RESPONSE_NEGATIVE.getTypeValue()) {
			return new OutlookMeeting(itemDispatch);
		} else if (itemClass == ObjectClass.MEETING_RESPONSE_POSITIVE.getTypeValue()) {
			return new OutlookMeeting(itemDispatch);
		} else if (itemClass == ObjectClass.MEETING_RESPONSE_TENTATIVE.getTypeValue()) {
			return new OutlookMeeting(itemDispatch);
		} else if (itemClass == ObjectClass.NOTE.getTypeValue()) {
			return new OutlookNote(itemDispatch);
		} else if (itemClass == ObjectClass.POST.getTypeValue()) {
			return new OutlookPost(itemDispatch);
		} else if (itemClass == ObjectClass.TASK.getTypeValue()) {
			return new OutlookTask(itemDispatch);
		} else if (itemClass == ObjectClass.DOCUMENT.getTypeValue()) {
			return new OutlookDocument(itemDispatch);
		} else if (itemClass == ObjectClass.REMOTE.getTypeValue()) {
			return new OutlookRemoteItem(itemDispatch);
		} else if (itemClass == ObjectClass.REPORT.getTypeValue()) {
			return new OutlookReport(itemDispatch);
		} else if (itemClass == ObjectClass.DISTRIBUTION_LIST.getTypeValue()) {
			return new OutlookDistributionList(itemDispatch);
		} else if (itemClass == ObjectClass.TASK_REQUEST_UPDATE.getTypeValue()) {
			return new OutlookTaskRequest(itemDispatch);
		} else if (itemClass == ObjectClass.TASK_REQUEST_ACCEPT.getTypeValue()) {
			return new OutlookTaskRequest(itemDispatch);
		} else if (itemClass == ObjectClass.TASK_REQUEST_DECLINE.getTypeValue()) {
			return new OutlookTaskRequest(itemDispatch);
		} else if (itemClass == ObjectClass.TASK_REQUEST.getTypeValue()) {
			return new OutlookTaskRequest(itemDispatch);
		} else {
			// Any class value not listed above still gets a wrapper, so create() never returns
			// null for a non-null dispatch.
			return new DefaultOutlookItem(itemDispatch);
		}

	}

	/**
	 * Leaves mDispatch null; the methods below would throw NullPointerException until a subclass
	 * sets it.
	 */
	public OutlookItem() {
	}

	public OutlookItem(Dispatch itemDispatch) {
		this.mDispatch = itemDispatch;
	}

	/**
	 * Returns dispatch instance of this item.
	 * 
	 * @return Dispatch
	 */
	public Dispatch getDispatch() {
		return mDispatch;
	}

	/**
	 * Disposes the cached MAPI property object and the dispatch.
	 */
	public void dispose() {
		// The MAPI property object is released first and the field cleared, so a later
		// getMapiProp() call would build a new one instead of reusing a disposed object.
		if (cachedMapiProp != null) {
			cachedMapiProp.dispose();
			cachedMapiProp = null;
		}
		if (mDispatch != null) {
			mDispatch.dispose();
		}
	}

	/**
	 * Returns the type of this item
	 * 
	 * @return OutlookItemType
	 */
	public abstract OutlookItemType getType();

	/**
	 * Creates an instance of certain OutlookItem subclass.
	 */
	protected abstract OutlookItem createInstance(Dispatch dispatch);

	/**
	 * Returns the id of this item, built from its entry ID.
	 * @return OutlookItemID
	 * @throws ComponentObjectModelException
	 */
	public OutlookItemID getItemId() throws ComponentObjectModelException {
		// Example: an item whose EntryID reads "00AB" gets OutlookItemID("00AB") on the first
		// call, and later calls return that same cached object without another COM call.
		if (itemId == null) {
			// An item that has not been saved may report no entry ID; in that case null is
			// returned and nothing is cached.
			String entryId = getEntryId();
			if (entryId != null) {
				itemId = new OutlookItemID(entryId);
			}
		}
		return itemId;
	}

	/**
	 * Checks two objects for equality.
	 * @param o1
	 * @param o2
	 * @return true if objects are equal
	 */
	private static boolean equalObjects(Object o1, Object o2) {
		if (o1 == o2) {
			// NOTE: reference equality includes case when both objects are null
			return true;
		}
		if (o1 == null || o2 == null) {
			// NOTE: if only one object is null then there is inequality
			return false;
		}
		// Both values are non-null here, so equality is decided by the first object's equals.
		return o1.equals(o2);
	}

	/**
	 * Two items are equal when they have the same item id; an item without an entry ID (not saved
	 * yet) equals no other item.
	 */
	public boolean equals(Object obj) {
		// both references being identical is shortcut
		if (obj == this) {
			return true;
		} else if (obj instanceof OutlookItem) {
			OutlookItem otherItem = (OutlookItem) obj;
			// getItemId() is called on this item first so that itemId is populated before the
			// field is read directly. An item without an entry ID therefore compares unequal to
			// every other wrapper. equals declares no checked exception, so any
			// ComponentObjectModelException from getItemId() must be unchecked and will propagate
			// from here.
			boolean result = true;

			// compares the item ids, read from Outlook where not cached yet
			result &= getItemId() != null && equalObjects(itemId, otherItem.getItemId());

			// Example: two wrappers obtained separately for the same stored item both read entry
			// ID "00AB"; their OutlookItemIDs are equal, so the result is true.
			return result;
		} else {
			return false;
		}
	}

	/**
	 * Hash code consistent with {@link #equals(Object)}.
	 */
	public int hashCode() {
		// Calling getItemId() fills the itemId field read next. Items equal under equals share an
		// entry ID string and therefore share a hash, and items without an entry ID all hash to 0.
		return (getItemId() != null) ? itemId.hashCode() : 0;
	}

	/**
	 * Returns the creation time property of this item.
	 * 
	 * @return Date
	 */
	public Date getCreationTime() {
		return mDispatch.invokeGetter("CreationTime").getDate();
	}

	/**
	 * Returns the entry ID property of this item.
	 * 
	 * @return String
	 */
	public String getEntryId() {
		// This reads the entry ID live on every call; only getItemId() caches it.
		return mDispatch.invokeGetter("EntryID").getString();
	}

	/**
	 * Returns the last modification time property of this item.
	 * 
	 * @return Date
	 */
	public Date getLastModificationTime() {
		return mDispatch.invokeGetter("LastModificationTime").getDate();
	}

	/**
	 * Deletes this item.
	 */
	public void delete() {
		mDispatch.invokeMethod("Delete");
	}

	/**
	 * Displays the item.
	 */
	public void display() {
		mDispatch.invokeMethod("Display");
	}

	/**
	 * Displays the item in a form. If <em>modal</em> parameter is set to
	 * true, it displays the item modally; if set to false, it
	 * displays the item modelessly.
	 * 
	 * @param modal
	 */
	public void display(boolean modal) {
		// The boolean is wrapped into a Variant bound to this dispatch so it can be passed as the
		// Display argument.
		mDispatch.invokeMethod("Display", new Variant[] { ComUtil
				.createVariant(mDispatch, modal) });
	}

	/**
	 * Copies this item to create a new item.
	 * 
	 * @return OutlookItem
	 */
	public OutlookItem copy() {
		// The copy is wrapped through createInstance, so each subclass chooses its own wrapper
		// type instead of going through create(). If Copy yields no dispatch, the result is null.
		Dispatch itemDispatch = mDispatch.invokeMethod("Copy").getDispatch();
		if (itemDispatch == null) {
			return null;
		}
		return createInstance(itemDispatch);
	}

	/**
	 * Moves the item to a different folder.
	 * 
	 * @param folder
	 * @return OutlookItem
	 */
	public OutlookItem move(OutlookFolder folder) {
		// The target folder must be non-null, since its dispatch is read to build the argument.
		// The returned wrapper holds the dispatch returned by Move, while this object keeps its
		// original dispatch.
		Dispatch itemDispatch = mDispatch.invokeMethod(
				"Move",
				new Variant[] { ComUtil.createVariant(mDispatch, folder
						.getDispatch()) }).getDispatch();
		if (itemDispatch == null) {
			return null;
		}
		return createInstance(itemDispatch);
	}

	/**
	 * Saves the item to the current folder.
	 */
	public void save() {
		mDispatch.invokeMethod("Save");
	}

	/**
	 * Saves the item at the specified path.
	 * 
	 * @param path
	 */
	public void saveAs(String path) {
		mDispatch.invokeMethod("SaveAs", new Variant[] { ComUtil
				.createVariant(mDispatch, path) });
	}

	/**
	 * Saves the item at specified path and in the specified format.
	 * 
	 * @param path
	 * @param type
	 */
	public void saveAs(String path, SaveAsType type) {
		// The format is sent as the numeric value from SaveAsType, placed after the path, matching
		// the two-argument SaveAs call.
		mDispatch.invokeMethod("SaveAs", new Variant[] {
				ComUtil.createVariant(mDispatch, path),
				ComUtil.createVariant(mDispatch, type.getTypeValue()) });
	}

	/**
	 * Returns the collection of Link objects for this item.
	 * 
	 * @return LinksCollection
	 */
	public LinksCollection getLinks() throws ComponentObjectModelException {
		// Yields null instead of an empty collection when Links returns no dispatch.
		Dispatch linksDispatch = mDispatch.invokeGetter("Links").getDispatch();
		if (linksDispatch == null) {
			return null;
		}
		return new LinksCollection(linksDispatch);
	}

	/**
	 * Returns the parent folder property of this item.
	 * 
	 * @return OutlookFolder
	 */
	public OutlookFolder getParentFolder() {
		Dispatch parentDispatch = mDispatch.invokeGetter("Parent").getDispatch();
		if (parentDispatch == null) {
			return null;
		}
		// The parent is wrapped only when its Class is FOLDER. Any other parent's dispatch is
		// disposed here because no wrapper will take ownership of it.
		if (parentDispatch.invokeGetter("Class").getInt() == ObjectClass.FOLDER
				.getTypeValue()) {
			return new OutlookFolder(parentDispatch);
		} else {
			parentDispatch.dispose();
			return null;
		}
	}

	/**
	 * Prints the item.
	 */
	public void printOut() {
		mDispatch.invokeMethod("PrintOut");
	}

	/**
	 * A null result from Mapi.getMapiProp is not cached, so it is retried on each call. Every
	 * helper returns early, or returns a zero, false or null default, when it receives null.
	 */
	protected MapiProp getMapiProp() {
		if (cachedMapiProp == null) {
			cachedMapiProp = Mapi.getMapiProp(this);
		}
		return cachedMapiProp;
	}

	/**
	 * A tag of 0 means the property could not be resolved, so nothing is deleted. Because & binds
	 * tighter than |, the low 16 bits are cleared before the type is OR-ed in. Example: tag
	 * 0x80010003 with propType 0x0040 becomes 0x80010040.
	 */
	private void deleteMapiPropWithType(MapiProp mapiProp, int propTag,
			int propType) {
		if (propTag == 0) {
			return;
		}

		if (propType != 0) {
			// replace the property type
			propTag = propTag & ~0xFFFF | propType;
		}

		mapiProp.deleteProperty(propTag);
	}

	/**
	 * Deletes the tag exactly as given, with no change to its type bits.
	 */
	private void deleteMapiPropByTag(MapiProp mapiProp, int propTag) {
		if (propTag == 0) {
			return;
		}

		mapiProp.deleteProperty(propTag);
	}

	protected void deleteMapiProp(int propTag, int propType) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		deleteMapiPropWithType(mapiProp, propTag, propType);
	}

	protected void deleteMapiProp(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		deleteMapiPropByTag(mapiProp, propTag);
	}

	/**
	 * The name is looked up with hasIdOfName, as the getters do; a zero result makes
	 * deleteMapiPropWithType return without deleting.
	 */
	protected void deleteMapiProp(byte[] guid, int propId, int propType) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		deleteMapiPropWithType(mapiProp, mapiProp.hasIdOfName(guid, propId),
				propType);
	}

	/**
	 * Returns null both for an unresolved tag of 0 and for a missing value, so callers cannot tell
	 * these cases apart.
	 */
	private String getMapiPropStringByTag(MapiProp mapiProp, int propTag) {
		if (propTag == 0) {
			return null;
		}

		// A type supplied by the caller is kept, and the string type is used only when the low 16
		// bits are 0. Example: 0x00370000 becomes 0x0037001E, while 0x0037001F is left unchanged.
		if ((propTag & 0xFFFF) == 0) {
			// no type given: use PT_STRING8
			propTag = propTag & ~0xFFFF | 0x1E;
		}

		MapiPropertyValue propValue;
		if ((propValue = mapiProp.getProperty(propTag)) != null) {
			return propValue.getString();
		} else {
			return null;
		}
	}

	protected String getMapiPropString(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return null;
		}

		return getMapiPropStringByTag(mapiProp, propTag);
	}

	protected String getMapiPropString(byte[] guid, int propId) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return null;
		}

		// A name that does not resolve gives tag 0, which getMapiPropStringByTag turns into null.
		int propTag = mapiProp.hasIdOfName(guid, propId);
		return getMapiPropStringByTag(mapiProp, propTag);
	}

	/**
	 * When Mapi.createPropertyValue gives null, nothing is written and no error is reported.
	 */
	private void setMapiPropStringByTag(MapiProp mapiProp, int propTag,
			String propString) {
		MapiPropertyValue propValue;
		if ((propValue = Mapi.createPropertyValue(mDispatch.getComManager(),
				propString)) == null) {
			return;
		}

		mapiProp.setProperty(propTag, propValue);
	}

	protected void setMapiPropString(int propTag, String propString) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		setMapiPropStringByTag(mapiProp, propTag, propString);
	}

	protected void setMapiPropString(byte[] guid, int propId, String propString) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		// Setters resolve the name with getIdFromName, and take the same cached MapiProp from
		// getMapiProp() as the getters. The tag goes to setProperty as returned, with no type bits
		// applied.
		int propTag = mapiProp.getIdFromName(guid, propId);
		setMapiPropStringByTag(mapiProp, propTag, propString);
	}

	/**
	 * Unlike the string getter, this always replaces the type bits with propType. A missing value
	 * and an unresolved tag both read as 0.
	 */
	private int getMapiPropIntByTag(MapiProp mapiProp, int propTag, int propType) {
		if (propTag == 0) {
			return 0;
		}

		propTag = propTag & ~0xFFFF | propType;

		MapiPropertyValue propValue;
		if ((propValue = mapiProp.getProperty(propTag)) != null) {
			return propValue.getInt();
		} else {
			return 0;
		}
	}

	protected int getMapiPropInt(int propTag, int propType) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return 0;
		}

		return getMapiPropIntByTag(mapiProp, propTag, propType);
	}

	/**
	 * The type is PT_LONG; a missing property or missing MapiProp reads as 0, which cannot be told
	 * apart from a stored 0.
	 */
	protected int getMapiPropInt(int propTag) {
		return getMapiPropInt(propTag, MapiPropertyValue.PT_LONG);
	}

	/**
	 * The type bits come from propType, not from whatever hasIdOfName returns.
	 */
	protected int getMapiPropInt(byte[] guid, int propId, int propType) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return 0;
		}

		int propTag = mapiProp.hasIdOfName(guid, propId);
		return getMapiPropIntByTag(mapiProp, propTag, propType);
	}

	protected int getMapiPropInt(byte[] guid, int propId) {
		return getMapiPropInt(guid, propId, MapiPropertyValue.PT_LONG);
	}

	/**
	 * The tag goes to setProperty unchanged, so its type bits must already suit an int value.
	 */
	private void setMapiPropIntByTag(MapiProp mapiProp, int propTag, int propInt) {
		MapiPropertyValue propValue;
		if ((propValue = Mapi.createPropertyValue(mDispatch.getComManager(),
				propInt)) == null) {
			return;
		}

		mapiProp.setProperty(propTag, propValue);
	}

	protected void setMapiPropInt(int propTag, int propInt) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		setMapiPropIntByTag(mapiProp, propTag, propInt);
	}

	protected void setMapiPropInt(byte[] guid, int propId, int propInt) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		int propTag = mapiProp.getIdFromName(guid, propId);
		setMapiPropIntByTag(mapiProp, propTag, propInt);
	}

	/**
	 * The type bits are always forced to PT_SYSTIME. A missing value reads as null.
	 */
	private Date getMapiPropDateByTag(MapiProp mapiProp, int propTag) {
		if (propTag == 0) {
			return null;
		}

		propTag = propTag & ~0xFFFF | MapiPropertyValue.PT_SYSTIME;

		MapiPropertyValue propValue;
		if ((propValue = mapiProp.getProperty(propTag)) != null) {
			return propValue.getDate();
		} else {
			return null;
		}
	}

	protected Date getMapiPropDate(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return null;
		}

		return getMapiPropDateByTag(mapiProp, propTag);
	}

	protected Date getMapiPropDate(byte[] guid, int propId) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return null;
		}

		int propTag = mapiProp.hasIdOfName(guid, propId);
		return getMapiPropDateByTag(mapiProp, propTag);
	}

	private void setMapiPropDateByTag(MapiProp mapiProp, int propTag,
			Date propDate) {
		MapiPropertyValue propValue;
		if ((propValue = Mapi.createPropertyValue(mDispatch.getComManager(),
				propDate)) == null) {
			return;
		}

		mapiProp.setProperty(propTag, propValue);
	}

	protected void setMapiPropDate(int propTag, Date propDate) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		setMapiPropDateByTag(mapiProp, propTag, propDate);
	}

	protected void setMapiPropDate(byte[] guid, int propId, Date propDate) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		int propTag = mapiProp.getIdFromName(guid, propId);
		setMapiPropDateByTag(mapiProp, propTag, propDate);
	}

	/**
	 * The type bits are always forced to PT_DOUBLE. A missing value reads as 0.0, which cannot be
	 * told apart from a stored 0.0.
	 */
	private double getMapiPropDoubleByTag(MapiProp mapiProp, int propTag) {
		if (propTag == 0) {
			return 0.0;
		}

		propTag = propTag & ~0xFFFF | MapiPropertyValue.PT_DOUBLE;

		MapiPropertyValue propValue;
		if ((propValue = mapiProp.getProperty(propTag)) != null) {
			return propValue.getDouble();
		} else {
			return 0.0;
		}
	}

	protected double getMapiPropDouble(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return 0.0;
		}

		return getMapiPropDoubleByTag(mapiProp, propTag);
	}

	protected double getMapiPropDouble(byte[] guid, int propId) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return 0.0;
		}

		int propTag = mapiProp.hasIdOfName(guid, propId);
		return getMapiPropDoubleByTag(mapiProp, propTag);
	}

	private void setMapiPropDoubleByTag(MapiProp mapiProp, int propTag,
			double propDouble) {
		MapiPropertyValue propValue;
		if ((propValue = Mapi.createPropertyValue(mDispatch.getComManager(),
				propDouble)) == null) {
			return;
		}

		mapiProp.setProperty(propTag, propValue);
	}

	protected void setMapiPropDouble(int propTag, double propDouble) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		setMapiPropDoubleByTag(mapiProp, propTag, propDouble);
	}

	protected void setMapiPropDouble(byte[] guid, int propId, double propDouble) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		int propTag = mapiProp.getIdFromName(guid, propId);
		setMapiPropDoubleByTag(mapiProp, propTag, propDouble);
	}

	/**
	 * The type bits are always forced to PT_BOOLEAN. A missing value reads as false, the same as a
	 * stored false.
	 */
	private boolean getMapiPropBooleanByTag(MapiProp mapiProp, int propTag) {
		if (propTag == 0) {
			return false;
		}

		propTag = propTag & ~0xFFFF | MapiPropertyValue.PT_BOOLEAN;

		MapiPropertyValue propValue;
		if ((propValue = mapiProp.getProperty(propTag)) != null) {
			return propValue.getBoolean();
		} else {
			return false;
		}
	}

	protected boolean getMapiPropBoolean(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return false;
		}

		return getMapiPropBooleanByTag(mapiProp, propTag);
	}

	protected boolean getMapiPropBoolean(byte[] guid, int propId) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return false;
		}

		int propTag = mapiProp.hasIdOfName(guid, propId);
		return getMapiPropBooleanByTag(mapiProp, propTag);
	}

	private void setMapiPropBooleanByTag(MapiProp mapiProp, int propTag,
			boolean propBoolean) {
		MapiPropertyValue propValue;
		if ((propValue = Mapi.createPropertyValue(mDispatch.getComManager(),
				propBoolean)) == null) {
			return;
		}

		mapiProp.setProperty(propTag, propValue);
	}

	protected void setMapiPropBoolean(int propTag, boolean propBoolean) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		setMapiPropBooleanByTag(mapiProp, propTag, propBoolean);
	}

	protected void setMapiPropBoolean(byte[] guid, int propId,
			boolean propBoolean) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		int propTag = mapiProp.getIdFromName(guid, propId);
		setMapiPropBooleanByTag(mapiProp, propTag, propBoolean);
	}

	/**
	 * Maps a raw MAPI value to a boxed Java value based on its reported type. Types with no
	 * mapping here (currency, app time, error, object, I8, and anything not listed) come back as
	 * null, just like a missing property.
	 */
	private Object toJavaObject(MapiPropertyValue propValue) {

		if (propValue == null) {
			return null;
		}

		int propType = propValue.getType();

		switch (propType) {

		case 0: // PT_UNSPECIFIED
			return null;

		case 1: // PT_NULL
			return null;

		case 2: // PT_I2
			return new Short(propValue.getShort());

		case MapiPropertyValue.PT_LONG:
			return new Integer(propValue.getInt());

		case 4: // PT_R4
			return new Float(propValue.getFloat());

		case MapiPropertyValue.PT_DOUBLE:
			return new Double(propValue.getDouble());

		case 6: // PT_CURRENCY
			return null;

		case 7: // PT_APPTIME
			return null;

		case 10: // PT_ERROR
			return null;

		case MapiPropertyValue.PT_BOOLEAN:
			return new Boolean(propValue.getBoolean());

		case 13: // PT_OBJECT
			return null;

		case 20: // PT_I8
			return null;

		case 30: // PT_STRING8
			return propValue.getString();

		case MapiPropertyValue.PT_UNICODE:
			return propValue.getString();

		case MapiPropertyValue.PT_SYSTIME:
			return propValue.getDate();

		// CLSID and binary values are returned through getString, and their multi-value forms
		// through getStringArray, not as byte arrays.
		case 72: // PT_CLSID
			return propValue.getString();

		case MapiPropertyValue.PT_BINARY:
			return propValue.getString();

		case 4126: // PT_MV_STRING8
			return propValue.getStringArray();

		case 4127: // PT_MV_UNICODE
			return propValue.getStringArray();

		case 4168: // PT_MV_CLSID
			return propValue.getStringArray();

		case 4354: // PT_MV_BINARY
			return propValue.getStringArray();
		}

		return null;
	}

	/**
	 * The ComManager is read before the null check, so mDispatch must be set even when the value
	 * is null. Only Boolean, String, Date and the boxed numeric types are converted; anything
	 * else, such as Character or a byte array, gives null, which makes the generic setters do
	 * nothing.
	 */
	private MapiPropertyValue toPropertyValue(Object javaObject) {

		ComManager comMgr = mDispatch.getComManager();

		if (javaObject == null) {
			return null;
		}

		if (javaObject instanceof Boolean) {
			return Mapi.createPropertyValue(comMgr,
					((Boolean) javaObject).booleanValue());
		}

		if (javaObject instanceof String) {
			return Mapi.createPropertyValue(comMgr, (String) javaObject);
		}

		if (javaObject instanceof Date) {
			return Mapi.createPropertyValue(comMgr, (Date) javaObject);
		}

		if (javaObject instanceof Byte) {
			return Mapi.createPropertyValue(comMgr, ((Byte) javaObject)
					.byteValue());
		}

		if (javaObject instanceof Short) {
			return Mapi.createPropertyValue(comMgr, ((Short) javaObject)
					.shortValue());
		}

		if (javaObject instanceof Integer) {
			return Mapi.createPropertyValue(comMgr, ((Integer) javaObject)
					.intValue());
		}

		if (javaObject instanceof Long) {
			return Mapi.createPropertyValue(comMgr, ((Long) javaObject)
					.longValue());
		}

		if (javaObject instanceof Float) {
			return Mapi.createPropertyValue(comMgr, ((Float) javaObject)
					.floatValue());
		}

		if (javaObject instanceof Double) {
			return Mapi.createPropertyValue(comMgr, ((Double) javaObject)
					.doubleValue());
		}

		return null;
	}

	/**
	 * The tag from hasIdOfName is used as returned, so the value's type comes from the store
	 * rather than being forced as in the typed getters.
	 */
	public Object getMapiProperty(byte[] guid, int propId) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return null;
		}

		int propTag = mapiProp.hasIdOfName(guid, propId);
		if (propTag != 0) {
			MapiPropertyValue propValue = mapiProp.getProperty(propTag);
			return toJavaObject(propValue);
		}

		return null;
	}

	/**
	 * The caller's tag, including its type bits, is passed unchanged to getProperty.
	 */
	public Object getMapiProperty(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return null;
		}

		if (propTag != 0) {
			MapiPropertyValue propValue = mapiProp.getProperty(propTag);
			return toJavaObject(propValue);
		}

		return null;
	}

	public void setMapiProperty(byte[] guid, int propId, Object javaObject) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		MapiPropertyValue propValue;
		// The value is converted before the name is resolved, so an unsupported or null value
		// returns before getIdFromName is called.
		if ((propValue = toPropertyValue(javaObject)) == null) {
			return;
		}

		int propTag = mapiProp.getIdFromName(guid, propId);
		// A name that does not resolve to a tag is silently ignored.
		if (propTag != 0) {
			mapiProp.setProperty(propTag, propValue);
		}
	}

	public void setMapiProperty(int propTag, Object javaObject) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		MapiPropertyValue propValue;
		if ((propValue = toPropertyValue(javaObject)) == null) {
			return;
		}

		if (propTag != 0) {
			mapiProp.setProperty(propTag, propValue);
		}
	}

	/**
	 * A zero tag is ignored; any other tag is deleted exactly as given.
	 */
	public void deleteMapiProperty(int propTag) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		if (propTag != 0) {
			mapiProp.deleteProperty(propTag);
		}
	}

	public void deleteMapiProperty(byte[] guid, int propId) {
		MapiProp mapiProp;
		if ((mapiProp = getMapiProp()) == null) {
			return;
		}

		// Unlike setMapiProperty, this uses hasIdOfName, the same lookup the getters use.
		int propTag = mapiProp.hasIdOfName(guid, propId);
		if (propTag != 0) {
			mapiProp.deleteProperty(propTag);
		}
	}
}
