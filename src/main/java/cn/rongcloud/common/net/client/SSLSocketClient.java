/*
 * getSSLContext builds a new TLS context on each call, with one trust manager that forwards
 * server-chain checks to the platform's default X509 trust manager. The host-name verifier
 * likewise forwards to HttpsURLConnection's default. The two are independent and are used together
 * by whoever configures the connection.
 */
package cn.rongcloud.common.net.client;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS set-up RetrofitClient asks for: host names and server certificates are checked by the platform defaults.
 */
public class SSLSocketClient {
    /**
     * The default verifier is looked up on every call, and its answer for the host and session is
     * returned as is.
     */
    public static final HostnameVerifier DO_NOT_VERIFY = (hostname, session) ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

    public static SSLContext getSSLContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the system's default trusted
            // certificate store.
            factory.init((KeyStore) null);
            // The first trust manager is cast to X509; the cast throws ClassCastException if it is
            // of another kind.
            final X509TrustManager defaultTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            // No key managers are given, so no client certificate is offered; a null SecureRandom
            // selects the default source.
            context.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // A chain the default manager rejects throws CertificateException, which fails
                    // the handshake.
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return context;
        } catch (GeneralSecurityException e) {
            // Checked failures, such as no TLS provider or an unreadable trust store, surface as
            // an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
