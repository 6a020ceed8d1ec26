package com.garrelio.connector.ms.outlook.note;

import com.garrelio.util.AbstractType;

/**
 * Specifies the color of the Outlook note.
 */
public class NoteColor extends AbstractType {

	/** The note is blue. */
	public static final NoteColor BLUE = new NoteColor(0);

	/** The note is green. */
	public static final NoteColor GREEN = new NoteColor(1);

	/** The note is pink. */
	public static final NoteColor PINK = new NoteColor(2);

	/** The note is yellow. */
	public static final NoteColor YELLOW = new NoteColor(3);

	/** The note is white. */
	public static final NoteColor WHITE = new NoteColor(4);

	/**
	 * Constructor.
	 * 
	 * @param pColor
	 *        the color of the note.
	 */
	private NoteColor(final int pColor) {
		// The constructor is private, so these five constants are the only NoteColor instances and
		// each carries a distinct id.
		super(pColor);
	}

	/**
	 * Returns the NoteColor object which has the specific id.
	 * 
	 * @param pId
	 *        the id of the NoteColor object to be returned.
	 * @return the NoteColor object which has the specific id.
	 */
	public static NoteColor getById(final int pId) {
		// Ids are compared against the constants, so any int outside 0 to 4 falls through every
		// branch and yields null rather than an exception.
		if (BLUE.mTypeValue == pId) {
			return BLUE;
		} else if (GREEN.mTypeValue == pId) {
			return GREEN;
		} else if (PINK.mTypeValue == pId) {
			return PINK;
		} else if (YELLOW.mTypeValue == pId) {
			return YELLOW;
		} else if (WHITE.mTypeValue == pId) {
			return WHITE;
		}

		// Callers such as OutlookNote.getColor pass this null straight on, so an unknown color
		// value from Outlook reaches the caller as null.
		return null;
	}

	/**
	 * @return true if the note's color is blue, false otherwise.
	 */
	public boolean isBlue() {
		// Comparison goes through the inherited equals helper rather than the mTypeValue field, so
		// the check follows whatever AbstractType defines as equality.
		return equals(this, BLUE);
	}

	/**
	 * @return true if the note's color is green, false otherwise.
	 */
	public boolean isGreen() {
		return equals(this, GREEN);
	}

	/**
	 * @return true if the note's color is pink, false otherwise.
	 */
	public boolean isPink() {
		return equals(this, PINK);
	}

	/**
	 * @return true if the note's color is yellow, false otherwise.
	 */
	public boolean isYellow() {
		return equals(this, YELLOW);
	}

	/**
	 * @return true if the note's color is white, false otherwise.
	 */
	public boolean isWhite() {
		return equals(this, WHITE);
	}
}
