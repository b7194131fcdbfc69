// Stand-in for the Firebase Realtime Database client (not served here): one JSON value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON object keeps its members as children in key order and has a null value; any other JSON
 * value is a leaf with that value and no children.
 */
class Node {
    final Object value;
    final c5.d_2<String, Node> children;

    Node(Object json) {
        List<String> keys = new ArrayList<>();
        Map<String, Node> nodes = new HashMap<>();
        if (json instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                String key = it.next();
                keys.add(key);
                nodes.put(key, new Node(((JSONObject) json).opt(key)));
            }
        }
        value = json instanceof JSONObject ? null : json;
        children = c5.l_2.b_2.b(keys, nodes, key -> key, c5.m_2.h);
    }

    /**
     * The keys of a path such as "SETS/set1"; empty parts are dropped.
     */
    static String[] keys(String path) {
        return Arrays.stream(path.split("/")).filter(key -> !key.isEmpty()).toArray(String[]::new);
    }

    /**
     * The node at path below this one; an absent path gives an empty node.
     */
    Node child(String path) {
        Node node = this;
        for (String key : keys(path)) {
            node = node.children.i(key);
            if (node == null) return new Node(null);
        }
        return node;
    }
}
