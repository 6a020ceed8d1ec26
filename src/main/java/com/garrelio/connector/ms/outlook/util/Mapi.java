/*
 * Defines integer tags for MAPI properties, each built by propTag from a 16-bit identifier in the
 * upper half and a 16-bit type code in the lower half, plus seven sixteen-byte constants that the
 * class exposes but never reads. Each instance registers itself as the application object of the
 * ComManager it is built with. That lets the static helpers find it again from a ComManager,
 * Dispatch, OutlookItem, OutlookAttachment or Outlook object. The instance methods lazily build
 * one MapiManager and use it to create property values, or to wrap the raw pointer read from a
 * dispatch's MAPIOBJECT property as a MapiProp or MapiSession.
 */
package com.garrelio.connector.ms.outlook.util;

import com.garrelio.connector.com.ComManager;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.MapiManager;
import com.garrelio.connector.com.MapiProp;
import com.garrelio.connector.com.MapiPropertyValue;
import com.garrelio.connector.com.MapiSession;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.Outlook;
import com.garrelio.connector.ms.outlook.attachment.OutlookAttachment;
import com.garrelio.connector.ms.outlook.item.OutlookItem;

import java.util.Date;

/**
 * Final, so every cast of an application object to Mapi in the static helpers reaches exactly the
 * methods written here. Apart from the static tag constants, all state is per instance: one
 * ComManager fixed at construction, and one MapiManager that is created on demand and dropped by
 * uninitialize.
 */
public final class Mapi {

 /**
  * The seven MAPIPROPSETID arrays are plain sixteen-byte constants that no method in this class
  * reads, so any use of them is by outside callers. Keep each at exactly sixteen entries when
  * editing. Entries written as (byte) 0xC0 need the cast because 0xC0 is 192, which is above the
  * byte range, and a bare int literal that large will not compile inside a byte array initializer.
  */
 public static final byte[] MAPIPROPSETID1 = new byte[] { 0x00, 0x06,
   0x20, 0x02, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x00, 0x46 };
 public static final byte[] MAPIPROPSETID2 = new byte[] { 0x00, 0x06,
   0x20, 0x03, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x00, 0x46 };
 public static final byte[] MAPIPROPSETID3 = new byte[] { 0x00, 0x06,
   0x20, 0x04, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x00, 0x46 };
 public static final byte[] MAPIPROPSETID4 = new byte[] { 0x00, 0x06,
   0x20, 0x08, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x00, 0x46 };
 public static final byte[] MAPIPROPSETID5 = new byte[] { 0x00, 0x02,
   0x03, 0x29, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x46 };
 public static final byte[] MAPIPROPSETID6 = new byte[] { 0x00, 0x06,
   0x20, 0x0E, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x00, 0x46 };
 public static final byte[] MAPIPROPSETID7 = new byte[] { 0x00, 0x06,
   0x20, 0x0A, 0x00, 0x00, 0x00, 0x00, (byte) 0xC0, 0x00,
   0x00, 0x00, 0x00, 0x00, 0x00, 0x46 };
 /**
  * Each tag is computed during class initialization by calling propTag, in textual order. Here
  * identifier 1 goes to the upper half and type 0x03 to the lower half: (1 << 16) | 0x03 =
  * 0x00010003. Because the value comes from a method call and not from a constant expression, none
  * of these propTag fields can be a switch case label or an annotation value. The compiler will
  * not inline them into other classes either.
  */
 public static final int PR_ACKNOWLEDGEMENT_MODE = propTag(0x03, 1);
 public static final int PR_ALTERNATE_RECIPIENT_ALLOWED = propTag(0x0B, 2);
 public static final int PR_AUTHORIZING_USERS = propTag(0x0102, 3);
 /**
  * The literals 0x1F and 0x001F are the same int. So this plain name and the _W name below both
  * evaluate to (4 << 16) | 0x1F = 0x0004001F, while the _A name gives 0x0004001E. The other plain,
  * _W and _A triples that follow use the same layout: the plain name takes the 0x001F value of its
  * _W twin.
  */
 public static final int PR_AUTO_FORWARD_COMMENT = propTag(0x1F, 4);
 public static final int PR_AUTO_FORWARD_COMMENT_W = propTag(0x001F, 4);
 public static final int PR_AUTO_FORWARD_COMMENT_A = propTag(0x001E, 4);
 public static final int PR_AUTO_FORWARDED = propTag(0x000B, 5);
 /**
  * A declaration that wraps onto a second line is still one propTag call, and the wrap does not
  * change the value: (6 << 16) | 0x0102 = 0x00060102.
  */
 public static final int PR_CONTENT_CONFIDENTIALITY_ALGORITHM_ID = propTag(
   0x0102, 6);
 public static final int PR_CONTENT_CORRELATOR = propTag(0x0102, 7);
 /**
  * Lowercase hex such as 0x001f is the same int as 0x001F, so PR_CONTENT_IDENTIFIER and
  * PR_CONTENT_IDENTIFIER_W are both (8 << 16) | 0x1F = 0x0008001F, and the _A form is 0x0008001E.
  * Letter case in a hex literal never changes a value.
  */
 public static final int PR_CONTENT_IDENTIFIER = propTag(0x001f, 8);
 public static final int PR_CONTENT_IDENTIFIER_W = propTag(0x001f, 8);
 public static final int PR_CONTENT_IDENTIFIER_A = propTag(0x001e, 8);
 /**
  * Worked value: (9 << 16) | 0x0003 = 0x00090003. Identifiers in this early run are written in
  * decimal, so 9 shifted left sixteen places becomes 0x0009 in the upper half.
  */
 public static final int PR_CONTENT_LENGTH = propTag(0x0003, 9);
 public static final int PR_CONTENT_RETURN_REQUESTED = propTag(0x000B, 10);
 public static final int PR_CONVERSATION_KEY = propTag(0x0102, 11);
 public static final int PR_CONVERSION_EITS = propTag(0x0102, 12);
 public static final int PR_CONVERSION_WITH_LOSS_PROHIBITED = propTag(
   0x000B, 13);
 public static final int PR_CONVERTED_EITS = propTag(0x0102, 14);
 /**
  * PR_DEFERRED_DELIVERY_TIME is (15 << 16) | 0x0040 = 0x000F0040. The decimal identifiers in this
  * run go no higher than 127 (0x7F), so the upper half stays at or below 0x007F until the
  * hex-written identifiers begin at PR_BODY.
  */
 public static final int PR_DEFERRED_DELIVERY_TIME = propTag(0x0040, 15);
 public static final int PR_DELIVER_TIME = propTag(0x0040, 16);
 public static final int PR_DISCARD_REASON = propTag(0x0003, 17);
 /**
  * Lowercase 0x000b equals 0x000B, so this gives (18 << 16) | 0x0B = 0x0012000B, the same layout
  * as the other tags with that type code.
  */
 public static final int PR_DISCLOSURE_OF_RECIPIENTS = propTag(0x000b, 18);
 public static final int PR_DL_EXPANSION_HISTORY = propTag(0x0102, 19);
 public static final int PR_DL_EXPANSION_PROHIBITED = propTag(0x000B, 20);
 public static final int PR_EXPIRY_TIME = propTag(0x0040, 21);
 public static final int PR_IMPLICIT_CONVERSION_PROHIBITED = propTag(
   0x000B, 22);
 public static final int PR_IMPORTANCE = propTag(0x0003, 23);
 public static final int PR_IPM_ID = propTag(0x0102, 24);
 public static final int PR_LATEST_DELIVERY_TIME = propTag(0x0040, 25);
 /**
  * 26 is 0x1A, so PR_MESSAGE_CLASS and PR_MESSAGE_CLASS_W are both 0x001A001F and
  * PR_MESSAGE_CLASS_A is 0x001A001E. Only the lowest bit of the tag tells the two string forms
  * apart.
  */
 public static final int PR_MESSAGE_CLASS = propTag(0x001F, 26);
 public static final int PR_MESSAGE_CLASS_W = propTag(0x001F, 26);
 public static final int PR_MESSAGE_CLASS_A = propTag(0x001E, 26);
 public static final int PR_MESSAGE_DELIVERY_ID = propTag(0x0102, 27);
 public static final int PR_MESSAGE_SECURITY_LABEL = propTag(0x0102, 30);
 public static final int PR_OBSOLETED_IPMS = propTag(0x0102, 31);
 public static final int PR_ORIGINALLY_INTENDED_RECIPIENT_NAME = propTag(
   0x0102, 32);
 public static final int PR_ORIGINAL_EITS = propTag(0x0102, 33);
 public static final int PR_ORIGINATOR_CERTIFICATE = propTag(0x0102, 34);
 public static final int PR_ORIGINATOR_DELIVERY_REPORT_REQUESTED = propTag(
   0x000B, 35);
 public static final int PR_ORIGINATOR_RETURN_ADDRESS = propTag(0x0102,
   36);
 public static final int PR_PARENT_KEY = propTag(0x0102, 37);
 public static final int PR_PRIORITY = propTag(0x0003, 38);
 public static final int PR_ORIGIN_CHECK = propTag(0x0102, 39);
 public static final int PR_PROOF_OF_SUBMISSION_REQUESTED = propTag(
   0x000B, 40);
 public static final int PR_READ_RECEIPT_REQUESTED = propTag(0x000B, 41);
 public static final int PR_RECEIPT_TIME = propTag(0x0040, 42);
 public static final int PR_RECIPIENT_REASSIGNMENT_PROHIBITED = propTag(
   0x000B, 43);
 public static final int PR_REDIRECTION_HISTORY = propTag(0x0102, 44);
 public static final int PR_RELATED_IPMS = propTag(0x0102, 45);
 public static final int PR_ORIGINAL_SENSITIVITY = propTag(0x0003, 46);
 public static final int PR_LANGUAGES = propTag(0x001F, 47);
 public static final int PR_LANGUAGES_W = propTag(0x001F, 47);
 public static final int PR_LANGUAGES_A = propTag(0x001E, 47);
 public static final int PR_REPLY_TIME = propTag(0x0040, 48);
 public static final int PR_REPORT_TAG = propTag(0x0102, 49);
 public static final int PR_REPORT_TIME = propTag(0x0040, 50);
 public static final int PR_RETURNED_IPM = propTag(0x000B, 51);
 public static final int PR_SECURITY = propTag(0x0003, 52);
 public static final int PR_INCOMPLETE_COPY = propTag(0x000B, 53);
 public static final int PR_SENSITIVITY = propTag(0x0003, 54);
 /**
  * PR_SUBJECT: 55 is 0x37, giving 0x0037001F. A lookup that compares whole tags treats
  * PR_SUBJECT_W and PR_SUBJECT_A as different properties even though they share the identifier.
  * Comparing tag >>> 16, which is 0x0037 for both, matches on the identifier alone.
  */
 public static final int PR_SUBJECT = propTag(0x001F, 55);
 public static final int PR_SUBJECT_W = propTag(0x001F, 55);
 public static final int PR_SUBJECT_A = propTag(0x001E, 55);
 public static final int PR_SUBJECT_IPM = propTag(0x0102, 56);
 public static final int PR_CLIENT_SUBMIT_TIME = propTag(0x0040, 57);
 public static final int PR_REPORT_NAME = propTag(0x001F, 58);
 public static final int PR_REPORT_NAME_W = propTag(0x001F, 58);
 public static final int PR_REPORT_NAME_A = propTag(0x001E, 58);
 public static final int PR_SENT_REPRESENTING_SEARCH_KEY = propTag(0x0102,
   59);
 public static final int PR_X400_CONTENT_TYPE = propTag(0x0102, 60);
 public static final int PR_SUBJECT_PREFIX = propTag(0x001F, 61);
 public static final int PR_SUBJECT_PREFIX_W = propTag(0x001F, 61);
 public static final int PR_SUBJECT_PREFIX_A = propTag(0x001E, 61);
 public static final int PR_NON_RECEIPT_REASON = propTag(0x0003, 62);
 public static final int PR_RECEIVED_BY_ENTRYID = propTag(0x0102, 63);
 public static final int PR_RECEIVED_BY_NAME = propTag(0x001F, 64);
 public static final int PR_RECEIVED_BY_NAME_W = propTag(0x001F, 64);
 public static final int PR_RECEIVED_BY_NAME_A = propTag(0x001E, 64);
 public static final int PR_SENT_REPRESENTING_ENTRYID = propTag(0x0102,
   65);
 public static final int PR_SENT_REPRESENTING_NAME = propTag(0x001F, 66);
 public static final int PR_SENT_REPRESENTING_NAME_W = propTag(0x001F, 66);
 public static final int PR_SENT_REPRESENTING_NAME_A = propTag(0x001E, 66);
 public static final int PR_RCVD_REPRESENTING_ENTRYID = propTag(0x0102,
   67);
 public static final int PR_RCVD_REPRESENTING_NAME = propTag(0x001F, 68);
 public static final int PR_RCVD_REPRESENTING_NAME_W = propTag(0x001F, 68);
 public static final int PR_RCVD_REPRESENTING_NAME_A = propTag(0x001E, 68);
 public static final int PR_REPORT_ENTRYID = propTag(0x0102, 69);
 public static final int PR_READ_RECEIPT_ENTRYID = propTag(0x0102, 70);
 public static final int PR_MESSAGE_SUBMISSION_ID = propTag(0x0102, 71);
 public static final int PR_PROVIDER_SUBMIT_TIME = propTag(0x0040, 72);
 public static final int PR_ORIGINAL_SUBJECT = propTag(0x001F, 73);
 public static final int PR_ORIGINAL_SUBJECT_W = propTag(0x001F, 73);
 public static final int PR_ORIGINAL_SUBJECT_A = propTag(0x001E, 73);
 public static final int PR_DISC_VAL = propTag(0x000B, 74);
 public static final int PR_ORIG_MESSAGE_CLASS = propTag(0x001F, 75);
 public static final int PR_ORIG_MESSAGE_CLASS_W = propTag(0x001F, 75);
 public static final int PR_ORIG_MESSAGE_CLASS_A = propTag(0x001E, 75);
 public static final int PR_ORIGINAL_AUTHOR_ENTRYID = propTag(0x0102, 76);
 public static final int PR_ORIGINAL_AUTHOR_NAME = propTag(0x001F, 77);
 public static final int PR_ORIGINAL_AUTHOR_NAME_W = propTag(0x001F, 77);
 public static final int PR_ORIGINAL_AUTHOR_NAME_A = propTag(0x001E, 77);
 public static final int PR_ORIGINAL_SUBMIT_TIME = propTag(0x0040, 78);
 public static final int PR_REPLY_RECIPIENT_ENTRIES = propTag(0x0102, 79);
 public static final int PR_REPLY_RECIPIENT_NAMES = propTag(0x001F, 80);
 public static final int PR_REPLY_RECIPIENT_NAMES_W = propTag(0x001F, 80);
 public static final int PR_REPLY_RECIPIENT_NAMES_A = propTag(0x001E, 80);
 public static final int PR_RECEIVED_BY_SEARCH_KEY = propTag(0x0102, 81);
 public static final int PR_RCVD_REPRESENTING_SEARCH_KEY = propTag(
   0x0102, 82);
 public static final int PR_READ_RECEIPT_SEARCH_KEY = propTag(0x0102, 83);
 public static final int PR_REPORT_SEARCH_KEY = propTag(0x0102, 84);
 public static final int PR_ORIGINAL_DELIVERY_TIME = propTag(0x0040, 85);
 public static final int PR_ORIGINAL_AUTHOR_SEARCH_KEY = propTag(0x0102,
   86);
 public static final int PR_MESSAGE_TO_ME = propTag(0x000B, 87);
 public static final int PR_MESSAGE_CC_ME = propTag(0x000B, 88);
 public static final int PR_MESSAGE_RECIP_ME = propTag(0x000B, 89);
 public static final int PR_ORIGINAL_SENDER_NAME = propTag(0x001F, 90);
 public static final int PR_ORIGINAL_SENDER_NAME_W = propTag(0x001F, 90);
 public static final int PR_ORIGINAL_SENDER_NAME_A = propTag(0x001E, 90);
 public static final int PR_ORIGINAL_SENDER_ENTRYID = propTag(0x0102, 91);
 public static final int PR_ORIGINAL_SENDER_SEARCH_KEY = propTag(0x0102,
   92);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_NAME = propTag(
   0x001F, 93);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_NAME_W = propTag(
   0x001F, 93);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_NAME_A = propTag(
   0x001E, 93);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_ENTRYID = propTag(
   0x0102, 94);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_SEARCH_KEY = propTag(
   0x0102, 95);
 /**
  * PR_START_DATE is (96 << 16) | 0x0040 = 0x00600040, and PR_END_DATE on the next line is
  * 0x00610040, since 97 is 0x61.
  */
 public static final int PR_START_DATE = propTag(0x0040, 96);
 public static final int PR_END_DATE = propTag(0x0040, 97);
 public static final int PR_OWNER_APPT_ID = propTag(0x0003, 98);
 public static final int PR_RESPONSE_REQUESTED = propTag(0x000B, 99);
 public static final int PR_SENT_REPRESENTING_ADDRTYPE = propTag(0x001F,
   100);
 public static final int PR_SENT_REPRESENTING_ADDRTYPE_W = propTag(
   0x001F, 100);
 public static final int PR_SENT_REPRESENTING_ADDRTYPE_A = propTag(
   0x001E, 100);
 public static final int PR_SENT_REPRESENTING_EMAIL_ADDRESS = propTag(
   0x001F, 101);
 public static final int PR_SENT_REPRESENTING_EMAIL_ADDRESS_W = propTag(
   0x001F, 101);
 public static final int PR_SENT_REPRESENTING_EMAIL_ADDRESS_A = propTag(
   0x001E, 101);
 public static final int PR_ORIGINAL_SENDER_ADDRTYPE = propTag(0x001F,
   102);
 public static final int PR_ORIGINAL_SENDER_ADDRTYPE_W = propTag(0x001F,
   102);
 public static final int PR_ORIGINAL_SENDER_ADDRTYPE_A = propTag(0x001E,
   102);
 public static final int PR_ORIGINAL_SENDER_EMAIL_ADDRESS = propTag(
   0x001F, 103);
 public static final int PR_ORIGINAL_SENDER_EMAIL_ADDRESS_W = propTag(
   0x001F, 103);
 public static final int PR_ORIGINAL_SENDER_EMAIL_ADDRESS_A = propTag(
   0x001E, 103);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_ADDRTYPE = propTag(
   0x001F, 104);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_ADDRTYPE_W = propTag(
   0x001F, 104);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_ADDRTYPE_A = propTag(
   0x001E, 104);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_EMAIL_ADDRESS = propTag(
   0x001F, 105);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_EMAIL_ADDRESS_W = propTag(
   0x001F, 105);
 public static final int PR_ORIGINAL_SENT_REPRESENTING_EMAIL_ADDRESS_A = propTag(
   0x001E, 105);
 public static final int PR_CONVERSATION_TOPIC = propTag(0x001F, 112);
 public static final int PR_CONVERSATION_TOPIC_W = propTag(0x001F, 112);
 public static final int PR_CONVERSATION_TOPIC_A = propTag(0x001E, 112);
 public static final int PR_CONVERSATION_INDEX = propTag(0x0102, 113);
 public static final int PR_ORIGINAL_DISPLAY_BCC = propTag(0x001F, 114);
 public static final int PR_ORIGINAL_DISPLAY_BCC_W = propTag(0x001F, 114);
 public static final int PR_ORIGINAL_DISPLAY_BCC_A = propTag(0x001E, 114);
 public static final int PR_ORIGINAL_DISPLAY_CC = propTag(0x001F, 115);
 public static final int PR_ORIGINAL_DISPLAY_CC_W = propTag(0x001F, 115);
 public static final int PR_ORIGINAL_DISPLAY_CC_A = propTag(0x001E, 115);
 public static final int PR_ORIGINAL_DISPLAY_TO = propTag(0x001F, 116);
 public static final int PR_ORIGINAL_DISPLAY_TO_W = propTag(0x001F, 116);
 public static final int PR_ORIGINAL_DISPLAY_TO_A = propTag(0x001E, 116);
 public static final int PR_RECEIVED_BY_ADDRTYPE = propTag(0x001F, 117);
 public static final int PR_RECEIVED_BY_ADDRTYPE_W = propTag(0x001F, 117);
 public static final int PR_RECEIVED_BY_ADDRTYPE_A = propTag(0x001E, 117);
 public static final int PR_RECEIVED_BY_EMAIL_ADDRESS = propTag(0x001F,
   118);
 public static final int PR_RECEIVED_BY_EMAIL_ADDRESS_W = propTag(0x001F,
   118);
 public static final int PR_RECEIVED_BY_EMAIL_ADDRESS_A = propTag(0x001E,
   118);
 public static final int PR_RCVD_REPRESENTING_ADDRTYPE = propTag(0x001F,
   119);
 public static final int PR_RCVD_REPRESENTING_ADDRTYPE_W = propTag(
   0x001F, 119);
 public static final int PR_RCVD_REPRESENTING_ADDRTYPE_A = propTag(
   0x001E, 119);
 public static final int PR_RCVD_REPRESENTING_EMAIL_ADDRESS = propTag(
   0x001F, 120);
 public static final int PR_RCVD_REPRESENTING_EMAIL_ADDRESS_W = propTag(
   0x001F, 120);
 public static final int PR_RCVD_REPRESENTING_EMAIL_ADDRESS_A = propTag(
   0x001E, 120);
 public static final int PR_ORIGINAL_AUTHOR_ADDRTYPE = propTag(0x001F,
   121);
 public static final int PR_ORIGINAL_AUTHOR_ADDRTYPE_W = propTag(0x001F,
   121);
 public static final int PR_ORIGINAL_AUTHOR_ADDRTYPE_A = propTag(0x001E,
   121);
 public static final int PR_ORIGINAL_AUTHOR_EMAIL_ADDRESS = propTag(
   0x001F, 122);
 public static final int PR_ORIGINAL_AUTHOR_EMAIL_ADDRESS_W = propTag(
   0x001F, 122);
 public static final int PR_ORIGINAL_AUTHOR_EMAIL_ADDRESS_A = propTag(
   0x001E, 122);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_ADDRTYPE = propTag(
   0x001F, 123);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_ADDRTYPE_W = propTag(
   0x001F, 123);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_ADDRTYPE_A = propTag(
   0x001E, 123);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_EMAIL_ADDRESS = propTag(
   0x001F, 124);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_EMAIL_ADDRESS_W = propTag(
   0x001F, 124);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_EMAIL_ADDRESS_A = propTag(
   0x001E, 124);
 public static final int PR_TRANSPORT_MESSAGE_HEADERS = propTag(0x001F,
   125);
 public static final int PR_TRANSPORT_MESSAGE_HEADERS_W = propTag(0x001F,
   125);
 public static final int PR_TRANSPORT_MESSAGE_HEADERS_A = propTag(0x001E,
   125);
 public static final int PR_DELEGATION = propTag(0x0102, 126);
 public static final int PR_TNEF_CORRELATION_KEY = propTag(0x0102, 127);
 /**
  * From here on, identifiers are written in hex. PR_BODY is (0x1000 << 16) | 0x001F = 0x1000001F.
  * Every identifier passed to propTag in this class is below 0x8000, so the shift never reaches
  * the sign bit and each propTag result is a positive int.
  */
 public static final int PR_BODY = propTag(0x001F, 0x1000);
 public static final int PR_BODY_W = propTag(0x001F, 0x1000);
 public static final int PR_BODY_A = propTag(0x001E, 0x1000);
 public static final int PR_REPORT_TEXT = propTag(0x001F, 0x1001);
 public static final int PR_REPORT_TEXT_W = propTag(0x001F, 0x1001);
 public static final int PR_REPORT_TEXT_A = propTag(0x001E, 0x1001);
 public static final int PR_ORIGINATOR_AND_DL_EXPANSION_HISTORY = propTag(
   0x0102, 0x1002);
 public static final int PR_REPORTING_DL_NAME = propTag(0x0102, 0x1003);
 public static final int PR_REPORTING_MTA_CERTIFICATE = propTag(0x0102,
   0x1004);
 public static final int PR_RTF_SYNC_BODY_CRC = propTag(0x0003, 0x1006);
 public static final int PR_RTF_SYNC_BODY_COUNT = propTag(0x0003, 0x1007);
 public static final int PR_RTF_SYNC_BODY_TAG = propTag(0x001F, 0x1008);
 public static final int PR_RTF_SYNC_BODY_TAG_W = propTag(0x001F, 0x1008);
 public static final int PR_RTF_SYNC_BODY_TAG_A = propTag(0x001E, 0x1008);
 /**
  * PR_RTF_COMPRESSED is (0x1009 << 16) | 0x0102 = 0x10090102. The identifiers in this group are
  * not consecutive, but that does not matter, because each field is computed on its own.
  */
 public static final int PR_RTF_COMPRESSED = propTag(0x0102, 0x1009);
 public static final int PR_RTF_SYNC_PREFIX_COUNT = propTag(0x0003, 0x1010);
 public static final int PR_RTF_SYNC_TRAILING_COUNT = propTag(0x0003,
   0x1011);
 public static final int PR_ORIGINALLY_INTENDED_RECIP_ENTRYID = propTag(
   0x0102, 0x1012);
 /**
  * The identifier drops back to 0x0C00 here: (0x0C00 << 16) | 0x0102 = 0x0C000102. Declaration
  * order carries no meaning for the values, because no propTag field reads another.
  */
 public static final int PR_CONTENT_INTEGRITY_CHECK = propTag(0x0102,
   0x0C00);
 public static final int PR_EXPLICIT_CONVERSION = propTag(0x0003, 0x0C01);
 public static final int PR_IPM_RETURN_REQUESTED = propTag(0x000B, 0x0C02);
 public static final int PR_MESSAGE_TOKEN = propTag(0x0102, 0x0C03);
 public static final int PR_NDR_REASON_CODE = propTag(0x0003, 0x0C04);
 public static final int PR_NDR_DIAG_CODE = propTag(0x0003, 0x0C05);
 public static final int PR_NON_RECEIPT_NOTIFICATION_REQUESTED = propTag(
   0x000B, 0x0C06);
 public static final int PR_DELIVERY_POINT = propTag(0x0003, 0x0C07);
 public static final int PR_ORIGINATOR_NON_DELIVERY_REPORT_REQUESTED = propTag(
   0x000B, 0x0C08);
 public static final int PR_ORIGINATOR_REQUESTED_ALTERNATE_RECIPIENT = propTag(
   0x0102, 0x0C09);
 public static final int PR_PHYSICAL_DELIVERY_BUREAU_FAX_DELIVERY = propTag(
   0x000B, 0x0C0A);
 public static final int PR_PHYSICAL_DELIVERY_MODE = propTag(0x0003,
   0x0C0B);
 public static final int PR_PHYSICAL_DELIVERY_REPORT_REQUEST = propTag(
   0x0003, 0x0C0C);
 public static final int PR_PHYSICAL_FORWARDING_ADDRESS = propTag(0x0102,
   0x0C0D);
 public static final int PR_PHYSICAL_FORWARDING_ADDRESS_REQUESTED = propTag(
   0x000B, 0x0C0E);
 public static final int PR_PHYSICAL_FORWARDING_PROHIBITED = propTag(
   0x000B, 0x0C0F);
 public static final int PR_PHYSICAL_RENDITION_ATTRIBUTES = propTag(
   0x0102, 0x0C10);
 public static final int PR_PROOF_OF_DELIVERY = propTag(0x0102, 0x0C11);
 public static final int PR_PROOF_OF_DELIVERY_REQUESTED = propTag(0x000B,
   0x0C12);
 public static final int PR_RECIPIENT_CERTIFICATE = propTag(0x0102,
   0x0C13);
 public static final int PR_RECIPIENT_NUMBER_FOR_ADVICE = propTag(0x001F,
   0x0C14);
 public static final int PR_RECIPIENT_NUMBER_FOR_ADVICE_W = propTag(
   0x001F, 0x0C14);
 public static final int PR_RECIPIENT_NUMBER_FOR_ADVICE_A = propTag(
   0x001E, 0x0C14);
 public static final int PR_RECIPIENT_TYPE = propTag(0x0003, 0x0C15);
 public static final int PR_REGISTERED_MAIL_TYPE = propTag(0x0003, 0x0C16);
 public static final int PR_REPLY_REQUESTED = propTag(0x000B, 0x0C17);
 public static final int PR_REQUESTED_DELIVERY_METHOD = propTag(0x0003,
   0x0C18);
 public static final int PR_SENDER_ENTRYID = propTag(0x0102, 0x0C19);
 /**
  * PR_SENDER_NAME is (0x0C1A << 16) | 0x001F = 0x0C1A001F. Its _A twin differs only in the low
  * half, 0x0C1A001E.
  */
 public static final int PR_SENDER_NAME = propTag(0x001F, 0x0C1A);
 public static final int PR_SENDER_NAME_W = propTag(0x001F, 0x0C1A);
 public static final int PR_SENDER_NAME_A = propTag(0x001E, 0x0C1A);
 public static final int PR_SUPPLEMENTARY_INFO = propTag(0x001F, 0x0C1B);
 public static final int PR_SUPPLEMENTARY_INFO_W = propTag(0x001F, 0x0C1B);
 public static final int PR_SUPPLEMENTARY_INFO_A = propTag(0x001E, 0x0C1B);
 public static final int PR_TYPE_OF_MTS_USER = propTag(0x0003, 0x0C1C);
 public static final int PR_SENDER_SEARCH_KEY = propTag(0x0102, 0x0C1D);
 public static final int PR_SENDER_ADDRTYPE = propTag(0x001F, 0x0C1E);
 public static final int PR_SENDER_ADDRTYPE_W = propTag(0x001F, 0x0C1E);
 public static final int PR_SENDER_ADDRTYPE_A = propTag(0x001E, 0x0C1E);
 public static final int PR_SENDER_EMAIL_ADDRESS = propTag(0x001F, 0x0C1F);
 public static final int PR_SENDER_EMAIL_ADDRESS_W = propTag(0x001F,
   0x0C1F);
 public static final int PR_SENDER_EMAIL_ADDRESS_A = propTag(0x001E,
   0x0C1F);
 /**
  * Type code 0x0014 first appears here: PR_CURRENT_VERSION = (0x0E00 << 16) | 0x0014 = 0x0E000014.
  * PR_CREATION_VERSION, PR_MODIFY_VERSION and PR_CONTAINER_MODIFY_VERSION use the same code.
  */
 public static final int PR_CURRENT_VERSION = propTag(0x0014, 0x0E00);
 public static final int PR_DELETE_AFTER_SUBMIT = propTag(0x000B, 0x0E01);
 public static final int PR_DISPLAY_BCC = propTag(0x001F, 0x0E02);
 public static final int PR_DISPLAY_BCC_W = propTag(0x001F, 0x0E02);
 public static final int PR_DISPLAY_BCC_A = propTag(0x001E, 0x0E02);
 public static final int PR_DISPLAY_CC = propTag(0x001F, 0x0E03);
 public static final int PR_DISPLAY_CC_W = propTag(0x001F, 0x0E03);
 public static final int PR_DISPLAY_CC_A = propTag(0x001E, 0x0E03);
 public static final int PR_DISPLAY_TO = propTag(0x001F, 0x0E04);
 public static final int PR_DISPLAY_TO_W = propTag(0x001F, 0x0E04);
 public static final int PR_DISPLAY_TO_A = propTag(0x001E, 0x0E04);
 public static final int PR_PARENT_DISPLAY = propTag(0x001F, 0x0E05);
 public static final int PR_PARENT_DISPLAY_W = propTag(0x001F, 0x0E05);
 public static final int PR_PARENT_DISPLAY_A = propTag(0x001E, 0x0E05);
 public static final int PR_MESSAGE_DELIVERY_TIME = propTag(0x0040, 0x0E06);
 /**
  * PR_MESSAGE_FLAGS is 0x0E070003 and PR_MESSAGE_SIZE is 0x0E080003. Both share type code 0x0003
  * and differ only in the identifier half.
  */
 public static final int PR_MESSAGE_FLAGS = propTag(0x0003, 0x0E07);
 public static final int PR_MESSAGE_SIZE = propTag(0x0003, 0x0E08);
 public static final int PR_PARENT_ENTRYID = propTag(0x0102, 0x0E09);
 public static final int PR_SENTMAIL_ENTRYID = propTag(0x0102, 0x0E0A);
 public static final int PR_CORRELATE = propTag(0x000B, 0x0E0C);
 public static final int PR_CORRELATE_MTSID = propTag(0x0102, 0x0E0D);
 public static final int PR_DISCRETE_VALUES = propTag(0x000B, 0x0E0E);
 public static final int PR_RESPONSIBILITY = propTag(0x000B, 0x0E0F);
 public static final int PR_SPOOLER_STATUS = propTag(0x0003, 0x0E10);
 public static final int PR_TRANSPORT_STATUS = propTag(0x0003, 0x0E11);
 /**
  * Type code 0x000D: PR_MESSAGE_RECIPIENTS = (0x0E12 << 16) | 0x000D = 0x0E12000D, and
  * PR_MESSAGE_ATTACHMENTS on the next line is 0x0E13000D.
  */
 public static final int PR_MESSAGE_RECIPIENTS = propTag(0x000D, 0x0E12);
 public static final int PR_MESSAGE_ATTACHMENTS = propTag(0x000D, 0x0E13);
 public static final int PR_SUBMIT_FLAGS = propTag(0x0003, 0x0E14);
 public static final int PR_RECIPIENT_STATUS = propTag(0x0003, 0x0E15);
 public static final int PR_TRANSPORT_KEY = propTag(0x0003, 0x0E16);
 public static final int PR_MSG_STATUS = propTag(0x0003, 0x0E17);
 public static final int PR_MESSAGE_DOWNLOAD_TIME = propTag(0x0003, 0x0E18);
 public static final int PR_CREATION_VERSION = propTag(0x0014, 0x0E19);
 public static final int PR_MODIFY_VERSION = propTag(0x0014, 0x0E1A);
 /**
  * PR_HASATTACH is (0x0E1B << 16) | 0x000B = 0x0E1B000B.
  */
 public static final int PR_HASATTACH = propTag(0x000B, 0x0E1B);
 public static final int PR_BODY_CRC = propTag(0x0003, 0x0E1C);
 public static final int PR_NORMALIZED_SUBJECT = propTag(0x001F, 0x0E1D);
 public static final int PR_NORMALIZED_SUBJECT_W = propTag(0x001F, 0x0E1D);
 public static final int PR_NORMALIZED_SUBJECT_A = propTag(0x001E, 0x0E1D);
 public static final int PR_RTF_IN_SYNC = propTag(0x000B, 0x0E1F);
 public static final int PR_ATTACH_SIZE = propTag(0x0003, 0x0E20);
 public static final int PR_ATTACH_NUM = propTag(0x0003, 0x0E21);
 public static final int PR_PREPROCESS = propTag(0x000B, 0x0E22);
 public static final int PR_ORIGINATING_MTA_CERTIFICATE = propTag(0x0102,
   0x0E25);
 public static final int PR_PROOF_OF_SUBMISSION = propTag(0x0102, 0x0E26);
 /**
  * PR_ENTRYID is 0x0FFF0102. The identifiers in this block count downward from 0x0FFF to 0x0FF4,
  * which has no effect because no value depends on its neighbour.
  */
 public static final int PR_ENTRYID = propTag(0x0102, 0x0FFF);
 public static final int PR_OBJECT_TYPE = propTag(0x0003, 0x0FFE);
 public static final int PR_ICON = propTag(0x0102, 0x0FFD);
 public static final int PR_MINI_ICON = propTag(0x0102, 0x0FFC);
 public static final int PR_STORE_ENTRYID = propTag(0x0102, 0x0FFB);
 public static final int PR_STORE_RECORD_KEY = propTag(0x0102, 0x0FFA);
 public static final int PR_RECORD_KEY = propTag(0x0102, 0x0FF9);
 public static final int PR_MAPPING_SIGNATURE = propTag(0x0102, 0x0FF8);
 public static final int PR_ACCESS_LEVEL = propTag(0x0003, 0x0FF7);
 public static final int PR_INSTANCE_KEY = propTag(0x0102, 0x0FF6);
 public static final int PR_ROW_TYPE = propTag(0x0003, 0x0FF5);
 public static final int PR_ACCESS = propTag(0x0003, 0x0FF4);
 /**
  * PR_ROWID is (0x3000 << 16) | 0x0003 = 0x30000003, and the display and address tags that follow
  * continue from 0x3001.
  */
 public static final int PR_ROWID = propTag(0x0003, 0x3000);
 /**
  * PR_DISPLAY_NAME and PR_DISPLAY_NAME_W are both 0x3001001F, and PR_DISPLAY_NAME_A is 0x3001001E.
  */
 public static final int PR_DISPLAY_NAME = propTag(0x001F, 0x3001);
 public static final int PR_DISPLAY_NAME_W = propTag(0x001F, 0x3001);
 public static final int PR_DISPLAY_NAME_A = propTag(0x001E, 0x3001);
 public static final int PR_ADDRTYPE = propTag(0x001F, 0x3002);
 public static final int PR_ADDRTYPE_W = propTag(0x001F, 0x3002);
 public static final int PR_ADDRTYPE_A = propTag(0x001E, 0x3002);
 public static final int PR_EMAIL_ADDRESS = propTag(0x001F, 0x3003);
 public static final int PR_EMAIL_ADDRESS_W = propTag(0x001F, 0x3003);
 public static final int PR_EMAIL_ADDRESS_A = propTag(0x001E, 0x3003);
 public static final int PR_COMMENT = propTag(0x001F, 0x3004);
 public static final int PR_COMMENT_W = propTag(0x001F, 0x3004);
 public static final int PR_COMMENT_A = propTag(0x001E, 0x3004);
 public static final int PR_DEPTH = propTag(0x0003, 0x3005);
 public static final int PR_PROVIDER_DISPLAY = propTag(0x001F, 0x3006);
 public static final int PR_PROVIDER_DISPLAY_W = propTag(0x001F, 0x3006);
 public static final int PR_PROVIDER_DISPLAY_A = propTag(0x001E, 0x3006);
 public static final int PR_CREATION_TIME = propTag(0x0040, 0x3007);
 public static final int PR_LAST_MODIFICATION_TIME = propTag(0x0040,
   0x3008);
 public static final int PR_RESOURCE_FLAGS = propTag(0x0003, 0x3009);
 public static final int PR_PROVIDER_DLL_NAME = propTag(0x001F, 0x300A);
 public static final int PR_PROVIDER_DLL_NAME_W = propTag(0x001F, 0x300A);
 public static final int PR_PROVIDER_DLL_NAME_A = propTag(0x001E, 0x300A);
 public static final int PR_SEARCH_KEY = propTag(0x0102, 0x300B);
 public static final int PR_PROVIDER_UID = propTag(0x0102, 0x300C);
 public static final int PR_PROVIDER_ORDINAL = propTag(0x0003, 0x300D);
 public static final int PR_FORM_VERSION = propTag(0x001F, 0x3301);
 public static final int PR_FORM_VERSION_W = propTag(0x001F, 0x3301);
 public static final int PR_FORM_VERSION_A = propTag(0x001E, 0x3301);
 /**
  * Type code 0x0048: PR_FORM_CLSID = (0x3302 << 16) | 0x0048 = 0x33020048. PR_FORM_DESIGNER_GUID
  * and PR_CONTACT_VERSION use the same low half.
  */
 public static final int PR_FORM_CLSID = propTag(0x0048, 0x3302);
 public static final int PR_FORM_CONTACT_NAME = propTag(0x001F, 0x3303);
 public static final int PR_FORM_CONTACT_NAME_W = propTag(0x001F, 0x3303);
 public static final int PR_FORM_CONTACT_NAME_A = propTag(0x001E, 0x3303);
 public static final int PR_FORM_CATEGORY = propTag(0x001F, 0x3304);
 public static final int PR_FORM_CATEGORY_W = propTag(0x001F, 0x3304);
 public static final int PR_FORM_CATEGORY_A = propTag(0x001E, 0x3304);
 public static final int PR_FORM_CATEGORY_SUB = propTag(0x001F, 0x3305);
 public static final int PR_FORM_CATEGORY_SUB_W = propTag(0x001F, 0x3305);
 public static final int PR_FORM_CATEGORY_SUB_A = propTag(0x001E, 0x3305);
 public static final int PR_FORM_HIDDEN = propTag(0x000B, 0x3307);
 public static final int PR_FORM_DESIGNER_NAME = propTag(0x001F, 0x3308);
 public static final int PR_FORM_DESIGNER_NAME_W = propTag(0x001F, 0x3308);
 public static final int PR_FORM_DESIGNER_NAME_A = propTag(0x001E, 0x3308);
 public static final int PR_FORM_DESIGNER_GUID = propTag(0x0048, 0x3309);
 public static final int PR_FORM_MESSAGE_BEHAVIOR = propTag(0x0003,
   0x330A);
 /**
  * PR_DEFAULT_STORE is (0x3400 << 16) | 0x000B = 0x3400000B.
  */
 public static final int PR_DEFAULT_STORE = propTag(0x000B, 0x3400);
 public static final int PR_STORE_SUPPORT_MASK = propTag(0x0003, 0x340D);
 public static final int PR_STORE_STATE = propTag(0x0003, 0x340E);
 public static final int PR_IPM_SUBTREE_SEARCH_KEY = propTag(0x0102,
   0x3410);
 public static final int PR_IPM_OUTBOX_SEARCH_KEY = propTag(0x0102, 0x3411);
 public static final int PR_IPM_WASTEBASKET_SEARCH_KEY = propTag(0x0102,
   0x3412);
 public static final int PR_IPM_SENTMAIL_SEARCH_KEY = propTag(0x0102,
   0x3413);
 public static final int PR_MDB_PROVIDER = propTag(0x0102, 0x3414);
 public static final int PR_RECEIVE_FOLDER_SETTINGS = propTag(0x000D,
   0x3415);
 public static final int PR_VALID_FOLDER_MASK = propTag(0x0003, 0x35DF);
 public static final int PR_IPM_SUBTREE_ENTRYID = propTag(0x0102, 0x35E0);
 public static final int PR_IPM_OUTBOX_ENTRYID = propTag(0x0102, 0x35E2);
 public static final int PR_IPM_WASTEBASKET_ENTRYID = propTag(0x0102,
   0x35E3);
 public static final int PR_IPM_SENTMAIL_ENTRYID = propTag(0x0102, 0x35E4);
 public static final int PR_VIEWS_ENTRYID = propTag(0x0102, 0x35E5);
 public static final int PR_COMMON_VIEWS_ENTRYID = propTag(0x0102, 0x35E6);
 public static final int PR_FINDER_ENTRYID = propTag(0x0102, 0x35E7);
 public static final int PR_CONTAINER_FLAGS = propTag(0x0003, 0x3600);
 public static final int PR_FOLDER_TYPE = propTag(0x0003, 0x3601);
 public static final int PR_CONTENT_COUNT = propTag(0x0003, 0x3602);
 public static final int PR_CONTENT_UNREAD = propTag(0x0003, 0x3603);
 public static final int PR_CREATE_TEMPLATES = propTag(0x000D, 0x3604);
 public static final int PR_DETAILS_TABLE = propTag(0x000D, 0x3605);
 public static final int PR_SEARCH = propTag(0x000D, 0x3607);
 public static final int PR_SELECTABLE = propTag(0x000B, 0x3609);
 public static final int PR_SUBFOLDERS = propTag(0x000B, 0x360A);
 public static final int PR_STATUS = propTag(0x0003, 0x360B);
 public static final int PR_ANR = propTag(0x001F, 0x360C);
 public static final int PR_ANR_W = propTag(0x001F, 0x360C);
 public static final int PR_ANR_A = propTag(0x001E, 0x360C);
 public static final int PR_CONTAINER_HIERARCHY = propTag(0x000D, 0x360E);
 public static final int PR_CONTAINER_CONTENTS = propTag(0x000D, 0x360F);
 public static final int PR_FOLDER_ASSOCIATED_CONTENTS = propTag(0x000D,
   0x3610);
 public static final int PR_DEF_CREATE_DL = propTag(0x0102, 0x3611);
 public static final int PR_DEF_CREATE_MAILUSER = propTag(0x0102, 0x3612);
 public static final int PR_CONTAINER_CLASS = propTag(0x001F, 0x3613);
 public static final int PR_CONTAINER_CLASS_W = propTag(0x001F, 0x3613);
 public static final int PR_CONTAINER_CLASS_A = propTag(0x001E, 0x3613);
 public static final int PR_CONTAINER_MODIFY_VERSION = propTag(0x0014,
   0x3614);
 public static final int PR_AB_PROVIDER_ID = propTag(0x0102, 0x3615);
 public static final int PR_DEFAULT_VIEW_ENTRYID = propTag(0x0102, 0x3616);
 public static final int PR_ASSOC_CONTENT_COUNT = propTag(0x0003, 0x3617);
 public static final int PR_ATTACHMENT_X400_PARAMETERS = propTag(0x0102,
   0x3700);
 /**
  * PR_ATTACH_DATA_OBJ and PR_ATTACH_DATA_BIN share identifier 0x3701 but evaluate to 0x3701000D
  * and 0x37010102. Code that keys on the whole tag keeps them apart. Code that keys on tag >>> 16
  * sees 0x3701 for both and treats them as one property.
  */
 public static final int PR_ATTACH_DATA_OBJ = propTag(0x000D, 0x3701);
 public static final int PR_ATTACH_DATA_BIN = propTag(0x0102, 0x3701);
 public static final int PR_ATTACH_ENCODING = propTag(0x0102, 0x3702);
 public static final int PR_ATTACH_EXTENSION = propTag(0x001F, 0x3703);
 public static final int PR_ATTACH_EXTENSION_W = propTag(0x001F, 0x3703);
 public static final int PR_ATTACH_EXTENSION_A = propTag(0x001E, 0x3703);
 /**
  * PR_ATTACH_FILENAME and its _W twin are 0x3704001F and the _A form is 0x3704001E. The
  * identifiers 0x3704, 0x3707, 0x3708 and 0x370D in this group are separate properties, not
  * variants of one another.
  */
 public static final int PR_ATTACH_FILENAME = propTag(0x001F, 0x3704);
 public static final int PR_ATTACH_FILENAME_W = propTag(0x001F, 0x3704);
 public static final int PR_ATTACH_FILENAME_A = propTag(0x001E, 0x3704);
 public static final int PR_ATTACH_METHOD = propTag(0x0003, 0x3705);
 public static final int PR_ATTACH_LONG_FILENAME = propTag(0x001F, 0x3707);
 public static final int PR_ATTACH_LONG_FILENAME_W = propTag(0x001F, 0x3707);
 public static final int PR_ATTACH_LONG_FILENAME_A = propTag(0x001E, 0x3707);
 public static final int PR_ATTACH_PATHNAME = propTag(0x001F, 0x3708);
 public static final int PR_ATTACH_PATHNAME_W = propTag(0x001F, 0x3708);
 public static final int PR_ATTACH_PATHNAME_A = propTag(0x001E, 0x3708);
 public static final int PR_ATTACH_RENDERING = propTag(0x0102, 0x3709);
 public static final int PR_ATTACH_TAG = propTag(0x0102, 0x370A);
 public static final int PR_RENDERING_POSITION = propTag(0x0003, 0x370B);
 public static final int PR_ATTACH_TRANSPORT_NAME = propTag(0x001F, 0x370C);
 public static final int PR_ATTACH_TRANSPORT_NAME_W = propTag(0x001F,
   0x370C);
 public static final int PR_ATTACH_TRANSPORT_NAME_A = propTag(0x001E,
   0x370C);
 public static final int PR_ATTACH_LONG_PATHNAME = propTag(0x001F, 0x370D);
 public static final int PR_ATTACH_LONG_PATHNAME_W = propTag(0x001F,
   0x370D);
 public static final int PR_ATTACH_LONG_PATHNAME_A = propTag(0x001E,
   0x370D);
 public static final int PR_ATTACH_MIME_TAG = propTag(0x001F, 0x370E);
 public static final int PR_ATTACH_MIME_TAG_W = propTag(0x001F, 0x370E);
 public static final int PR_ATTACH_MIME_TAG_A = propTag(0x001E, 0x370E);
 public static final int PR_ATTACH_ADDITIONAL_INFO = propTag(0x0102,
   0x370F);
 public static final int PR_DISPLAY_TYPE = propTag(0x0003, 0x3900);
 public static final int PR_TEMPLATEID = propTag(0x0102, 0x3902);
 public static final int PR_PRIMARY_CAPABILITY = propTag(0x0102, 0x3904);
 /**
  * Only a 0x001E form is declared for this identifier: (0x39FF << 16) | 0x001E = 0x39FF001E. There
  * is no _W twin, and no plain name carrying a 0x001F value.
  */
 public static final int PR_7BIT_DISPLAY_NAME = propTag(0x001E, 0x39FF);
 public static final int PR_ACCOUNT = propTag(0x001F, 0x3A00);
 public static final int PR_ACCOUNT_W = propTag(0x001F, 0x3A00);
 public static final int PR_ACCOUNT_A = propTag(0x001E, 0x3A00);
 public static final int PR_ALTERNATE_RECIPIENT = propTag(0x0102, 0x3A01);
 public static final int PR_CALLBACK_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A02);
 public static final int PR_CALLBACK_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A02);
 public static final int PR_CALLBACK_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A02);
 public static final int PR_CONVERSION_PROHIBITED = propTag(0x000B, 0x3A03);
 public static final int PR_DISCLOSE_RECIPIENTS = propTag(0x000B, 0x3A04);
 public static final int PR_GENERATION = propTag(0x001F, 0x3A05);
 public static final int PR_GENERATION_W = propTag(0x001F, 0x3A05);
 public static final int PR_GENERATION_A = propTag(0x001E, 0x3A05);
 public static final int PR_GIVEN_NAME = propTag(0x001F, 0x3A06);
 public static final int PR_GIVEN_NAME_W = propTag(0x001F, 0x3A06);
 public static final int PR_GIVEN_NAME_A = propTag(0x001E, 0x3A06);
 public static final int PR_GOVERNMENT_ID_NUMBER = propTag(0x001F, 0x3A07);
 public static final int PR_GOVERNMENT_ID_NUMBER_W = propTag(0x001F,
   0x3A07);
 public static final int PR_GOVERNMENT_ID_NUMBER_A = propTag(0x001E,
   0x3A07);
 /**
  * PR_BUSINESS_TELEPHONE_NUMBER is (0x3A08 << 16) | 0x001F = 0x3A08001F. The three
  * PR_OFFICE_TELEPHONE_NUMBER names below copy these three values.
  */
 public static final int PR_BUSINESS_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A08);
 public static final int PR_BUSINESS_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A08);
 public static final int PR_BUSINESS_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A08);
 /**
  * Aliases copy an earlier field's value without calling propTag, so PR_OFFICE_TELEPHONE_NUMBER ==
  * PR_BUSINESS_TELEPHONE_NUMBER == 0x3A08001F. An alias must stay below its source: a simple-name
  * reference to a static field declared further down is an illegal forward reference and will not
  * compile. A reverse map from value to name will find two names for this tag.
  */
 public static final int PR_OFFICE_TELEPHONE_NUMBER = PR_BUSINESS_TELEPHONE_NUMBER;
 public static final int PR_OFFICE_TELEPHONE_NUMBER_W = PR_BUSINESS_TELEPHONE_NUMBER_W;
 public static final int PR_OFFICE_TELEPHONE_NUMBER_A = PR_BUSINESS_TELEPHONE_NUMBER_A;
 public static final int PR_HOME_TELEPHONE_NUMBER = propTag(0x001F, 0x3A09);
 public static final int PR_HOME_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A09);
 public static final int PR_HOME_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A09);
 public static final int PR_INITIALS = propTag(0x001F, 0x3A0A);
 public static final int PR_INITIALS_W = propTag(0x001F, 0x3A0A);
 public static final int PR_INITIALS_A = propTag(0x001E, 0x3A0A);
 public static final int PR_KEYWORD = propTag(0x001F, 0x3A0B);
 public static final int PR_KEYWORD_W = propTag(0x001F, 0x3A0B);
 public static final int PR_KEYWORD_A = propTag(0x001E, 0x3A0B);
 public static final int PR_LANGUAGE = propTag(0x001F, 0x3A0C);
 public static final int PR_LANGUAGE_W = propTag(0x001F, 0x3A0C);
 public static final int PR_LANGUAGE_A = propTag(0x001E, 0x3A0C);
 public static final int PR_LOCATION = propTag(0x001F, 0x3A0D);
 public static final int PR_LOCATION_W = propTag(0x001F, 0x3A0D);
 public static final int PR_LOCATION_A = propTag(0x001E, 0x3A0D);
 public static final int PR_MAIL_PERMISSION = propTag(0x000B, 0x3A0E);
 public static final int PR_MHS_COMMON_NAME = propTag(0x001F, 0x3A0F);
 public static final int PR_MHS_COMMON_NAME_W = propTag(0x001F, 0x3A0F);
 public static final int PR_MHS_COMMON_NAME_A = propTag(0x001E, 0x3A0F);
 public static final int PR_ORGANIZATIONAL_ID_NUMBER = propTag(0x001F,
   0x3A10);
 public static final int PR_ORGANIZATIONAL_ID_NUMBER_W = propTag(0x001F,
   0x3A10);
 public static final int PR_ORGANIZATIONAL_ID_NUMBER_A = propTag(0x001E,
   0x3A10);
 public static final int PR_SURNAME = propTag(0x001F, 0x3A11);
 public static final int PR_SURNAME_W = propTag(0x001F, 0x3A11);
 public static final int PR_SURNAME_A = propTag(0x001E, 0x3A11);
 public static final int PR_ORIGINAL_ENTRYID = propTag(0x0102, 0x3A12);
 public static final int PR_ORIGINAL_DISPLAY_NAME = propTag(0x001F, 0x3A13);
 public static final int PR_ORIGINAL_DISPLAY_NAME_W = propTag(0x001F,
   0x3A13);
 public static final int PR_ORIGINAL_DISPLAY_NAME_A = propTag(0x001E,
   0x3A13);
 public static final int PR_ORIGINAL_SEARCH_KEY = propTag(0x0102, 0x3A14);
 public static final int PR_POSTAL_ADDRESS = propTag(0x001F, 0x3A15);
 public static final int PR_POSTAL_ADDRESS_W = propTag(0x001F, 0x3A15);
 public static final int PR_POSTAL_ADDRESS_A = propTag(0x001E, 0x3A15);
 public static final int PR_COMPANY_NAME = propTag(0x001F, 0x3A16);
 public static final int PR_COMPANY_NAME_W = propTag(0x001F, 0x3A16);
 public static final int PR_COMPANY_NAME_A = propTag(0x001E, 0x3A16);
 public static final int PR_TITLE = propTag(0x001F, 0x3A17);
 public static final int PR_TITLE_W = propTag(0x001F, 0x3A17);
 public static final int PR_TITLE_A = propTag(0x001E, 0x3A17);
 public static final int PR_DEPARTMENT_NAME = propTag(0x001F, 0x3A18);
 public static final int PR_DEPARTMENT_NAME_W = propTag(0x001F, 0x3A18);
 public static final int PR_DEPARTMENT_NAME_A = propTag(0x001E, 0x3A18);
 public static final int PR_OFFICE_LOCATION = propTag(0x001F, 0x3A19);
 public static final int PR_OFFICE_LOCATION_W = propTag(0x001F, 0x3A19);
 public static final int PR_OFFICE_LOCATION_A = propTag(0x001E, 0x3A19);
 public static final int PR_PRIMARY_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A1A);
 public static final int PR_PRIMARY_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A1A);
 public static final int PR_PRIMARY_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A1A);
 public static final int PR_BUSINESS2_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A1B);
 public static final int PR_BUSINESS2_TELEPHONE_NUMBER_W = propTag(
   0x001F, 0x3A1B);
 public static final int PR_BUSINESS2_TELEPHONE_NUMBER_A = propTag(
   0x001E, 0x3A1B);
 public static final int PR_OFFICE2_TELEPHONE_NUMBER = PR_BUSINESS2_TELEPHONE_NUMBER;
 public static final int PR_OFFICE2_TELEPHONE_NUMBER_W = PR_BUSINESS2_TELEPHONE_NUMBER_W;
 public static final int PR_OFFICE2_TELEPHONE_NUMBER_A = PR_BUSINESS2_TELEPHONE_NUMBER_A;
 public static final int PR_MOBILE_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A1C);
 public static final int PR_MOBILE_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A1C);
 public static final int PR_MOBILE_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A1C);
 /**
  * The PR_CELLULAR_TELEPHONE_NUMBER names are the PR_MOBILE_TELEPHONE_NUMBER values, 0x3A1C001F
  * for the plain and _W forms and 0x3A1C001E for _A. Code cannot tell which of the two names a
  * caller used.
  */
 public static final int PR_CELLULAR_TELEPHONE_NUMBER = PR_MOBILE_TELEPHONE_NUMBER;
 public static final int PR_CELLULAR_TELEPHONE_NUMBER_W = PR_MOBILE_TELEPHONE_NUMBER_W;
 public static final int PR_CELLULAR_TELEPHONE_NUMBER_A = PR_MOBILE_TELEPHONE_NUMBER_A;
 public static final int PR_RADIO_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A1D);
 public static final int PR_RADIO_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A1D);
 public static final int PR_RADIO_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A1D);
 public static final int PR_CAR_TELEPHONE_NUMBER = propTag(0x001F, 0x3A1E);
 public static final int PR_CAR_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A1E);
 public static final int PR_CAR_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A1E);
 public static final int PR_OTHER_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A1F);
 public static final int PR_OTHER_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A1F);
 public static final int PR_OTHER_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A1F);
 public static final int PR_TRANSMITABLE_DISPLAY_NAME = propTag(0x001F,
   0x3A20);
 public static final int PR_TRANSMITABLE_DISPLAY_NAME_W = propTag(
   0x001F, 0x3A20);
 public static final int PR_TRANSMITABLE_DISPLAY_NAME_A = propTag(
   0x001E, 0x3A20);
 public static final int PR_PAGER_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A21);
 public static final int PR_PAGER_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A21);
 public static final int PR_PAGER_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A21);
 /**
  * The PR_BEEPER_TELEPHONE_NUMBER names repeat the PR_PAGER_TELEPHONE_NUMBER values, 0x3A21001F
  * and 0x3A21001E, by the same alias rule.
  */
 public static final int PR_BEEPER_TELEPHONE_NUMBER = PR_PAGER_TELEPHONE_NUMBER;
 public static final int PR_BEEPER_TELEPHONE_NUMBER_W = PR_PAGER_TELEPHONE_NUMBER_W;
 public static final int PR_BEEPER_TELEPHONE_NUMBER_A = PR_PAGER_TELEPHONE_NUMBER_A;
 public static final int PR_USER_CERTIFICATE = propTag(0x0102, 0x3A22);
 public static final int PR_PRIMARY_FAX_NUMBER = propTag(0x001F, 0x3A23);
 public static final int PR_PRIMARY_FAX_NUMBER_W = propTag(0x001F, 0x3A23);
 public static final int PR_PRIMARY_FAX_NUMBER_A = propTag(0x001E, 0x3A23);
 public static final int PR_BUSINESS_FAX_NUMBER = propTag(0x001F, 0x3A24);
 public static final int PR_BUSINESS_FAX_NUMBER_W = propTag(0x001F, 0x3A24);
 public static final int PR_BUSINESS_FAX_NUMBER_A = propTag(0x001E, 0x3A24);
 public static final int PR_HOME_FAX_NUMBER = propTag(0x001F, 0x3A25);
 public static final int PR_HOME_FAX_NUMBER_W = propTag(0x001F, 0x3A25);
 public static final int PR_HOME_FAX_NUMBER_A = propTag(0x001E, 0x3A25);
 public static final int PR_COUNTRY = propTag(0x001F, 0x3A26);
 public static final int PR_COUNTRY_W = propTag(0x001F, 0x3A26);
 public static final int PR_COUNTRY_A = propTag(0x001E, 0x3A26);
 /**
  * PR_BUSINESS_ADDRESS_COUNTRY is PR_COUNTRY, 0x3A26001F. Each PR_BUSINESS_ADDRESS_* group below
  * likewise copies the group just above it: city from PR_LOCALITY, state from
  * PR_STATE_OR_PROVINCE, street from PR_STREET_ADDRESS, postal code from PR_POSTAL_CODE and post
  * office box from PR_POST_OFFICE_BOX.
  */
 public static final int PR_BUSINESS_ADDRESS_COUNTRY = PR_COUNTRY;
 public static final int PR_BUSINESS_ADDRESS_COUNTRY_W = PR_COUNTRY_W;
 public static final int PR_BUSINESS_ADDRESS_COUNTRY_A = PR_COUNTRY_A;
 public static final int PR_LOCALITY = propTag(0x001F, 0x3A27);
 public static final int PR_LOCALITY_W = propTag(0x001F, 0x3A27);
 public static final int PR_LOCALITY_A = propTag(0x001E, 0x3A27);
 public static final int PR_BUSINESS_ADDRESS_CITY = PR_LOCALITY;
 public static final int PR_BUSINESS_ADDRESS_CITY_W = PR_LOCALITY_W;
 public static final int PR_BUSINESS_ADDRESS_CITY_A = PR_LOCALITY_A;
 public static final int PR_STATE_OR_PROVINCE = propTag(0x001F, 0x3A28);
 public static final int PR_STATE_OR_PROVINCE_W = propTag(0x001F, 0x3A28);
 public static final int PR_STATE_OR_PROVINCE_A = propTag(0x001E, 0x3A28);
 public static final int PR_BUSINESS_ADDRESS_STATE_OR_PROVINCE = PR_STATE_OR_PROVINCE;
 public static final int PR_BUSINESS_ADDRESS_STATE_OR_PROVINCE_W = PR_STATE_OR_PROVINCE_W;
 public static final int PR_BUSINESS_ADDRESS_STATE_OR_PROVINCE_A = PR_STATE_OR_PROVINCE_A;
 public static final int PR_STREET_ADDRESS = propTag(0x001F, 0x3A29);
 public static final int PR_STREET_ADDRESS_W = propTag(0x001F, 0x3A29);
 public static final int PR_STREET_ADDRESS_A = propTag(0x001E, 0x3A29);
 public static final int PR_BUSINESS_ADDRESS_STREET = PR_STREET_ADDRESS;
 public static final int PR_BUSINESS_ADDRESS_STREET_W = PR_STREET_ADDRESS_W;
 public static final int PR_BUSINESS_ADDRESS_STREET_A = PR_STREET_ADDRESS_A;
 public static final int PR_POSTAL_CODE = propTag(0x001F, 0x3A2A);
 public static final int PR_POSTAL_CODE_W = propTag(0x001F, 0x3A2A);
 public static final int PR_POSTAL_CODE_A = propTag(0x001E, 0x3A2A);
 public static final int PR_BUSINESS_ADDRESS_POSTAL_CODE = PR_POSTAL_CODE;
 public static final int PR_BUSINESS_ADDRESS_POSTAL_CODE_W = PR_POSTAL_CODE_W;
 public static final int PR_BUSINESS_ADDRESS_POSTAL_CODE_A = PR_POSTAL_CODE_A;
 public static final int PR_POST_OFFICE_BOX = propTag(0x001F, 0x3A2B);
 public static final int PR_POST_OFFICE_BOX_W = propTag(0x001F, 0x3A2B);
 public static final int PR_POST_OFFICE_BOX_A = propTag(0x001E, 0x3A2B);
 public static final int PR_BUSINESS_ADDRESS_POST_OFFICE_BOX = PR_POST_OFFICE_BOX;
 public static final int PR_BUSINESS_ADDRESS_POST_OFFICE_BOX_W = PR_POST_OFFICE_BOX_W;
 public static final int PR_BUSINESS_ADDRESS_POST_OFFICE_BOX_A = PR_POST_OFFICE_BOX_A;
 public static final int PR_TELEX_NUMBER = propTag(0x001F, 0x3A2C);
 public static final int PR_TELEX_NUMBER_W = propTag(0x001F, 0x3A2C);
 public static final int PR_TELEX_NUMBER_A = propTag(0x001E, 0x3A2C);
 public static final int PR_ISDN_NUMBER = propTag(0x001F, 0x3A2D);
 public static final int PR_ISDN_NUMBER_W = propTag(0x001F, 0x3A2D);
 public static final int PR_ISDN_NUMBER_A = propTag(0x001E, 0x3A2D);
 public static final int PR_ASSISTANT_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A2E);
 public static final int PR_ASSISTANT_TELEPHONE_NUMBER_W = propTag(
   0x001F, 0x3A2E);
 public static final int PR_ASSISTANT_TELEPHONE_NUMBER_A = propTag(
   0x001E, 0x3A2E);
 public static final int PR_HOME2_TELEPHONE_NUMBER = propTag(0x001F,
   0x3A2F);
 public static final int PR_HOME2_TELEPHONE_NUMBER_W = propTag(0x001F,
   0x3A2F);
 public static final int PR_HOME2_TELEPHONE_NUMBER_A = propTag(0x001E,
   0x3A2F);
 public static final int PR_ASSISTANT = propTag(0x001F, 0x3A30);
 public static final int PR_ASSISTANT_W = propTag(0x001F, 0x3A30);
 public static final int PR_ASSISTANT_A = propTag(0x001E, 0x3A30);
 public static final int PR_SEND_RICH_INFO = propTag(0x000B, 0x3A40);
 public static final int PR_WEDDING_ANNIVERSARY = propTag(0x0040, 0x3A41);
 public static final int PR_BIRTHDAY = propTag(0x0040, 0x3A42);
 public static final int PR_HOBBIES = propTag(0x001F, 0x3A43);
 public static final int PR_HOBBIES_W = propTag(0x001F, 0x3A43);
 public static final int PR_HOBBIES_A = propTag(0x001E, 0x3A43);
 public static final int PR_MIDDLE_NAME = propTag(0x001F, 0x3A44);
 public static final int PR_MIDDLE_NAME_W = propTag(0x001F, 0x3A44);
 public static final int PR_MIDDLE_NAME_A = propTag(0x001E, 0x3A44);
 public static final int PR_DISPLAY_NAME_PREFIX = propTag(0x001F, 0x3A45);
 public static final int PR_DISPLAY_NAME_PREFIX_W = propTag(0x001F, 0x3A45);
 public static final int PR_DISPLAY_NAME_PREFIX_A = propTag(0x001E, 0x3A45);
 public static final int PR_PROFESSION = propTag(0x001F, 0x3A46);
 public static final int PR_PROFESSION_W = propTag(0x001F, 0x3A46);
 public static final int PR_PROFESSION_A = propTag(0x001E, 0x3A46);
 public static final int PR_PREFERRED_BY_NAME = propTag(0x001F, 0x3A47);
 public static final int PR_PREFERRED_BY_NAME_W = propTag(0x001F, 0x3A47);
 public static final int PR_PREFERRED_BY_NAME_A = propTag(0x001E, 0x3A47);
 public static final int PR_SPOUSE_NAME = propTag(0x001F, 0x3A48);
 public static final int PR_SPOUSE_NAME_W = propTag(0x001F, 0x3A48);
 public static final int PR_SPOUSE_NAME_A = propTag(0x001E, 0x3A48);
 public static final int PR_COMPUTER_NETWORK_NAME = propTag(0x001F,
   0x3A49);
 public static final int PR_COMPUTER_NETWORK_NAME_W = propTag(0x001F,
   0x3A49);
 public static final int PR_COMPUTER_NETWORK_NAME_A = propTag(0x001E,
   0x3A49);
 public static final int PR_CUSTOMER_ID = propTag(0x001F, 0x3A4A);
 public static final int PR_CUSTOMER_ID_W = propTag(0x001F, 0x3A4A);
 public static final int PR_CUSTOMER_ID_A = propTag(0x001E, 0x3A4A);
 public static final int PR_TTYTDD_PHONE_NUMBER = propTag(0x001F, 0x3A4B);
 public static final int PR_TTYTDD_PHONE_NUMBER_W = propTag(0x001F,
   0x3A4B);
 public static final int PR_TTYTDD_PHONE_NUMBER_A = propTag(0x001E,
   0x3A4B);
 public static final int PR_FTP_SITE = propTag(0x001F, 0x3A4C);
 public static final int PR_FTP_SITE_W = propTag(0x001F, 0x3A4C);
 public static final int PR_FTP_SITE_A = propTag(0x001E, 0x3A4C);
 /**
  * PR_GENDER uses type code 0x0002, unlike the string tags around it: (0x3A4D << 16) | 0x0002 =
  * 0x3A4D0002.
  */
 public static final int PR_GENDER = propTag(0x0002, 0x3A4D);
 public static final int PR_MANAGER_NAME = propTag(0x001F, 0x3A4E);
 public static final int PR_MANAGER_NAME_W = propTag(0x001F, 0x3A4E);
 public static final int PR_MANAGER_NAME_A = propTag(0x001E, 0x3A4E);
 public static final int PR_NICKNAME = propTag(0x001F, 0x3A4F);
 public static final int PR_NICKNAME_W = propTag(0x001F, 0x3A4F);
 public static final int PR_NICKNAME_A = propTag(0x001E, 0x3A4F);
 public static final int PR_PERSONAL_HOME_PAGE = propTag(0x001F, 0x3A50);
 public static final int PR_PERSONAL_HOME_PAGE_W = propTag(0x001F, 0x3A50);
 public static final int PR_PERSONAL_HOME_PAGE_A = propTag(0x001E, 0x3A50);
 public static final int PR_BUSINESS_HOME_PAGE = propTag(0x001F, 0x3A51);
 public static final int PR_BUSINESS_HOME_PAGE_W = propTag(0x001F, 0x3A51);
 public static final int PR_BUSINESS_HOME_PAGE_A = propTag(0x001E, 0x3A51);
 public static final int PR_CONTACT_VERSION = propTag(0x0048, 0x3A52);
 /**
  * 0x1102 is 0x0102 with the 0x1000 bit set, so PR_CONTACT_ENTRYIDS = (0x3A53 << 16) | 0x1102 =
  * 0x3A531102. PR_AB_SEARCH_PATH uses the same code.
  */
 public static final int PR_CONTACT_ENTRYIDS = propTag(0x1102, 0x3A53);
 /**
  * The 0x101F and 0x101E pair mirrors 0x001F and 0x001E with the 0x1000 bit added. Here the plain
  * and _W names are again equal, 0x3A54101F, and the _A name is 0x3A54101E.
  */
 public static final int PR_CONTACT_ADDRTYPES = propTag(0x101F, 0x3A54);
 public static final int PR_CONTACT_ADDRTYPES_W = propTag(0x101F, 0x3A54);
 public static final int PR_CONTACT_ADDRTYPES_A = propTag(0x101E, 0x3A54);
 public static final int PR_CONTACT_DEFAULT_ADDRESS_INDEX = propTag(
   0x0003, 0x3A55);
 public static final int PR_CONTACT_EMAIL_ADDRESSES = propTag(0x101F,
   0x3A56);
 public static final int PR_CONTACT_EMAIL_ADDRESSES_W = propTag(0x101F,
   0x3A56);
 public static final int PR_CONTACT_EMAIL_ADDRESSES_A = propTag(0x101E,
   0x3A56);
 public static final int PR_COMPANY_MAIN_PHONE_NUMBER = propTag(0x001F,
   0x3A57);
 public static final int PR_COMPANY_MAIN_PHONE_NUMBER_W = propTag(0x001F,
   0x3A57);
 public static final int PR_COMPANY_MAIN_PHONE_NUMBER_A = propTag(0x001E,
   0x3A57);
 public static final int PR_CHILDRENS_NAMES = propTag(0x101F, 0x3A58);
 public static final int PR_CHILDRENS_NAMES_W = propTag(0x101F, 0x3A58);
 public static final int PR_CHILDRENS_NAMES_A = propTag(0x101E, 0x3A58);
 /**
  * The home and other address tags from 0x3A59 to 0x3A64 are distinct values, unlike the business
  * address names, which are aliases of the general address tags above.
  */
 public static final int PR_HOME_ADDRESS_CITY = propTag(0x001F, 0x3A59);
 public static final int PR_HOME_ADDRESS_CITY_W = propTag(0x001F, 0x3A59);
 public static final int PR_HOME_ADDRESS_CITY_A = propTag(0x001E, 0x3A59);
 public static final int PR_HOME_ADDRESS_COUNTRY = propTag(0x001F, 0x3A5A);
 public static final int PR_HOME_ADDRESS_COUNTRY_W = propTag(0x001F, 0x3A5A);
 public static final int PR_HOME_ADDRESS_COUNTRY_A = propTag(0x001E, 0x3A5A);
 public static final int PR_HOME_ADDRESS_POSTAL_CODE = propTag(0x001F,
   0x3A5B);
 public static final int PR_HOME_ADDRESS_POSTAL_CODE_W = propTag(0x001F,
   0x3A5B);
 public static final int PR_HOME_ADDRESS_POSTAL_CODE_A = propTag(0x001E,
   0x3A5B);
 public static final int PR_HOME_ADDRESS_STATE_OR_PROVINCE = propTag(
   0x001F, 0x3A5C);
 public static final int PR_HOME_ADDRESS_STATE_OR_PROVINCE_W = propTag(
   0x001F, 0x3A5C);
 public static final int PR_HOME_ADDRESS_STATE_OR_PROVINCE_A = propTag(
   0x001E, 0x3A5C);
 public static final int PR_HOME_ADDRESS_STREET = propTag(0x001F, 0x3A5D);
 public static final int PR_HOME_ADDRESS_STREET_W = propTag(0x001F, 0x3A5D);
 public static final int PR_HOME_ADDRESS_STREET_A = propTag(0x001E, 0x3A5D);
 public static final int PR_HOME_ADDRESS_POST_OFFICE_BOX = propTag(0x001F,
   0x3A5E);
 public static final int PR_HOME_ADDRESS_POST_OFFICE_BOX_W = propTag(
   0x001F, 0x3A5E);
 public static final int PR_HOME_ADDRESS_POST_OFFICE_BOX_A = propTag(
   0x001E, 0x3A5E);
 public static final int PR_OTHER_ADDRESS_CITY = propTag(0x001F, 0x3A5F);
 public static final int PR_OTHER_ADDRESS_CITY_W = propTag(0x001F, 0x3A5F);
 public static final int PR_OTHER_ADDRESS_CITY_A = propTag(0x001E, 0x3A5F);
 public static final int PR_OTHER_ADDRESS_COUNTRY = propTag(0x001F, 0x3A60);
 public static final int PR_OTHER_ADDRESS_COUNTRY_W = propTag(0x001F,
   0x3A60);
 public static final int PR_OTHER_ADDRESS_COUNTRY_A = propTag(0x001E,
   0x3A60);
 public static final int PR_OTHER_ADDRESS_POSTAL_CODE = propTag(0x001F,
   0x3A61);
 public static final int PR_OTHER_ADDRESS_POSTAL_CODE_W = propTag(0x001F,
   0x3A61);
 public static final int PR_OTHER_ADDRESS_POSTAL_CODE_A = propTag(0x001E,
   0x3A61);
 public static final int PR_OTHER_ADDRESS_STATE_OR_PROVINCE = propTag(
   0x001F, 0x3A62);
 public static final int PR_OTHER_ADDRESS_STATE_OR_PROVINCE_W = propTag(
   0x001F, 0x3A62);
 public static final int PR_OTHER_ADDRESS_STATE_OR_PROVINCE_A = propTag(
   0x001E, 0x3A62);
 public static final int PR_OTHER_ADDRESS_STREET = propTag(0x001F, 0x3A63);
 public static final int PR_OTHER_ADDRESS_STREET_W = propTag(0x001F, 0x3A63);
 public static final int PR_OTHER_ADDRESS_STREET_A = propTag(0x001E, 0x3A63);
 public static final int PR_OTHER_ADDRESS_POST_OFFICE_BOX = propTag(0x001F,
   0x3A64);
 public static final int PR_OTHER_ADDRESS_POST_OFFICE_BOX_W = propTag(
   0x001F, 0x3A64);
 public static final int PR_OTHER_ADDRESS_POST_OFFICE_BOX_A = propTag(
   0x001E, 0x3A64);
 public static final int PR_STORE_PROVIDERS = propTag(0x0102, 0x3D00);
 public static final int PR_AB_PROVIDERS = propTag(0x0102, 0x3D01);
 public static final int PR_TRANSPORT_PROVIDERS = propTag(0x0102, 0x3D02);
 public static final int PR_DEFAULT_PROFILE = propTag(0x000B, 0x3D04);
 /**
  * PR_AB_SEARCH_PATH is (0x3D05 << 16) | 0x1102 = 0x3D051102, the second field in this class built
  * with type code 0x1102.
  */
 public static final int PR_AB_SEARCH_PATH = propTag(0x1102, 0x3D05);
 public static final int PR_AB_DEFAULT_DIR = propTag(0x0102, 0x3D06);
 public static final int PR_AB_DEFAULT_PAB = propTag(0x0102, 0x3D07);
 public static final int PR_FILTERING_HOOKS = propTag(0x0102, 0x3D08);
 public static final int PR_SERVICE_NAME = propTag(0x001F, 0x3D09);
 public static final int PR_SERVICE_NAME_W = propTag(0x001F, 0x3D09);
 public static final int PR_SERVICE_NAME_A = propTag(0x001E, 0x3D09);
 public static final int PR_SERVICE_DLL_NAME = propTag(0x001F, 0x3D0A);
 public static final int PR_SERVICE_DLL_NAME_W = propTag(0x001F, 0x3D0A);
 public static final int PR_SERVICE_DLL_NAME_A = propTag(0x001E, 0x3D0A);
 /**
  * Only the 0x001E form exists for this identifier: 0x3D0B001E, with no _W or plain 0x001F twin.
  */
 public static final int PR_SERVICE_ENTRY_NAME = propTag(0x001E, 0x3D0B);
 public static final int PR_SERVICE_UID = propTag(0x0102, 0x3D0C);
 public static final int PR_SERVICE_EXTRA_UIDS = propTag(0x0102, 0x3D0D);
 public static final int PR_SERVICES = propTag(0x0102, 0x3D0E);
 public static final int PR_SERVICE_SUPPORT_FILES = propTag(0x101F, 0x3D0F);
 public static final int PR_SERVICE_SUPPORT_FILES_W = propTag(0x101F,
   0x3D0F);
 public static final int PR_SERVICE_SUPPORT_FILES_A = propTag(0x101E,
   0x3D0F);
 public static final int PR_SERVICE_DELETE_FILES = propTag(0x101F, 0x3D10);
 public static final int PR_SERVICE_DELETE_FILES_W = propTag(0x101F,
   0x3D10);
 public static final int PR_SERVICE_DELETE_FILES_A = propTag(0x101E,
   0x3D10);
 public static final int PR_AB_SEARCH_PATH_UPDATE = propTag(0x0102,
   0x3D11);
 /**
  * Here the _A name sits between the plain and _W names. Because every field is computed on its
  * own, order inside a triple has no effect: the plain and _W names are both 0x3D12001F and _A is
  * 0x3D12001E.
  */
 public static final int PR_PROFILE_NAME = propTag(0x001F, 0x3D12);
 public static final int PR_PROFILE_NAME_A = propTag(0x001E, 0x3D12);
 public static final int PR_PROFILE_NAME_W = propTag(0x001F, 0x3D12);
 public static final int PR_IDENTITY_DISPLAY = propTag(0x001F, 0x3E00);
 public static final int PR_IDENTITY_DISPLAY_W = propTag(0x001F, 0x3E00);
 public static final int PR_IDENTITY_DISPLAY_A = propTag(0x001E, 0x3E00);
 public static final int PR_IDENTITY_ENTRYID = propTag(0x0102, 0x3E01);
 public static final int PR_RESOURCE_METHODS = propTag(0x0003, 0x3E02);
 public static final int PR_RESOURCE_TYPE = propTag(0x0003, 0x3E03);
 public static final int PR_STATUS_CODE = propTag(0x0003, 0x3E04);
 public static final int PR_IDENTITY_SEARCH_KEY = propTag(0x0102, 0x3E05);
 public static final int PR_OWN_STORE_ENTRYID = propTag(0x0102, 0x3E06);
 public static final int PR_RESOURCE_PATH = propTag(0x001F, 0x3E07);
 public static final int PR_RESOURCE_PATH_W = propTag(0x001F, 0x3E07);
 public static final int PR_RESOURCE_PATH_A = propTag(0x001E, 0x3E07);
 public static final int PR_STATUS_STRING = propTag(0x001F, 0x3E08);
 public static final int PR_STATUS_STRING_W = propTag(0x001F, 0x3E08);
 public static final int PR_STATUS_STRING_A = propTag(0x001E, 0x3E08);
 public static final int PR_X400_DEFERRED_DELIVERY_CANCEL = propTag(
   0x000B, 0x3E09);
 public static final int PR_HEADER_FOLDER_ENTRYID = propTag(0x0102, 0x3E0A);
 public static final int PR_REMOTE_PROGRESS = propTag(0x0003, 0x3E0B);
 public static final int PR_REMOTE_PROGRESS_TEXT = propTag(0x001F, 0x3E0C);
 public static final int PR_REMOTE_PROGRESS_TEXT_W = propTag(0x001F,
   0x3E0C);
 public static final int PR_REMOTE_PROGRESS_TEXT_A = propTag(0x001E,
   0x3E0C);
 public static final int PR_REMOTE_VALIDATE_OK = propTag(0x000B, 0x3E0D);
 /**
  * The control tags run from 0x3F00 to 0x3F08: PR_CONTROL_FLAGS is 0x3F000003 and
  * PR_CONTROL_STRUCTURE on the next line is 0x3F010102.
  */
 public static final int PR_CONTROL_FLAGS = propTag(0x0003, 0x3F00);
 public static final int PR_CONTROL_STRUCTURE = propTag(0x0102, 0x3F01);
 public static final int PR_CONTROL_TYPE = propTag(0x0003, 0x3F02);
 public static final int PR_DELTAX = propTag(0x0003, 0x3F03);
 public static final int PR_DELTAY = propTag(0x0003, 0x3F04);
 public static final int PR_XPOS = propTag(0x0003, 0x3F05);
 public static final int PR_YPOS = propTag(0x0003, 0x3F06);
 public static final int PR_CONTROL_ID = propTag(0x0102, 0x3F07);
 public static final int PR_INITIAL_DETAILS_PANE = propTag(0x0003, 0x3F08);
 /**
  * PR_SMTP_ADDRESS is (0x39FE << 16) | 0x001F = 0x39FE001F. It is declared after the 0x3F control
  * tags even though its identifier sits just below PR_7BIT_DISPLAY_NAME's 0x39FF.
  */
 public static final int PR_SMTP_ADDRESS = propTag(0x001F, 0x39FE);
 /**
  * Written as a literal, so unlike the propTag fields this is a compile-time constant: it can be a
  * switch label and may be inlined into callers. Its upper half 0x800F sets the sign bit, so the
  * int is negative. tag >> 16 gives 0xFFFF800F through sign extension, while tag >>> 16 gives
  * 0x800F. propTag(0x101E, 0x800F) would produce the same bits.
  */
 public static final int PR_EMS_AB_PROXY_ADDRESSES = 0x800F101E;

 /**
  * The type code goes in the low 16 bits and the identifier is shifted into the high 16, for
  * example (0x3001, 0x001F) becomes 0x3001001F. A type code wider than 16 bits would spill into
  * the identifier half through the OR. An identifier wider than 16 bits would lose its top bits to
  * the shift.
  */
 private static int propTag(final int pt, final int id) {
  return (id << 16) | pt;
 }

 /**
  * Null until the first ensureManager call, and null again after uninitialize. It is assigned only
  * inside methods synchronized on this instance.
  */
 private MapiManager mapiManager = null;
 /**
  * Assigned only by the constructor. The static helpers never read this field: they reach an
  * instance through a ComManager's application object instead.
  */
 private ComManager comManager = null;

 /**
  * A null comManager throws NullPointerException on the next line, because the field is
  * dereferenced right away. No MapiManager is created here: construction only records and
  * registers.
  */
 public Mapi(ComManager comManager) {
  this.comManager = comManager;
  // Registering publishes this instance before the constructor returns. From then on, every static
  // helper handed an object whose dispatch belongs to this ComManager casts that application
  // object back to this Mapi.
  this.comManager.setApplicationObject(this);
 }

 /**
  * Synchronized on this and calls createManager, which synchronizes on the same monitor. Java
  * monitors are reentrant, so the nested acquire does not block.
  */
 private synchronized void ensureManager() {
  createManager();
 }

 private synchronized void createManager() {
  // The null check runs inside the lock, so two threads making their first request at the same
  // moment end up sharing one manager; later calls skip creation.
  if (mapiManager == null) {
   mapiManager = new MapiManager(comManager);
  }
 }

 /**
  * Releases the MAPI manager and its COM resources. A new manager is created
  * on the next call that needs one.
  */
 public final synchronized void uninitialize() {
  // The null guard makes a second call, or a call before any manager was built, do nothing. The
  // manager's own uninitialize runs before the field is cleared. If it throws, the field keeps the
  // old manager, and ensureManager will not build a replacement.
  if (mapiManager != null) {
   mapiManager.uninitialize();
   mapiManager = null;
  }
 }

 // Static helpers that resolve the Mapi instance from the ComManager
 public static final MapiPropertyValue createPropertyValue(ComManager com,
   int value) {
  // The application object is cast to Mapi. If it is null, the following call throws
  // NullPointerException; if it is another type, the cast throws ClassCastException. A null com
  // fails with NullPointerException before either.
  return ((Mapi) com.getApplicationObject()).createPropertyValue(value);
 }

 public static final MapiPropertyValue createPropertyValue(ComManager com,
   String value) {
  return ((Mapi) com.getApplicationObject()).createPropertyValue(value);
 }

 public static final MapiPropertyValue createPropertyValue(ComManager com,
   Date value) {
  return ((Mapi) com.getApplicationObject()).createPropertyValue(value);
 }

 /**
  * There is no long or float overload, so a long or float argument widens to double and lands
  * here. Byte, short and char arguments widen to int and pick the int overload. Integer, Double
  * and Boolean objects unbox to their matching primitive overload.
  */
 public static final MapiPropertyValue createPropertyValue(ComManager com,
   double value) {
  return ((Mapi) com.getApplicationObject()).createPropertyValue(value);
 }

 /**
  * Resolves the instance through the same cast as the other static overloads, so it has the same
  * null and ClassCastException behaviour.
  */
 public static final MapiPropertyValue createPropertyValue(ComManager com,
   boolean value) {
  return ((Mapi) com.getApplicationObject()).createPropertyValue(value);
 }

 /**
  * Each instance overload makes sure the manager exists and then delegates. On a new or
  * uninitialized Mapi, the first property-value request is what builds the MapiManager.
  */
 public final MapiPropertyValue createPropertyValue(int value) {
  ensureManager();
  return mapiManager.createPropertyValue(value);
 }

 /**
  * The String reference is passed on as-is, so whatever the manager does with null applies here;
  * this class adds no check.
  */
 public final MapiPropertyValue createPropertyValue(String value) {
  ensureManager();
  return mapiManager.createPropertyValue(value);
 }

 /**
  * Like the String overload, the Date reference goes straight to the manager without a null check
  * in this class.
  */
 public final MapiPropertyValue createPropertyValue(Date value) {
  ensureManager();
  return mapiManager.createPropertyValue(value);
 }

 public final MapiPropertyValue createPropertyValue(double value) {
  ensureManager();
  return mapiManager.createPropertyValue(value);
 }

 public final MapiPropertyValue createPropertyValue(boolean value) {
  ensureManager();
  return mapiManager.createPropertyValue(value);
 }

 // Static helpers that resolve the Mapi instance from the object's ComManager
 public static final MapiProp getMapiProp(OutlookItem item) {
  // A null item returns null. An item whose getDispatch() returns null throws NullPointerException
  // at getComManager(), whereas createMapiProp(OutlookItem) would return null for that same item.
  if (item == null)
   return null;
  return ((Mapi) item.getDispatch().getComManager().getApplicationObject())
    .createMapiProp(item);
 }

 public static final MapiProp getMapiProp(OutlookAttachment attachment) {
  if (attachment == null)
   return null;
  // Resolves through the attachment's own dispatch, so the Mapi used is the one registered on that
  // dispatch's ComManager, not necessarily an instance the caller already holds.
  return ((Mapi) attachment.getDispatch().getComManager()
    .getApplicationObject()).createMapiProp(attachment);
 }

 public static final MapiProp getMapiProp(Dispatch dispatch) {
  if (dispatch == null)
   return null;
  // A non-null dispatch goes to createMapiProp(Dispatch) on the Mapi registered for its
  // ComManager, where the MAPIOBJECT read happens.
  return ((Mapi) dispatch.getComManager().getApplicationObject())
    .createMapiProp(dispatch);
 }

 public final MapiProp createMapiProp(OutlookItem item) {
  if (item == null)
   return null;
  // Delegates with the item's dispatch. All three createMapiProp overloads end in the Dispatch
  // version, so changes to how the pointer is read belong there.
  return createMapiProp(item.getDispatch());
 }

 public final MapiProp createMapiProp(OutlookAttachment attachment) {
  if (attachment == null)
   return null;
  return createMapiProp(attachment.getDispatch());
 }

 /**
  * Returns null for a null dispatch, for a null or non-VT_UNKNOWN invoke result, and for a zero
  * pointer, so callers must handle null. Unlike createMapiSession, it invokes MAPIOBJECT directly
  * without first checking whether the name resolves.
  */
 public final MapiProp createMapiProp(Dispatch dispatch) {
  if (dispatch == null)
   return null;

  Variant variant = null;
  // Assigning inside the condition lets && skip getVariantType when invoke returns null. A variant
  // of any other type falls through to the final return null.
  if ((variant = dispatch.invoke("MAPIOBJECT", Dispatch.PROPERTYGET, null)) != null
    && variant.getVariantType() == Variant.VT_UNKNOWN) {
   // getUnknown yields the raw interface pointer as a long, and zero is treated as no object.
   long pMAPIObject = variant.getUnknown();
   if (pMAPIObject == 0)
    return null;
   // The manager is created only once a nonzero pointer is in hand, so lookups that fail never
   // build one. The pointer goes to createProperty as a plain number, with no further check here.
   ensureManager();
   return mapiManager.createProperty(pMAPIObject);
  }
  return null;
 }

 // MapiSession static helpers
 public static final MapiSession getMapiSession(Outlook outlook) {
  // No null check: a null outlook, or a null namespace dispatch, throws NullPointerException along
  // the chain. The instance method createMapiSession(Dispatch) would return null for a null
  // dispatch.
  return ((Mapi) outlook.getNamespaceDispatch().getComManager()
    .getApplicationObject()).createMapiSession(outlook);
 }

 public static final MapiSession getMapiSession(Dispatch olNamespace) {
  // A null olNamespace throws NullPointerException here, even though createMapiSession(Dispatch)
  // itself returns null for null.
  return ((Mapi) olNamespace.getComManager().getApplicationObject())
    .createMapiSession(olNamespace);
 }

 public final MapiSession createMapiSession(Outlook outlook) {
  // A null outlook throws NullPointerException. A null namespace dispatch reaches
  // createMapiSession(Dispatch), which returns null.
  return createMapiSession(outlook.getNamespaceDispatch());
 }

 public final MapiSession createMapiSession(Dispatch olNamespace) {
  if (olNamespace == null)
   return null;

  // Asks whether the MAPIOBJECT name resolves before invoking it, and a result of zero ends with
  // null without any invoke. createMapiProp goes straight to invoke instead.
  if (olNamespace.hasIdOfName("MAPIOBJECT") == 0)
   return null;

  Variant variant = null;
  // Same pattern as the property path: a null result, or a variant whose type is not VT_UNKNOWN,
  // drops to the final return null.
  if ((variant = olNamespace.invoke("MAPIOBJECT", Dispatch.PROPERTYGET, null)) != null
    && variant.getVariantType() == Variant.VT_UNKNOWN) {
   long pMAPIObject = variant.getUnknown();
   if (pMAPIObject == 0)
    return null;

   // The manager is built only after a nonzero pointer is obtained; the session wrapper is then
   // created from that pointer by createSession.
   ensureManager();
   return mapiManager.createSession(pMAPIObject);
  }
  // Reached when the invoke result is null or not VT_UNKNOWN, so callers of either getMapiSession
  // helper must be ready for null.
  return null;
 }

}
