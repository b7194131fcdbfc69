// Stand-in for the Firebase Realtime Database client (not served here): the database.
package a5;

public class f_2 {
    private static final f_2 instance = new f_2();

    public static f_2 a() {
        return instance;
    }

    public d_2 b() {
        return new d_2("");
    }
}
