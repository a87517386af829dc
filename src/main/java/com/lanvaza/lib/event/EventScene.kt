package com.lanvaza.lib.event

/**
 * Scene an analytics event belongs to; sent by name as "eventScene". The app only sends business
 * events.
 */
enum class EventScene {
    BIZ
}
