// Plain stand-in for Google Mobile Ads: an ad error, its message in b.
package d2;

public class a_2 {
    public final String b;

    public a_2(String b) {
        this.b = b;
    }
}
