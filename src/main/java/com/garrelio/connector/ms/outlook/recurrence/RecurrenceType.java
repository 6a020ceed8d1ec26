package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.util.AbstractType;

/**
 * Defines the ways in which a recurring calendar item can recur.
 * <p>
 */
public class RecurrenceType extends AbstractType {

    //------------------------------------------------------------------------------------------------------------------
    // Public static type instances.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * The event recurs daily.
     */
    public static final RecurrenceType RECURS_DAILY = new RecurrenceType(0);

    /**
     * The event recurs weekly.
     */
    public static final RecurrenceType RECURS_WEEKLY = new RecurrenceType(1);

    /**
     * The event recurs monthly.
     */
    public static final RecurrenceType RECURS_MONTHLY = new RecurrenceType(2);

    /**
     * The event recurs monthly on the nth day, for example, the third Monday of every month.
     */
    public static final RecurrenceType RECURS_MONTH_NTH = new RecurrenceType(3);

    /**
     * The event recurs each year in the same months and on the same dates.
     */
    public static final RecurrenceType RECURS_YEARLY = new RecurrenceType(5);

    /**
     * The event recurs annually by day and month, for example, March 10 of every
     * year; or occurs on a certain day in a certain week of a certain month of
     * every year, for example, the third Friday in November of every year.
     */
    public static final RecurrenceType RECURS_YEAR_NTH = new RecurrenceType(6);


    // ------------------------------------------------------------------------------------------------------------------
    // Constructor.
    // ------------------------------------------------------------------------------------------------------------------
    /**
     * Constructs instances of type {@code RecurrenceType} associating a numeric value to the type.
     */
    private RecurrenceType(int pTypeValue) {
        // Values are not contiguous: 4 is not defined, so the yearly types are 5 and 6.
        super(pTypeValue);
    }


    //------------------------------------------------------------------------------------------------------------------
    // Static methods
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Gets the RecurrenceType instance associated with the given {@code int} value.
     *
     * @param pId The type identifier as <code>int</code> value.
     * @return The associated RecurrenceType or <code>null</code> if the value is not represented in the list of static RecurrenceType instances.
     */
    public static RecurrenceType getById(int pId) {
        // The chain checks each defined value in turn, so the value 4 and any other undefined
        // value reach the final null.
        if (RECURS_DAILY.mTypeValue == pId) {
            return RECURS_DAILY;
        }
        else if (RECURS_WEEKLY.mTypeValue == pId) {
            return RECURS_WEEKLY;
        }
        else if (RECURS_MONTHLY.mTypeValue == pId) {
            return RECURS_MONTHLY;
        }
        else if (RECURS_MONTH_NTH.mTypeValue == pId) {
            return RECURS_MONTH_NTH;
        }
        else if (RECURS_YEARLY.mTypeValue == pId) {
            return RECURS_YEARLY;
        }
        else if (RECURS_YEAR_NTH.mTypeValue == pId) {
            return RECURS_YEAR_NTH;
        }
        else {
            // getRecurrenceType in RecurrencePattern passes this null on to its caller for an
            // unknown type.
            return null;
        }
    }


    //------------------------------------------------------------------------------------------------------------------
    // Methods
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Ask if this RecurrenceType type identifies an event is recurring daily.
     *
     * @return {@code true} if and only if this type identifies an event is recurring daily.
     */
    public boolean isRecursDaily() {
        // Note that RECURS_DAILY has the value 0, so a zero read from Outlook maps to daily and
        // not to null.
        return equals(this, RECURS_DAILY);
    }


    /**
     * Ask if this RecurrenceType type identifies an event is recurs weekly.
     *
     * @return {@code true} if and only if this type identifies an event is recurs weekly.
     */
    public boolean isRecursWeekly() {
        return equals(this, RECURS_WEEKLY);
    }


    /**
     * Ask if this RecurrenceType type identifies an event is recurs monthly.
     *
     * @return {@code true} if and only if this type identifies an event is recurs monthly.
     */
    public boolean isRecursMonthly() {
        return equals(this, RECURS_MONTHLY);
    }


    /**
     * Ask if this RecurrenceType type identifies an event is recurring monthly on the nth day.
     *
     * @return {@code true} if and only if this type identifies an event is recurring monthly on the nth day.
     */
    public boolean isRecursMonthNth() {
        // This is the type for rules such as the third Monday of each month, as opposed to a fixed
        // day number.
        return equals(this, RECURS_MONTH_NTH);
    }


    /**
     * Ask if this RecurrenceType type identifies an event is recurs yearly.
     *
     * @return {@code true} if and only if this type identifies an event is recurs yearly.
     */
    public boolean isRecursYearly() {
        return equals(this, RECURS_YEARLY);
    }


    /**
     * Ask if this RecurrenceType type identifies an event recurs annually by day and month,
     * or occurring on a certain day in a certain week of a certain month of every year.
     *
     * @return {@code true} if and only if this type identifies an event recurs annually.
     */
    public boolean isRecursYearNth() {
        // RECURS_YEAR_NTH has the value 6, set next to RECURS_YEARLY with 5.
        return equals(this, RECURS_YEAR_NTH);
    }
}
