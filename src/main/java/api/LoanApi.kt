/*
 * Declares the loan-market endpoints as a Retrofit interface. Each method POSTs its argument as
 * the request body and returns a Flowable of the server's BaseResponse wrapper.
 */
package api

import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.model.AgreementResp
import com.lanvaza.vn.commonres.model.LoanMainBean
import com.lanvaza.vn.commonres.model.LoanSuperProductReq
import com.lanvaza.vn.commonres.model.LoanSuperProductResp
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.PreValidationProductReq
import com.lanvaza.vn.commonres.model.PreValidationProductResp

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

interface LoanApi {

    @POST("/api/loanmarket/product-list")
    fun queryProductList(@Body req: LoanSuperProductReq): Flowable<BaseResponse<List<LoanSuperProductResp>>>

    @POST("/api/loanmarket/loanMarketOrderBeforeCheck")
    fun checkBeforeOrder(@Body req: PreValidationProductReq): Flowable<BaseResponse<PreValidationProductResp>>

    @POST("/api/loanmarket/order-detail")
    fun queryOrderDetail(@Body map: Map<String, String>): Flowable<BaseResponse<LoanMainBean>>

    @POST("/api/loanmarket/order-list")
    fun queryOrderList(@Body map: Map<String, String>): Flowable<BaseResponse<List<OrderBean>>>

    @POST("/api/loanmarket/queryLoanMarketProtocolConfigList")
    fun queryProtocolConfigList(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<BaseResponse<List<AgreementResp>>>

}
