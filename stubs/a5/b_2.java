// Stand-in for the Firebase Realtime Database client (not served here): a read error.
package a5;

public class b_2 {
    public final String b;

    public b_2(String message) {
        b = message;
    }
}
