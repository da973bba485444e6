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

/**
 * Paths are relative to the base URL of the Retrofit instance that creates the service. Endpoints
 * return an Rx source of the raw Response, so HTTP status and body envelope are both visible to
 * DcResponseObserver.
 */
public interface ApiService {
    @POST("api/ma/scan/verify")
    Observable<Response<DcResponseData<String>>> verifyScan(@Body JSONObject jSONObject);

    @POST("api/v3/auth/register")
    Observable<Response<DcResponseData<String>>> register(@Body JSONObject jSONObject);

    @POST("api/v3/auth/login/email")
    Observable<Response<DcResponseData<LoginInfo>>> loginEmail(@Body JSONObject jSONObject);

    @POST("api/v3/auth/login/wx/{code}")
    Observable<Response<DcResponseData<LoginInfo>>> loginWx(@Path("code") String str);

    @POST("api/v3/auth/reset/pwd")
    Observable<Response<DcResponseData<String>>> resetPassword(@Body JSONObject jSONObject);

    @GET("api/v3/users")
    Observable<Response<DcResponseData<UserInfo>>> getUser();

    /**
     * Profile fields go as query parameters and the optional part carries the file, so a null part
     * sends only the fields.
     */
    @Multipart
    @POST("api/v3/users")
    Observable<Response<DcResponseData<String>>> updateUser(@Query("avatarUrl") String str, @Query("gender") Integer num, @Query("birthday") String str2, @Query("height") Integer num2, @Query("weight") Integer num3, @Query("heartRate") Integer num4, @Query("nickname") String str3, @Part @Nullable MultipartBody.Part part);

    @POST("api/v3/users/bind/email")
    Observable<Response<DcResponseData<String>>> bindEmail(@Body JSONObject jSONObject);

    @POST("api/v3/users/wx/{code}")
    Observable<Response<DcResponseData<String>>> bindWx(@Path("code") String str);

    @PUT("api/v3/users/logout")
    Observable<Response<DcResponseData<String>>> logout();

    @POST("api/v3/users/close/wx")
    Observable<Response<DcResponseData<String>>> closeWxAccount();

    @POST("api/v3/users/online")
    Observable<Response<DcResponseData<String>>> goOnline();

    @GET("api/v3/scenes")
    Observable<Response<DcResponseData<PageInfo<SceneInfo>>>> getScenes(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") int i3);

    @GET("api/v3/sports/today")
    Observable<Response<DcResponseData<RecordInfo>>> getTodaySports(@Query("type") int i);

    /**
     * The path segment type selects which record endpoint receives the body.
     */
    @POST("api/v3/{type}/record")
    Observable<Response<DcResponseData<String>>> postRecord(@Body PostRecordInfo postRecordInfo, @Path("type") String str);

    @GET("api/v3/sports/total")
    Observable<Response<DcResponseData<SummaryInfo>>> getSportsTotal();

    @GET("api/v3/sports/rank")
    Observable<Response<DcResponseData<PageInfo<RankingInfo>>>> getSportsRank(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("period") int i3, @Query("type") int i4);

    @GET("api/v3/sports/rank/user")
    Observable<Response<DcResponseData<RankingInfo>>> getUserSportsRank(@Query("period") int i, @Query("type") int i2);

    @GET("api/v3/sports/statistics")
    Observable<Response<DcResponseData<PageInfo<RecordInfo>>>> getStatistics(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("period") int i3, @Query("type") int i4, @Query("from") String str, @Query("to") String str2);

    @GET("api/v3/sports/record")
    Observable<Response<DcResponseData<PageInfo<RecordHistoryInfo>>>> getRecordHistory(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") int i3, @Query("from") String str, @Query("to") String str2);

    /**
     * A null type leaves the filter out of the query string.
     */
    @GET("api/courses/list")
    Observable<Response<DcResponseData<PageInfo<CourseInfo>>>> getCourseList(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") @Nullable Integer num);

    @GET("api/courses/learn")
    Observable<Response<DcResponseData<PageInfo<CourseInfo>>>> getLearningCourses(@Query("pageNum") Integer num, @Query("pageSize") Integer num2);

    @GET("api/courses/{id}/step")
    Observable<Response<DcResponseData<PageInfo<CourseStepInfo>>>> getCourseSteps(@Path("id") String str);

    @POST("api/courses/{id}/learn")
    Observable<Response<DcResponseData<String>>> learnCourse(@Path("id") String str);

    @GET("api/v3/plans/list")
    Observable<Response<DcResponseData<PageInfo<PlanInfo>>>> getPlanList(@Query("pageNum") int i, @Query("pageSize") int i2);

    @POST("api/v3/plans")
    Observable<Response<DcResponseData<String>>> createPlan(@Body JSONObject jSONObject);

    @GET("api/v3/plans")
    Observable<Response<DcResponseData<UserPlanInfo>>> getUserPlan();

    @PUT("api/v3/plans/change/date")
    Observable<Response<DcResponseData<String>>> changePlanDate(@Query("planUserId") String str, @Query("date") String str2, @Query("status") int i);

    @PUT("api/v3/plans/change")
    Observable<Response<DcResponseData<String>>> changePlanStatus(@Query("planUserId") String str, @Query("status") int i);

    @GET("api/v3/programs")
    Observable<Response<DcResponseData<PageInfo<ProgramInfo>>>> getPrograms(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") int i3, @Query("name") String str);

    @GET("api/v3/programs/{programId}/steps")
    Observable<Response<DcResponseData<PageInfo<ProgramDetailInfo>>>> getProgramSteps(@Path("programId") String str);

    @POST("api/v3/devices/bind")
    Observable<Response<DcResponseData<String>>> bindDevice(@Body DeviceInfo deviceInfo);

    @POST("api/v3/devices/unbind")
    Observable<Response<DcResponseData<String>>> unbindDevice(@Body JSONObject jSONObject);

    @GET("api/v3/devices")
    Observable<Response<DcResponseData<PageInfo<BindDeviceInfo>>>> getBoundDevices();

    @GET("api/medals/unread")
    Observable<Response<DcResponseData<PageInfo<MedalInfo>>>> getUnreadMedals();

    @GET("api/medals")
    Observable<Response<DcResponseData<PageInfo<MedalInfo>>>> getMedals(@Query("pageNum") Integer num, @Query("pageSize") Integer num2);

    @GET("api/medals/count")
    Observable<Response<DcResponseData<Integer>>> getMedalCount();

    /**
     * Same endpoint and parameters as fetchAppUpdate; both are kept as separate entry points.
     */
    @GET("api/common/update")
    Observable<Response<DcResponseData<DcUpdateInfo>>> checkAppUpdate(@Query("appTypeId") String str, @Query("appVerCode") int i, @Query("appMfrCode") String str2, @Query("appModelCode") String str3, @Query("mac") String str4);

    @GET("api/common/update")
    Observable<Response<DcResponseData<DcUpdateInfo>>> fetchAppUpdate(@Query("appTypeId") String str, @Query("appVerCode") int i, @Query("appMfrCode") String str2, @Query("appModelCode") String str3, @Query("mac") String str4);

    /**
     * Streaming keeps the body unbuffered, so it must be read off the main thread and closed by
     * the caller; Url takes an absolute address.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String str);
}
