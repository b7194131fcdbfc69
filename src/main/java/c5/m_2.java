/*
 * Compares any two objects by their natural Comparable order; h is a shared instance.
 */
package c5;

import java.util.Comparator;

public class m_2<A extends Comparable<A>> implements Comparator {
    public static m_2 h = new m_2<>();

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object o1, Object o2) {
        return ((Comparable) o1).compareTo((Comparable) o2);
    }
}
