package com.garrelio.connector.ms.outlook.attachment;

import java.io.File;

/**
 * An Outlook item that holds attachments.
 */
public interface IAttachmentsContainer
{
  /**
   * Returns the attachments of the item, or null if Outlook gives none.
   */
  AttachmentsCollection getAttachments();

  /**
   * Attaches the file to the item.
   */
  OutlookAttachment createAttachment(File pAttachmentFile, AttachmentType pType);

  /**
   * Returns how many attachments the item holds.
   */
  int getAttachmentsCount();
}
