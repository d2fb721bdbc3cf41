package com.ixrerix.common.net;

import com.ixrerix.common.bean.MsgInfo;
import com.ixrerix.common.bean.Result;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The app's API. Every call carries "url_name:test", so HeaderInterceptor routes it to
 * NetModule.testUrl and adds the client headers and the login token. Every reply is a Result,
 * code 0 for success.
 */
public interface ApiService {

    @Headers("url_name:test")
    @GET("jkcyn-api-app/api/message/list")
    Observable<Result<List<MsgInfo>>> msgInfoList(@Query("messageType") String messageType, @Query("senderId") long senderId,
                                                  @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
