/*
 * Stands for every empty subtree as one shared instance, so children are never null and recursive
 * walks stop where isEmpty is true. Inserting into it makes a fresh red leaf. Remove, rebuild, min
 * and max return it unchanged. It counts as black because it is not a j_2.
 */
package c5;

import java.util.Comparator;

/**
 * The empty tree. Its children, min and max are itself.
 */
public class h_2<K, V> implements i_2<K, V> {
    /**
     * The raw type lets this single instance serve every key and value type.
     */
    public static final h_2 a = new h_2();

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public K getKey() {
        return null;
    }

    @Override
    public V getValue() {
        return null;
    }

    @Override
    public i_2<K, V> a() {
        return this;
    }

    @Override
    public i_2<K, V> e() {
        return this;
    }

    @Override
    public i_2<K, V> b(K key, V value, Comparator<K> comparator) {
        return new j_2<K, V>(key, value, null, null);
    }

    @Override
    public i_2<K, V> f(K key, Comparator<K> comparator) {
        return this;
    }

    @Override
    public i_2<K, V> h(K key, V value, a_2 color, i_2<K, V> left, i_2<K, V> right) {
        return this;
    }

    @Override
    public i_2<K, V> i() {
        return this;
    }

    @Override
    public i_2<K, V> g() {
        return this;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void d(b_2<K, V> visitor) {
    }
}
