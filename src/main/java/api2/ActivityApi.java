/*
 * Declares Retrofit POST endpoints for activities, each sending a string map as the request body
 * and emitting the reply wrapped in BaseResponse through a Flowable.
 */
package api2;

import com.lanvaza.lib.network.http.base.BaseResponse;
import com.lanvaza.vn.commonres.model.ActivityItem;
import com.lanvaza.vn.commonres.model.ActivityItem2;
import com.lanvaza.vn.commonres.model.BooleanDataResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActivityApi {


   @POST("activity/join")
    Flowable<BaseResponse<List<ActivityItem>>> joinActivity(@Body Map<String, String> body);

   /**
    * Posts to activity/save, not a detail path, and answers with a BooleanDataResult.
    */
   @POST("activity/save")
    Flowable<BaseResponse<BooleanDataResult>> getActivityDetail(@Body Map<String, String> body);

   @POST("activity/list")
   Flowable<BaseResponse<List<ActivityItem2>>> getActivities(@Body Map<String, String> body);

}
