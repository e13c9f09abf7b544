// Stand-in for Firebase Realtime Database (firebase-database, not served here): one in-memory
// JSON tree per database URL, shared by every instance for that URL for the life of the
// process. Inner nodes are maps of children sorted by key (integer keys first, in numeric order);
// leaves are String, Long, Double or Boolean. Empty nodes do not exist.
package com.google.firebase.database;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long na = asIndex(a);
        Long nb = asIndex(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        if (na != null || nb != null) {
            return na != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    /** Guards data, which is the root node (null while the database is empty). */
    final Object lock = new Object();
    Object data;

    private FirebaseDatabase() {
    }

    /**
     * Any string is accepted as the URL here; the real client throws DatabaseException for one it
     * cannot parse.
     */
    public static FirebaseDatabase getInstance(String url) {
        String key = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        synchronized (INSTANCES) {
            FirebaseDatabase database = INSTANCES.get(key);
            if (database == null) {
                database = new FirebaseDatabase();
                INSTANCES.put(key, database);
            }
            return database;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 18 || !key.chars().allMatch(Character::isDigit) || (key.length() > 1 && key.charAt(0) == '0')) {
            return null;
        }
        return Long.parseLong(key);
    }
}
