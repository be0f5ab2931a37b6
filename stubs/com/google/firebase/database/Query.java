// Stand-in for Firebase Realtime Database's Query: a path with an optional orderByChild(key).equalTo(value) filter, and its listeners.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    final String orderByChild;
    final boolean hasEqualTo;
    final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, hasEqualTo, equalTo);
    }

    public Query equalTo(double value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public Query equalTo(boolean value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addRegistration(this, listener, null);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addRegistration(this, null, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeRegistration(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.singleValueEvent(this, listener);
    }

    DatabaseReference ref() {
        return new DatabaseReference(database, path);
    }

    // Whether a child passes the equalTo filter: numbers compare by value, strings and booleans by equality.
    boolean matches(Object child) {
        Object value = child;
        if (orderByChild != null) {
            value = child instanceof Map ? ((Map<?, ?>) child).get(orderByChild) : null;
        }
        if (value instanceof Number && equalTo instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) equalTo).doubleValue();
        }
        return value != null && value.equals(equalTo);
    }
}
