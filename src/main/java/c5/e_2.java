package c5;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks a tree in key order, or in reverse order. A start key begins the walk at that key, or at
 * the next one in walking order when it is absent; a null start key begins at the first node.
 */
public class e_2<K, V> implements Iterator<Map.Entry<K, V>> {
    private final ArrayDeque<i_2<K, V>> stack = new ArrayDeque<>();
    private final boolean reverse;

    public e_2(i_2<K, V> root, K startKey, Comparator<K> comparator, boolean reverse) {
        this.reverse = reverse;
        i_2<K, V> node = root;
        while (!node.isEmpty()) {
            int cmp = startKey == null ? -1 : reverse
                    ? comparator.compare(node.getKey(), startKey)
                    : comparator.compare(startKey, node.getKey());
            if (cmp > 0) {
                node = reverse ? node.a() : node.e();
                continue;
            }
            stack.push(node);
            if (cmp == 0) break;
            node = reverse ? node.e() : node.a();
        }
    }

    @Override
    public boolean hasNext() {
        return !stack.isEmpty();
    }

    @Override
    public Map.Entry<K, V> next() {
        i_2<K, V> node = stack.pop();
        for (i_2<K, V> n = reverse ? node.a() : node.e(); !n.isEmpty(); n = reverse ? n.e() : n.a()) {
            stack.push(n);
        }
        return new AbstractMap.SimpleImmutableEntry<K, V>(node.getKey(), node.getValue());
    }
}
