/*
 * Rewrites outgoing OkHttp requests and sets caching headers on their responses. Each call first
 * goes through addParam, which may move the request to another host and attach client
 * identification headers. Then intercept forces cache use when no network is available and sets
 * Cache-Control on the response it returns. Both network checks use NetWorkUtils with the shared
 * application context.
 */
package com.ixrerix.common.net;

import android.util.Log;

import com.ixrerix.common.Config;
import com.ixrerix.common.util.AppUtils;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.common.util.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = addParam(chain.request());
        Response response;
        //没网的情况下
        if (!NetWorkUtils.isNetWorkAvailable(Utils.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        response = chain.proceed(request);
        // The network is checked again after the response arrives. Offline, the response gets the
        // request's forced-cache directive; online, it gets a fixed directive whose max-stale of
        // 172800 seconds is 48 hours.
        if (!NetWorkUtils.isNetWorkAvailable(Utils.getContext())) {
            String cacheControl = request.cacheControl().toString();
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=172800")
                    .build();
        }
    }

    private Request addParam(final Request request){
        final HttpUrl oldHttpUrl = request.url();
        List<String> urlNames = request.headers("url_name");
        Request.Builder builder = request.newBuilder();
        // Only requests tagged with a url_name header are rewritten, and the header is removed so
        // it is not sent on. Untagged requests pass through unchanged and get none of the client
        // headers added below.
        if (urlNames != null && urlNames.size() > 0) {
            builder.removeHeader("url_name");
            String urlName = urlNames.get(0);
            HttpUrl baseUrl;
            // The first url_name value picks the host: "test" and "wxHost" map to NetModule URLs,
            // and anything else keeps the current host. Only host and port are replaced, so a path
            // and query such as /api/x?y=1 stay as written.
            if ("test".equals(urlName)) {
                baseUrl = HttpUrl.parse(NetModule.testUrl);
            } else if("wxHost".equals(urlName)){
                baseUrl = HttpUrl.parse(NetModule.wxHost);
            } else {
                baseUrl = oldHttpUrl;
            }

            //重建新的HttpUrl，需要重新设置的url部分
            HttpUrl.Builder newHttpUrlBuilder = oldHttpUrl.newBuilder()
                    .host(baseUrl.host())
                    .port(baseUrl.port());
            Log.d("Url", "intercept: "+newHttpUrlBuilder.toString());
            return builder.url(newHttpUrlBuilder.build())
                    .addHeader("clientVersionName", "1.0")
                    .addHeader("clientVersionCode","1")
                    .addHeader("clientDeviceType","android")
                    .addHeader("clientDevice",AppUtils.getModel())
                    .addHeader("clientSystemType",AppUtils.getSDKVersionName())
                    .addHeader("clientAppName",Config.clientAppName)
                    .addHeader("token",Config.token)
                    .build();
        }else {
            return builder.build();
        }

    }


}
