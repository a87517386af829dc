package api;

import com.lanvaza.lib.network.http.base.BaseResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for file uploads (see ImageUploader). */
public interface FileApi {

    /** A multipart form {mid, clientId, userNo, sign, file} -> {serverPath}. */
    @POST("uploadFile")
    Flowable<BaseResponse<Map<String, String>>> uploadFile(@Body MultipartBody body);
}
