package api;

import model.PhoneContact;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.BooleanDataResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import model.QuestionType;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for the mine tab: logout, extra phone numbers, feedback tickets. */
public interface MineApi {

    @POST("loginOut")
    Flowable<BaseResponse<Object>> loginOut(@Body Map body);

    /** {phonelist: JSON array text of phone numbers} -> the credit evaluation. */
    @POST("evaluateCredit")
    Flowable<BaseResponse<Object>> evaluateCredit(@Body Map body);

    /** The extra phone numbers already given. */
    @POST("getPhoneList")
    Flowable<BaseResponse<List<PhoneContact>>> getPhoneList(@Body Map body);

    /** {parentCode: "APP_TICKET_QUESTION"} -> the feedback question types. */
    @POST("question_dic")
    Flowable<BaseResponse<List<QuestionType>>> question_dic(@Body Map body);

    /** {questionType, contentText, appChannel, appVersion, model, androidVersion, imageList}. */
    @POST("submitTicket")
    Flowable<BaseResponse<BooleanDataResult>> submitTicket(@Body Map body);
}
