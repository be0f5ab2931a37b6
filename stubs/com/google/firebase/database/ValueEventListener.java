// Stand-in for Firebase Realtime Database's ValueEventListener: told of the whole data of a query.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
