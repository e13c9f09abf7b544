package com.velmebex.tachometer.speedometer.API;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the Google Places web service.
 */
public class APIClient {

    /**
     * System property that replaces the service's base URL, e.g. a local server for tests.
     */
    public static final String BASE_URL_PROPERTY = "places.base.url";
    public static final String DEFAULT_BASE_URL = "https://maps.googleapis.com/";

    /**
     * Both fields are read and written only inside the synchronized getClient.
     */
    private static Retrofit retrofit = null;
    private static String retrofitBaseUrl = null;

    /**
     * Callbacks of enqueued calls run on the main thread, as they do on a device, also where
     * Retrofit does not detect Android (a JVM test).
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * The client is reused as long as the base URL setting stays the same.
     */
    public static synchronized Retrofit getClient() {
        String baseUrl = getBaseUrl();
        // Rebuilt when the property changes between calls, so later calls can point at another
        // server.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            // 30 seconds to connect and 30 seconds per read; each rebuild makes a new
            // OkHttpClient.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            // Recorded after the build, so a failed build keeps the previous client and URL.
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    // Retrofit needs a base URL that ends with "/".
    private static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // A blank or whitespace-only value falls back to the default.
        if (baseUrl == null || baseUrl.trim().length() == 0) {
            baseUrl = DEFAULT_BASE_URL;
        }
        baseUrl = baseUrl.trim();
        // Example: "host/api" with surrounding spaces becomes "host/api/"; a value already ending
        // in "/" is kept as it is.
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }
}
