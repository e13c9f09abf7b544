// Stand-in for Firebase Realtime Database (firebase-database, not served here): a copy of the
// data at one location when it was read. getValue answers as Firebase does: null for no data, a
// String/Long/Double/Boolean for a leaf, a List for children keyed 0..n (with at most half of
// the indexes missing), otherwise a Map.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object current = node;
        String last = key;
        for (String part : DatabaseReference.split(path)) {
            current = current instanceof TreeMap ? ((TreeMap<?, ?>) current).get(part) : null;
            last = part;
        }
        return new DataSnapshot(last, current);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof TreeMap) {
            for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public Object getValue() {
        return toValue(node);
    }

    private static Object toValue(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<?, ?> children = (TreeMap<?, ?>) node;
        long maxIndex = -1;
        for (Object childKey : children.keySet()) {
            Long index = FirebaseDatabase.asIndex((String) childKey);
            if (index == null) {
                maxIndex = -1;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (maxIndex >= 0 && maxIndex < 2L * children.size()) {
            List<Object> list = new ArrayList<>();
            for (long i = 0; i <= maxIndex; i++) {
                list.add(toValue(children.get(Long.toString(i))));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : children.entrySet()) {
            map.put((String) entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }
}
