package app.net.api;

import androidx.annotation.Nullable;

import c.b.l;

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

import e.d0;
import e.l0;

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
    l<Response<DcResponseData<String>>> verifyScan(@Body JSONObject jSONObject);

    @POST("api/v3/auth/register")
    l<Response<DcResponseData<String>>> register(@Body JSONObject jSONObject);

    @POST("api/v3/auth/login/email")
    l<Response<DcResponseData<LoginInfo>>> loginEmail(@Body JSONObject jSONObject);

    @POST("api/v3/auth/login/wx/{code}")
    l<Response<DcResponseData<LoginInfo>>> loginWx(@Path("code") String str);

    @POST("api/v3/auth/reset/pwd")
    l<Response<DcResponseData<String>>> resetPassword(@Body JSONObject jSONObject);

    @GET("api/v3/users")
    l<Response<DcResponseData<UserInfo>>> getUser();

    /**
     * Profile fields go as query parameters and the optional part carries the file, so a null part
     * sends only the fields.
     */
    @Multipart
    @POST("api/v3/users")
    l<Response<DcResponseData<String>>> updateUser(@Query("avatarUrl") String str, @Query("gender") Integer num, @Query("birthday") String str2, @Query("height") Integer num2, @Query("weight") Integer num3, @Query("heartRate") Integer num4, @Query("nickname") String str3, @Part @Nullable d0.c_2 part);

    @POST("api/v3/users/bind/email")
    l<Response<DcResponseData<String>>> bindEmail(@Body JSONObject jSONObject);

    @POST("api/v3/users/wx/{code}")
    l<Response<DcResponseData<String>>> bindWx(@Path("code") String str);

    @PUT("api/v3/users/logout")
    l<Response<DcResponseData<String>>> logout();

    @POST("api/v3/users/close/wx")
    l<Response<DcResponseData<String>>> closeWxAccount();

    @POST("api/v3/users/online")
    l<Response<DcResponseData<String>>> goOnline();

    @GET("api/v3/scenes")
    l<Response<DcResponseData<PageInfo<SceneInfo>>>> getScenes(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") int i3);

    @GET("api/v3/sports/today")
    l<Response<DcResponseData<RecordInfo>>> getTodaySports(@Query("type") int i);

    /**
     * The path segment type selects which record endpoint receives the body.
     */
    @POST("api/v3/{type}/record")
    l<Response<DcResponseData<String>>> postRecord(@Body PostRecordInfo postRecordInfo, @Path("type") String str);

    @GET("api/v3/sports/total")
    l<Response<DcResponseData<SummaryInfo>>> getSportsTotal();

    @GET("api/v3/sports/rank")
    l<Response<DcResponseData<PageInfo<RankingInfo>>>> getSportsRank(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("period") int i3, @Query("type") int i4);

    @GET("api/v3/sports/rank/user")
    l<Response<DcResponseData<RankingInfo>>> getUserSportsRank(@Query("period") int i, @Query("type") int i2);

    @GET("api/v3/sports/statistics")
    l<Response<DcResponseData<PageInfo<RecordInfo>>>> getStatistics(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("period") int i3, @Query("type") int i4, @Query("from") String str, @Query("to") String str2);

    @GET("api/v3/sports/record")
    l<Response<DcResponseData<PageInfo<RecordHistoryInfo>>>> getRecordHistory(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") int i3, @Query("from") String str, @Query("to") String str2);

    /**
     * A null type leaves the filter out of the query string.
     */
    @GET("api/courses/list")
    l<Response<DcResponseData<PageInfo<CourseInfo>>>> getCourseList(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") @Nullable Integer num);

    @GET("api/courses/learn")
    l<Response<DcResponseData<PageInfo<CourseInfo>>>> getLearningCourses(@Query("pageNum") Integer num, @Query("pageSize") Integer num2);

    @GET("api/courses/{id}/step")
    l<Response<DcResponseData<PageInfo<CourseStepInfo>>>> getCourseSteps(@Path("id") String str);

    @POST("api/courses/{id}/learn")
    l<Response<DcResponseData<String>>> learnCourse(@Path("id") String str);

    @GET("api/v3/plans/list")
    l<Response<DcResponseData<PageInfo<PlanInfo>>>> getPlanList(@Query("pageNum") int i, @Query("pageSize") int i2);

    @POST("api/v3/plans")
    l<Response<DcResponseData<String>>> createPlan(@Body JSONObject jSONObject);

    @GET("api/v3/plans")
    l<Response<DcResponseData<UserPlanInfo>>> getUserPlan();

    @PUT("api/v3/plans/change/date")
    l<Response<DcResponseData<String>>> changePlanDate(@Query("planUserId") String str, @Query("date") String str2, @Query("status") int i);

    @PUT("api/v3/plans/change")
    l<Response<DcResponseData<String>>> changePlanStatus(@Query("planUserId") String str, @Query("status") int i);

    @GET("api/v3/programs")
    l<Response<DcResponseData<PageInfo<ProgramInfo>>>> getPrograms(@Query("pageNum") int i, @Query("pageSize") int i2, @Query("type") int i3, @Query("name") String str);

    @GET("api/v3/programs/{programId}/steps")
    l<Response<DcResponseData<PageInfo<ProgramDetailInfo>>>> getProgramSteps(@Path("programId") String str);

    @POST("api/v3/devices/bind")
    l<Response<DcResponseData<String>>> bindDevice(@Body DeviceInfo deviceInfo);

    @POST("api/v3/devices/unbind")
    l<Response<DcResponseData<String>>> unbindDevice(@Body JSONObject jSONObject);

    @GET("api/v3/devices")
    l<Response<DcResponseData<PageInfo<BindDeviceInfo>>>> getBoundDevices();

    @GET("api/medals/unread")
    l<Response<DcResponseData<PageInfo<MedalInfo>>>> getUnreadMedals();

    @GET("api/medals")
    l<Response<DcResponseData<PageInfo<MedalInfo>>>> getMedals(@Query("pageNum") Integer num, @Query("pageSize") Integer num2);

    @GET("api/medals/count")
    l<Response<DcResponseData<Integer>>> getMedalCount();

    /**
     * Same endpoint and parameters as fetchAppUpdate; both are kept as separate entry points.
     */
    @GET("api/common/update")
    l<Response<DcResponseData<DcUpdateInfo>>> checkAppUpdate(@Query("appTypeId") String str, @Query("appVerCode") int i, @Query("appMfrCode") String str2, @Query("appModelCode") String str3, @Query("mac") String str4);

    @GET("api/common/update")
    l<Response<DcResponseData<DcUpdateInfo>>> fetchAppUpdate(@Query("appTypeId") String str, @Query("appVerCode") int i, @Query("appMfrCode") String str2, @Query("appModelCode") String str3, @Query("mac") String str4);

    /**
     * Streaming keeps the body unbuffered, so it must be read off the main thread and closed by
     * the caller; Url takes an absolute address.
     */
    @Streaming
    @GET
    Call<l0> downloadFile(@Url String str);
}
