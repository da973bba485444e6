/*
 * Declares the Retrofit endpoints, and each path is resolved against the base URL of the client
 * that ApiFactory built. Every call except downloadFile returns an Observable of the full retrofit
 * Response wrapping a DcResponseData envelope, the shape DcResponseObserver unwraps. Keeping the
 * Response lets it see the HTTP status, such as 401, next to the envelope's own code. Paged lists
 * take pageNum and pageSize and come back as PageInfo. Bodies are either fastjson JSONObject maps
 * or data classes, and the Gson converter writes both as JSON objects.
 */
package app.net.api;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.http.DcResponseData;
import com.x.fitness.servdatas.BindDeviceInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.CourseStepInfo;
import com.x.fitness.servdatas.DcUpdateInfo;
import com.x.fitness.servdatas.DeviceInfo;
import com.x.fitness.servdatas.LoginInfo;
import com.x.fitness.servdatas.MedalInfo;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.PlanInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;
import com.x.fitness.servdatas.ProgramInfo;
import com.x.fitness.servdatas.RankingInfo;
import com.x.fitness.servdatas.RecordHistoryInfo;
import com.x.fitness.servdatas.RecordInfo;
import com.x.fitness.servdatas.SceneInfo;
import com.x.fitness.servdatas.SummaryInfo;
import com.x.fitness.servdatas.UserInfo;
import com.x.fitness.servdatas.UserPlanInfo;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    @POST("api/ma/scan/verify")
    Observable<Response<DcResponseData<String>>> verifyScan(@Body JSONObject body);

    @POST("api/v3/auth/register")
    Observable<Response<DcResponseData<String>>> register(@Body JSONObject body);

    /**
     * Both login calls return LoginInfo as the envelope's data, while register and password reset
     * return only a string.
     */
    @POST("api/v3/auth/login/email")
    Observable<Response<DcResponseData<LoginInfo>>> loginEmail(@Body JSONObject body);

    /**
     * The code goes into the URL path, where Retrofit percent-encodes it.
     */
    @POST("api/v3/auth/login/wx/{code}")
    Observable<Response<DcResponseData<LoginInfo>>> loginWx(@Path("code") String code);

    @POST("api/v3/auth/reset/pwd")
    Observable<Response<DcResponseData<String>>> resetPassword(@Body JSONObject body);

    @GET("api/v3/users")
    Observable<Response<DcResponseData<UserInfo>>> getUser();

    /**
     * Profile fields go as query parameters and the part carries the file. A multipart body needs
     * a part, so without a new avatar AppUtils.updateUserInfo sends an empty "file" part.
     */
    @Multipart
    @POST("api/v3/users")
    Observable<Response<DcResponseData<String>>> updateUser(@Query("avatarUrl") String avatarUrl, @Query("gender") Integer gender, @Query("birthday") String birthday, @Query("height") Integer height, @Query("weight") Integer weight, @Query("heartRate") Integer heartRate, @Query("nickname") String nickname, @Part @Nullable MultipartBody.Part part);

    @POST("api/v3/users/bind/email")
    Observable<Response<DcResponseData<String>>> bindEmail(@Body JSONObject body);

    @POST("api/v3/users/wx/{code}")
    Observable<Response<DcResponseData<String>>> bindWx(@Path("code") String code);

    @PUT("api/v3/users/logout")
    Observable<Response<DcResponseData<String>>> logout();

    @POST("api/v3/users/close/wx")
    Observable<Response<DcResponseData<String>>> closeWxAccount();

    @POST("api/v3/users/online")
    Observable<Response<DcResponseData<String>>> goOnline();

    @GET("api/v3/scenes")
    Observable<Response<DcResponseData<PageInfo<SceneInfo>>>> getScenes(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @GET("api/v3/sports/today")
    Observable<Response<DcResponseData<RecordInfo>>> getTodaySports(@Query("type") int type);

    /**
     * type fills the path segment, so a type of "run" posts to api/v3/run/record. The record goes
     * as a Gson-written JSON body.
     */
    @POST("api/v3/{type}/record")
    Observable<Response<DcResponseData<String>>> postRecord(@Body PostRecordInfo postRecordInfo, @Path("type") String type);

    @GET("api/v3/sports/total")
    Observable<Response<DcResponseData<SummaryInfo>>> getSportsTotal();

    /**
     * getSportsRank pages the ranking for a period and type, while getUserSportsRank returns just
     * one RankingInfo for the same filters.
     */
    @GET("api/v3/sports/rank")
    Observable<Response<DcResponseData<PageInfo<RankingInfo>>>> getSportsRank(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("period") int period, @Query("type") int type);

    @GET("api/v3/sports/rank/user")
    Observable<Response<DcResponseData<RankingInfo>>> getUserSportsRank(@Query("period") int period, @Query("type") int type);

    /**
     * from and to are sent exactly as given, with no date formatting here, and a null value drops
     * the parameter.
     */
    @GET("api/v3/sports/statistics")
    Observable<Response<DcResponseData<PageInfo<RecordInfo>>>> getStatistics(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("period") int period, @Query("type") int type, @Query("from") String from, @Query("to") String to);

    @GET("api/v3/sports/record")
    Observable<Response<DcResponseData<PageInfo<RecordHistoryInfo>>>> getRecordHistory(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("from") String from, @Query("to") String to);

    /**
     * A null type leaves the parameter out of the query, since Retrofit skips null query values.
     */
    @GET("api/courses/list")
    Observable<Response<DcResponseData<PageInfo<CourseInfo>>>> getCourseList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") @Nullable Integer type);

    /**
     * The boxed Integer paging values here and in getMedals may be null, which drops them from the
     * query.
     */
    @GET("api/courses/learn")
    Observable<Response<DcResponseData<PageInfo<CourseInfo>>>> getLearningCourses(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * The steps of one course come back as a PageInfo even though no paging parameters are sent.
     */
    @GET("api/courses/{id}/step")
    Observable<Response<DcResponseData<PageInfo<CourseStepInfo>>>> getCourseSteps(@Path("id") String id);

    @POST("api/courses/{id}/learn")
    Observable<Response<DcResponseData<String>>> learnCourse(@Path("id") String id);

    @GET("api/v3/plans/list")
    Observable<Response<DcResponseData<PageInfo<PlanInfo>>>> getPlanList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("api/v3/plans")
    Observable<Response<DcResponseData<String>>> createPlan(@Body JSONObject body);

    @GET("api/v3/plans")
    Observable<Response<DcResponseData<UserPlanInfo>>> getUserPlan();

    /**
     * Both plan changes are PUT requests that carry their values in the query string, with no
     * body.
     */
    @PUT("api/v3/plans/change/date")
    Observable<Response<DcResponseData<String>>> changePlanDate(@Query("planUserId") String planUserId, @Query("date") String date, @Query("status") int status);

    @PUT("api/v3/plans/change")
    Observable<Response<DcResponseData<String>>> changePlanStatus(@Query("planUserId") String planUserId, @Query("status") int status);

    /**
     * A null name leaves the name filter out of the query.
     */
    @GET("api/v3/programs")
    Observable<Response<DcResponseData<PageInfo<ProgramInfo>>>> getPrograms(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("name") String name);

    @GET("api/v3/programs/{programId}/steps")
    Observable<Response<DcResponseData<PageInfo<ProgramDetailInfo>>>> getProgramSteps(@Path("programId") String programId);

    /**
     * Binding sends the whole DeviceInfo object as the body, while unbinding sends a JSONObject
     * built by the caller.
     */
    @POST("api/v3/devices/bind")
    Observable<Response<DcResponseData<String>>> bindDevice(@Body DeviceInfo deviceInfo);

    @POST("api/v3/devices/unbind")
    Observable<Response<DcResponseData<String>>> unbindDevice(@Body JSONObject body);

    @GET("api/v3/devices")
    Observable<Response<DcResponseData<PageInfo<BindDeviceInfo>>>> getBoundDevices();

    /**
     * Unread medals come as a PageInfo without any paging parameters being sent.
     */
    @GET("api/medals/unread")
    Observable<Response<DcResponseData<PageInfo<MedalInfo>>>> getUnreadMedals();

    @GET("api/medals")
    Observable<Response<DcResponseData<PageInfo<MedalInfo>>>> getMedals(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * The count arrives directly as the envelope's data, not inside a PageInfo.
     */
    @GET("api/medals/count")
    Observable<Response<DcResponseData<Integer>>> getMedalCount();

    /**
     * checkAppUpdate and fetchAppUpdate call the same endpoint with the same parameters.
     */
    @GET("api/common/update")
    Observable<Response<DcResponseData<DcUpdateInfo>>> checkAppUpdate(@Query("appTypeId") String appTypeId, @Query("appVerCode") int appVerCode, @Query("appMfrCode") String appMfrCode, @Query("appModelCode") String appModelCode, @Query("mac") String mac);

    @GET("api/common/update")
    Observable<Response<DcResponseData<DcUpdateInfo>>> fetchAppUpdate(@Query("appTypeId") String appTypeId, @Query("appVerCode") int appVerCode, @Query("appMfrCode") String appMfrCode, @Query("appModelCode") String appModelCode, @Query("mac") String mac);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
