// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree that can be read, written and pushed to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes apply at once and setValue's task is already successful; Firebase completes it once the
 * server confirms.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, Values.toStored(value));
        Task<Void> task = new Task<>();
        task.complete(true);
        return task;
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
