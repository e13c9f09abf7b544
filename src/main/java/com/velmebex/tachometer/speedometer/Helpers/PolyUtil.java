package com.velmebex.tachometer.speedometer.Helpers;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Google's encoded polyline format: each coordinate is rounded to 1e-5 degrees and stored as the
 * zig-zag, 5-bit, base-64 (offset 63) difference to the previous point.
 */
public class PolyUtil {

    public static List<LatLng> decode(final String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        if (encodedPath == null) {
            return path;
        }
        int len = encodedPath.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int[] latResult = decodeValue(encodedPath, index);
            index = latResult[1];
            lat += latResult[0];
            // A latitude with no longitude after it adds no point.
            if (index >= len) {
                break;
            }
            int[] lngResult = decodeValue(encodedPath, index);
            index = lngResult[1];
            lng += lngResult[0];
            // lat and lng are running sums of the deltas, in 1e-5 degrees.
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    public static String encode(final List<LatLng> path) {
        long lastLat = 0;
        long lastLng = 0;
        final StringBuilder result = new StringBuilder();
        // A null path gives "", as an empty one does.
        if (path == null) {
            return "";
        }
        for (final LatLng point : path) {
            long lat = Math.round(point.latitude * 1e5);
            long lng = Math.round(point.longitude * 1e5);
            // Deltas are taken to the previous rounded value, so rounding error does not add up
            // along the path.
            encodeValue(lat - lastLat, result);
            encodeValue(lng - lastLng, result);
            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    // Returns {value, next index}.
    private static int[] decodeValue(String encoded, int index) {
        // Starting at 1 and subtracting 1 per chunk cancel out: the 0x20 flags of the continuation
        // chunks, less one each, make up exactly the 1 owed by the last.
        int result = 1;
        int shift = 0;
        int b;
        do {
            b = encoded.charAt(index++) - 63 - 1;
            result += b << shift;
            shift += 5;
        } while (b >= 0x1f && index < encoded.length());
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }

    private static void encodeValue(long v, StringBuilder result) {
        // Zig-zag: delta 1 encodes as 'A' (2+63), -1 as '@' (1+63), and 40 as "oA".
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            result.append(Character.toChars((int) ((0x20 | (v & 0x1f)) + 63)));
            v >>= 5;
        }
        result.append(Character.toChars((int) (v + 63)));
    }
}
