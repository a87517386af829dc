package remote;

import com.google.gson.JsonObject;
import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.Config;
import com.lanvaza.vn.commonres.model.ShuntItem;
import com.lanvaza.vn.commonres.model.UpdateVersion;
import com.lanvaza.vn.commonres.model.UpgradeInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the app's remote config, version checks and the ids and values the app
 * reports (com.lorririx.framworklib.usecase.ConfigUseCase).
 */
public interface CommonApi {

    /** The remote config: a list of {key, value}, one per Config field. */
    @POST("getConfig")
    Flowable<BaseResponse<List<Map<String, Object>>>> getConfig(@Body Map body);

    /** The A/B tests this user is in: [{key, label}], label 1 = on. */
    @POST("getAbTest")
    Flowable<BaseResponse<List<ShuntItem>>> getAbTest(@Body Map body);

    /** {version, deviceId} -> whether a newer release exists, and which. */
    @POST("checkAppVersion")
    Flowable<BaseResponse<UpgradeInfo>> checkAppVersion(@Body Map body);

    /** {version} -> the newest release's package above it (UpdateManager's UpdateVersion). */
    @POST("appRelease")
    Flowable<BaseResponse<UpdateVersion>> appRelease(@Body Map body);

    /** {deviceId, version}: do not offer this release to this device again. */
    @POST("skipVersion")
    Flowable<BaseResponse<Object>> skipVersion(@Body Map body);

    /** {advertiserId, type}: type "1" Firebase app instance id, "2" advertising id. */
    @POST("reportAdvertiserId")
    Flowable<BaseResponse<Object>> reportAdvertiserId(@Body Map body);

    /** {fcmToken} */
    @POST("reportFcmToken")
    Flowable<BaseResponse<Object>> reportFcmToken(@Body Map body);

    /** The config values the app runs with. */
    @POST("reportConfigValues")
    Flowable<BaseResponse<Object>> reportConfigValues(@Body Config config);

    /** An anti-fraud node reached {mid, cycle, bizId, superProduct}. */
    @POST("reportTDEvent")
    Flowable<BaseResponse<Object>> reportTDEvent(@Body JsonObject body);
}
