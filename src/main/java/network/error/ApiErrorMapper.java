/*
 * Turns any Throwable from a network call into an ApiException carrying a numeric code and a
 * user-facing message. HTTP failures keep their status code unless the error body parses into an
 * ErrorModel. For 401, 403, 413 and 415 that model supplies the server's own code, message and
 * detail; other HTTP statuses get a fixed message. Non-HTTP failures map to the local codes 1000
 * to 1002 by exception type.
 */
package network.error;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.ErrorModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class ApiErrorMapper {

    /**
     * Reads the error body as text and parses it with UPPER_CAMEL_CASE naming, so a JSON key like
     * ErrorMessage maps to a field named errorMessage. Returns null when there is no response or
     * body, when reading or parsing throws, or when the body text is empty.
     */
    public static ErrorModel parseErrorModel(HttpException exception) {
        try {
            if (exception.response() != null && exception.response().errorBody() != null) {
                String errStr = exception.response().errorBody().string();
                Gson gson = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                        .create();
                return gson.fromJson(errStr, ErrorModel.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 根据服务端状态码进一步处理错误
     *
     * @param throwable 错误
     */
    public static ApiException toApiException(Throwable throwable) {
        int code;
        String msg = "";
        String detailMsg = "";
        if (throwable instanceof HttpException) {

            HttpException exception = (HttpException) throwable;
            // Starts as the HTTP status and is replaced only in the ErrorModel branches: 404 gives
            // code 404 with the invalid-address message, and an unlisted status such as 400 keeps
            // 400 with the generic network message.
            code = exception.code();
            switch (exception.code()) {
                case 401: // 令牌过期、无效、凭证
                case 403: // 无权限执行此操作
                    ErrorModel errorModel = parseErrorModel(exception);
                    if (errorModel != null) {
                        msg = errorModel.getErrorMessage();
                        code = errorModel.getErrorCode();
                        detailMsg = errorModel.getDetailMessage();
                    } else {
                        // Without a parsable body, 401 and 403 keep the HTTP status and get the
                        // authentication-failed message.
                        code = exception.code();
                        msg = "身份验证失败";
                    }
                    break;
                case 415: // 不支持的媒体资源
                case 413: // 上传文件过大
                    ErrorModel uploadErrorModel = parseErrorModel(exception);
                    if (uploadErrorModel != null) {
                        code = uploadErrorModel.getErrorCode();
                        msg = uploadErrorModel.getErrorMessage();
                        detailMsg = uploadErrorModel.getDetailMessage();
                    } else {
                        // Unparsable upload errors keep the HTTP status from above with an empty
                        // message.
                        msg = "";
                    }
                    break;
                case 404:
                    msg = "访问地址无效";
                    break;
                case 500: // 服务器发生错误
                case 502: // 错误网关
                case 503: // 服务不可用
                    msg = "服务器发生异常";
                    break;
                case 408: // 连接超时
                case 504: // 网关超时
                    msg = "连接超时";
                    break;
                default:
                    msg = "网络错误";
                    break;
            }
            return new ApiException(throwable, code, msg, detailMsg);
        } else if (throwable instanceof SocketException) {
            return new ApiException(throwable, 1000, "设备未连接网络");
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return new ApiException(throwable, 1001, "解析服务器数据失败！");
        } else if (throwable instanceof SocketTimeoutException) {
            return new ApiException(throwable, 1002, "连接超时");
        } else {
            // Any other failure, including other IOExceptions, reuses code 1000, so that code
            // alone does not separate a missing connection from an unknown error.
            return new ApiException(throwable, 1000, "未知错误");
        }
    }
}
