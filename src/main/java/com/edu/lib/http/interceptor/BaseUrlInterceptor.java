/*
 * Rewrites the target of an outgoing OkHttp request that carries a "url" header. The header value
 * "pay" selects RetrofitManager.PAY_BASE_URL, and any other value selects
 * RetrofitManager.BASE_URL. Requests without the header pass through unchanged.
 */
package com.edu.lib.http.interceptor;

import com.edu.lib.http.RetrofitManager;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();

        Request.Builder builder = request.newBuilder();
        List<String> headervalues = request.headers("url");
        // Only the first "url" value decides the target, but removeHeader strips every "url"
        // header, so none reaches the server.
        if(headervalues!=null&&headervalues.size()>0){
            //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
            builder.removeHeader("url");

            //匹配获得新的BaseUrl
            String headerValue = headervalues.get(0);
            // Scheme, host, port and the first path segment come from the chosen base URL. Later
            // path segments, the query and the other headers of the old request are kept as they
            // were.
            HttpUrl newBaseUrl = null;
            if("pay".equals(headerValue)){
                newBaseUrl = HttpUrl.parse(RetrofitManager.PAY_BASE_URL);
            }else {
                newBaseUrl = HttpUrl.parse(RetrofitManager.BASE_URL);
            }
            //从request中获取原有的HttpUrl实例 oldHttpUrl
            HttpUrl url = oldHttpUrl.newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .setPathSegment(0,newBaseUrl.pathSegments().get(0))//如果新的BaseUrl跟之前的相同，则不设置也可以
                    .build();
            Request.Builder newbuilder = builder.url(url);
            return chain.proceed(newbuilder.build());
        }else{
            return  chain.proceed(request);
        }
    }
}
