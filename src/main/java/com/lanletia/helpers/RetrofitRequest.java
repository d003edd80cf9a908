/*
 * Builds a Retrofit ApiEndpoint whose OkHttp client stacks two interceptors. The shared rerouting
 * one runs first, then a per-instance one that adds the Authorization header. Each build replaces
 * the api field, so after setCustomBaseUrl or setRetrofitBuilderWithToken callers must call getApi
 * again to see the change. Callbacks are posted to the main thread through a Handler-backed
 * executor.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanletia.BuildConfig;
import com.lanletia.network.ApiEndpoint;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit client of ApiEndpoint. Each getInstance starts on BuildConfig.DOMAIN and sends the
 * member token saved at request time; setCustomBaseUrl / setRetrofitBuilderWithToken change only
 * this instance.
 */
public class RetrofitRequest {
    private static final String TAG = "RetrofitRequest";

    /**
     * With the system property lanletia.server set (e.g. http://127.0.0.1:40123), a request for
     * https://HOST/PATH?Q goes to <lanletia.server>/HOST/PATH?Q.
     */
    public static final Interceptor SERVER_SETTING = chain -> {
        Request request = chain.request();
        String server = System.getProperty("lanletia.server");
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        // substring(1) drops the path's leading slash so no empty segment is added. Encoded forms
        // keep escapes in the original path and query unchanged, and a request with no query gets
        // none.
        HttpUrl target = HttpUrl.get(server).newBuilder()
                .addPathSegment(url.host())
                .addEncodedPathSegments(url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build();
        return chain.proceed(request.newBuilder().url(target).build());
    };

    /**
     * One shared base client; newBuilder in build shares its connection pool and dispatcher while
     * adding the per-instance interceptor.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder().addInterceptor(SERVER_SETTING).build();

    private final Context context;
    /**
     * Null until setRetrofitBuilderWithToken is called; while null, the saved member token is
     * used.
     */
    private String token;
    private ApiEndpoint api;

    private RetrofitRequest(Context context) {
        // The application context is kept because the auth interceptor holds it for the client's
        // lifetime to read preferences.
        this.context = context.getApplicationContext();
        build(BuildConfig.DOMAIN);
    }

    public static RetrofitRequest getInstance(Context context) {
        return new RetrofitRequest(context);
    }

    public ApiEndpoint getApi() {
        return api;
    }

    public void setCustomBaseUrl(String baseUrl) {
        build(baseUrl);
    }

    /** Sends the given token instead of the member token. */
    public void setRetrofitBuilderWithToken(String baseUrl, String token) {
        this.token = token;
        build(baseUrl);
    }

    private void build(String baseUrl) {
        OkHttpClient client = BASE_CLIENT.newBuilder().addInterceptor(chain -> {
            // The token is read on each request, not at build time, so a token saved or cleared
            // later still takes effect. With no token at all, the request goes out without the
            // header.
            String auth = token != null ? token : PreferenceHelper.getInstance(context).getString("user_auth_token");
            Request request = chain.request();
            return chain.proceed(auth == null ? request : request.newBuilder().header("Authorization", auth).build());
        }).build();
        // Retrofit rejects a base URL without a trailing slash, so one is appended when it is
        // missing.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiEndpoint.class);
    }

    /** The fields of a JSON error body, e.g. "error" and "message". */
    public static HashMap<String, String> getErrorMsg(ResponseBody errorBody) {
        HashMap<String, String> map = new HashMap<>();
        try {
            // Each value becomes a string. A primitive goes through getAsString, so 404 becomes
            // "404", while objects, arrays and JSON null keep their JSON text. A null body, an
            // unreadable one or one that is not a JSON object is logged and gives an empty map.
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(errorBody.string()).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "getErrorMsg: " + e.getMessage());
        }
        return map;
    }
}
