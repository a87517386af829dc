package api;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.ActivityItem;
import com.lanvaza.vn.commonres.model.CouponsRepayInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for coupons: the user's coupons, those usable on an order, and quota coupons. */
public interface CouponApi {

    /** {bizId, typeCodeList} -> the user's coupons of those types usable on this order. */
    @POST("listAvailableCoupons")
    Flowable<BaseResponse<List<ActivityItem>>> listAvailableCoupons(@Body Map body);

    /** {status} -> the user's coupons in that state. */
    @POST("listMyCoupons")
    Flowable<BaseResponse<List<ActivityItem>>> listMyCoupons(@Body Map body);

    /** {bizId, loanAmount, selectedIndexes, couponIds} -> what the repayment comes to with them. */
    @POST("getCouponRepaymentInfo")
    Flowable<BaseResponse<CouponsRepayInfo>> getCouponRepaymentInfo(@Body Map body);

    /** {clientId, superProduct} -> the credit-increase (quota) coupon on offer. */
    @POST("increaseQuota")
    Flowable<BaseResponse<ActivityItem>> increaseQuota(@Body Map body);
}
