package api;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.RepayBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for one order's repayment detail. */
public interface OrderApi {

    /** {bizId, mid} -> the order's repayment plan and paid records. */
    @POST("getRepayDetail")
    Flowable<BaseResponse<RepayBean>> getRepayDetail(@Body Map body);
}
