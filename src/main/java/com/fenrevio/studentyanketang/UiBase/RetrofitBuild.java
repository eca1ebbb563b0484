/*
 * Builds and caches one Retrofit APIService and rebuilds it only when ServerConfig.getBaseUrl
 * returns a different address from the cached one. Calling retrofit() for each request picks up an
 * address change. A reference kept from an earlier call still uses the old address.
 */
package com.fenrevio.studentyanketang.UiBase;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求：APIService 只创建一次（OkHttp + Gson + RxJava2），基地址取自 ServerConfig。
 * 返回 Observable&lt;String&gt; 的接口由 ScalarsConverterFactory 直接给出字符串。
 */
public class RetrofitBuild {

    /**
     * Paired with apiBaseUrl; both are written together inside the synchronized method.
     */
    private static APIService apiService;
    /** 创建 apiService 时用的基地址；设置改变后重新创建 */
    private static String apiBaseUrl;

    public static synchronized APIService retrofit() {
        String baseUrl = ServerConfig.getBaseUrl();
        // A changed address builds a new client and service, while an equal address reuses the
        // cache.
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Scalars is added before Gson so that String results are returned raw; Retrofit tries
            // converters in order, so Gson is used only for other types.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(APIService.class);
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }
}
