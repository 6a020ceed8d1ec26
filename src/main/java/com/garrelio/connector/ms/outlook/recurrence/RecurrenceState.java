package com.garrelio.connector.ms.outlook.recurrence;

import com.garrelio.util.AbstractType;

/**
 * Defines the state in which a recurrence occurs
 * <p>
 */
public class RecurrenceState extends AbstractType {

    //------------------------------------------------------------------------------------------------------------------
    // Public static type instances.
    //------------------------------------------------------------------------------------------------------------------
    /**
     * The appointment is not a part of a recurrence.
     */
    public static final RecurrenceState NOT_RECURRING = new RecurrenceState(0);

    /**
     * The appointment is the master in a recurring series.
     */
    public static final RecurrenceState MASTER = new RecurrenceState(1);

    /**
     * The appointment is a non-exception occurrence in a recurring series.
     */
    public static final RecurrenceState OCCURRENCE = new RecurrenceState(2);

    /**
     * The appointment is an exception to a recurring series.
     */
    public static final RecurrenceState EXCEPTION = new RecurrenceState(3);


    // ------------------------------------------------------------------------------------------------------------------
    // Constructor.
    // ------------------------------------------------------------------------------------------------------------------
    /**
     * Constructs instances of type {@code RecurrenceState} associating a numeric value to the type.
     */
    private RecurrenceState(int pTypeValue) {
        // The four values 0 to 3 are fixed, and getById maps them back to these shared instances.
        super(pTypeValue);
    }


    //------------------------------------------------------------------------------------------------------------------
    // Static methods
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Gets the RecurrenceState instance associated with the given {@code int} value.
     *
     * @param pId The type identifier as <code>int</code> value.
     * @return The associated RecurrenceState or <code>null</code> if the value is not represented in the list of static RecurrenceState instances.
     */
    public static RecurrenceState getById(int pId) {
        // Lookup is by exact value; any value outside 0 to 3 returns null.
        if (NOT_RECURRING.mTypeValue == pId) {
            return NOT_RECURRING;
        }
        else if (MASTER.mTypeValue == pId) {
            return MASTER;
        }
        else if (OCCURRENCE.mTypeValue == pId) {
            return OCCURRENCE;
        }
        else if (EXCEPTION.mTypeValue == pId) {
            return EXCEPTION;
        }
        else {
            // Callers reading the state from Outlook must handle null for any value not defined
            // here.
            return null;
        }
    }


    //------------------------------------------------------------------------------------------------------------------
    // Methods
    //------------------------------------------------------------------------------------------------------------------
    /**
     * Ask if this RecurrenceState type identifies an appointment that is not recurring.
     *
     * @return {@code true} if and only if this type identifies an appointment that is not recurring.
     */
    public boolean isNotRecurring() {
        // Identity with the shared instance is enough because the constructor is private.
        return equals(this, NOT_RECURRING);
    }


    /**
     * Ask if this RecurrenceState type identifies an appointment is the master in a recurring series.
     *
     * @return {@code true} if and only if this type identifies an appointment is the master in a recurring series.
     */
    public boolean isMaster() {
        return equals(this, MASTER);
    }


    /**
     * Ask if this RecurrenceState type identifies an appointment is a non-exception occurrence in a recurring series.
     *
     * @return {@code true} if and only if this type identifies an appointment is a non-exception occurrence in a recurring series.
     */
    public boolean isOccurrence() {
        return equals(this, OCCURRENCE);
    }


    /**
     * Ask if this RecurrenceState type identifies an appointment is an exception to a recurring series.
     *
     * @return {@code true} if and only if this type identifies an appointment is an exception to a recurring series.
     */
    public boolean isException() {
        // An exception is a changed single occurrence, not the master of its series.
        return equals(this, EXCEPTION);
    }
}
