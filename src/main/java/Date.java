/*
 * Builds java.util.Date and GData DateTime values from separate numeric strings, read as
 * wall-clock time in the JVM default zone, with an optional shift back by that zone's offset. It
 * also reads parts of the current time as strings by splitting Date.toString(). Months are
 * one-based strings on input and output, and convertMonthToNumber maps the three-letter names that
 * toString() prints to two-digit numbers.
 */
import com.google.gdata.data.DateTime;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Date {
	
	/**
	 * Each part goes through Integer.parseInt, so an empty or non-numeric string throws
	 * NumberFormatException. clear() zeroes seconds and milliseconds first, since this overload
	 * never sets them. A month of "03" becomes calendar month 2.
	 */
	public DateTime createDateTime( String year, String month, String day, String hour, String min, boolean gmt ) {
		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(min));
		if( gmt == true ) {
			// The gmt flag shifts back by the zone's offset in effect at that date, to the
			// millisecond, so a +05:30 zone moves 5.5 hours and a summer date its summer offset.
			calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset( calendar.getTimeInMillis() ));
		}
		// The DateTime is given the default zone as its shift, so it is tied to the local offset
		// and not to UTC.
		return new DateTime( calendar.getTime(), TimeZone.getDefault() );
	}
	
	/**
	 * Same steps as the five-field overload, but it also sets seconds; milliseconds stay zero
	 * through clear().
	 */
	public DateTime createDateTime( String year, String month, String day, String hour, String min, String sec, boolean gmt ) {
		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(min), Integer.parseInt(sec));
		if( gmt == true ) {
			calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset( calendar.getTimeInMillis() ));
		}
		return new DateTime( calendar.getTime(), TimeZone.getDefault() );
	}
	
	/**
	 * Same parsing and optional shift as createDateTime, but it returns the plain java.util.Date.
	 */
	public java.util.Date createDate( String year, String month, String day, String hour, String min, String sec, boolean gmt ) {
		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(min), Integer.parseInt(sec));
		if( gmt == true ) {
			calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset( calendar.getTimeInMillis() ));
		}
		return calendar.getTime();
	}
	
	/**
	 * Seconds and milliseconds stay zero because clear() runs before set().
	 */
	public java.util.Date createDate( String year, String month, String day, String hour, String min, boolean gmt ) {
		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(min));
		if( gmt == true ) {
			calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset( calendar.getTimeInMillis() ));
		}
		return calendar.getTime();
	}
	
	/**
	 * The time of day is fixed at midnight, so with gmt set the result is midnight minus the zone
	 * offset.
	 */
	public java.util.Date createDate( String year, String month, String day, boolean gmt ) {
		Calendar calendar = new GregorianCalendar();
		calendar.clear();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), 0, 0, 0);
		if( gmt == true ) {
			calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset( calendar.getTimeInMillis() ));
		}
		return calendar.getTime();
	}
	
	/**
	 * Date.toString() has the fixed form "EEE MMM dd HH:mm:ss zzz yyyy". Space-separated token 5
	 * is therefore the year, token 1 the month name, token 2 the two-digit day and token 3 the
	 * time. Each call reads the clock anew.
	 */
	public String nowGetYear() {
		String date = ( new java.util.Date() ).toString();
		return date.split(" ")[5];
	}
	
	public String nowGetMonth() {
		String date = ( new java.util.Date() ).toString();
		return convertMonthToNumber( date.split(" ")[1] );
	}
	
	public String nowGetDay() {
		String date = ( new java.util.Date() ).toString();
		return date.split(" ")[2];
	}
	
	public String nowGetHour() {
		String date = ( new java.util.Date() ).toString();
		// A time token "14:07:09" split on ":" gives hour "14", minute "07" and second "09".
		return date.split(" ")[3].split(":")[0];
	}
	
	public String nowGetMinute() {
		String date = ( new java.util.Date() ).toString();
		return date.split(" ")[3].split(":")[1];
	}
	
	public String nowGetSecond() {
		String date = ( new java.util.Date() ).toString();
		return date.split(" ")[3].split(":")[2];
	}
	
	/**
	 * Yields "yyyy-MM-dd HH:mm:ss" in the default zone. For example, month token "Mar" and time
	 * "14:07:09" become "-03-" and "14:07:09" in the result.
	 */
	public String nowGetDate() {
		String date = ( new java.util.Date() ).toString();
		return date.split(" ")[5] + "-" + convertMonthToNumber( date.split(" ")[1] ) + "-" + date.split(" ")[2] + " " + date.split(" ")[3];
	}
		
	/**
	 * All twelve comparisons run, and the last match wins. A name outside the twelve, or in a
	 * different case such as "MAR", returns the empty string.
	 */
	public String convertMonthToNumber( String month ) {
		String number = "";
		if( month.equals("Jan") ) { number = "01"; }
		if( month.equals("Feb") ) { number = "02"; }
		if( month.equals("Mar") ) { number = "03"; }
		if( month.equals("Apr") ) { number = "04"; }
		if( month.equals("May") ) { number = "05"; }
		if( month.equals("Jun") ) { number = "06"; }
		if( month.equals("Jul") ) { number = "07"; }
		if( month.equals("Aug") ) { number = "08"; }
		if( month.equals("Sep") ) { number = "09"; }
		if( month.equals("Oct") ) { number = "10"; }
		if( month.equals("Nov") ) { number = "11"; }
		if( month.equals("Dec") ) { number = "12"; }
		return number;
	}

}
