package remote;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.LoginBean;
import com.lanvaza.vn.commonres.model.WhiteListBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for sign-in: phone white list, SMS code, image captcha and login. Each POST
 * sends its map as the JSON body.
 */
public interface ApiService {

    /** {mobile, clientId, imei, regFrom, channel, type} -> whiteList flag and data (new user). */
    @POST("checkWhiteList")
    Flowable<BaseResponse<WhiteListBean>> checkWhiteList(@Body Map body);

    /**
     * Sends a login code by SMS {mobile, clientId, captchaType, captcha}. When too many codes were
     * asked for, the failure text is "500000204" (captcha needed) or "500000205" (captcha wrong).
     */
    @POST("verifySmsCode")
    Flowable<BaseResponse<Map<String, String>>> verifySmsCode(@Body Map body);

    /** The image captcha for this phone (a PNG, not an envelope). */
    @GET("captcha")
    Observable<ResponseBody> getCaptcha(@Query("mobile") String mobile, @Query("clientId") String clientId);

    /** Logs in or registers with the SMS code: {mobile, clientId, imei, version, regFrom, channel, code, type, ...}. */
    @POST("login")
    Flowable<BaseResponse<LoginBean>> login(@Body Map body);
}
