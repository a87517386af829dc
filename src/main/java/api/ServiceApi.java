package api;

import com.fenvirex.dompet.common.model.InvitationCodeVO;
import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.BooleanDataResult;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit service for invitation codes. */
public interface ServiceApi {

    /** {invitationCode, activityId} -> binds the inviter's code to this user. */
    @POST("checkInvitationCode")
    Flowable<BaseResponse<BooleanDataResult>> checkInvitationCode(@Body Map body);

    /** {phone, activityId} -> this user's own invitation code. */
    @POST("getInvitationCodeByPhone")
    Flowable<BaseResponse<InvitationCodeVO>> getInvitationCodeByPhone(@Body Map body);
}
