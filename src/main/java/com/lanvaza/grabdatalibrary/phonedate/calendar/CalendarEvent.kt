package com.lanvaza.grabdatalibrary.phonedate.calendar

/**
 * A reminder to write into the phone's calendar: title, text, and how many days after the given
 * date it falls.
 */
class CalendarEvent {
    var eventTitle: String? = null
    var description: String? = null
    var dayCount: Int = 0
}
