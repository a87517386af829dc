package com.loan.tcredit.mine

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.loan.tcredit.webmsg.StandIn
import server.LoanServer

/**
 * What the tests do on the loan server stand-in before a screen is opened, as another device of
 * the same user would: log in with the SMS code the server prints, and take a loan up to the state
 * a mine screen shows (approved and paid out, repaid, refused).
 */
class MineServerClient(private val server: LoanServer) {

    class Login(val phone: String, val mid: String, val userNo: String, val staticKey: String, val isRegister: Boolean)

    /** One POST with the user's common params; the "result" of a success answer, else throws. */
    fun call(path: String, login: Login?, body: Map<String, Any?> = emptyMap()): JsonElement? {
        val answer = post(path, login, body)
        check(answer.get("code").asString == "200") { "$path refused: $answer" }
        return answer.get("result")
    }

    /** One POST; the whole envelope, refusals included. */
    fun post(path: String, login: Login?, body: Map<String, Any?> = emptyMap()): JsonObject {
        val all = LinkedHashMap<String, Any?>()
        if (login != null) {
            all["mid"] = login.mid
            all["userNo"] = login.userNo
        }
        all["clientId"] = "tcredit"
        all.putAll(body)
        return StandIn.envelope(path, all)
    }

    /** Logs in (or registers) the phone with the SMS code the server sends. */
    fun login(phone: String): Login {
        call("verifySmsCode", null, mapOf("mobile" to phone))
        val code = server.lastSmsCode(phone.removePrefix("0"))
        val r = call("login", null, mapOf("mobile" to phone, "code" to code, "type" to "0"))!!.asJsonObject
        return Login(phone, r.get("mid").asString, r.get("userNo").asString, r.get("staticKey").asString,
            r.get("isRegister").asBoolean)
    }

    /** Identity (BVN) and one bank account: what a loan needs. */
    fun completeProfile(login: Login, bvn: String) {
        call("customer/realName", login, mapOf("firstName" to "Ada", "lastName" to "Obi", "identity" to bvn,
            "sex" to "1", "birthDate" to "641779200000"))
        val banks = call("bankCard/bankList", login)!!.asJsonArray
        val bank = banks[0].asJsonObject
        call("bankCard/bindCard", login, mapOf("bankCode" to bank.get("bankCode").asString,
            "cardNo" to "0123456789", "fullName" to "Ada Obi"))
    }

    /** Applies for the smallest loan of the first product; the new order's bizId. */
    fun applyLoan(login: Login): String {
        server.setConfig("APP_USE_LIVE_DETECTION", "NO") // face checks refuse here (licence)
        val products = call("product/V4/findXjdProductList", login)!!.asJsonArray
        val product = products[0].asJsonObject
        val did = product.getAsJsonArray("productDueList")[0].asJsonObject.get("did").asString
        val temp = call("V2/temporaryCredit", login)!!.asJsonObject.get("bizId").asString
        return call("V3/creationFormalOrder", login, mapOf("bizId" to temp, "did" to did,
            "loanAmount" to product.get("minAmount").asString))!!.asJsonObject.get("bizId").asString
    }
}
