// Stand-in for Firebase Realtime Database (firebase-database, not served here): a location in
// the in-memory tree of its FirebaseDatabase. setValue writes at once and answers with a
// completed Task; null (or an empty map/list) deletes. Values may be String, Boolean, numbers
// (whole ones are kept as Long, others as Double), Maps, Lists, or objects whose public getters
// give the properties. push makes a child with a unique key that sorts by creation time.
// addListenerForSingleValueEvent answers on the main thread with the data as it is then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class DatabaseReference {
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static int pushSequence;

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /**
     * Keys containing . # $ [ or ] are accepted here; the real client throws DatabaseException for
     * them.
     */
    public DatabaseReference child(String pathString) {
        List<String> parts = split(pathString);
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("Can't pass null or empty string as child path");
        }
        String[] childPath = new String[path.length + parts.size()];
        System.arraycopy(path, 0, childPath, 0, path.length);
        for (int i = 0; i < parts.size(); i++) {
            childPath[path.length + i] = parts.get(i);
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public Task<Void> setValue(Object value) {
        Object node = toNode(value);
        synchronized (database.lock) {
            database.data = write(database.data, 0, node);
        }
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            synchronized (database.lock) {
                node = database.data;
                for (String part : path) {
                    node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(part) : null;
                }
                node = copy(node);
            }
            listener.onDataChange(new DataSnapshot(getKey(), node));
        });
    }

    static List<String> split(String pathString) {
        List<String> parts = new ArrayList<>();
        if (pathString != null) {
            for (String part : pathString.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        return parts;
    }

    private Object write(Object node, int depth, Object value) {
        if (depth == path.length) {
            return value;
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> children = node instanceof TreeMap
                ? (TreeMap<String, Object>) node : new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        Object child = write(children.get(path[depth]), depth + 1, value);
        if (child == null) {
            children.remove(path[depth]);
        } else {
            children.put(path[depth], child);
        }
        return children.isEmpty() ? null : children;
    }

    private static Object copy(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (value instanceof Double || value instanceof Float) {
                return number == Math.rint(number) && Math.abs(number) < 9.0e18 ? (Object) (long) number : (Object) number;
            }
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> children = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(children, String.valueOf(entry.getKey()), toNode(entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                put(children, Integer.toString(i), toNode(list.get(i)));
            }
        } else {
            // Only public getters are read here; the real client also reads public fields and
            // honours @Exclude and @PropertyName.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                try {
                    String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                    put(children, property, toNode(method.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Could not read " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void put(TreeMap<String, Object> children, String key, Object node) {
        if (node != null) {
            children.put(key, node);
        }
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            now = lastPushTime;
            pushSequence++;
        } else {
            lastPushTime = now;
            pushSequence = 0;
        }
        // Keys here are "-" plus 19 base-36 digits; real push ids are 20 characters from a
        // 64-character alphabet.
        StringBuilder key = new StringBuilder("-");
        key.append(pad(Long.toString(now, 36), 9)).append(pad(Integer.toString(pushSequence, 36), 4));
        for (int i = 0; i < 6; i++) {
            key.append(Character.forDigit(RANDOM.nextInt(36), 36));
        }
        return key.toString();
    }

    private static String pad(String digits, int width) {
        StringBuilder padded = new StringBuilder();
        for (int i = digits.length(); i < width; i++) {
            padded.append('0');
        }
        return padded.append(digits).toString();
    }
}
