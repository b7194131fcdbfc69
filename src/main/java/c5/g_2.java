/*
 * Black tree node; k_2 holds all of its state and its behavior.
 */
package c5;

/**
 * A black node.
 */
public class g_2<K, V> extends k_2<K, V> {
    public g_2(K key, V value, i_2<K, V> left, i_2<K, V> right) {
        super(key, value, left, right);
    }
}
