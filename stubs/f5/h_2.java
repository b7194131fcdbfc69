// Stand-in for the Firebase Realtime Database client (not served here): a path.
package f5;

import java.util.Arrays;

/**
 * A path of keys built from a String such as "SETS/set1"; empty parts are dropped.
 */
public class h_2 {
    public final String[] a;

    public h_2(String path) {
        a = Arrays.stream(path.split("/")).filter(key -> !key.isEmpty()).toArray(String[]::new);
    }
}
