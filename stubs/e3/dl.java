// Plain stand-in for Google Mobile Ads: the app open ad orientation.
package e3;

public class dl {
    public final int orientation;

    public dl(int orientation) {
        this.orientation = orientation;
    }
}
