/*
 * Turns any Throwable from a network call into an ApiException with a numeric code from ERROR and,
 * for most types, a short Chinese message for the user. The first instanceof branch that matches
 * decides the code; anything unmatched falls through to UNKNOWN and is logged.
 */
package com.lt.kejudian.net.exception;

import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * Example: an UnknownHostException gives NETWORD_ERROR (1003) with 网络未连接, and an
     * IllegalStateException gives UNKNOWN (1000). The HttpException, NetworkOnMainThreadException
     * and NullPointerException branches set no message here.
     */
    public static ApiException handleException(Throwable e) {
        ApiException apiException;
        if (e instanceof HttpException) {
            apiException = new ApiException(e, ERROR.HTTP_ERROR);
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException)e;
            // A ServerException keeps its own result code and resultNote rather than taking an
            // ERROR constant.
            apiException = new ApiException(serverException, serverException.getResult());
            apiException.setMessage(serverException.getResultNote());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            apiException = new ApiException(e, ERROR.PARSE_ERROR);
            apiException.setMessage("解析错误");
        } else if (e instanceof SocketTimeoutException) {
            apiException = new ApiException(e, ERROR.NETWORD_ERROR);
            apiException.setMessage("网络错误");
        } else if (e instanceof ConnectException) {
            apiException = new ApiException(e, ERROR.NETWORD_ERROR);
            apiException.setMessage("连接失败");
        } else if (e instanceof SSLHandshakeException) {
            apiException = new ApiException(e, ERROR.SSL_ERROR);
            apiException.setMessage("证书验证失败");
        } else if(e instanceof UnknownHostException){
            apiException = new ApiException(e, ERROR.NETWORD_ERROR);
            apiException.setMessage("网络未连接");
        }else if(e instanceof NetworkOnMainThreadException){
            apiException = new ApiException(e, ERROR.THREAD_ERROR);
            Log.d("ExceptionHandle", "handleException: ", e);
        }else if(e instanceof MalformedJsonException){
            apiException = new ApiException(e, ERROR.PARSE_ERROR);
            apiException.setMessage("json解析异常");
        }else if(e instanceof NullPointerException){
            apiException = new ApiException(e, ERROR.PARSE_ERROR);
        }else {
            apiException = new ApiException(e, ERROR.UNKNOWN);
            Log.d("ExceptionHandle", "handleException: ", e);
        }
        return apiException;
    }

    /**
     * Codes 1000 to 1006 that handleException puts on an ApiException.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 服务器内部错误
         */
        public static final int SERVER_ERROR = 1001;

        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1002;

        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1003;

        /**
         * 协议错误
         */
        public static final int HTTP_ERROR = 1004;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 主线程内部错误
         */
        public static final int THREAD_ERROR = 1006;
    }
}
