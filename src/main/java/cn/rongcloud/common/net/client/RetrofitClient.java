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

import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import yi.b0_2;
import yi.d0_2;
import yi.f0_2;
import yi.y_2;

public class RetrofitClient {

    private Retrofit retrofit;

    /**
     * add auth field to request header.
     */
    public class AddHeaderInterceptor implements y_2 {
        private Context context;

        private AddHeaderInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public f0_2 intercept(y_2.a chain) throws IOException {
            d0_2 originalRequest = chain.request();
            d0_2.a requestBuilder = originalRequest.i();
            String auth = CacheManager.getInstance().getAuth();
            // The token itself is not written to the log
            SLog.d("auth", auth == null ? "null" : "***");
            if (auth != null) {
                 requestBuilder.a("Authorization", auth);
            }
            requestBuilder.a("Content-Type", "application/json");
            String token = CacheManager.getInstance().getRcmtToken();
            if (token != null && !token.isEmpty()) {
                requestBuilder.a("RCMT-Token", token);
            }
            d0_2 request = requestBuilder.b();
            return chain.proceed(request);
        }
    }

    public RetrofitClient(Context context, String baseUrl) {
        b0_2.a builder = new b0_2.a()
                .a(new AddHeaderInterceptor(context));

        b0_2 client = builder
                .f(10, TimeUnit.SECONDS)
                .P(10, TimeUnit.SECONDS)
                .R(10, TimeUnit.SECONDS)
                .Q(SSLSocketClient.getSSLContext().getSocketFactory(), new X509TrustManager() {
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
                //忽略host validation
                .K(SSLSocketClient.DO_NOT_VERIFY)
                .d();

        SSLUtils.setHostnameVerifier(SSLSocketClient.DO_NOT_VERIFY);
        SSLUtils.setSSLContext(SSLSocketClient.getSSLContext());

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
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallFactory())
                    .build();
        }
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
