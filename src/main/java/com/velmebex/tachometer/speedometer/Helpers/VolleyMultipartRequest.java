package com.velmebex.tachometer.speedometer.Helpers;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Volley request whose body is multipart/form-data: the text fields of getParams() followed by the
 * file parts of getByteData(). The raw response is delivered as it is. Volley sends a body only
 * for POST, PUT and PATCH, so a GET ignores both maps.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String TWO_HYPHENS = "--";
    private static final String LINE_END = "\r\n";
    /**
     * Each request gets its own boundary. The body and getBodyContentType must both use this same
     * value.
     */
    private final String boundary = "volley-multipart-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * File parts of the body, keyed by form field name; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        // Servers find the parts by this boundary, so it must match the one written in getBody.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Text fields are written before the file parts. A null map adds no parts.
                    writeTextPart(dos, entry.getKey(), entry.getValue());
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    writeDataPart(dos, entry.getKey(), entry.getValue());
                }
            }
            // This closing delimiter has two trailing hyphens and ends the body; a body with no
            // parts is only this line.
            dos.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
            dos.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The response is passed on unparsed, with cache headers taken from it.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    private void writeTextPart(DataOutputStream dos, String name, String value) throws IOException {
        dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
        // Names and values go through writeUtf8 because writeBytes keeps only the low byte of each
        // char, which would garble non-ASCII text.
        writeUtf8(dos, "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
        dos.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END);
        dos.writeBytes(LINE_END);
        // A null value is sent as an empty field.
        writeUtf8(dos, value == null ? "" : value);
        dos.writeBytes(LINE_END);
    }

    private void writeDataPart(DataOutputStream dos, String name, DataPart part) throws IOException {
        dos.writeBytes(TWO_HYPHENS + boundary + LINE_END);
        writeUtf8(dos, "Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + (part.getFileName() == null ? "" : part.getFileName()) + "\"" + LINE_END);
        // A null or blank type leaves the part without a Content-Type header.
        if (part.getType() != null && part.getType().trim().length() > 0) {
            dos.writeBytes("Content-Type: " + part.getType() + LINE_END);
        }
        dos.writeBytes(LINE_END);
        // A part with null content is sent with an empty body.
        if (part.getContent() != null) {
            dos.write(part.getContent());
        }
        dos.writeBytes(LINE_END);
    }

    private static void writeUtf8(DataOutputStream dos, String text) throws IOException {
        dos.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
