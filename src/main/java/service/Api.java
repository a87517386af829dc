package service;

import com.fenvirex.dompet.sdk.model.BooleanData;
import com.fenvirex.dompet.sdk.model.LicenseBean;
import com.fenvirex.dompet.sdk.model.LivenessRecordBean;
import com.lanvaza.lib.network.http.base.BaseResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for liveness detection records (LiveDetectionViewModel). */
public interface Api {

    /** {custId, bizId, channelType, superProduct} -> a new liveness record. */
    @POST("requestLiveness")
    Flowable<BaseResponse<LivenessRecordBean>> requestLiveness(@Body Map body);

    /** {custId, bizId, channelType, superProduct} -> whether liveness has passed. */
    @POST("checkLiveness")
    Flowable<BaseResponse<BooleanData>> checkLiveness(@Body Map body);

    /** {custId, bizId, channelType, livenessId, need_target_data} -> the record. */
    @POST("getLivenessRecord")
    Flowable<BaseResponse<LivenessRecordBean>> getLivenessRecord(@Body Map body);

    /** {custId, bizId, channelType} -> the SDK licence token. */
    @POST("getLicense")
    Flowable<BaseResponse<LicenseBean>> getLicense(@Body Map body);

    /** {custId, bizId, channelType, respBody, need_target_data} -> whether the result was taken. */
    @POST("uploadLiveness")
    Flowable<BaseResponse<BooleanData>> uploadLiveness(@Body Map body);
}
