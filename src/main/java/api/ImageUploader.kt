/*
 * Builds a signed multipart form that carries one local image file and hands it to
 * FileApi.uploadFile. The device id, client id and session key go into a sorted map, which is
 * signed with the session token; then each entry and the file are added as form parts. A null or
 * empty path, a missing file or any exception while building returns null instead of a Flowable.
 */
package api

import app.sign.SignUtil
import app.session.SessionHelper
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.AppConstants

import io.reactivex.Flowable

import java.io.File
import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploader(@JvmField val api: FileApi) {
    fun uploadImage(path: String?): Flowable<BaseResponse<MutableMap<String?, String?>?>>? {
        var file: File
        try {
            if (path == null || path.isEmpty()) {
                return null
            }
            file = File(path)
            if (!file.exists()) {
                return null
            }
            // TreeMap keeps the keys sorted, so once sign is added the form fields come out as
            // clientId, mid, sign, userNo.
            val params = TreeMap<String, String?>()
            params.put("mid", SessionHelper.deviceId)
            params.put("clientId", AppConstants.clientId)
            params.put("userNo", SessionHelper.sessionKey)
            val sign = SignUtil.addSign(
                params,
                SessionHelper.token
            )
            params.put("sign", sign)
            val blder = MultipartBody.Builder()
            blder.setType(MultipartBody.FORM)
            for (key in params.keys) {
                var value = params[key]
                // A null session value is sent as an empty field, not left out.
                if (value == null) {
                    value = ""
                }
                blder.addFormDataPart(key, value)
            }
            val fileBody =
                file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            blder.addFormDataPart("file", file.name, fileBody)
            val body = blder.build()

            return api.uploadFile(body)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

}
