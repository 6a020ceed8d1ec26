/*
 * Keeps a Google calendar feed, reached through the GData CalendarService, in step with local XML
 * event files and the accounts.blk settings file. The constructor logs in and fetches the feed.
 * getGoogleEvents refetches it and turns each calendar entry into an Entry, and
 * updateGoogleCalendar edits, inserts and deletes calendar entries until the feed matches
 * universal.xml. Events are matched by creation date, which each entry carries in an extended
 * property as twelve dash-separated fields. The field resultFeed is shared state: its entry
 * indices line up with the array getGoogleEvents last returned, and the update and delete passes
 * rely on that.
 */
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.PlainTextConstruct;
import com.google.gdata.data.TextContent;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.extensions.ExtendedProperty;
import com.google.gdata.data.extensions.When;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.TimeZone;

public class Google {

	/**
	 * Authenticated service used for every fetch and insert.
	 */
	private CalendarService myService;
	/**
	 * Private full feed of the account, built from the username in the constructor.
	 */
	private URL eventFeedUrl;
	/**
	 * Replaced by each getGoogleEvents call, so entry i here is the source of element i in the
	 * array that call returned.
	 */
	private CalendarEventFeed resultFeed;
	private XML xml;
	private Date dates;

	public Google(String username, String password) throws AuthenticationException, MalformedURLException, IOException, ServiceException {
		myService = new CalendarService("blackbook");
		myService.setUserCredentials( username  + "@gmail.com", password);
		eventFeedUrl = new URL("https://www.google.com/calendar/feeds/" + username + "@gmail.com/private/full");
		resultFeed = myService.getFeed(eventFeedUrl, CalendarEventFeed.class);
		xml = new XML();
		dates = new Date();
	}

	/**
	 * Snapshots the current feed into googlecalendar.xml. getDeletedItems compares against that
	 * file, so running this first would leave it nothing to report.
	 */
	public void generateGoogleXML() throws FileNotFoundException, IOException, ServiceException {
		xml.generateXML( getGoogleEvents(), "googlecalendar.xml" );
	}
	
	/**
	 * Runs two passes. The first updates or inserts each universal.xml event in the calendar. The
	 * second deletes each calendar entry whose creation date has no match in universal.xml.
	 */
	public void updateGoogleCalendar() throws FileNotFoundException, IOException, ServiceException {
		Entry[] universal = xml.extractXML( "universal.xml" );
		Entry[] google = getGoogleEvents();
		boolean eventFound = false;
		
		for( int i = 0; i < universal.length; i++ ) {
			for( int j = 0; j < google.length; j++ ) {
				if( universal[i].getCreationDate().equals( google[j].getCreationDate() ) ) {
					eventFound = true;
					// Index j is valid in resultFeed because getGoogleEvents filled google[] and
					// resultFeed together, in the same order.
					CalendarEventEntry entry = resultFeed.getEntries().get(j);
	
					// Only a title or description that differs is written back.
					if( !google[j].getTitle().equals( universal[i].getTitle() ) ) {
						entry.setTitle(new PlainTextConstruct( universal[i].getTitle() ));
					}
					if( !google[j].getDescription().equals( universal[i].getDescription() ) ) {
						entry.setContent(new PlainTextConstruct( universal[i].getDescription() ));
					}
					
					// Both times are rebuilt when either differs. The gmt flag is false, so the
					// hour and minute are local wall-clock values.
					if( !google[j].getStartDate().equals( universal[i].getStartDate() ) ||
						!google[j].getEndDate().equals( universal[i].getEndDate() ) ) {
						DateTime startTime = dates.createDateTime( universal[i].getStartYear(), universal[i].getStartMonth(), universal[i].getStartDay(),
																   universal[i].getStartHour(), universal[i].getStartMinute(), false );
						DateTime endTime   = dates.createDateTime( universal[i].getEndYear(), universal[i].getEndMonth(), universal[i].getEndDay(),
																   universal[i].getEndHour(), universal[i].getEndMinute(), false );
						
						// A midnight-to-midnight event within one month and year becomes
						// date-only, that is, all-day. Start 00:00 on day 3 and end 00:00 on day 5
						// of the same month qualify; an end in the next month keeps timed values.
						if( universal[i].getStartHour().equals("00") && universal[i].getStartMinute().equals("00") &&
							universal[i].getEndHour().equals("00") && universal[i].getEndMinute().equals("00") ) {
							if( universal[i].getStartMonth().equals( universal[i].getEndMonth() ) &&
								universal[i].getStartYear().equals( universal[i].getEndYear() ) ) {
								startTime.setDateOnly( true );
								endTime.setDateOnly( true );
							}
						}
						
						// Only the first When of the entry is changed.
						entry.getTimes().get(0).setStartTime( startTime );
						entry.getTimes().get(0).setEndTime( endTime );
					}
					
					// creation and last modification dates, joined by "-"
					List properties = entry.getExtendedProperty();
			        // An existing first extended property is overwritten in place; otherwise a new
			        // one named "extension" is added. getGoogleEvents reads this value back by
			        // split("-") at indices 0 to 11.
			        if (properties.size() > 0) {
			            ExtendedProperty prop = (ExtendedProperty) properties.get(0);
			            prop.setValue( universal[i].getCreationYear() + "-" +
									   universal[i].getCreationMonth() + "-" +
									   universal[i].getCreationDay() + "-" +
									   universal[i].getCreationHour() + "-" +
									   universal[i].getCreationMinute() + "-" +
									   universal[i].getCreationSecond() + "-" +
									   universal[i].getLastModificationYear() + "-" +
									   universal[i].getLastModificationMonth() + "-" +
									   universal[i].getLastModificationDay() + "-" +
									   universal[i].getLastModificationHour() + "-" +
									   universal[i].getLastModificationMinute() + "-" +
									   universal[i].getLastModificationSecond() );
			            entry.setExtension(prop);
			        } else {
			            ExtendedProperty extension = new ExtendedProperty();
			            extension.setName("extension");
			            extension.setValue( universal[i].getCreationYear() + "-" +
									        universal[i].getCreationMonth() + "-" +
									        universal[i].getCreationDay() + "-" +
									        universal[i].getCreationHour() + "-" +
									        universal[i].getCreationMinute() + "-" +
									        universal[i].getCreationSecond() + "-" +
									        universal[i].getLastModificationYear() + "-" +
									        universal[i].getLastModificationMonth() + "-" +
									        universal[i].getLastModificationDay() + "-" +
									        universal[i].getLastModificationHour() + "-" +
									        universal[i].getLastModificationMinute() + "-" +
									        universal[i].getLastModificationSecond() );
			            entry.addExtension(extension);
			        }

			        // Sent for every matched event, even when no field changed.
			        entry.update();

					// Only the first calendar entry with the same creation date is used.
					// eventFound is reset in the else branch below for the next universal event.
					break;
				}
			}
			// An event found nowhere in the calendar is inserted. It gets the same date-only rule,
			// applied to start and end separately, and the same twelve-field extension.
			if( !eventFound ) {
				CalendarEventEntry myEntry = new CalendarEventEntry();
				When eventTimes = new When();
				myEntry.setTitle(new PlainTextConstruct( universal[i].getTitle() ));
				myEntry.setContent(new PlainTextConstruct( universal[i].getDescription() ));
				DateTime startTime = dates.createDateTime( universal[i].getStartYear(), universal[i].getStartMonth(), universal[i].getStartDay(), universal[i].getStartHour(), universal[i].getStartMinute(), false );
				if( universal[i].getStartHour().equals("00") && universal[i].getStartMinute().equals("00") && universal[i].getEndHour().equals("00") && universal[i].getEndMinute().equals("00") ) {
					if( universal[i].getStartMonth().equals( universal[i].getEndMonth() ) && universal[i].getStartYear().equals( universal[i].getEndYear() ) ) {
						startTime.setDateOnly( true );
					}
				}
				eventTimes.setStartTime( startTime );
				DateTime endTime   = dates.createDateTime( universal[i].getEndYear(), universal[i].getEndMonth(), universal[i].getEndDay(), universal[i].getEndHour(), universal[i].getEndMinute(), false );
				if( universal[i].getStartHour().equals("00") && universal[i].getStartMinute().equals("00") && universal[i].getEndHour().equals("00") && universal[i].getEndMinute().equals("00") ) {
					if( universal[i].getStartMonth().equals( universal[i].getEndMonth() ) && universal[i].getStartYear().equals( universal[i].getEndYear() ) ) {
						endTime.setDateOnly( true );
					}
				}
				eventTimes.setEndTime( endTime );
				myEntry.addTime( eventTimes );
				
				ExtendedProperty extension = new ExtendedProperty();
	            extension.setName("extension");
	            extension.setValue( universal[i].getCreationYear() + "-" +
							        universal[i].getCreationMonth() + "-" +
							        universal[i].getCreationDay() + "-" +
							        universal[i].getCreationHour() + "-" +
							        universal[i].getCreationMinute() + "-" +
							        universal[i].getCreationSecond() + "-" +
							        universal[i].getLastModificationYear() + "-" +
							        universal[i].getLastModificationMonth() + "-" +
							        universal[i].getLastModificationDay() + "-" +
							        universal[i].getLastModificationHour() + "-" +
							        universal[i].getLastModificationMinute() + "-" +
							        universal[i].getLastModificationSecond() );
	            myEntry.addExtension(extension);
				
				// Neither google[] nor resultFeed is refreshed after this insert. The refetch
				// below picks the new entries up, and they match universal.xml, so they are kept.
				myService.insert(eventFeedUrl, myEntry);
				
			} else {
				eventFound = false;
			}
		}
		
		// The refetch realigns resultFeed with a fresh google[], so index i below names the same
		// entry in both.
		google = getGoogleEvents();
		eventFound = false;
		
		for( int i = 0; i < google.length; i++ ) {
			for( int j = 0; j < universal.length; j++ ) {
				if( google[i].getCreationDate().equals( universal[j].getCreationDate() ) ) {
					eventFound = true;
					break;
				}
			}
			
			if( !eventFound ) {
				CalendarEventEntry entry = resultFeed.getEntries().get(i);
				entry.delete();
			} else {
				eventFound = false;
			}
		}
	}
	
	/**
	 * Description is cast to TextContent and times come from the first When only. Start and end
	 * parts are parsed straight from DateTime.toString(), without the zone shift that fromGMT
	 * applies to the published and updated times.
	 */
	public Entry[] getGoogleEvents() throws FileNotFoundException, IOException, ServiceException {
		resultFeed = myService.getFeed(eventFeedUrl, CalendarEventFeed.class);
		
		Entry[] events = new Entry[ resultFeed.getEntries().size() ];
		for( int i = 0; i < events.length; i++ ) {
			events[i] = new Entry();
		}
		
		for (int i = 0; i < resultFeed.getEntries().size(); i++) {
			CalendarEventEntry entry = resultFeed.getEntries().get(i);
			events[i].setTitle( entry.getTitle().getPlainText() );
			events[i].setDescription( ((TextContent) entry.getContent()).getContent().getPlainText() );
			events[i].setStartYear( parseGoogleDate( entry.getTimes().get(0).getStartTime().toString(), "year" ) ); 
			events[i].setStartMonth( parseGoogleDate( entry.getTimes().get(0).getStartTime().toString(), "month" ) );
			events[i].setStartDay( parseGoogleDate( entry.getTimes().get(0).getStartTime().toString(), "day" ) );
			events[i].setStartHour( parseGoogleDate( entry.getTimes().get(0).getStartTime().toString(), "hour" ) );
			events[i].setStartMinute( parseGoogleDate( entry.getTimes().get(0).getStartTime().toString(), "minute" ) );
			events[i].setEndYear( parseGoogleDate( entry.getTimes().get(0).getEndTime().toString(), "year" ) );
			events[i].setEndMonth( parseGoogleDate( entry.getTimes().get(0).getEndTime().toString(), "month" ) );
			events[i].setEndDay( parseGoogleDate( entry.getTimes().get(0).getEndTime().toString(), "day" ) );
			events[i].setEndHour( parseGoogleDate( entry.getTimes().get(0).getEndTime().toString(), "hour" ) );
			events[i].setEndMinute( parseGoogleDate( entry.getTimes().get(0).getEndTime().toString(), "minute" ) );
			
	        List properties = entry.getExtendedProperty();
	        // With an extension, creation comes from fields 0 to 5, and last modification from the
	        // server's updated time shifted into the local zone. If that equals the stored
	        // synchronization time, fields 6 to 11 are used instead. accounts.blk is read once for
	        // each such event.
	        if (properties.size() > 0) {
	            ExtendedProperty prop = (ExtendedProperty) properties.get(0);
	            
	            events[i].setCreationYear( prop.getValue().split("-")[0] );
	            events[i].setCreationMonth( prop.getValue().split("-")[1] );
	            events[i].setCreationDay( prop.getValue().split("-")[2] );
	            events[i].setCreationHour( prop.getValue().split("-")[3] );
	            events[i].setCreationMinute( prop.getValue().split("-")[4] );
	            events[i].setCreationSecond( prop.getValue().split("-")[5] );
	            events[i].setLastModificationYear( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "year" ) );
	            events[i].setLastModificationMonth( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "month" ) );
	            events[i].setLastModificationDay( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "day" ) );
	            events[i].setLastModificationHour( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "hour" ) );
	            events[i].setLastModificationMinute( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "minute" ) );
	            events[i].setLastModificationSecond( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "second" ) );
	            
	            if( this.getLastSynchronizationDate().equals( events[i].getLastModificationDate() ) ) {
	            	events[i].setLastModificationYear( prop.getValue().split("-")[6] );
		            events[i].setLastModificationMonth( prop.getValue().split("-")[7] );
		            events[i].setLastModificationDay( prop.getValue().split("-")[8] );
		            events[i].setLastModificationHour( prop.getValue().split("-")[9] );
		            events[i].setLastModificationMinute( prop.getValue().split("-")[10] );
		            events[i].setLastModificationSecond( prop.getValue().split("-")[11] );
	            }
	        } else {
	            events[i].setCreationYear( parseGoogleDate( fromGMT( entry.getPublished() ).toString(), "year" ) );
	            events[i].setCreationMonth( parseGoogleDate( fromGMT( entry.getPublished() ).toString(), "month" ) );
	            events[i].setCreationDay( parseGoogleDate( fromGMT( entry.getPublished() ).toString(), "day" ) );
	            events[i].setCreationHour( parseGoogleDate( fromGMT( entry.getPublished() ).toString(), "hour" ) );
	            events[i].setCreationMinute( parseGoogleDate( fromGMT( entry.getPublished() ).toString(), "minute" ) );
	            events[i].setCreationSecond( parseGoogleDate( fromGMT( entry.getPublished() ).toString(), "second" ) );
	            
	            events[i].setLastModificationYear( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "year" ) );
	            events[i].setLastModificationMonth( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "month" ) );
	            events[i].setLastModificationDay( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "day" ) );
	            events[i].setLastModificationHour( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "hour" ) );
	            events[i].setLastModificationMinute( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "minute" ) );
	            events[i].setLastModificationSecond( parseGoogleDate( fromGMT( entry.getUpdated() ).toString(), "second" ) );
	        }
	        
	        // Date-only all-day events have an exclusive end day, so the end of a one-day event is
	        // set back to the start day for comparison; a longer one keeps its end.
	        if( events[i].getStartHour().equals("00") && events[i].getStartMinute().equals("00") && 
	        	events[i].getEndHour().equals("00") && events[i].getEndMinute().equals("00") ) {
	            // For example, start day "07" and end day "08" parse to 7 and 8, so the end is set
	            // to "07". An end that falls on the first day of the next month fails the month
	            // test and is kept.
	            if( events[i].getStartMonth().equals( events[i].getEndMonth() ) && 
	            	events[i].getStartYear().equals( events[i].getEndYear() ) &&
	            	Integer.parseInt( events[i].getEndDay() ) == Integer.parseInt( events[i].getStartDay() ) + 1 ) {
	            	
	            	events[i].setEndDay( events[i].getStartDay() );
	            } 
	        }
		}
		
		return events;
	}
	
	/**
	 * Scans accounts.blk line by line, taking each tag as the text between the first "<" and ">".
	 * A "<google>" line turns collection on. Lines for username, password, status and
	 * last_synchronization leave it on, and any other tag turns it off; "</google>" yields the tag
	 * "/google", for instance. Missing fields stay empty, giving "-- ::", and a repeated field
	 * keeps its last value.
	 */
	public String getLastSynchronizationDate() throws FileNotFoundException, IOException {
		BufferedReader in = new BufferedReader(new FileReader("accounts.blk"));
		String str;
		
		String year = "";
		String month = "";
		String day = "";
		String hour = "";
		String minutes = "";
		String seconds = "";
		String tag;
		boolean thisService = false;
		
		while ((str = in.readLine()) != null) {
			// Lines with no "<" are skipped.
			if( str.split("<").length > 1 ) {
				tag = str.split("<")[1].split(">")[0];
				if( tag.equals("google") ) {
					thisService = true;
				} else {
					if( tag.equals("year") && thisService == true ) {
						// Takes the text between the first ">" and the next "<", so
						// "<year>2</year>" gives "2".
						year = str.split(">")[1].split("<")[0];
					} else if( tag.equals("month") && thisService == true ) {
						month = str.split(">")[1].split("<")[0];
					}  else if( tag.equals("day") && thisService == true ) {
						day = str.split(">")[1].split("<")[0];
					}  else if( tag.equals("hour") && thisService == true ) {
						hour = str.split(">")[1].split("<")[0];
					}  else if( tag.equals("minutes") && thisService == true ) {
						minutes = str.split(">")[1].split("<")[0];
					}  else if( tag.equals("seconds") && thisService == true ) {
						seconds = str.split(">")[1].split("<")[0];
					}  else if( tag.equals("username") || tag.equals("password") || tag.equals("status") || tag.equals("last_synchronization") ) {

					} else {
						thisService = false;
					}
				}
			}
		}
		in.close();
		
		return year + "-" + month + "-" + day + " " + hour + ":" + minutes + ":" + seconds;
	}

	
	/**
	 * Compares the snapshot in googlecalendar.xml with the live feed by creation date, and appends
	 * each snapshot event missing from the feed to deleted.xml.
	 */
	public void getDeletedItems() throws FileNotFoundException, IOException, ServiceException, Exception {
		Entry[] previous = xml.extractXML("googlecalendar.xml");
		Entry[] current =  getGoogleEvents();
		boolean match;

		for( int i = 0; i < previous.length; i++ ) {
			match = false;
			for( int j = 0; j < current.length; j++ ) {
				if( previous[i].getCreationDate().equals(current[j].getCreationDate()) ) {
					match = true;
					break;
				}
			}
			if( match == false ) {
				xml.appendEvent(previous[i], "deleted.xml");
			}
		}
	}
	
	
	/**
	 * Rewrites accounts.blk line for line. Within the google section, the year through seconds
	 * values become the current time from Date, and every other line is copied unchanged.
	 */
	public void setSynchronizationDate() throws FileNotFoundException, Exception {
		String str, tag;
		String[] file;
		BufferedReader in = new BufferedReader(new FileReader("accounts.blk"));
		// The array is sized by a separate first read of the file, so each line read below has a
		// slot.
		file = new String[ this.countLines("accounts.blk") ];
		int count = 0;
		boolean thisService = false;

		while ((str = in.readLine()) != null) {
			if( str.split("<").length > 1 ) {
				tag = str.split("<")[1].split(">")[0];
				if( tag.equals("google") ) {
					thisService = true;
					file[count] = str;
				} else {
					if( tag.equals("year") && thisService == true ) {
						// Rewritten lines use two tabs of indent, and each part reads the clock
						// separately through Date.
						file[count] = "\t\t<year>" + dates.nowGetYear() + "</year>";
					} else if( tag.equals("month") && thisService == true ) {
						file[count] = "\t\t<month>" + dates.nowGetMonth() + "</month>";
					}  else if( tag.equals("day") && thisService == true ) {
						file[count] = "\t\t<day>" + dates.nowGetDay() + "</day>";
					}  else if( tag.equals("hour") && thisService == true ) {
						file[count] = "\t\t<hour>" + dates.nowGetHour() + "</hour>";
					}  else if( tag.equals("minutes") && thisService == true ) {
						file[count] = "\t\t<minutes>" + dates.nowGetMinute() + "</minutes>";
					}  else if( tag.equals("seconds") && thisService == true ) {
						file[count] = "\t\t<seconds>" + dates.nowGetSecond() + "</seconds>";
					}  else if( tag.equals("last_synchronization") || tag.equals("username") || tag.equals("password") || tag.equals("status") ) {
						file[count] = str;
					} else {
						file[count] = str;
						// A tag outside the known set ends the google section, as in
						// getLastSynchronizationDate.
						thisService = false;
					}
				}
			} else {
				file[count] = str;
			}
			count++;
		}
		in.close();

		// FileWriter truncates the file, and lines are written back with "\n" endings.
		BufferedWriter out = new BufferedWriter(new FileWriter("accounts.blk"));
		for( int i = 0; i < file.length; i++ ) {
			out.write( file[i] + "\n" );
		}

		out.close();
	}
	
	/**
	 * Counts lines by reading the whole file once and closing it.
	 */
	private int countLines( String fileToOpen ) throws Exception {
		BufferedReader in = new BufferedReader(new FileReader( fileToOpen ));
		int lines = 0;
		String str;
		while ((str = in.readLine()) != null) {
			lines++;
		}
		in.close();
		return lines;
	}
	
	/**
	 * Accepts "date" or "dateTtime" text. For time "14:30:00.000+01:00", split(":") gives "14",
	 * "30" and "00.000+01", and substring(0, 2) cuts the seconds to "00". Date-only text has no
	 * "T", so hour, minute and second are "00". An unknown part name returns the empty string.
	 */
	private String parseGoogleDate( String googleDate, String part ) {
		String date = googleDate.split("T")[0];
		String year = date.split("-")[0];
		String month = date.split("-")[1];
		String day = date.split("-")[2];
		String hour, minute, second;
		String result="";
		if( googleDate.split("T").length > 1 ) {
			String time = googleDate.split("T")[1];
			hour = time.split(":")[0];
			minute = time.split(":")[1];
			second = time.split(":")[2].substring(0, 2);
		} else {
			hour = "00";
			minute = "00";
			second = "00";
		}

		if( part.equals("year") ) {
			result = year;
		} else if( part.equals("month") ) {
			result = month;
		} else if( part.equals("day") ) {
			result = day;
		} else if( part.equals("hour") ) {
			result = hour;
		} else if( part.equals("minute") ) {
			result = minute;
		} else if( part.equals("second") ) {
			result = second;
		}

		return result;
	}
	
	// shifts a GMT time by the local time zone offset
	private DateTime fromGMT( DateTime date ) {
		// Uses the offset in effect at the given date, so dates across a daylight saving change
		// keep their local time.
		long gmt = date.getValue();
		long offset = TimeZone.getDefault().getOffset( gmt );
		// For example, in a zone at +01:00 the offset is 3600000 ms, so the result is one hour
		// later than the input.
		return new DateTime( gmt + offset );
	}
}
