/*
 * Status values, each paired with the string code given in its constructor.
 */
package com.fenvirex.dompet.sdk

enum class LiveStatus(val status: String) {
    NONE("0"), // 未检测过
    UNCHECK("1"),
    PASSED("2"); // 已通过
}
