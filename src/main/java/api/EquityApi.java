package api;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.BooleanDataResult;
import com.lanvaza.vn.commonres.model.Equity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for equity (paid loan benefit) packages. */
public interface EquityApi {

    /** {packageCode} -> the equity packages of that code. */
    @POST("equity/queryEquity")
    Flowable<BaseResponse<List<Equity>>> queryEquity(@Body Map body);

    /** {orderId} -> whether the equity refund was applied for. */
    @POST("equity/applyRefund")
    Flowable<BaseResponse<BooleanDataResult>> applyRefund(@Body Map body);
}
