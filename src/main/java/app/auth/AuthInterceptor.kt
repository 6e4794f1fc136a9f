/*
 * Builds a signed HTTP Basic Authorization header and adds it to every outgoing OkHttp request.
 * intercept calls createAuthorization, which reads the request body as UTF-8 text (or uses an
 * empty string for a null or multipart body) and cuts the URL down to its path from "/api/"
 * onward. buildAuthorization then adds the cached user name and token and the current millisecond
 * time. buildSignature sorts the five strings, joins them, hashes them and Base64-encodes the
 * result into "Basic ..." form. The URL must contain "/api/", because both createAuthorization and
 * buildAuthorization cut the string at that point.
 */
package app.auth

import android.content.Context
import app.crypto.CryptoUtil
import com.valdavo.iofficemx.network.cache.NetworkCache
import okhttp3.Response
import okhttp3.Interceptor
import okio.Buffer

class AuthInterceptor(private val context: Context) : Interceptor {
    companion object {
        fun buildAuthorization(context: Context, jsonBody: String, url: String): String {
            val userName = NetworkCache.getInstance().getUserInfo(context).userName
            val token = NetworkCache.getInstance().getToken(context)
            val timeStamp = System.currentTimeMillis().toString() + ""
            // The input may already start with "/api/", as it does when createAuthorization calls
            // this, and then the substring leaves it unchanged.
            val baseUrl = url.substring(url.indexOf("/api/"))
            // Backslashes are signed in their percent-encoded form, so "/api/a\b" is signed as
            // "/api/a%5Cb".
            val encodedBaseUrl = baseUrl.replace("\\", "%5C")
            return buildSignature(userName, token, timeStamp, encodedBaseUrl, jsonBody)
        }

        fun buildSignature(username: String, token: String, timeStamp: String, baseUrl: String, jsonBody: String): String {
            val array = arrayOf<String>(username, timeStamp, baseUrl, jsonBody, token)
            // Sorting is by plain string order, not by field. For example, username "bob",
            // timestamp "1000", url "/api/v1/x", empty body and token "t" are joined in the order
            // "", "/api/v1/x", "1000", "bob", "t", because '/' comes before '1', '1' before 'b',
            // and 'b' before 't'.
            array.sort()
            val sb = StringBuilder()
            array.forEach {
                sb.append(it)
            }
            val sign = sb.toString()
            val md5Sign = CryptoUtil.md5Dashed(sign)
            // The signature is the dashed hash with every '-' removed.
            val signature = md5Sign.replace("-", "")
            val auth = String.format("username=%s&timestamp=%s&signature=%s", username, timeStamp, signature)
            // The plain text is "username=…&timestamp=…&signature=…", Base64-encoded after "Basic
            // ".
            val aaa = String.format("Basic %s", CryptoUtil.encodeBase64(auth))
            return aaa
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val auth = createAuthorization(chain)
        val request = chain.request().newBuilder()
            .addHeader("Authorization", auth)
            .build()
        return chain.proceed(request)
    }

    fun createAuthorization(chain: Interceptor.Chain): String {
        // GET 请求 body 为空
        val jsonBody = readRequestBody(chain)
        // 完整 url
        val fullUrl = chain.request().url().toString()
        // baseUrl = "/api/v1/file/files/6"
        val startTag = "/api/"
        val baseUrl = fullUrl.substring(fullUrl.indexOf(startTag))
        return buildAuthorization(context, jsonBody, baseUrl)
    }

    fun readRequestBody(chain: Interceptor.Chain): String {
        var signBody = ""
        // 表单请求不处理 body
        try {
            if (chain.request().body() != null) {
                val contentType = chain.request().body()?.contentType()?.toString()
                // A multipart body is signed as an empty string, the same as a GET request with no
                // body.
                if (contentType != null && contentType.startsWith("multipart/form-data")) return signBody
                val buffer = Buffer()
                // The body is copied into a separate Buffer so that it can be read as text here.
                // chain.proceed still sends the original request body.
                chain.request().body()!!.writeTo(buffer)
                val byteString = buffer.readByteString()
                buffer.close()
                signBody = byteString.utf8()
            }
        } catch (e: Exception) {
            // Any error while reading is only printed. signBody is assigned only after a
            // successful read, so in that case the empty string is signed.
            e.printStackTrace()
        }
        return signBody
    }
}
