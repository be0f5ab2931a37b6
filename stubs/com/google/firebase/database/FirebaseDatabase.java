// Stand-in for Firebase Realtime Database: an in-process, in-memory tree of maps with push keys, queries and listeners told on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = Values.newNode();
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private long lastPushTime;
    private long pushSeq;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    // Stand-in only: forgets all data and listeners, so that a test starts with an empty database.
    public static synchronized void resetForTest() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // Keys of push(): the time in milliseconds, a counter within the same millisecond, then random characters.
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushSeq++;
        } else {
            lastPushTime = now;
            pushSeq = 0;
        }
        StringBuilder key = new StringBuilder();
        appendEncoded(key, lastPushTime, 8);
        appendEncoded(key, pushSeq, 4);
        for (int i = 0; i < 8; i++) key.append(PUSH_CHARS.charAt(random.nextInt(64)));
        return key.toString();
    }

    private static void appendEncoded(StringBuilder out, long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        out.append(chars);
    }

    // Writes a stored value (null removes) at path and tells the listeners whose data changed.
    void write(List<String> path, Object value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (path.isEmpty()) {
                root.clear();
                if (value instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = (Map<String, Object>) value;
                    root.putAll(map);
                }
            } else {
                writeChild(root, path, 0, value);
            }
            for (Registration registration : registrations) {
                if (overlaps(registration.query.path, path)) registration.update(events);
            }
        }
        post(events);
    }

    @SuppressWarnings("unchecked")
    private static void writeChild(Map<String, Object> node, List<String> path, int index, Object value) {
        String key = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) node.remove(key);
            else node.put(key, value);
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) return;
            child = Values.newNode();
            node.put(key, child);
        }
        Map<String, Object> childNode = (Map<String, Object>) child;
        writeChild(childNode, path, index + 1, value);
        if (childNode.isEmpty()) node.remove(key);
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    // The data a query sees now: a copy of the node at its path, children filtered by orderByChild/equalTo.
    synchronized Object read(Query query) {
        Object node = root;
        for (String key : query.path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        if (node instanceof Map && query.hasEqualTo) {
            Map<String, Object> filtered = Values.newNode();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                if (query.matches(entry.getValue())) filtered.put((String) entry.getKey(), entry.getValue());
            }
            node = filtered;
        }
        if (node instanceof Map && ((Map<?, ?>) node).isEmpty()) return null;
        return Values.copy(node);
    }

    void addRegistration(Query query, ChildEventListener childListener, ValueEventListener valueListener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Registration registration = new Registration(query, childListener, valueListener);
            registrations.add(registration);
            registration.update(events);
            if (valueListener != null && events.isEmpty()) {
                // a value listener always hears the current value once, even when there is none
                events.add(registration.valueEvent(null));
            }
        }
        post(events);
    }

    synchronized void removeRegistration(ChildEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).childListener == listener) registrations.remove(i);
        }
    }

    void singleValueEvent(Query query, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(query.ref(), read(query));
        List<Runnable> events = new ArrayList<>();
        events.add(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
        post(events);
    }

    private static void post(List<Runnable> events) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable event : events) handler.post(event);
    }

    // A listener on a query, with the data it last heard about.
    private class Registration {
        final Query query;
        final ChildEventListener childListener;
        final ValueEventListener valueListener;
        Object last;

        Registration(Query query, ChildEventListener childListener, ValueEventListener valueListener) {
            this.query = query;
            this.childListener = childListener;
            this.valueListener = valueListener;
        }

        void update(List<Runnable> events) {
            Object now = read(query);
            Object before = last;
            last = now;
            if (valueListener != null) {
                if (!Values.same(before, now)) events.add(valueEvent(now));
                return;
            }
            Map<String, Object> oldChildren = children(before);
            Map<String, Object> newChildren = children(now);
            for (Map.Entry<String, Object> entry : oldChildren.entrySet()) {
                if (!newChildren.containsKey(entry.getKey())) {
                    final DataSnapshot snapshot = snapshot(entry.getKey(), entry.getValue());
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildRemoved(snapshot);
                        }
                    });
                }
            }
            String previousKey = null;
            for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
                final DataSnapshot snapshot = snapshot(entry.getKey(), entry.getValue());
                final String previous = previousKey;
                if (!oldChildren.containsKey(entry.getKey())) {
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildAdded(snapshot, previous);
                        }
                    });
                } else if (!Values.same(oldChildren.get(entry.getKey()), entry.getValue())) {
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildChanged(snapshot, previous);
                        }
                    });
                }
                previousKey = entry.getKey();
            }
        }

        Runnable valueEvent(Object value) {
            final DataSnapshot snapshot = new DataSnapshot(query.ref(), value);
            return new Runnable() {
                @Override
                public void run() {
                    valueListener.onDataChange(snapshot);
                }
            };
        }

        private DataSnapshot snapshot(String key, Object value) {
            return new DataSnapshot(query.ref().child(key), value);
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> children(Object node) {
            if (node instanceof Map) return (Map<String, Object>) node;
            return new LinkedHashMap<>();
        }
    }
}
