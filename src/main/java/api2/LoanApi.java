/*
 * Declares the Retrofit POST endpoints for loan, customer, bank card, coupon, product and
 * repayment calls, each returning a Flowable that emits the server reply wrapped in BaseResponse.
 * Request bodies are string maps, object maps for numeric or mixed values, or model beans such as
 * CreateOrderInfo, CustomerInfo, BankCardBean and BehaviorLog. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface, and a request is only
 * sent once the Flowable is subscribed.
 */
package api2;

import com.fenvirex.dompet.loan.model.BankBean;
import com.fenvirex.dompet.loan.model.BankCardBean;
import com.fenvirex.dompet.loan.model.CheckBankResult;
import com.fenvirex.dompet.loan.model.CityBean;
import com.fenvirex.dompet.loan.model.CreateOrderInfo;
import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.BehaviorLog;
import com.lanvaza.vn.commonres.model.BooleanDataResult;
import com.lanvaza.vn.commonres.model.CheckCouponResult;
import com.lanvaza.vn.commonres.model.CouponAvailability;
import com.lanvaza.vn.commonres.model.CustomerInfo;
import com.lanvaza.vn.commonres.model.LoanMainBean;
import com.lanvaza.vn.commonres.model.ProductTrial;
import com.lanvaza.vn.commonres.model.ProductsModel;
import com.lanvaza.vn.commonres.model.RiskLevel;

import payment.PayResultResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoanApi {
    /**
     * 验证银行卡
     */
    @POST("customer/validBankCard")
    Flowable<BaseResponse<CheckBankResult>> checkBankCard(@Body Map<String, String> body);

    /**
     * Uses the V2 risk path; the reply is a RiskLevel.
     */
    @POST("risk/V2/risk_level")
    Flowable<BaseResponse<RiskLevel>> getNewRiskLevel(@Body Map<String, String> body);

    /**
     * Posts to customer/realName; the reply data is a plain string map rather than a model.
     */
    @POST("customer/realName")
    Flowable<BaseResponse<Map<String, String>>> saveBasicInfo(@Body Map<String, String> body);

    /**
     * 获取城市列表
     */
    @POST("cityList")
    Flowable<BaseResponse<List<CityBean>>> getCityList(@Body Map<String, String> body);

    /**
     * Posts to bankCard/getDeductCard and returns a list of BankCardBean entries, not products.
     */
    @POST("bankCard/getDeductCard")
    Flowable<BaseResponse<List<BankCardBean>>> querySuperProducts(@Body Map<String, String> body);

    /**
     * Takes the whole CreateOrderInfo bean as body; temporaryCredit below posts the same bean type
     * to a different path.
     */
    @POST("V3/creationFormalOrder")
    Flowable<BaseResponse<Map<String, String>>> createFormalOrder(@Body CreateOrderInfo body);

    /**
     * 银行列表
     */
    @POST("bankCard/bankList")
    Flowable<BaseResponse<List<BankBean>>> getBankList(@Body Map body);

    /**
     * 行为数据收集
     */
    @POST("customer/saveMemberBehaviorLog")
    Flowable<BaseResponse<Object>> saveMemberBehaviorLog(@Body BehaviorLog body);

    /**
     * 完善资料提交
     */
    @POST("customer/renewMemInfo")
    Flowable<BaseResponse<Object>> updateCustomerInfo(@Body CustomerInfo body);

    /**
     * Loads the LoanMainBean from product/V3/origin with a string map body.
     */
    @POST("product/V3/origin")
    Flowable<BaseResponse<LoanMainBean>> queryMainBean(@Body Map<String, String> body);

    /**
     * 优惠券是否可以用
     */
    @POST("product/V4/checkLoanCoupon")
    Flowable<BaseResponse<CheckCouponResult>> verifyCoupon(@Body Map<String, Object> body);

    /**
     * Posts to the coupon gain path and reports the result as a BooleanDataResult.
     */
    @POST("raise-credit/coupon/gain")
    Flowable<BaseResponse<BooleanDataResult>> checkGainCoupon(@Body Map<String, String> body);

    @POST("V2/temporaryCredit")
    Flowable<BaseResponse<Map<String, String>>> temporaryCredit(@Body CreateOrderInfo body);

    /**
     * Values are Objects, so numbers can be posted without string conversion; the answer is a
     * PayResultResponse (rtcode).
     */
    @POST("deduct/deduct")
    Flowable<BaseResponse<PayResultResponse>> repay(@Body Map<String, Object> parameters);

    /**
     * Object-valued map, like repay, so numeric fields can be posted as numbers; the reply is a
     * ProductTrial.
     */
    @POST("product/V3/trial")
    Flowable<BaseResponse<ProductTrial>> queryProductTrial(@Body Map<String, Object> body);

    /**
     * 申请退款
     */
    @POST("deduct/refund/apply")
    Flowable<BaseResponse<Map<String, Boolean>>> queryBoolFlag(@Body Map<String, String> body);

    /**
     * 退款查询
     */
    @POST("deduct/refund/check")
    Flowable<BaseResponse<Map<String, String>>> queryOrderStatus(@Body Map<String, String> body);

    /**
     * Posts a BankCardBean and receives an untyped Object map, so callers must cast its values.
     */
    @POST("bankCard/deductBankCard")
    Flowable<BaseResponse<Map<String, Object>>> deductBankCard(@Body BankCardBean bean);
    /**
     * 银行卡绑定
     */
    @POST("bankCard/bindCard")
    Flowable<BaseResponse<Map<String, String>>> bindBankCard(@Body BankCardBean body);

    /**
     *  用户信息查询
     */
    @POST("customer/queryBaseInfo")
    Flowable<BaseResponse<CustomerInfo>> queryBaseInfo(@Body Map body);

    /**
     * 查询产品
     **/
    @POST("product/V4/findXjdProductList")
    Flowable<BaseResponse<List<ProductsModel>>> queryProductList(@Body Map<String, Object> body);

    /**
     * 检测优惠券是否可用
     */
    @POST("raise-credit/coupon/check-available")
    Flowable<BaseResponse<CouponAvailability>> checkCouponAvailable(@Body Map<String, String> body);

    /**
     * 个人信息修改
     */
    @POST("customer/modifyBaseInfo")
    Flowable<BaseResponse<Object>> modifyBaseInfo(@Body CustomerInfo body);

    /**
     * 银行卡信息列表
     */
    @POST("bankCard/queryCard")
    Flowable<BaseResponse<List<BankCardBean>>> queryCards(@Body Map<String, String> body);
}
