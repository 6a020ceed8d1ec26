package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.appointment.OutlookAppointment;

import java.util.Date;

/**
 * An Outlook recurrence pattern.
 * <p>
 * Not all properties will be valid for all types of recurrences.
 */
public class RecurrencePattern {

    //------------------------------------------------------------------------------------------------------------------
    // Day of week bit masks.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Bit mask for {@code Sunday}.
     */
    public static final int DAY_SUNDAY = 0x01;
    /**
     * Bit mask for {@code Monday}.
     */
    public static final int DAY_MONDAY = 0x02;
    /**
     * Bit mask for {@code Tuesday}.
     */
    public static final int DAY_TUESDAY = 0x04;
    /**
     * Bit mask for {@code Wednesday}.
     */
    public static final int DAY_WEDNESDAY = 0x08;
    /**
     * Bit mask for {@code Thursday}.
     */
    public static final int DAY_THURSDAY = 0x10;
    /**
     * Bit mask for {@code Friday}.
     */
    public static final int DAY_FRIDAY = 0x20;
    /**
     * Bit mask for {@code Saturday}.
     */
    public static final int DAY_SATURDAY = 0x40;

    //------------------------------------------------------------------------------------------------------------------
    // Attributes.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Automation object.
     */
    private Dispatch mDispatch;

    //------------------------------------------------------------------------------------------------------------------
    // Constructor.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Constructs an {@code RecurrencePattern} for an Automation dispatch.
     *
     * @param pDispatch Dispatch automation object for the RecurrencePattern
     */
    public RecurrencePattern(Dispatch pDispatch) {
        // All getters and setters read or write Outlook directly through this Dispatch; nothing is
        // buffered locally.
        mDispatch = pDispatch;
    }

    //------------------------------------------------------------------------------------------------------------------
    // API.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Gets the day of the month - 1-31.
     *
     * @return the day of the month - 1-31.
     */
    public int getDayOfMonth() {
        // The value is passed through as is; this wrapper does not check the 1 to 31 range.
        return mDispatch.invokeGetter("DayOfMonth").getInt();
    }

    /**
     * Sets the day of the month - 1-31.
     *
     * @param pValue day of the month - 1-31.
     */
    public void setDayOfMonth(int pValue) {
        // No range check is made here, so an out-of-range day is left for Outlook to reject.
        mDispatch.invokeSetter("DayOfMonth", ComUtil.createVariant(mDispatch, pValue));
    }

    /**
     * Gets the mask that represents the days of week for a weekly recurrence.
     *
     * @return the mask that represents the days of week for a weekly recurrence.
     */
    public int getDayOfWeekMask() {
        // This uses getAsInt rather than getInt, because the value is a combined bit mask, for
        // example 0x3E for Monday to Friday.
        return mDispatch.invokeGetter("DayOfWeekMask").getAsInt();
    }

    /**
     * Sets the mask that represents the days of week for a weekly recurrence.
     * <p>
     * This parameter can be a constant or a combination of the following:
     * <p>
     * <ul>
     * <li>DAY_SUNDAY
     * <li>DAY_MONDAY
     * <li>DAY_TUESDAY
     * <li>DAY_WEDNESDAY
     * <li>DAY_THURSDAY
     * <li>DAY_FRIDAY
     * <li>DAY_SATURDAY
     * </ul>
     * <p>
     * @param pDaysMask days mask for a weekly recurrence.
     *
     * @see com.garrelio.connector.ms.outlook.recurrence.DaysOfWeek
     */
    public void setDayOfWeekMask(int pDaysMask) {
        // Values may be OR'ed together, for example DAY_MONDAY | DAY_FRIDAY = 0x22.
        mDispatch.invokeSetter("DayOfWeekMask", ComUtil.createVariant(mDispatch, pDaysMask));
    }

    /**
     * Sets the day of week for a weekly recurrence.
     * <p>
     * @param pDayOfWeek the day of week for a weekly recurrence.
     */
    public void setDayOfWeek(DaysOfWeek pDayOfWeek) {
        // This writes the same DayOfWeekMask property as setDayOfWeekMask, so it replaces any
        // combined mask with one single day. A null argument throws a NullPointerException.
        mDispatch.invokeSetter("DayOfWeekMask", ComUtil.createVariant(mDispatch, pDayOfWeek.getTypeValue()));
    }

    /**
     * Gets the duration in minutes of the appointment.
     *
     * @return the duration in minutes of the appointment.
     */
    public int getDuration() {
        return mDispatch.invokeGetter("Duration").getInt();
    }

    /**
     * Sets the duration in minutes of the appointment.
     *
     * @param pDuration duration in minutes of the appointment.
     */
    public void setDuration(int pDuration) {
        // The unit is minutes, so a ninety minute meeting is 90.
        mDispatch.invokeSetter("Duration", ComUtil.createVariant(mDispatch, pDuration));
    }

    /**
     * Gets the time that the occurrence with no specified end time ends.
     *
     * @return the time that the occurrence with no specified end time ends.
     */
    public Date getEndTime() {
        return mDispatch.invokeGetter("EndTime").getDate();
    }

    /**
     * Sets the time that the occurrence with no specified end time ends.
     *
     * @param pEndTime time that the occurrence with no specified end time ends.
     */
    public void setEndTime(Date pEndTime) {
        mDispatch.invokeSetter("EndTime", ComUtil.createVariant(mDispatch, pEndTime));
    }

    /**
     * Gets the collection of exceptions for the recurrence.
     *
     * @return collection of exceptions for the recurrence.
     */
    public ExceptionsCollection getExceptions() {

        // Get the Exceptions object.
        Dispatch lDispatch = mDispatch.invokeGetter("Exceptions").getDispatch();
        // Null is returned when Outlook gives no Exceptions object, so callers must check before
        // iterating.
        return lDispatch == null ? null : new ExceptionsCollection(lDispatch);
    }

    /**
     * Gets the instance.
     *
     * @return the instance.
     */
    public int getInstance() {
        return mDispatch.invokeGetter("Instance").getInt();
    }

    /**
     * Sets the instance.
     *
     * @param pInstance instance.
     */
    public void setInstance(int pInstance) {
        mDispatch.invokeSetter("Instance", ComUtil.createVariant(mDispatch, pInstance));
    }

    /**
     * Gets the number of time periods between each occurrence of the event.
     *
     * @return the number of time periods between each occurrence of the event.
     */
    public int getInterval() {
        return mDispatch.invokeGetter("Interval").getInt();
    }

    /**
     * Sets the number of time periods between each occurrence of the event.
     *
     * @param pInterval number of time periods between each occurrence of the event.
     */
    public void setInterval(int pInterval) {
        mDispatch.invokeSetter("Interval", ComUtil.createVariant(mDispatch, pInterval));
    }

    /**
     * Gets the month of the year.
     *
     * @return the month of the year.
     */
    public int getMonthOfYear() {
        return mDispatch.invokeGetter("MonthOfYear").getInt();
    }

    /**
     * Sets the month of the year.
     *
     * @param pMonth month of the year.
     */
    public void setMonthOfYear(int pMonth) {
        mDispatch.invokeSetter("MonthOfYear", ComUtil.createVariant(mDispatch, pMonth));
    }

    /**
     * Gets true if the recurrence pattern has no end date.
     *
     * @return true if the recurrence pattern has no end date.
     */
    public boolean hasNoEndDate() {
        return mDispatch.invokeGetter("NoEndDate").getBoolean();
    }

    /**
     * Sets whether the recurrence pattern has no end date. If false, use the
     * properties PatternEndDate or Occurrences to determine the end of the
     * recurrence pattern.
     *
     * @param pHasNoEndDate true if the recurrence pattern has no end date.
     */
    public void setHasNoEndDate(boolean pHasNoEndDate) {
        // Per the setter's own description, when this is false the series end comes from
        // PatternEndDate or Occurrences.
        mDispatch.invokeSetter("NoEndDate", ComUtil.createVariant(mDispatch, pHasNoEndDate));
    }

    /**
     * Number of occurrences that have been defined.
     *
     * @return the number of occurrences that have been defined.
     */
    public int getOccurrences() {
        return mDispatch.invokeGetter("Occurrences").getInt();
    }

    /**
     * Number of occurrences that have been defined.
     *
     * @param pValue the number of occurrences that have been defined.
     */
    public void setOccurrences(int pValue) {
        // This is one of the two ways to end a series when NoEndDate is false, the other being
        // PatternEndDate.
        mDispatch.invokeSetter("Occurrences", ComUtil.createVariant(mDispatch, pValue));
    }

    /**
     * Gets the end period for the recurrence pattern.
     *
     * @return the end period for the recurrence pattern.
     */
    public Date getPatternEndDate() {
        return mDispatch.invokeGetter("PatternEndDate").getDate();
    }

    /**
     * Sets the end period for the recurrence pattern.
     *
     * @param pEndDate end period for the recurrence pattern.
     */
    public void setPatternEndDate(Date pEndDate) {
        mDispatch.invokeSetter("PatternEndDate", ComUtil.createVariant(mDispatch, pEndDate));
    }

    /**
     * Gets the start period for the recurrence pattern.
     *
     * @return the start period for the recurrence pattern.
     */
    public Date getPatternStartDate() {
        return mDispatch.invokeGetter("PatternStartDate").getDate();
    }

    /**
     * Sets the start period for the recurrence pattern.
     *
     * @param pStartDate start period for the recurrence pattern.
     */
    public void setPatternStartDate(Date pStartDate) {
        mDispatch.invokeSetter("PatternStartDate", ComUtil.createVariant(mDispatch, pStartDate));
    }

    /**
     * Gets the type of the pattern.
     *
     * @return the type of the pattern.
     */
    public RecurrenceType getRecurrenceType() {
        // Returns null when Outlook reports a value not defined in RecurrenceType.
        return RecurrenceType.getById(mDispatch.invokeGetter("RecurrenceType").getAsInt());
    }

    /**
     * Sets the type of the pattern.
     *
     * @param pRecurrenceType type of the pattern.
     */
    public void setRecurrenceType(RecurrenceType pRecurrenceType) {
        // A null argument throws a NullPointerException before anything is sent to Outlook.
        mDispatch.invokeSetter("RecurrenceType", ComUtil.createVariant(mDispatch, pRecurrenceType.getTypeValue()));
    }

    /**
     * Gets the regenerate pattern.
     *
     * @return the regenerate pattern.
     */
    public boolean isRegenerate() {
        return mDispatch.invokeGetter("Regenerate").getBoolean();
    }

    /**
     * Sets the regenerate pattern.
     *
     * @param pRegenerate regenerate pattern.
     */
    public void setRegenerate(boolean pRegenerate) {
        mDispatch.invokeSetter("Regenerate", ComUtil.createVariant(mDispatch, pRegenerate));
    }

    /**
     * Gets the time that the occurrence with no specified start time begins.
     *
     * @return the time that the occurrence with no specified start time begins.
     */
    public Date getStartTime() {
        return mDispatch.invokeGetter("StartTime").getDate();
    }

    /**
     * Sets the time that the occurrence with no specified start time begins.
     *
     * @param pStartTime time that the occurrence with no specified start time begins.
     */
    public void setStartTime(Date pStartTime) {
        mDispatch.invokeSetter("StartTime", ComUtil.createVariant(mDispatch, pStartTime));
    }

    /**
     * Gets a specified occurrence in a RecurrencePattern within the recurrence series.
     * Returns an AppointmentItem object.
     * <p>
     * @param pDate a date to determine which occurrence to return.
     * <p>
     * @return occurrence in a RecurrencePattern within the recurrence series.
     */
    public OutlookAppointment getOccurrence(Date pDate) {

        // Get the occurrence.
        Dispatch lDispatch = mDispatch.invokeMethod("GetOccurrence", new Variant[] {ComUtil.createVariant(mDispatch, pDate)}).getDispatch();

        // A null Dispatch from GetOccurrence is returned as null rather than wrapped.
        return lDispatch == null ? null : new OutlookAppointment(lDispatch);
    }
}
