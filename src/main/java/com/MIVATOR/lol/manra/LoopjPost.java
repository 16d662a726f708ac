/*
 * Static pass-through to one shared AsyncHttpClient for GET and POST requests, with optional
 * params and a response handler. The constructors only add headers to that shared client, so
 * headers added through any instance apply to every later request from all callers. The
 * no-argument constructor adds none.
 */
package com.MIVATOR.lol.manra;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class LoopjPost {

    /**
     * Created once when the class loads and shared by every static call and every instance.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public LoopjPost(String HEADER1,String header1,String HEADER2,String header2){
        client.addHeader(HEADER1,header1);
        client.addHeader(HEADER2,header2);
    }

    public LoopjPost(String HEADER,String header){
        client.addHeader(HEADER,header);
    }

    public LoopjPost(){
    }

    public static void post(String URL, RequestParams params, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        client.post(URL, params, asyncHttpResponseHandler);
    }

    public static void post(String URL, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        client.post(URL, asyncHttpResponseHandler);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(url, params, responseHandler);
    }

    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        client.get(url, responseHandler);
    }
}
