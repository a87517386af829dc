package api;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lorririx.basic.message.model.MessageCenterVO;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for the message centre. */
public interface MessageApi {

    /** {msgType, pageSize, pageNo} -> one page of messages. */
    @POST("getMessageList")
    Flowable<BaseResponse<MessageCenterVO>> getMessageList(@Body Map body);

    /** Marks the user's messages read. */
    @POST("updateStatus")
    Flowable<BaseResponse<Object>> updateStatus(@Body Map body);
}
