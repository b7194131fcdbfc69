/*
 * Implements the persistent tree operations shared by red and black nodes. Each one rebuilds only
 * the nodes on the search path, through node or h, and leaves every old node as it was. Insert
 * descends, then adds or replaces a leaf and calls balance on each level as the recursion returns.
 * Remove first pushes a red link down the path with moveRedLeft or moveRedRight, then balances on
 * the way back up.
 */
package c5;

import java.util.Comparator;

/**
 * A node with a key and a value. Its class is its color: j_2 red, g_2 black. Insert and remove
 * follow the left-leaning red-black rules and build new nodes along the changed path; only the
 * tree builder changes a node after construction, through t.
 */
public abstract class k_2<K, V> implements i_2<K, V> {
    private final K key;
    private final V value;
    /**
     * Not final, so that t can replace the left child after construction.
     */
    private i_2<K, V> left;
    private final i_2<K, V> right;
    /**
     * Cached entry count; -1 means it is not computed yet.
     */
    private int size = -1;

    public k_2(K key, V value, i_2<K, V> left, i_2<K, V> right) {
        this.key = key;
        this.value = value;
        // Null children become the shared empty tree, so later code can call isEmpty instead of
        // checking for null.
        this.left = left == null ? h_2.a : left;
        this.right = right == null ? h_2.a : right;
    }

    public void t(i_2<K, V> left) {
        this.left = left;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public i_2<K, V> a() {
        return left;
    }

    @Override
    public i_2<K, V> e() {
        return right;
    }

    @Override
    public i_2<K, V> b(K key, V value, Comparator<K> comparator) {
        return insert(this, key, value, comparator);
    }

    /**
     * Called on the root only: a root with two black children is taken as red, so that the walk
     * down can always borrow a red node.
     */
    @Override
    public i_2<K, V> f(K key, Comparator<K> comparator) {
        i_2<K, V> root = red(left) || red(right) ? this : h(null, null, a_2.RED, null, null);
        return remove(root, key, comparator);
    }

    @Override
    public i_2<K, V> h(K key, V value, a_2 color, i_2<K, V> left, i_2<K, V> right) {
        // Always builds a new node, even when every argument is null. A null value keeps the old
        // value, so h cannot set a value to null.
        return node(key == null ? this.key : key, value == null ? this.value : value,
                color == null ? red(this) : color == a_2.RED,
                left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override
    public i_2<K, V> i() {
        return left.isEmpty() ? this : left.i();
    }

    @Override
    public i_2<K, V> g() {
        return right.isEmpty() ? this : right.g();
    }

    @Override
    public int size() {
        // For a leaf the count is 0 + 1 + 0 = 1; a node over two leaves gives 1 + 1 + 1 = 3.
        if (size < 0) size = left.size() + 1 + right.size();
        return size;
    }

    @Override
    public void d(b_2<K, V> visitor) {
        left.d(visitor);
        visitor.a(key, value);
        right.d(visitor);
    }

    static boolean red(i_2<?, ?> n) {
        // The empty tree and g_2 nodes both count as black.
        return n instanceof j_2;
    }

    static <K, V> i_2<K, V> node(K key, V value, boolean red, i_2<K, V> left, i_2<K, V> right) {
        return red ? new j_2<K, V>(key, value, left, right) : new g_2<K, V>(key, value, left, right);
    }

    static <K, V> i_2<K, V> toggle(i_2<K, V> n) {
        return n.h(null, null, red(n) ? a_2.BLACK : a_2.RED, null, null);
    }

    static <K, V> i_2<K, V> flip(i_2<K, V> n) {
        return toggle(n).h(null, null, null, toggle(n.a()), toggle(n.e()));
    }

    static <K, V> i_2<K, V> rotateLeft(i_2<K, V> n) {
        i_2<K, V> x = n.e();
        // Example: for n=2 with right child x=4, 4 goes on top with n's color, and 2 becomes its
        // red left child holding 2's old left and 4's old left.
        return node(x.getKey(), x.getValue(), red(n), node(n.getKey(), n.getValue(), true, n.a(), x.a()), x.e());
    }

    static <K, V> i_2<K, V> rotateRight(i_2<K, V> n) {
        i_2<K, V> x = n.a();
        return node(x.getKey(), x.getValue(), red(n), x.a(), node(n.getKey(), n.getValue(), true, x.e(), n.e()));
    }

    static <K, V> i_2<K, V> balance(i_2<K, V> n) {
        // The order matters. A lone red right link is turned left first, then two reds in a row on
        // the left are rotated right, and a node left with two red children is split by flip.
        if (red(n.e()) && !red(n.a())) n = rotateLeft(n);
        if (red(n.a()) && red(n.a().a())) n = rotateRight(n);
        if (red(n.a()) && red(n.e())) n = flip(n);
        return n;
    }

    static <K, V> i_2<K, V> insert(i_2<K, V> n, K key, V value, Comparator<K> c) {
        if (n.isEmpty()) return new j_2<K, V>(key, value, null, null);
        int cmp = c.compare(key, n.getKey());
        // A duplicate key builds a fresh node with the new key and value but the same color and
        // children, so size stays the same.
        if (cmp < 0) n = n.h(null, null, null, insert(n.a(), key, value, c), null);
        else if (cmp > 0) n = n.h(null, null, null, null, insert(n.e(), key, value, c));
        else n = node(key, value, red(n), n.a(), n.e());
        return balance(n);
    }

    static <K, V> i_2<K, V> moveRedLeft(i_2<K, V> n) {
        n = flip(n);
        // After flip, a red left grandchild on the right is moved into the left subtree by
        // rotating right at the child and left at n; the second flip restores the colors.
        if (red(n.e().a())) n = flip(rotateLeft(n.h(null, null, null, null, rotateRight(n.e()))));
        return n;
    }

    static <K, V> i_2<K, V> moveRedRight(i_2<K, V> n) {
        n = flip(n);
        if (red(n.a().a())) n = flip(rotateRight(n));
        return n;
    }

    static <K, V> i_2<K, V> removeMin(i_2<K, V> n) {
        // Under the left-leaning rules, a node with no left child has no right child either, so
        // the empty tree can replace it.
        if (n.a().isEmpty()) return h_2.a;
        if (!red(n.a()) && !red(n.a().a())) n = moveRedLeft(n);
        return balance(n.h(null, null, null, removeMin(n.a()), null));
    }

    /**
     * The key must be present.
     */
    static <K, V> i_2<K, V> remove(i_2<K, V> n, K key, Comparator<K> c) {
        if (c.compare(key, n.getKey()) < 0) {
            if (!red(n.a()) && !red(n.a().a())) n = moveRedLeft(n);
            n = n.h(null, null, null, remove(n.a(), key, c), null);
        } else {
            // Turning a red left link to the right lets the right-side moves below borrow it. This
            // changes n's key, so the comparisons below read it again.
            if (red(n.a())) n = rotateRight(n);
            if (c.compare(key, n.getKey()) == 0 && n.e().isEmpty()) return h_2.a;
            if (!red(n.e()) && !red(n.e().a())) n = moveRedRight(n);
            if (c.compare(key, n.getKey()) == 0) {
                // The matched node takes the key and value of its successor, the smallest key in
                // the right subtree, which removeMin then drops from that subtree.
                i_2<K, V> min = n.e().i();
                n = node(min.getKey(), min.getValue(), red(n), n.a(), removeMin(n.e()));
            } else {
                n = n.h(null, null, null, null, remove(n.e(), key, c));
            }
        }
        return balance(n);
    }
}
