package com.lanvaza.vn.commonres.enumerate

/**
 * How a value sent by the server is to be shown (ContentItem.itemType): as text, as an amount of
 * money, or as a date in milliseconds.
 */
enum class ServerDataType(val type: String) {
    STRING("STRING"),
    NUMBER("NUMBER"),
    DATE("DATE")
}
