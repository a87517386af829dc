/*
 * Pairs four business steps with a node string that callers read and a private description text
 * that only the enum itself can see.
 */
package com.lorririx.framworklib.enumerate

enum class TDEventNode(val node: String, private val description: String) {
    REGISTER("trustdecision_register_event", "user registration"),
    LOGIN("trustdecision_login_event", "user login"),
    IDV("trustdecision_identity_event", "bind account passed"),
    DISBURSE("ng_tongdun_anti_fraud", "confirm the borrowing");
}
