// Stand-in for the Firebase Realtime Database client (not served here): a snapshot.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data at a reference. Children come in key order; an absent path has no children and a null
 * value.
 */
public class DataSnapshot {
    private final DatabaseReference reference;
    private final Node node;

    DataSnapshot(DatabaseReference reference, Node node) {
        this.reference = reference;
        this.node = node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Node> child : node.children) {
            snapshots.add(new DataSnapshot(reference.child(child.getKey()), child.getValue()));
        }
        return snapshots;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(reference.child(path), node.child(path));
    }

    public String getKey() {
        return reference.getKey();
    }

    public Object getValue() {
        return node.value;
    }
}
