package com.albelix.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Date parsing and formatting helpers.
 *
 * Every method creates a new SimpleDateFormat on each call, never a shared static,
 * since SimpleDateFormat is not thread-safe.
 */
public abstract class AppDateHelper {

    /** "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" — with milliseconds and a literal Z */
    private static final String ISO_MILLIS    = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /** "yyyy-MM-dd'T'HH:mm:ss'Z'" — without milliseconds, with a literal Z */
    private static final String ISO_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /** UTC timezone string */
    private static final String UTC_TZ        = "UTC";

    /** Parse an ISO UTC string with milliseconds. Returns null on failure. */
    public static Date parseUtcTimestamp(String s) {
        // The 'Z' is matched as literal text, not as an offset. The string is read as UTC only
        // because of the time zone set below.
        SimpleDateFormat f = new SimpleDateFormat(ISO_MILLIS, Locale.getDefault());
        f.setTimeZone(TimeZone.getTimeZone(UTC_TZ));
        try {
            // Only ParseException becomes a null result; a null argument is not caught here. Text
            // left over after a full match is ignored.
            return f.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the instant of 23:59:59.999 on the given date in the specified timezone,
     * or in the default timezone when none is given.
     */
    public static Date endOfDay(Date date, String timeZoneId) {
        // A null timeZoneId uses the device default zone. An ID that TimeZone does not recognise
        // falls back to GMT.
        Calendar calendar = (timeZoneId != null)
                ? Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
                : Calendar.getInstance();

        calendar.setTime(date);
        // The fields are set in the calendar's own zone, so the result is the end of that zone's
        // day. In a UTC+1 zone, for example, it is 22:59:59.999 UTC.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTime();
    }

    /** Format a Date → "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC. */
    public static String formatUtcNoMillis(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(ISO_NO_MILLIS, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(UTC_TZ));
        return f.format(date);
    }

    /** Format a Date → "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC. */
    public static String formatUtcMillis(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(ISO_MILLIS, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(UTC_TZ));
        return f.format(date);
    }

    /** Format a Date → "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC using English locale. */
    public static String formatUtcMillisEnglish(Date date) {
        // The fixed English locale keeps the output the same whatever the device locale is.
        SimpleDateFormat f = new SimpleDateFormat(ISO_MILLIS, new Locale("en"));
        f.setTimeZone(TimeZone.getTimeZone(UTC_TZ));
        return f.format(date);
    }

    /** Abbreviated relative time from now (FORMAT_ABBREV_RELATIVE, min resolution 0). */
    public static String relativeTimeAbbrev(Date date) {
        // A minimum resolution of 0 lets spans under a minute be reported in seconds rather than
        // as minutes.
        long now = new Date().getTime();
        return (String) DateUtils.getRelativeTimeSpanString(date.getTime(), now, 0,
                DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    /** Relative time from now, showing date and year (min resolution 0). */
    public static String relativeTime(Date date) {
        long now = new Date().getTime();
        return (String) DateUtils.getRelativeTimeSpanString(date.getTime(), now, 0,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * Returns 00:00:00.000 of the day that is {@code days} days after the given date,
     * in the specified timezone, or in the default timezone when none is given.
     */
    public static Date startOfDayPlusDays(Date date, int days, String timeZoneId) {
        Calendar calendar = (timeZoneId != null)
                ? Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
                : Calendar.getInstance();

        calendar.setTime(date);
        // The days are added before the time fields are cleared, so a negative count steps back. A
        // days value of -1 gives the previous day's 00:00:00.000 in that zone.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    private static final String LONDON_TZ = "Europe/London";

    /**
     * Formats the current time in Europe/London when {@code daysOffset} is 0; otherwise
     * formats the start of the day {@code daysOffset} days from now in Europe/London.
     */
    public static String londonDateOffset(int daysOffset) {
        // For offset 0 the time of day is kept; every other offset is reduced to the start of its
        // day.
        if (daysOffset == 0) {
            DateTime london = new DateTime(DateTimeZone.forID(LONDON_TZ));
            return ISODateTimeFormat.dateTime().print(london);
        }
        DateTime london = new DateTime(DateTimeZone.forID(LONDON_TZ));
        if (daysOffset != 0) {
            london = london.withMillis(london.getChronology().days().add(london.getMillis(), daysOffset));
        }

        DateTime adjustedDate = new LocalDate(london.getMillis(), london.getChronology())
                .toDateTimeAtStartOfDay(london.getChronology().getZone());
        return ISODateTimeFormat.dateTime().print(adjustedDate);
    }

    /**
     * Formats a date string (yyyy-MM-ddT...) to "d MMM" format (e.g. "15 Jun").
     * If includeYear is true, returns "15 Jun 2026". Returns the input unchanged
     * if it cannot be parsed.
     */
    public static String formatMonthDay(String dateStr, boolean includeYear) {
        // Null or empty input gives "" rather than the input unchanged, unlike the other failures.
        if (dateStr == null || dateStr.isEmpty()) return "";
        try {
            String datePart = dateStr.split("T")[0]; // yyyy-MM-dd
            String[] parts = datePart.split("-");
            String month;
            // A date part without two hyphens throws here, and the catch below returns the input
            // unchanged.
            switch (parts[1]) {
                case "01": month = "Jan"; break;
                case "02": month = "Feb"; break;
                case "03": month = "Mar"; break;
                case "04": month = "Apr"; break;
                case "05": month = "May"; break;
                case "06": month = "Jun"; break;
                case "07": month = "Jul"; break;
                case "08": month = "Aug"; break;
                case "09": month = "Sep"; break;
                case "10": month = "Oct"; break;
                case "11": month = "Nov"; break;
                case "12": month = "Dec"; break;
                // An unknown month number still formats; the result has a blank month between the
                // day and the year.
                default:   month = ""; break;
            }
            // remove leading zero from day if present
            String day = String.valueOf(Integer.parseInt(parts[2]));
            // Parsing the day drops a leading zero, so "05" becomes "5". A non-numeric day throws
            // and is caught below.
            return includeYear ? day + " " + month + " " + parts[0] : day + " " + month;
        } catch (Exception e) {
            // Any failure while splitting or parsing returns the original string.
            return dateStr;
        }
    }
}
