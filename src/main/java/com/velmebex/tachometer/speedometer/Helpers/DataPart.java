package com.velmebex.tachometer.speedometer.Helpers;

/**
 * A file part of a {@link VolleyMultipartRequest}: file name, content and MIME type (null leaves
 * the part's Content-Type out).
 */
public class DataPart {

    private final String fileName;
    private final byte[] content;
    private final String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        // The array is kept, not copied; changing it later changes the part.
        this.content = content;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
