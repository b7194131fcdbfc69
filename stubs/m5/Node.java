// Stand-in for the Firebase Realtime Database client (not served here): one JSON value.
package m5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON object keeps its members as children in key order and has a null value; any other JSON
 * value is a leaf with that value and no children.
 */
public class Node {
    public final Object value;
    public final c5.d_2<String, Node> children;

    public Node(Object json) {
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
     * The node at path below this one; an absent path gives an empty node.
     */
    public Node c(f5.h_2 path) {
        Node node = this;
        for (String key : path.a) {
            node = node.children.i(key);
            if (node == null) return new Node(null);
        }
        return node;
    }
}
