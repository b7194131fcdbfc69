package c5;

import java.util.Comparator;

/**
 * A node of an immutable left-leaning red-black tree. b and f return a new subtree. In h, a null
 * argument keeps this node's own key, value, color or child.
 */
public interface i_2<K, V> {

    boolean isEmpty();

    K getKey();

    V getValue();

    i_2<K, V> a();

    i_2<K, V> e();

    i_2<K, V> b(K key, V value, Comparator<K> comparator);

    i_2<K, V> f(K key, Comparator<K> comparator);

    i_2<K, V> h(K key, V value, a_2 color, i_2<K, V> left, i_2<K, V> right);

    i_2<K, V> i();

    i_2<K, V> g();

    int size();

    /**
     * Visits every node in key order.
     */
    void d(b_2<K, V> visitor);

    enum a_2 {RED, BLACK}

    interface b_2<K, V> {
        void a(K key, V value);
    }
}
