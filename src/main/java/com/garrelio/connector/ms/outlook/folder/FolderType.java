/*
 * Lists the known Outlook folder kinds as singleton constants, each holding a fixed numeric id,
 * and maps ids back to those constants so a number from the COM layer becomes a typed value.
 * OutlookFolder and FoldersCollection pass these constants on when a folder is created with a
 * type, and the is-methods let callers test a value without comparing ids by hand.
 */
package com.garrelio.connector.ms.outlook.folder;

import com.garrelio.util.AbstractType;

public class FolderType extends AbstractType
{

	/**
	 * Private, so the constants below are the only instances made from outside this class; each is
	 * tested through AbstractType.equals.
	 */
	private FolderType(int pTypeValue) {
		super(pTypeValue);
	}
	
	/**
	 * The ids are not contiguous: 3 to 6, 9 to 13, 16 and 18 to 23 are taken, so 1, 2, 7, 8, 14,
	 * 15 and 17 have no constant.
	 */
	public static final FolderType DELETED_ITEMS = new FolderType(3);
	public static final FolderType OUTBOX = new FolderType(4);
	public static final FolderType SENT_MAIL = new FolderType(5);
	public static final FolderType INBOX = new FolderType(6);
	public static final FolderType CALENDAR = new FolderType(9);
	public static final FolderType CONTACTS = new FolderType(10);
	public static final FolderType JOURNAL = new FolderType(11);
	public static final FolderType NOTES = new FolderType(12);
	public static final FolderType TASKS = new FolderType(13);
	public static final FolderType DRAFTS = new FolderType(16);
	
	public static final FolderType ALL_PUBLIC_FOLDERS = new FolderType(18);
	public static final FolderType CONFLICTS = new FolderType(19);
	public static final FolderType SYNC_ISSUES = new FolderType(20);
	public static final FolderType LOCAL_FAILURES = new FolderType(21);
	public static final FolderType SERVER_FAILURES = new FolderType(22);
	public static final FolderType JUNK = new FolderType(23);
	
	/**
	 * Checks each constant in turn and returns the first whose id matches. An id with no constant,
	 * such as 7 or 17, yields null, so callers must handle that before calling an is-method on the
	 * result.
	 */
	public static FolderType getById(int pId){
		

		if(DELETED_ITEMS.mTypeValue == pId)return DELETED_ITEMS;
		if(OUTBOX.mTypeValue == pId)return OUTBOX;
		if(SENT_MAIL.mTypeValue == pId)return SENT_MAIL;
		if(INBOX.mTypeValue == pId)return INBOX;
		if(CALENDAR.mTypeValue == pId)return CALENDAR;
		if(CONTACTS.mTypeValue == pId)return CONTACTS;
		if(JOURNAL.mTypeValue == pId)return JOURNAL;
		if(NOTES.mTypeValue == pId)return NOTES;
		if(TASKS.mTypeValue == pId)return TASKS;
		if(DRAFTS.mTypeValue == pId)return DRAFTS;
		
		if(ALL_PUBLIC_FOLDERS.mTypeValue == pId)return ALL_PUBLIC_FOLDERS;
		if(CONFLICTS.mTypeValue == pId)return CONFLICTS;
		if(SYNC_ISSUES.mTypeValue == pId)return SYNC_ISSUES;
		if(LOCAL_FAILURES.mTypeValue == pId)return LOCAL_FAILURES;
		if(SERVER_FAILURES.mTypeValue == pId)return SERVER_FAILURES;
		if(JUNK.mTypeValue == pId)return JUNK;
		return null;
		
	}
	
	
	/**
	 * Each is-method tests this value against one constant. A new constant also needs its own line
	 * in getById, or a lookup of its id returns null.
	 */
	public boolean isDeletedItems() {
		return AbstractType.equals(this,DELETED_ITEMS);
	}

	public boolean isOutbox() {
		return AbstractType.equals(this,OUTBOX);
	}

	public boolean isSentMail() {
		return AbstractType.equals(this,SENT_MAIL);
	}

	public boolean isInbox() {
		return AbstractType.equals(this,INBOX);
	}

	public boolean isCalendar() {
		return AbstractType.equals(this,CALENDAR);
	}

	public boolean isContacts() {
		return AbstractType.equals(this,CONTACTS);
	}

	public boolean isJournal() {
		return AbstractType.equals(this,JOURNAL);
	}

	public boolean isNotes() {
		return AbstractType.equals(this,NOTES);
	}

	public boolean isTasks() {
		return AbstractType.equals(this,TASKS);
	}

	public boolean isDrafts() {
		return AbstractType.equals(this,DRAFTS);
	}

	public boolean isAllPublicFolders() {
		return AbstractType.equals(this,ALL_PUBLIC_FOLDERS); 
	}

	public boolean isConflicts() {
		return AbstractType.equals(this,CONFLICTS); 
	}

	public boolean isSyncIssues(){
		return AbstractType.equals(this,SYNC_ISSUES); 
	}

	
	public boolean isLocalFailures(){
		return AbstractType.equals(this,LOCAL_FAILURES);  
	}

	
	public boolean isServerFailures(){
		return AbstractType.equals(this,SERVER_FAILURES); 
	}

	public boolean isJunk(){
		return AbstractType.equals(this,JUNK);  
	}
}
