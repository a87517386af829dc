package com.lanvaza.lib.event

/**
 * Kind of user action an analytics event records; sent by name as "eventType".
 */
enum class EventType {
    INPUT, PAGE, CLICK
}
