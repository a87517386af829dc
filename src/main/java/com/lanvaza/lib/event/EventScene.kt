package com.lanvaza.lib.event

/**
 * Where an event comes from, sent as "eventScene".
 */
enum class EventScene {
    /** The loan business screens. */
    BIZ
}
