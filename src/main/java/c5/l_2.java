/*
 * Stores a sorted key-value map in a binary tree of i_2 nodes ordered by comparator i, and never
 * changes a tree in place: A and B wrap the root returned by the node's own insert or delete in a
 * new l_2, passing BLACK to h for that root. Lookups, predecessor search and the end keys all walk
 * down from root h. The nested b_2 sorts a key list and builds such a tree from the end of the
 * list backward, taking each value from a map through a key translator.
 */
package c5;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A {@link d_2} backed by a red-black binary tree.
 */
public class l_2<K, V> extends d_2<K, V> {

    public i_2<K, V> h;
    public Comparator<K> i;

    public l_2(i_2<K, V> root, Comparator<K> keyComparator) {
        this.h = root;
        this.i = keyComparator;
    }

    @Override
    public d_2<K, V> B(K key) {
        // Removing an absent key returns this same map, so no new tree is made.
        if (C(key) == null) return this;

        return new l_2<K, V>(
                h.f(key, i).h(null, null, i_2.a_2.BLACK, null, null), i
        );
    }

    @Override
    public d_2<K, V> A(K key, V value) {
        return new l_2<K, V>(
                h.b(key, value, i).h(null, null, i_2.a_2.BLACK, null, null), i
        );

    }

    /**
     * Binary search from the root: smaller keys go to a(), larger ones to e(). The result is null
     * once the walk reaches an empty node, and d and i read that as absent.
     */
    public final i_2<K, V> C(K key) {
        i_2<K, V> node = h;
        while (!node.isEmpty()) {
            int cmp = i.compare(key, node.getKey());
            if (cmp < 0) {
                node = node.a();
            } else if (cmp == 0) {
                return node;
            } else {
                node = node.e();
            }
        }
        return null;
    }

    @Override
    public boolean d(K key) {
        return C(key) != null;
    }

    @Override
    public V i(K key) {
        i_2<K, V> node = C(key);
        // A null result means either no entry or an entry whose value is null; d tells the two
        // apart.
        return node != null ? node.getValue() : null;
    }

    @Override
    public boolean isEmpty() {
        return h.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new e_2<K, V>(h, null, i, false);
    }

    @Override
    public Comparator<K> l() {
        return i;
    }

    @Override
    public K m() {
        return h.i().getKey();
    }

    @Override
    public K q() {
        return h.g().getKey();
    }

    @Override
    public K s(K key) {
        // predecessorParent holds the last node where the walk turned right, which is the nearest
        // ancestor smaller than key.
        i_2<K, V> node = h, predecessorParent = null;
        while (!node.isEmpty()) {
            int cmp = i.compare(key, node.getKey());
            if (cmp == 0) {
                // Example with root 20, left child 10 and right child 30: s(20) returns 10, the
                // rightmost key under the left child. s(30) turned right at 20 and has no left
                // child, so it returns 20. s(10) never turned right, so it returns null.
                if (!node.a().isEmpty()) {
                    i_2<K, V> pred = node.a();
                    while (!pred.e().isEmpty()) {
                        pred = pred.e();
                    }
                    return pred.getKey();
                } else {
                    return predecessorParent != null ? predecessorParent.getKey() : null;
                }
            } else if (cmp < 0) {
                node = node.a();
            } else {
                predecessorParent = node;
                node = node.e();
            }
        }

        // Reached only for a key not in the tree; a present key with no smaller key gives null
        // instead.
        throw new IllegalArgumentException("Couldn't find predecessor key of non-present key: " + key);
    }

    @Override
    public int size() {
        return h.size();
    }

    @Override
    public void v(i_2.b_2<K, V> visitor) {
        h.d(visitor);
    }

    @Override
    public Iterator<Map.Entry<K, V>> w() {
        return new e_2<K, V>(h, null, i, true);
    }

    public static class b_2<A, B, C> {
        public k_2<A, C> d;
        public k_2<A, C> e;
        public final List<A> a;
        public final Map<B, C> b;
        public final d_2.a_2.a_3<A, B> c;

        /**
         * Sorts keys in place, so the caller's list is reordered. n + 1 is split into its top
         * power of two and the bits below it. Each lower bit position, high to low, takes a chunk
         * of 2^bit keys as a BLACK spine node. When that bit is set, a second chunk of the same
         * size follows as a RED node.
         */
        public static <A, B, C> l_2<A, C> b(List<A> keys, Map<B, C> valueMap, d_2.a_2.a_3<A, B> valueSource, Comparator<A> keyComparator) {
            i_2.a_2 nextNodeColor = i_2.a_2.BLACK;
            b_2<A, B, C> treeBuilder = new b_2<A, B, C>(keys, valueMap, valueSource);

            Collections.sort(keys, keyComparator);


            a_2 heightBits = new a_2(keys.size());
            int offset = keys.size();

            // Example n = 5: n + 1 = 6 gives i = 2 and h = 2. Bit 1 is set, so offset 3 gives
            // BLACK key 3 over key 4, then offset 1 gives RED key 1 over key 2. Bit 0 is clear, so
            // offset 0 gives BLACK key 0 alone.
            for (int i = heightBits.i - 1; i >= 0; i--) {
                b_3 heightStep = new b_3();
                heightStep.a = (heightBits.h & 1 << i) == 0L;
                heightStep.b = (int) Math.pow(2, i);

                offset -= heightStep.b;
                treeBuilder.c(nextNodeColor, heightStep.b, offset);

                if (!heightStep.a) {
                    offset -= heightStep.b;
                    treeBuilder.c(i_2.a_2.RED, heightStep.b, offset);
                }
            }

            // With no keys, n + 1 = 1 makes i = 0, so the loop never runs and d stays null.
            return new l_2<A, C>(treeBuilder.d == null ? h_2.a : treeBuilder.d, keyComparator);
        }

        public b_2(List<A> keys, Map<B, C> valueMap, d_2.a_2.a_3<A, B> valueSource) {
            this.a = keys;
            this.b = valueMap;
            this.c = valueSource;
        }

        /**
         * Builds a balanced subtree from the keys in [offset, offset + length). Both halves get
         * length / 2 keys, so every key is used only when length is 2^k - 1, as c passes. Example
         * length 3: the middle key is at offset + 1, with single nodes at offset and offset + 2.
         */
        public final i_2<A, C> a(int offset, int length) {
            if (length == 0) return h_2.a;
            if (length == 1) {
                A key = a.get(offset);
                return new g_2<A, C>(key, d(key), null, null);
            }

            int newOffset = length / 2;
            int midIndex = offset + newOffset;
            i_2<A, C> left = a(offset, newOffset);
            i_2<A, C> right = a(midIndex + 1, newOffset);
            A midKey = a.get(midIndex);

            return new g_2<A, C>(midKey, d(midKey), left, right);
        }

        /**
         * Puts the key at offset on a spine node, with no left child and the next height - 1 keys
         * as its right subtree. The first call sets root d; each later node is attached to the
         * previous one through t, so calls go in decreasing offset, as b makes them.
         */
        public final void c(i_2.a_2 color, int height, int offset) {
            i_2<A, C> subTree = a(offset + 1, height - 1);
            k_2<A, C> appendedNode = null;
            A key = a.get(offset);

            if (color == i_2.a_2.RED) {
                appendedNode = new j_2<A, C>(key, d(key), null, subTree);
            } else {
                appendedNode = new g_2<A, C>(key, d(key), null, subTree);
            }

            if (d == null) {
                d = appendedNode;
            } else {
                e.t(appendedNode);
            }
            e = appendedNode;
        }

        /**
         * The key is translated through c first; a key missing from b gives a null value.
         */
        public final C d(A key) {
            return b.get(c.a(key));
        }

        public static class b_3 {
            public boolean a;
            public int b;
        }

        public static class a_2 implements Iterable<b_3> {
            public final int i;
            public long h;

            /**
             * For nodeNumber 5: 6 gives i = 2, and h = 6 & 3 = 2.
             */
            public a_2(int nodeNumber) {
                nodeNumber++;
                i = (int) Math.floor(Math.log(nodeNumber) / Math.log(2));
                h = nodeNumber & ((long) Math.pow(2, i) - 1);
            }

            @Override
            public Iterator<b_3> iterator() {
                return new Iterator<b_3>() {
                    private int bit = i - 1;

                    @Override
                    public boolean hasNext() {
                        return bit >= 0;
                    }

                    @Override
                    public b_3 next() {
                        b_3 step = new b_3();
                        step.a = (h & (1 << bit)) == 0L;
                        step.b = (int) Math.pow(2, bit);
                        bit--;
                        return step;
                    }

                    @Override
                    public void remove() {
                    }
                };
            }
        }
    }
}
