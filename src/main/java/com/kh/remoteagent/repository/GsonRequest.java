/*
 * Wraps a Volley POST. Volley calls getHeaders, getBodyContentType and getBody to send it, then
 * parseNetworkResponse on a worker thread to turn the reply into a T, then deliverResponse on the
 * main thread to pass it to the listener. Failures go to the error listener given to the
 * constructor.
 */
package com.kh.remoteagent.repository;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Posts its body object as JSON with the given headers and delivers the reply parsed into clazz.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Uses the server's date format for both the request body and the reply.
     */
    private final Gson gson = GsonForDotNet.Create();
    private final Object body;
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GsonRequest(String url, Object body, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.body = body;
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map means no extra headers are sent.
        return headers != null ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset named in the Content-Type header wins; UTF-8 is used when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // A failure in decoding or in Gson reaches the error listener as a ParseError rather
            // than being thrown.
            return Response.error(new ParseError(e));
        }
    }
}
