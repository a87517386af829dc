package remote;

import account.AccountCheckResult;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.AntiFraudResult;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for account deletion: check, delete, and the deletion state. */
public interface AccountApi {

    /** {phone} -> whether the account can be deleted. */
    @POST("checkAccount")
    Flowable<BaseResponse<AccountCheckResult>> checkAccount(@Body Map body);

    /** {phone, custId} -> starts the deletion. */
    @POST("deleteAccount")
    Flowable<BaseResponse<AntiFraudResult>> deleteAccount(@Body Map body);

    /** {phone, custId} -> the account's deletion state (asked to cancel a pending deletion). */
    @POST("getAccountInfo")
    Flowable<BaseResponse<AntiFraudResult>> getAccountInfo(@Body Map body);
}
