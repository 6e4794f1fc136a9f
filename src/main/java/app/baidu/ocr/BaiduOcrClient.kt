/*
 * Fetches an OAuth client-credentials token and posts invoice images as base64 form data to an OCR
 * endpoint, each request on a new background thread. Every callback is posted to the main looper.
 * getAccessToken has to run first: it reads the host from preferences into the shared volatile
 * host field, and recognizeInvoice reads that field later. recognizeInvoices goes through the
 * paths one at a time and keeps the raw reply strings and the exceptions in separate lists. Once
 * all paths are done, it hands both lists to deliverResults on the main thread.
 */
package app.baidu.ocr

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset

object BaiduOcrClient {

    /** The OCR service's own address, used while the setting below is empty. */
    private const val DEFAULT_HOST = "https://aip.baidubce.com"

    /**
     * Setting that points OCR at another server (e.g. the stand-in): key "OcrHost" in the
     * "BaseUrl" preferences, beside the server address, as "http://host:port" without a path.
     */
    const val HOST_SETTING = "OcrHost"

    /** Read from the setting on each getAccessToken, so recognition uses the host the token came from. */
    @Volatile
    private var host = DEFAULT_HOST

    fun ocrHost(context: Context): String {
        val configured = context.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE).getString(HOST_SETTING, null)
        return configured?.trim()?.trimEnd('/')?.ifEmpty { null } ?: DEFAULT_HOST
    }

    /**
     * status 1 means a reply body was read into result, and status 2 means the exception is set.
     * Because the default is 2, a result that is never filled counts as a failure.
     */
    class OcrResult {

        var exception: Exception? = null
        var result: String? = null
        var status: Int = 2

    }

    /**
     * 获取访问令牌
     */
    fun getAccessToken(context: Context, ak: String, sk: String, success: (String) -> Unit, failure: (Exception) -> Unit) {
        // host is written on the calling thread before the worker starts, so fetchAccessToken sees
        // the new value.
        host = ocrHost(context)
        Thread {
            fetchAccessToken(ak, sk, success, failure)
        }.start()
    }

    /**
     * 获取访问令牌
     */
    private fun fetchAccessToken(ak: String, sk: String, success: (String) -> Unit, failure: (Exception) -> Unit) {
        val url = "$host/oauth/2.0/token?grant_type=client_credentials&client_id=${ak}&client_secret=${sk}"
        var reader: BufferedReader? = null
        try {
            val connect = URL(url).openConnection() as HttpURLConnection

            connect.requestMethod = "GET"
            connect.connect()

            // For an error status, HttpURLConnection throws IOException when inputStream is read,
            // so control goes to the catch and the caller's failure callback.
            reader = BufferedReader(InputStreamReader(connect.inputStream))

            val sb = StringBuilder()
            var line: String?

            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line)
            }

            // json对象
            val json = JSONObject(sb.toString())
            // 访问令牌
            val token = json.getString("access_token")

            // If the reply has no access_token, getString throws above this line and failure runs
            // instead of success.
            Handler(Looper.getMainLooper()).post {
                success(token)
            }

        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post {
                failure(e)
            }
        } finally {
            reader?.close()
        }
    }

    /**
     * 识别发票列表
     */
    fun recognizeInvoices(accessToken: String, paths: List<String>, success: (List<String>) -> Unit, failure: (List<Exception>) -> Unit) {

        // Only the worker thread fills these lists. The main thread reads them only after the post
        // in recognizeAllInvoices.
        val resultList = mutableListOf<String>()
        val exceptionList = mutableListOf<Exception>()

        Thread {
            recognizeAllInvoices(paths, accessToken, resultList, exceptionList, success, failure)
        }.start()
    }

    /**
     * 识别所有发票
     */
    private fun recognizeAllInvoices(
        paths: List<String>,
        accessToken: String,
        resultList: MutableList<String>,
        exceptionList: MutableList<Exception>,
        success: (List<String>) -> Unit,
        failure: (List<Exception>) -> Unit
    ) {
        // Requests run one after another. A failing path is recorded and does not stop the
        // remaining paths.
        paths.forEach { path ->
            val ocrResult = recognizeInvoice(accessToken, path)

            when (ocrResult.status) {
                1 -> {
                    // Any reply body that was read counts as a result, whatever its JSON holds. An
                    // empty body is dropped without being counted as a failure.
                    ocrResult.result?.let { result ->
                        if (result.isNotEmpty())
                            resultList.add(result)
                    }
                }

                2 -> {
                    ocrResult.exception?.let { exceptionList.add(it) }
                }
            }
        }

        Handler(Looper.getMainLooper()).post {
            deliverResults(resultList, success, exceptionList, failure)
        }
    }

    /**
     * 发送结果
     */
    private fun deliverResults(resultList: List<String>, success: (List<String>) -> Unit, exceptionList: List<Exception>, failure: (List<Exception>) -> Unit) {
        // Both callbacks can fire for one batch. For example, with 3 paths, 2 read and 1 failing,
        // success gets 2 strings and then failure gets 1 exception. For an empty path list neither
        // fires.
        if (resultList.isNotEmpty())
            success(resultList)

        if (exceptionList.isNotEmpty())
            failure(exceptionList)
    }

    /**
     * 识别发票（增值税发票）
     */
    private fun recognizeInvoice(accessToken: String, path: String): OcrResult {
        val ocrResult = OcrResult()

        var output: DataOutputStream? = null
        var reader: BufferedReader? = null

        try {
            val postBytes = path.readFileBytes()

            val imgBase64 = Base64.encodeToString(postBytes, Base64.DEFAULT)

            // The body is "image=<base64>". Base64.DEFAULT inserts line breaks, and URL-encoding
            // escapes them along with '+', '/' and '='.
            var params = "${URLEncoder.encode("image", "UTF-8")}=${URLEncoder.encode(imgBase64, "UTF-8")}"

            val requestUrl = "$host/rest/2.0/ocr/v1/vat_invoice"
            // host is read when the call runs, so it is whatever the latest getAccessToken stored.
            val httpUrl = "$requestUrl?access_token=$accessToken"
            // 设置编码格式为UTF-8
            var charset = "UTF-8";

            // The same charset encodes the request and decodes the reply; the vat_invoice path has no
            // "nlp", so it stays UTF-8.
            if (requestUrl.contains("nlp")) {
                charset = "GBK"
            }
            // 使用URL并以http链接方式建立起与百度接口的连接
            val connect = URL(httpUrl).openConnection() as HttpURLConnection
            connect.requestMethod = "POST"
            connect.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connect.setRequestProperty("Connection", "Keep-Alive")
            connect.useCaches = false
            connect.doOutput = true
            connect.doInput = true

            // 写入参数数据
            output = connect.outputStream.let { DataOutputStream(it) }
            // Opening outputStream already connects, so the later connect() call has no further
            // effect.
            output.write(params.toByteArray(Charset.forName(charset)))
            output.flush()


            // 进行连接
            connect.connect()

            // 读取返回的输入流
            reader = BufferedReader(InputStreamReader(connect.inputStream, charset))

            val resultBuffer = StringBuilder()

            var line: String?

            while (reader.readLine().also { line = it } != null) {
                resultBuffer.append(line)
            }

            // Lines are joined with no separator, which leaves JSON parsing unaffected.
            ocrResult.result = resultBuffer.toString()

            ocrResult.status = 1

        } catch (ex: Exception) {

            ocrResult.exception = ex

            ocrResult.status = 2

        } finally {
            output?.close()
            reader?.close()
        }

        return ocrResult
    }

    /**
     * 读取文件字节数组
     */
    @Throws(IOException::class)
    fun String.readFileBytes(): ByteArray? {
        var bufferedInputStream: BufferedInputStream? = null
        var stream: ByteArrayOutputStream? = null

        try {
            val file = File(this)

            // A missing file gives null, and so does any read error caught below.
            if (!file.exists())
                return null

            // The file length is only the initial capacity, so the buffer grows if the file is
            // longer.
            stream = ByteArrayOutputStream(file.length().toInt())

            bufferedInputStream = BufferedInputStream(FileInputStream(file))
            val bt = ByteArray(1024)
            var len: Int

            while (bufferedInputStream.read(bt, 0, bt.size).also { len = it } != -1) {
                stream.write(bt, 0, len)
            }

            return stream.toByteArray()

        } catch (e: Exception) {
            return null
        } finally {
            bufferedInputStream?.close()
            stream?.close()
        }
    }

}
