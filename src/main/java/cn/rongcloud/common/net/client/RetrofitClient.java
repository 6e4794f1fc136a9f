/*
 * Builds a Retrofit instance over OkHttp for one base URL and creates service interfaces from it.
 * Every request passes through AddHeaderInterceptor, which reads the auth value and RCMT token
 * from CacheManager at send time, so later cache changes apply without rebuilding the client. Gson
 * converts the bodies, and LiveDataCallFactory adapts the calls. Each construction also hands the
 * SSL context and hostname verifier to SSLUtils as a static side effect.
 */
package cn.rongcloud.common.net.client;

import android.content.Context;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.factory.LiveDataCallFactory;
import cn.rongcloud.common.util.log.SLog;

import io.rong.common.utils.SSLUtils;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class RetrofitClient {

    private Retrofit retrofit;

    /**
     * add auth field to request header.
     */
    public class AddHeaderInterceptor implements Interceptor {
        private Context context;

        private AddHeaderInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            // The Authorization header is added only when auth is non-null, while Content-Type is
            // always application/json.
            String auth = CacheManager.getInstance().getAuth();
            // The token itself is not written to the log
            SLog.d("auth", auth == null ? "null" : "***");
            if (auth != null) {
                 requestBuilder.addHeader("Authorization", auth);
            }
            requestBuilder.addHeader("Content-Type", "application/json");
            String token = CacheManager.getInstance().getRcmtToken();
            // The token header is skipped when the token is null or empty.
            if (token != null && !token.isEmpty()) {
                requestBuilder.addHeader("RCMT-Token", token);
            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    public RetrofitClient(Context context, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new AddHeaderInterceptor(context));

        // Connect, read and write each time out after 10 seconds.
        OkHttpClient client = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLContext().getSocketFactory(), new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException {

                    }

                    @Override
                    public void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException {

                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[0];
                    }
                })
                //host validation
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .build();

        // These static settings are overwritten by every new RetrofitClient.
        SSLUtils.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        SSLUtils.setSSLContext(SSLSocketClient.getSSLContext());

        // This check runs after the OkHttp client is built, so a null or empty baseUrl throws
        // NullPointerException before any Retrofit instance exists.
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new NullPointerException("baseUrl == null");
        }

        try {
            String last = String.valueOf(baseUrl.charAt(baseUrl.length() - 1));
            if (!last.equals("/")) {
                baseUrl += "/";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, Retrofit is still built if the suffix check throws,
            // using baseUrl as it stood at that point.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallFactory())
                    .build();
        }
    }

    /**
     * Retrofit.create returns a proxy whose methods run through the client, converter and call
     * adapter set above.
     */
    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
