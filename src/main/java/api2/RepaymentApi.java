/*
 * Declares one Retrofit POST that sends a string map and emits the list of repayment ChannelModel
 * entries wrapped in BaseResponse.
 */
package api2;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.ChannelModel;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RepaymentApi {

    @POST("repayment/ng/v1/route/query-channel-list")
    Flowable<BaseResponse<List<ChannelModel>>> queryRepayments(@Body Map<String, String> body);

}
