/*
 * Rewrites every JSON response after the call returns, except for captcha URLs, which pass through
 * untouched. When the response code is "200", the result field is AES-decrypted if secrets are
 * enabled and the field is not already parseable JSON. It is then checked against the sign field.
 * The signing key depends on the request: isSuperProductRequest picks the cached login static key
 * for super-product calls, and intercept uses the session token otherwise. A failed check changes
 * code to "201" and adds an error message. Any exception while parsing or rewriting falls back to
 * the original text in a new body.
 */
package com.lanvaza.vn.commonres.network

import com.lanvaza.vn.commonres.CommonStringRes
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.utils.AesCipherUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.SuperProductCache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import app.session.SessionHelper
import app.sign.SignUtil
import okio.Buffer

/**
 * 拦截产品json 数据 格式刷基本通用增加完整性验签
 */
class ProductJsonInterceptor : Interceptor {

    /**
     * Copies the whole request body into a buffer and parses it. Returns true only for a POST with
     * a json subtype whose superProduct field is exactly the string "true". A body that is not a
     * JSON object throws here, and the exception reaches the catch in intercept, which keeps the
     * original response text.
     */
    private fun isSuperProductRequest(request: Request): Boolean {
        if ("POST" == request.method) {
            request.body?.let { body ->
                if ("json" == body.contentType()?.subtype?.lowercase()){
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    val sourcebody =   buffer.readUtf8()
                    val jsonBody = JSONObject(sourcebody)
                    if (jsonBody.has("superProduct")){
                        val superProduct = jsonBody.getString("superProduct") ?: ""
                        if (superProduct.isNotEmpty() && superProduct == "true") {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    companion object JsonValidator {
        /**
         *  判断一个字符串是否能被解析为json值
         */
        fun isValidJson(str: String?): Boolean {
            // Null, empty or whitespace-only input is rejected before tokenizing.
            if (str.isNullOrBlank()) return false
            return try {
                val tokener = JSONTokener(str)
                // Only the first value is read; any exception from the tokenizer means the text is
                // not valid.
                tokener.nextValue()
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Failures from the rest of the chain are logged and rethrown unchanged, so callers still
        // see the network error.
        val originalResponse: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        val url = request.url.toString()
        if (url.contains("captcha")) {
            return originalResponse
        }
        val responseBody = originalResponse.body
        val contentType = responseBody!!.contentType()
        // string() consumes the body, so every path below must attach a new body built from
        // content, because the original body cannot be read again.
        val content = responseBody.string()
        val builder = originalResponse.newBuilder()
        try {
            val jsonObject = JSONObject(content)
            val sign = jsonObject.optString("sign")
            val code = jsonObject.optString("code")

            // Only a code of exactly "200" is decrypted and verified; any other code is
            // re-serialized without changes.
            if (StringUtils.isNotEmpty(code) && ("200" == code)) {

                // 响应的 result 字段内容
                var result = jsonObject.getString("result")


                // 应用是否开启解密开关，并且目前的 result 的字段不合法则进行解密，否则跳过解密步骤，使用未解密过的结果
                if (Config.isOpenSecret && !result.isNullOrBlank() && !Config.isNoSecretMode(originalResponse.request.url.toString()) && !JsonValidator.isValidJson(result)) {
                    // 解密得到明文
                    result = AesCipherUtils.decrypt(result, "YOUR_AES_KEY_16B")

                    // 解密得到的结果，可能不是一个合法得json，所以需要进行判断处理一下
                    val decryptResult = when (val resultObj = JSONTokener(result).nextValue()) {
                        is JSONObject -> JSONObject(result)
                        is JSONArray -> JSONArray(result)
                        else -> resultObj
                    }

                    // 把解密明文的结果放入原来的json字段中
                    jsonObject.put("result", decryptResult)
                }

                // Example: a POST JSON body containing superProduct "true" selects the static key;
                // any other request uses the session token, or an empty string when there is none.
                val useKey =  if (isSuperProductRequest(request)){
                    SuperProductCache.getLoginStaticKey()
                }else{
                    SessionHelper.token?:""
                }
                // A blank sign skips verification entirely. A mismatch keeps the payload but marks
                // the code as "201" so callers treat it as an error.
                if (StringUtils.isNotBlank(sign) && !SignUtil.verifySign(result, sign, useKey)) {
                    jsonObject.put("code", "201")
                    jsonObject.put(
                        "msg",
                        BaseApplicationFramework.getInstance().resources.getString(
                            CommonStringRes.commonLib_error500
                        )
                    )
                }
            }
            // The rebuilt body reuses the original content type.
            val body = jsonObject.toString().toResponseBody(contentType)
            builder.body(body)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback for any parse, decrypt or verify exception: the untouched server text is
            // returned with its original content type.
            val body = content.toResponseBody(contentType)
            builder.body(body)
        }
        return builder.build()
    }
}
