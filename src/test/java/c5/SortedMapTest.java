/*
 * Unit tests for the persistent sorted map. Helpers build maps by repeated inserts and check the
 * red-black shape of the tree directly. The tests cover replacement, removal, both iteration
 * orders, the smallest and largest key, the expected results of s, a randomized run checked
 * against TreeMap, and building a map from a key list.
 */
package c5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class SortedMapTest {
    private static final Comparator<Integer> ORDER = m_2.h;

    /**
     * Each key k is stored with the value "v" + k, starting from an empty root.
     */
    private static d_2<Integer, String> of(int... keys) {
        d_2<Integer, String> map = new l_2<Integer, String>(h_2.a, ORDER);
        for (int key : keys) map = map.A(key, "v" + key);
        return map;
    }

    private static List<Integer> keys(Iterator<Map.Entry<Integer, String>> it) {
        List<Integer> keys = new ArrayList<>();
        while (it.hasNext()) keys.add(it.next().getKey());
        return keys;
    }

    /** Black height of n; fails on a red right child or a red node with a red left child. */
    private static int blackHeight(i_2<Integer, String> n) {
        // An empty subtree counts as one black level, so a black leaf has black height 2 and a red
        // leaf has 1.
        if (n.isEmpty()) return 1;
        assertFalse(n.e() instanceof j_2);
        assertFalse(n instanceof j_2 && n.a() instanceof j_2);
        int left = blackHeight(n.a());
        assertEquals(left, blackHeight(n.e()));
        return left + (n instanceof j_2 ? 0 : 1);
    }

    private static void assertValid(d_2<Integer, String> map) {
        // Reads the root through the l_2 field h, so this helper works only for maps created as
        // l_2.
        i_2<Integer, String> root = ((l_2<Integer, String>) map).h;
        assertFalse(root instanceof j_2);
        blackHeight(root);
        List<Integer> keys = keys(map.iterator());
        // Strictly increasing keys also show that no duplicate key survived.
        for (int i = 1; i < keys.size(); i++) assertTrue(keys.get(i - 1) < keys.get(i));
        assertEquals(keys.size(), map.size());
    }

    @Test
    public void insertReplaceAndLookup() {
        d_2<Integer, String> map = of(5, 1, 9, 3);
        d_2<Integer, String> replaced = map.A(3, "three");
        // The original map still holds "v3" after the replacing insert, so the insert left it
        // unchanged.
        assertEquals("v3", map.i(3));
        assertEquals("three", replaced.i(3));
        assertEquals(4, replaced.size());
        assertTrue(replaced.d(9));
        assertFalse(replaced.d(4));
        assertNull(replaced.i(4));
        assertValid(replaced);
    }

    @Test
    public void removePresentAndAbsent() {
        d_2<Integer, String> map = of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        // Removing an absent key must hand back the very same instance.
        assertSame(map, map.B(42));
        d_2<Integer, String> smaller = map.B(4).B(1);
        assertEquals(Arrays.asList(2, 3, 5, 6, 7, 8, 9, 10), keys(smaller.iterator()));
        assertTrue(map.d(4));
        assertValid(smaller);
        for (int key = 1; key <= 10; key++) map = map.B(key);
        assertTrue(map.isEmpty());
    }

    @Test
    public void orderBothWaysMinMaxAndPredecessor() {
        d_2<Integer, String> map = of(7, 2, 9, 4, 1);
        assertEquals(Arrays.asList(1, 2, 4, 7, 9), keys(map.iterator()));
        assertEquals(Arrays.asList(9, 7, 4, 2, 1), keys(map.w()));
        assertEquals(1, (int) map.m());
        assertEquals(9, (int) map.q());
        assertEquals(7, (int) map.s(9));
        assertEquals(4, (int) map.s(7));
        // The smallest key has nothing before it, so null is expected there.
        assertNull(map.s(1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void predecessorOfAbsentKeyThrows() {
        of(1, 2).s(3);
    }

    @Test
    public void randomInsertsAndRemovesStayBalancedAndMatchTreeMap() {
        // The fixed seed 7 makes the 2000 mixed operations repeat the same way on every run.
        // Drawing keys from 0 to 99 makes repeated keys and removals of absent keys common.
        Random random = new Random(7);
        d_2<Integer, String> map = of();
        TreeMap<Integer, String> expected = new TreeMap<>();
        for (int i = 0; i < 2000; i++) {
            int key = random.nextInt(100);
            if (random.nextBoolean()) {
                map = map.A(key, "v" + i);
                expected.put(key, "v" + i);
            } else {
                map = map.B(key);
                expected.remove(key);
            }
            assertValid(map);
        }
        List<Map.Entry<Integer, String>> entries = new ArrayList<>();
        map.iterator().forEachRemaining(entries::add);
        // List equality compares entries by key and value, so the map's entries can equal the
        // TreeMap entries.
        assertEquals(new ArrayList<>(expected.entrySet()), entries);
    }

    @Test
    public void buildFromListGivesValidOrderedTree() {
        for (int n = 0; n <= 40; n++) {
            List<Integer> keys = new ArrayList<>();
            Map<String, String> values = new HashMap<>();
            // Keys go in from n down to 1, the reverse of the expected order. n starts at 0 so the
            // empty case and many tree sizes are covered.
            for (int key = n; key > 0; key--) {
                keys.add(key);
                values.put("k" + key, "v" + key);
            }
            d_2<Integer, String> map = l_2.b_2.b(keys, values, key -> "k" + key, ORDER);
            assertValid(map);
            assertEquals(n, map.size());
            int expectedKey = 1;
            for (Map.Entry<Integer, String> entry : map) {
                assertEquals(expectedKey, (int) entry.getKey());
                assertEquals("v" + expectedKey++, entry.getValue());
            }
        }
    }
}
