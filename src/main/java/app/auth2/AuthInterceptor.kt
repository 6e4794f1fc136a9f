package app.auth2

import android.content.Context
import app.crypto.CryptoUtil
import com.valdavo.iofficemx.network.cache.NetworkCache
import yi.f0_2
import yi.y_2
import zi.f_2

class AuthInterceptor(private val context: Context) : y_2 {
    companion object {
        fun buildAuthorization(context: Context, jsonBody: String, url: String): String {
            val userName = NetworkCache.getSharedInstance().getUserInfo(context).userName
            val token = NetworkCache.getSharedInstance().getToken2(context)
            val timeStamp = System.currentTimeMillis().toString() + ""
            val baseUrl = url.substring(url.indexOf("/api/"))
            val encodedBaseUrl = baseUrl.replace("\\", "%5C")
            return buildSignature(userName, token, timeStamp, encodedBaseUrl, jsonBody)
        }

        fun buildSignature(username: String, token: String, timeStamp: String, baseUrl: String, jsonBody: String): String {
            val array = arrayOf<String>(username, timeStamp, baseUrl, jsonBody, token)
            array.sort()
            val sb = StringBuilder()
            array.forEach {
                sb.append(it)
            }
            val sign = sb.toString()
            val md5Sign = CryptoUtil.md5Encrypt(sign)
            val signature = md5Sign.replace("-", "")
            val auth = String.format("username=%s&timestamp=%s&signature=%s", username, timeStamp, signature)
            val aaa = String.format("Basic %s", CryptoUtil.encodeBase64(auth))
            return aaa
        }
    }

    override fun intercept(chain: y_2.a): f0_2 {
        val auth = createAuthorization(chain)
        val request = chain.request().i()
            .a("Authorization", auth)
            .b()
        return chain.proceed(request)
    }

    fun createAuthorization(chain: y_2.a): String {
        // GET 请求 body 为空
        val jsonBody = readRequestBody(chain)
        // 完整 url
        val fullUrl = chain.request().l().toString()
        // baseUrl = "/api/v1/file/files/6"
        val startTag = "/api/"
        val baseUrl = fullUrl.substring(fullUrl.indexOf(startTag))
        return buildAuthorization(context, jsonBody, baseUrl)
    }

    fun readRequestBody(chain: y_2.a): String {
        var signBody = ""
        // 表单请求不处理 body
        try {
            if (chain.request().a() != null) {
                val contentType = chain.request().a()?.contentType()?.toString()
                if (contentType != null && contentType.startsWith("multipart/form-data")) return signBody
                val buffer = f_2()
                chain.request().a()!!.writeTo(buffer)
                val byteString = buffer.Q()
                buffer.close()
                signBody = byteString.utf8()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return signBody
    }
}
