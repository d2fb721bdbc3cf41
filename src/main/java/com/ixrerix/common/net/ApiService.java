/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of a Result
 * that wraps the reply data. Paths have no leading slash, so Retrofit appends them to the base URL
 * set in NetModule. GET methods send their arguments as URL query parameters, and @FormUrlEncoded
 * POST methods send them as a form body. Nothing is sent until an Observable is subscribed, and
 * each subscription makes its own request.
 */
package com.ixrerix.common.net;

import com.ixrerix.common.bean.Attention;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.Login;
import com.ixrerix.common.bean.Msg;
import com.ixrerix.common.bean.MsgInfo;
import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.bean.Result;

import java.util.List;

import com.ixrerix.common.bean.Sms;
import com.ixrerix.healthy.yunnan.bean.Shop;
import com.ixrerix.healthy.yunnan.bean.TestRecord;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The app's API. Every call carries "url_name:test", so HeaderInterceptor routes it to
 * NetModule.testUrl and adds the client headers and the login token. Every reply is a Result,
 * code 0 for success.
 */
public interface ApiService {

    /**
     * Takes no arguments; the data is a plain list of strings rather than bean objects.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/family/relations")
    Observable<Result<List<String>>> familyRelations();

    /** A code for the family member's mobile, which need not belong to a user. */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/family/sms/send")
    Observable<Result<Sms>> familySmsCode(@Field("mobile") String mobile);

    /** Stores the image; data is its URL. */
    @Headers("url_name:test")
    @retrofit2.http.Multipart
    @POST("jkcyn-api-app/api/file/upload")
    Observable<Result<String>> uploadImage(@Query("type") String type, @retrofit2.http.Part okhttp3.MultipartBody.Part file);

    /** data is the new member's residentId. */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/family/bind")
    Observable<Result<String>> bindFamily(@Field("certificateType") String certificateType, @Field("idCard") String idCard,
                                          @Field("mobile") String mobile, @Field("code") String code, @Field("markName") String markName,
                                          @Field("headPortrait") String headPortrait, @Field("isFirstBind") boolean isFirstBind);

    /**
     * Pages through one sender's messages of one type; pageIndex and pageSize go into the query as
     * given, so the first index is whatever the server expects.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/message/list")
    Observable<Result<List<MsgInfo>>> msgInfoList(@Query("messageType") String messageType, @Query("senderId") long senderId,
                                                  @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The whole conversation list in one reply, with no paging.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/message/conversations")
    Observable<Result<List<Msg>>> msgList();

    /**
     * Deletes by sender id sent as a form field; the data has no typed shape, hence
     * Result<Object>.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/message/delete")
    Observable<Result<Object>> deleteMsg(@Field("senderId") long senderId);

    /**
     * Takes no arguments and returns all notices at once.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/message/notices")
    Observable<Result<List<MsgNotice>>> msgNoticeList();

    /**
     * Account and password travel in the form body, so they stay out of the URL.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/user/login")
    Observable<Result<Login>> login(@Field("account") String account, @Field("password") String password);

    /**
     * Sends the code to the user's own mobile; family members' codes use familySmsCode instead.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/user/sms/send")
    Observable<Result<Sms>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * Logs in with a mobile and the code from sendSmsCode, returning the same Login type as
     * password login.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/user/login/code")
    Observable<Result<Login>> codeLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Takes no arguments; the list is not paged.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/shop/list")
    Observable<Result<List<Shop>>> shopList();

    /**
     * Data is a single Long whose unit is set by the server.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/system/time")
    Observable<Result<Long>> serviceTime();

    /**
     * limosis goes as the text "true" or "false"; the value, unit, date and time are sent as
     * strings in whatever format the caller builds.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/test/bloodsugar/add")
    Observable<Result<Object>> addBloodSugar(@Field("residentId") String residentId, @Field("bloodSugarValue") String bloodSugarValue,
                                             @Field("bloodSugarUnit") String bloodSugarUnit, @Field("measureDate") String measureDate,
                                             @Field("measureTime") String measureTime, @Field("limosis") boolean limosis);

    /**
     * One resident's records, paged by pageIndex and pageSize.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/test/record/list")
    Observable<Result<List<TestRecord>>> testRecordList(@Query("residentId") String residentId, @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);

    /**
     * Takes no arguments and returns the hot list in one reply.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/hot")
    Observable<Result<List<NewsHot>>> newsHots();

    /**
     * Retrofit leaves a null title out of the query altogether.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/search")
    Observable<Result<List<News>>> searchNews(@Query("title") String title, @Query("pageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize);

    /**
     * infoId is sent as decimal text in the query.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/detail")
    Observable<Result<News>> newsDetail(@Query("infoId") long infoId);

    /**
     * One page of a news item's comments, as the bean nested in News.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/comment/list")
    Observable<Result<List<News.CommentListBean>>> commentList(@Query("infoId") long infoId, @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /**
     * Returns the saved comment as the same bean type commentList returns.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/news/comment")
    Observable<Result<News.CommentListBean>> submitComment(@Field("infoId") long infoId, @Field("content") String content);

    /** One page of a channel: enums.NewsType's follow (login needed), recommend or video. */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/list")
    Observable<Result<List<News>>> newsList(@Query("channelId") int channelId, @Query("pageIndex") int pageIndex,
                                            @Query("pageSize") int pageSize);

    /**
     * Reasons are fetched per item through infoId.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/nointerest/reasons")
    Observable<Result<List<NoInterestReason>>> noInterestReasons(@Query("infoId") long infoId);

    /** tasteType "like", "collect" or "noInterest"; reason only goes with "noInterest". */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/news/taste")
    Observable<Result<Object>> userTaste(@Field("resourceId") long resourceId, @Field("tasteType") String tasteType,
                                         @Field("reason") String reason);

    /**
     * Undoes userTaste for the same resourceId and tasteType and takes no reason.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/news/taste/cancel")
    Observable<Result<Object>> userCancelTaste(@Field("resourceId") long resourceId, @Field("tasteType") String tasteType);

    /**
     * authorId is a String here, while message senders are long ids.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/user/attention")
    Observable<Result<Object>> userAttention(@Field("authorId") String authorId);

    /**
     * The inverse of userAttention, keyed by the same authorId.
     */
    @Headers("url_name:test")
    @FormUrlEncoded
    @POST("jkcyn-api-app/api/user/attention/cancel")
    Observable<Result<Object>> userCancelAttention(@Field("authorId") String authorId);

    /** The author with one page of the author's articles in infos. */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/news/author")
    Observable<Result<AuthorInfo>> authorInfo(@Query("authorId") String authorId, @Query("pageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize);

    /**
     * All followed authors in one reply, with no paging.
     */
    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/user/attention/list")
    Observable<Result<List<Attention>>> attentionList();
}
