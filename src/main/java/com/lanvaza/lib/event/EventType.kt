package com.lanvaza.lib.event

/**
 * Kind of a tracked event, sent as "eventType".
 */
enum class EventType {
    /** A page shown or left. */
    PAGE,

    /** A tap on a button or row. */
    CLICK,

    /** Typing into a field (reported when the field loses focus). */
    INPUT
}
