// Stand-in for Firebase Realtime Database's DatabaseError: the parameter type of onCancelled (the in-memory database never cancels).
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
