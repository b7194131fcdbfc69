package c5;

/**
 * A red node. In a left-leaning tree it is always a left child.
 */
public class j_2<K, V> extends k_2<K, V> {
    public j_2(K key, V value, i_2<K, V> left, i_2<K, V> right) {
        super(key, value, left, right);
    }
}
