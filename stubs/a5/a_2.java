// Stand-in for the Firebase Realtime Database client (not served here): a snapshot.
package a5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import f5.h_2;
import m5.Node;
import m5.i_2;

/**
 * The data at reference b. Children come in key order; an absent path has no children and a null
 * value.
 */
public class a_2 {
    public final i_2 a;
    public final d_2 b;

    public a_2(d_2 reference, i_2 node) {
        a = node;
        b = reference;
    }

    public Iterable<a_2> b() {
        List<a_2> snapshots = new ArrayList<>();
        for (Map.Entry<String, Node> child : a.h.children) {
            snapshots.add(new a_2(b.b(child.getKey()), i_2.i(child.getValue())));
        }
        return snapshots;
    }

    public a_2 a(String path) {
        return new a_2(b.b(path), i_2.i(a.h.c(new h_2(path))));
    }

    public String c() {
        return b.c();
    }

    public Object d() {
        return a.h.value;
    }
}
