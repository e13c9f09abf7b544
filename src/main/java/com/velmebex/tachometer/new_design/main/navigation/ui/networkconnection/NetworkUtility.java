package com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtility {
    static String response = "";
    private static volatile boolean responseFlag;

    /**
     * Runs the POST on a new thread but blocks the calling thread until it finishes, so the call
     * is synchronous. Byte-array entries go out as raw parts. All other entries are written as
     * text fields by encodePostBody. Returns null when the request fails.
     */
    public static String openConnection(final String url, final Bundle params, final boolean z) {
        // This must be cleared before the worker starts. Otherwise a true value left over from an
        // earlier call would end the wait at once.
        responseFlag = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String boundary = "---------------------------14737809831466499882746641449";
                try {
                    URL requestUrl = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
                    Bundle byteArrayParams = new Bundle();
                    // Collects only the byte[] values, so the loop below writes binary parts and
                    // leaves text fields to encodePostBody.
                    for (String key : params.keySet()) {
                        if (params.get(key) instanceof byte[]) {
                            byteArrayParams.putByteArray(key, params.getByteArray(key));
                        }
                    }
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + boundary);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    OutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                    // Opening delimiter. Every part starts its own line after the delimiter before
                    // it and ends with a delimiter, so none is needed between parts here.
                    bufferedOutputStream.write(("--" + boundary).getBytes());
                    bufferedOutputStream.write(NetworkUtility.encodePostBody(params, boundary).getBytes());
                    if (!byteArrayParams.isEmpty()) {
                        for (String key : byteArrayParams.keySet()) {
                            // A key named "file" in any letter case gets a fixed filename in its
                            // disposition header. Any other key gets only a name.
                            if (key.equalsIgnoreCase("file")) {
                                bufferedOutputStream.write(("\r\nContent-Disposition: form-data;name=\"file\"; filename=\"test.png\"\r\n").getBytes());
                                bufferedOutputStream.write(("Content-Type: application/octet-stream" + "\r\n\r\n").getBytes());
                                bufferedOutputStream.write(byteArrayParams.getByteArray(key));
                                bufferedOutputStream.write(("\r\n--" + boundary).getBytes());
                            } else {
                                bufferedOutputStream.write(("\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n").getBytes());
                                bufferedOutputStream.write(byteArrayParams.getByteArray(key));
                                bufferedOutputStream.write(("\r\n--" + boundary).getBytes());
                            }
                        }
                    }
                    // The last delimiter becomes the closing one.
                    bufferedOutputStream.write(("--\r\n").getBytes());
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    // The shared static is set when the request succeeds, and cleared when it
                    // fails, so a failure never returns what an earlier call stored.
                    NetworkUtility.response = NetworkUtility.read(httpURLConnection.getInputStream());
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                    NetworkUtility.response = null;
                    Log.e("Network Utility", e.toString());
                }
                // Set after both success and failure, so the caller's wait always ends once the
                // worker returns.
                NetworkUtility.responseFlag = true;
            }
        }).start();
        // Block the caller until the worker thread has finished the request
        while (!responseFlag) {
        }
        // Reads the shared static that the worker wrote. Concurrent calls share this field and can
        // overwrite each other's result.
        return response;
    }

    /**
     * Builds only the text parts. Each one is a line break, a disposition header, a blank line and
     * the value, followed by a delimiter. A null bundle gives an empty string.
     */
    public static String encodePostBody(Bundle params, String boundary) {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            // Bundle.getByteArray returns null for values that are not byte arrays, so this test
            // selects the non-binary entries.
            if (!(params.getByteArray(key) instanceof byte[])) {
                sb.append("\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + params.getString(key));
                sb.append("\r\n" + "--" + boundary);
            }
        }
        return sb.toString();
    }

    static String read(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The 1000-char buffer only sizes reading. readLine strips line endings, so a multi-line
        // body comes back joined without separators.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in), 1000);
        while (true) {
            String line = reader.readLine();
            if (line != null) {
                sb.append(line);
            } else {
                in.close();
                return sb.toString();
            }
        }
    }
}
