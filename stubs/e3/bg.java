// Plain stand-in for Google Mobile Ads: wraps the app open ad load callback.
package e3;

public class bg {
    public final f2.a_2.a_3 callback;
    public final String adUnitId;

    public bg(f2.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
