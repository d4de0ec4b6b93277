package com.syvebex.moviebot.api;

import com.syvebex.moviebot.BuildConfig;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client on Constant.BASE_URL once and reuses it. Every request carries the
 * app's version code, so the service can tell whether a newer version exists, and every response
 * is logged.
 */
public class APIClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter(Constant.VERSION_CODE_TAG, String.valueOf(BuildConfig.VERSION_CODE))
                                .build();
                        Response response = chain.proceed(request.newBuilder().url(url).build());
                        Utility.log(response);
                        return response;
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
