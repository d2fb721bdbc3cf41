// Stand-in for the CheckVersionLib library (not served by Maven Central): only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Describes the version request: a GET of the url, the params as its query, the headers as given.
 */
public class RequestVersionBuilder {

    private String requestUrl;
    private HttpHeaders httpHeaders;
    private HttpParams requestParams;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public RequestVersionBuilder setHttpHeaders(HttpHeaders httpHeaders) {
        this.httpHeaders = httpHeaders;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    /**
     * Nothing is sent yet: {@link DownloadBuilder#executeMission} sends the request.
     */
    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }

    /**
     * @throws IllegalArgumentException if the url is not an http(s) url
     */
    Request buildRequest() {
        HttpUrl.Builder url = HttpUrl.get(requestUrl).newBuilder();
        if (requestParams != null) {
            for (Map.Entry<String, Object> param : requestParams.entrySet()) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build()).get();
        if (httpHeaders != null) {
            for (Map.Entry<String, String> header : httpHeaders.entrySet()) {
                // A header without a value is left out rather than sent empty.
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder.build();
    }
}
