/*
 * Builds and caches one process-wide Retrofit instance for the app's HTTP API, and keeps the base
 * URL and the access and refresh tokens in SharedPreferences. createService and getRetrofit build
 * the client lazily through initRetrofit, which normalizes the base URL, builds an OkHttp client
 * with logging, auth and token-refresh hooks, and adds a Gson converter. The static retrofit field
 * is the shared state: once set, later base URL arguments are ignored until initRetrofit or
 * setBaseUrl rebuilds it. Token and URL values come back as an empty string when nothing has been
 * stored.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.auth.TokenAuthenticator;
import app.auth.AuthInterceptor;
import app.crypto.StringUtils;

import api.adapter.CallAdapterFactories;

public class ApiClient {
    /**
     * Null until the first getRetrofit, createService, initRetrofit or setBaseUrl call; each
     * rebuild replaces it for every later caller.
     */
    public static Retrofit retrofit;

    public static String getBaseUrl(Context paramContext) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("BaseUrl", 0);
        return localSharedPreferences.getString("BaseUrl", "");
    }

    /**
     * The base URL arguments only matter on the first call; after that the cached instance is
     * returned unchanged. This method is not synchronized itself, only createService is.
     */
    public static Retrofit getRetrofit(Context paramContext, String... paramArrayOfString) {
        if (retrofit == null)
            initRetrofit(paramContext, paramArrayOfString);
        return retrofit;
    }

    public static synchronized <T> T createService(Context context, Class<T> serviceClass, String... baseUrl) {
        return getRetrofit(context, baseUrl).create(serviceClass);
    }

    /**
     * Logging is added before AuthInterceptor, so it sees each request as it was before
     * AuthInterceptor handled it; HEADERS level logs headers but not bodies. The client is limited
     * to HTTP/1.1 and waits up to 30 seconds to connect and 30 seconds per read.
     */
    public static OkHttpClient createHttpClient(Context paramContext) {
        HttpLoggingInterceptor localHttpLoggingInterceptor = new HttpLoggingInterceptor();
        localHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(localHttpLoggingInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor(paramContext))
                .authenticator(new TokenAuthenticator(paramContext)).build();
    }

    public static String getRefreshToken(Context paramContext) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("iOfficeMXToken", 0);
        return localSharedPreferences.getString("refresh", "");
    }

    public static String getToken(Context paramContext) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("iOfficeMXToken", 0);
        return localSharedPreferences.getString("token", "");
    }

    public static void initRetrofit(Context context, String... baseUrl) {
        String apiBaseUrl = baseUrl.length > 0 ? baseUrl[0] : "";
        if (StringUtils.isEmpty(apiBaseUrl)) {
            apiBaseUrl = getBaseUrl(context);
        }
        if (!apiBaseUrl.endsWith("/api/")) {
            apiBaseUrl = apiBaseUrl + "/api/";
        }
        if (!apiBaseUrl.startsWith("http://") && !apiBaseUrl.startsWith("https://")) {
            apiBaseUrl = "http://" + apiBaseUrl;
        }
        OkHttpClient okHttpClient = createHttpClient(context);
        // UPPER_CAMEL_CASE maps a Java field such as userName to the JSON key "UserName", and
        // dates are read and written without a zone or milliseconds.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
        retrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addCallAdapterFactory(CallAdapterFactories.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    public static void clearRefreshToken(Context paramContext) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("iOfficeMXToken", 0);
        localSharedPreferences.edit().remove("refresh").apply();
    }

    public static void saveBaseUrl(Context paramContext, String paramString) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("BaseUrl", 0);
        localSharedPreferences.edit().putString("BaseUrl", paramString).apply();
    }

    /**
     * Rebuilds the shared client at once but does not call saveBaseUrl, so the stored URL is not
     * changed.
     */
    public static void setBaseUrl(Context paramContext, String baseUrl) {
        if (!baseUrl.endsWith("/api/")) {
            baseUrl = baseUrl + "/api/";
        }
        initRetrofit(paramContext,new String[]{baseUrl});
    }

    /**
     * Both tokens are written in a single edit; apply updates the in-memory preferences at once
     * and writes to disk in the background.
     */
    public static void saveTokens(Context paramContext, String paramString1, String paramString2) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("iOfficeMXToken", 0);
        localSharedPreferences.edit().putString("token", paramString1).putString("refresh", paramString2).apply();
    }
}
