/*
 * Writes a one-hour event with an alert at its start into a local calendar held by the configured
 * account. addEvent first asks findCalendar for that account's calendar and calls createCalendar
 * only when none is found, so setAccount has to run before the first addEvent if the calendar
 * should carry the chosen names. The calendar id goes into the event row, and the id taken from
 * the inserted event's URI goes into the reminder row.
 */
package com.lanvaza.grabdatalibrary.phonedate.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import java.util.Calendar
import java.util.TimeZone

/**
 * Writes reminders into the phone's calendar: a local calendar of the app's own account
 * (setAccount), created on first use, and events with a reminder on it (addEvent). Needs the
 * calendar permissions; without them, or without a calendar provider, nothing is written.
 */
class CalendarAccountManager(private val context: Context) {

    /**
     * Both find and create match on accountName, so changing it through setAccount points later
     * calls at a different calendar.
     */
    private var accountName: String = "tcredit"
    private var displayName: String = "tcredit"

    /** The calendar's account ([name], the app) and the name shown for it ([userName]). */
    fun setAccount(name: String, userName: String) {
        accountName = name
        displayName = userName
    }

    /**
     * An event [event].dayCount days after [calendar] (its title and description), lasting an
     * hour, with a reminder when it starts. Returns whether it was written.
     */
    fun addEvent(contentResolver: ContentResolver?, calendar: Calendar, event: CalendarEvent): Boolean {
        // A null resolver falls back to the resolver of the constructor's Context.
        val resolver = contentResolver ?: context.contentResolver
        return try {
            // Reuses the first calendar found for the account, and a failed creation returns false
            // before any event is written.
            val calendarId = findCalendar(resolver) ?: createCalendar(resolver) ?: return false
            // Works on a clone, so the caller's Calendar is not moved. For example, 30 January
            // plus a dayCount of 3 rolls over to 2 February at the same time of day.
            val start = (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, event.dayCount) }.timeInMillis
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, event.eventTitle)
                put(CalendarContract.Events.DESCRIPTION, event.description)
                put(CalendarContract.Events.DTSTART, start)
                // HOUR is 3,600,000 ms, so the event ends one hour after it starts.
                put(CalendarContract.Events.DTEND, start + HOUR)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            // A null URI means the provider wrote no row.
            val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return false
            val reminder = ContentValues().apply {
                // This return is a non-local return from addEvent. A non-numeric id therefore
                // gives false and leaves the inserted event without a reminder row.
                put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLongOrNull() ?: return false)
                // An offset of zero minutes fires the alert at the event's start.
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: SecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Returns the id of the first local-type calendar for accountName, or null when nothing
     * matches or no cursor comes back.
     */
    private fun findCalendar(resolver: ContentResolver): Long? {
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(accountName, CalendarContract.ACCOUNT_TYPE_LOCAL), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }

    private fun createCalendar(resolver: ContentResolver): Long? {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, accountName)
            put(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The provider accepts a new calendar only from a caller that marks itself as a sync
        // adapter and names the account name and type on the URI.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        val created: Uri = resolver.insert(uri, values) ?: return null
        return created.lastPathSegment?.toLongOrNull()
    }

    private companion object {
        const val HOUR = 60 * 60 * 1000L
    }
}
