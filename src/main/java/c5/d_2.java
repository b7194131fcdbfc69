package c5;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * An immutable map sorted by its comparator. A and B return a new map and leave this one as it is.
 */
public abstract class d_2<K, V> implements Iterable<Map.Entry<K, V>> {

    public abstract d_2<K, V> A(K key, V value);

    public abstract d_2<K, V> B(K key);

    public abstract boolean d(K key);

    public abstract V i(K key);

    public abstract boolean isEmpty();

    public abstract Iterator<Map.Entry<K, V>> iterator();

    public abstract Comparator<K> l();

    public abstract K m();

    public abstract K q();

    public abstract K s(K key);

    public abstract int size();

    public abstract void v(i_2.b_2<K, V> visitor);

    public abstract Iterator<Map.Entry<K, V>> w();

    public interface a_2 {
        /**
         * Turns a key into the key of the value map; the builder reads each value through it.
         */
        interface a_3<A, B> {
            B a(A key);
        }
    }
}
