// Plain stand-in for Google Mobile Ads: the app open ad size.
package e3;

public class yk {
    public static yk b() {
        return new yk();
    }
}
