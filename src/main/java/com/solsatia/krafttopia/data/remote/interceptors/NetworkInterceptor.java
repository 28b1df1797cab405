/*
 * Wraps every call so the caller gets a 200 response whose JSON body carries a statusCode field.
 * Real responses keep their body with the HTTP code injected, and any code other than 200, 201 or
 * 202 is relabeled 200. Network failures become synthetic BaseResponse bodies with code 0, -1 or
 * -2 and a message chosen by the saved language. Callers must read statusCode, not the HTTP code,
 * to detect errors.
 */
package com.solsatia.krafttopia.data.remote.interceptors;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkInterceptor implements Interceptor {

    private final Gson gson = new Gson();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();

            // Reading the body consumes it, so each returned response needs a newly built
            // ResponseBody.
            String body = responseBody.string();
            final MediaType contentType = responseBody.contentType();

            // Inject the HTTP status code into the JSON body
            String source = body.trim().isEmpty() ? "{}" : body;
            // Inserts statusCode as a quoted string before the first key and drops the comma for
            // an empty object; a 404 with {"a":1} becomes {"statusCode": "404","a":1}, and a blank
            // body becomes {"statusCode": "404"}.
            String json = source.replaceFirst("\\{", "{\"statusCode\": \""
                    + response.code() + "\"" + (source.matches("\\s*\\{\\s*\\}\\s*") ? "" : ","));

            // Success codes keep their status, and any other code is relabeled 200 so that
            // downstream code parses the body instead of treating the call as failed.
            if (response.code() == 200 || response.code() == 201 || response.code() == 202)
                return response.newBuilder().body(ResponseBody.create(json, contentType)).build();
            else
                return response.newBuilder().body(ResponseBody.create(json, contentType)).code(200).build();

        } catch (IOException e) {
            // Timeouts, unresolved hosts and refused connections count as no connectivity and are
            // reported with status 0.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof ConnectException) {
                if (PreferencesHelper.getLanguage().equals("ar"))
                    return handleException(request, "لا يوجد اتصال بالإنترنت", 0);
                else
                    return handleException(request, "No internet connection", 0);
            } else {
                // Any other I/O failure is reported as -1 with a generic error message.
                if (PreferencesHelper.getLanguage().equals("ar"))
                    return handleException(request, "حدث خطأ ما", -1);
                else
                    return handleException(request, "An error occurred", -1);
            }
        } catch (Exception e) {
            // Any non-I/O exception is reported as -2 with the exception's own localized message,
            // which can be null.
            return handleException(request, e.getLocalizedMessage(), -2);
        }
    }

    /**
     * Builds a response that never reached the network: code 200, an empty message, the HTTP_2
     * protocol and a BaseResponse JSON body with no media type, so it flows back through the chain
     * like a normal reply.
     */
    private Response handleException(Request request, String throwable,
                                     int statusCode) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setStatusCode(statusCode);
        baseResponse.setDetails(throwable);

        return new Response.Builder()
                .body(ResponseBody.create(gson.toJson(baseResponse), null))
                .protocol(Protocol.HTTP_2).message("").request(request).code(200)
                .build();
    }
}
