// Stand-in for the Firebase Realtime Database client (not served here): an indexed node.
package m5;

public class i_2 {
    public final Node h;

    public i_2(Node node) {
        h = node;
    }

    public static i_2 i(Node node) {
        return new i_2(node);
    }
}
