// Stand-in for the Firebase Realtime Database client (not served here): a one-time read listener.
package a5;

public interface k_2 {
    void a(a_2 snapshot);

    void b(b_2 error);
}
