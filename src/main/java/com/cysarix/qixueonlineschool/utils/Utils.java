/*
 * Writes a booked live into the phone's calendar and builds list dividers. setReminders parses the
 * start and end text, picks a calendar through getCalendarId, and inserts the event. It then
 * inserts a reminder tied to the new event's id, so the event insert has to succeed first.
 * getCalendarId takes the first calendar the provider returns and creates a local one only when
 * there is none. The caller must hold the calendar read and write permissions.
 */
package com.cysarix.qixueonlineschool.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    private static final String TAG = "Utils";
    /**
     * Used as the name, account name, display name and owner of the calendar created when none
     * exists.
     */
    private static final String CALENDAR_ACCOUNT = "qixueonlineschool";
    /**
     * Minutes before the start at which the reminder fires.
     */
    private static final int REMINDER_MINUTES = 10;

    /**
     * Writes a calendar event with a reminder for a booked live. Times are "yyyy-MM-dd HH:mm:ss".
     */
    public static void setReminders(Context context, String timeStart, String timeEnd, String title) {
        // Times are read in the device's default time zone, and that zone is also stored as the
        // event's zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long start;
        long end;
        try {
            start = format.parse(timeStart).getTime();
            end = format.parse(timeEnd).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "setReminders: " + e.getMessage());
            // Unparseable text writes nothing; a null text throws instead of reaching this catch.
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(Events.CALENDAR_ID, getCalendarId(resolver));
        event.put(Events.TITLE, title);
        event.put(Events.DTSTART, start);
        event.put(Events.DTEND, end);
        event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // Flags the event as having reminders; the reminder row itself is inserted below.
        event.put(Events.HAS_ALARM, 1);
        Uri eventUri = resolver.insert(Events.CONTENT_URI, event);

        ContentValues reminder = new ContentValues();
        // parseId reads the new event's id from the end of the URI that the insert returned.
        reminder.put(Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // For a start at 20:00, the alert fires at 19:50.
        reminder.put(Reminders.MINUTES, REMINDER_MINUTES);
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        resolver.insert(Reminders.CONTENT_URI, reminder);
    }

    /**
     * The first calendar on the phone, or a new local one when there is none.
     */
    private static long getCalendarId(ContentResolver resolver) {
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The query gives no sort order, so "first" is whichever calendar the provider
                // returns first.
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(Calendars.NAME, CALENDAR_ACCOUNT);
        calendar.put(Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT);
        calendar.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_ACCOUNT);
        calendar.put(Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT);
        // Visible and synced, so that its events appear in calendar apps.
        calendar.put(Calendars.VISIBLE, 1);
        calendar.put(Calendars.SYNC_EVENTS, 1);
        calendar.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        calendar.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        calendar.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // A local calendar can only be created by a caller acting as its sync adapter.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // The new calendar's id is read from the URI that the insert returns.
        return ContentUris.parseId(resolver.insert(uri, calendar));
    }

    /**
     * A vertical list divider drawn with the given drawable.
     */
    public static RecyclerView.ItemDecoration getRecyclerViewDivider(Context context, int drawableRes) {
        // VERTICAL draws the drawable under each item of a vertically scrolling list.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, drawableRes));
        return divider;
    }
}
