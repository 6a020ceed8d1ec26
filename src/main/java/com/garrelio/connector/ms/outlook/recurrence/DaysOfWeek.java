package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.util.AbstractType;

/**
 * Defines the days of the week on which an event can fall
 * <p>
 * The numbers are bit masks, so the days can be 'OR'ed together.
 */
public class DaysOfWeek extends AbstractType {

    //------------------------------------------------------------------------------------------------------------------
    // Public static type instances.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Recurs on Sunday.
     */
    public static final DaysOfWeek SUNDAY = new DaysOfWeek(0x01);

    /**
     * Recurs on Monday.
     */
    public static final DaysOfWeek MONDAY = new DaysOfWeek(0x02);

    /**
     * Recurs on Tuesday.
     */
    public static final DaysOfWeek TUESDAY = new DaysOfWeek(0x04);

    /**
     * Recurs on Wednesday.
     */
    public static final DaysOfWeek WEDNESDAY = new DaysOfWeek(0x08);

    /**
     * Recurs on Thursday.
     */
    public static final DaysOfWeek THURSDAY = new DaysOfWeek(0x10);

    /**
     * Recurs on Friday.
     */
    public static final DaysOfWeek FRIDAY = new DaysOfWeek(0x20);

    /**
     * Recurs on Saturday.
     */
    public static final DaysOfWeek SATURDAY = new DaysOfWeek(0x40);


    //------------------------------------------------------------------------------------------------------------------
    // Constructor.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Constructs instances of type {@code DaysOfWeek} associating a bit mask value to the type.
     */
    private DaysOfWeek(int pTypeValue) {
        // The value is kept as a single bit so that days combine with a bitwise OR, for example
        // MONDAY | WEDNESDAY | FRIDAY gives 0x02 | 0x08 | 0x20 = 0x2A.
        super(pTypeValue);
    }


    //------------------------------------------------------------------------------------------------------------------
    // Static methods
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Gets the DaysOfWeek instance associated with the given {@code int} value.
     *
     * @param pId The type identifier as <code>int</code> value.
     * @return The associated DaysOfWeek or <code>null</code> if the value is not represented in the list of static DaysOfWeek instances.
     */
    public static DaysOfWeek getById(int pId) {
        // Only exact single-day values match, so a combined mask such as 0x2A returns null rather
        // than a day.
        if (SUNDAY.mTypeValue == pId) {
            return SUNDAY;
        }
        else if (MONDAY.mTypeValue == pId) {
            return MONDAY;
        }
        else if (TUESDAY.mTypeValue == pId) {
            return TUESDAY;
        }
        else if (WEDNESDAY.mTypeValue == pId) {
            return WEDNESDAY;
        }
        else if (THURSDAY.mTypeValue == pId) {
            return THURSDAY;
        }
        else if (FRIDAY.mTypeValue == pId) {
            return FRIDAY;
        }
        else if (SATURDAY.mTypeValue == pId) {
            return SATURDAY;
        }
        else {
            // Zero, negative values, combined masks and any bit above 0x40 all land here and
            // return null.
            return null;
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // Methods
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Ask if this DaysOfWeek type is {@code Sunday}.
     *
     * @return {@code true} if and only if this type identifies Sunday.
     */
    public boolean isSunday() {
        // Compares against the shared static instance, which works because the private constructor
        // prevents any other SUNDAY value being created outside this class.
        return equals(this, SUNDAY);
    }


    /**
     * Ask if this DaysOfWeek type is {@code Monday}.
     *
     * @return {@code true} if and only if this type identifies Monday.
     */
    public boolean isMonday() {
        // Like the other day checks, this is true only for the single-day MONDAY instance.
        return equals(this, MONDAY);
    }


    /**
     * Ask if this DaysOfWeek type is {@code Tuesday}.
     *
     * @return {@code true} if and only if this type identifies Tuesday.
     */
    public boolean isTuesday() {
        return equals(this, TUESDAY);
    }


    /**
     * Ask if this DaysOfWeek type is {@code Wednesday}.
     *
     * @return {@code true} if and only if this type identifies Wednesday.
     */
    public boolean isWednesday() {
        return equals(this, WEDNESDAY);
    }


    /**
     * Ask if this DaysOfWeek type is {@code Thursday}.
     *
     * @return {@code true} if and only if this type identifies Thursday.
     */
    public boolean isThursday() {
        return equals(this, THURSDAY);
    }


    /**
     * Ask if this DaysOfWeek type is {@code Friday}.
     *
     * @return {@code true} if and only if this type identifies Friday.
     */
    public boolean isFriday() {
        return equals(this, FRIDAY);
    }


    /**
     * Ask if this DaysOfWeek type is {@code Saturday}.
     *
     * @return {@code true} if and only if this type identifies Saturday.
     */
    public boolean isSaturday() {
        // SATURDAY holds the highest bit, 0x40, so a full week mask is 0x7F.
        return equals(this, SATURDAY);
    }
}
