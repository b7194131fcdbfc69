// Stand-in for the Firebase Realtime Database client (not served here): a reference to a path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    /**
     * The last key of the path, null for the root.
     */
    public String getKey() {
        String[] keys = Node.keys(path);
        return keys.length == 0 ? null : keys[keys.length - 1];
    }

    /**
     * Reads the JSON file named by the system property quiz.database.file now, and answers on the
     * main looper with the data at this path, or with the reason the file could not be read.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        String file = System.getProperty("quiz.database.file", "stubs/quiz-data.json");
        Runnable answer;
        try {
            Node root = new Node(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            DataSnapshot snapshot = new DataSnapshot(this, root.child(path));
            answer = () -> listener.onDataChange(snapshot);
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError(e.toString());
            answer = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
