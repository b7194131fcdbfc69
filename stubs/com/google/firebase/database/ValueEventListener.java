// Stand-in for the Firebase Realtime Database client (not served here): a one-time read listener.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
