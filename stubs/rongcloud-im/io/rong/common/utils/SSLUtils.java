// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.common.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public class SSLUtils {
    private static HostnameVerifier hostnameVerifier;
    private static SSLContext sslContext;

    public static void setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }

    public static void setSSLContext(SSLContext context) {
        sslContext = context;
    }
}
