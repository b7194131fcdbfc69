// Plain stand-in for Google Mobile Ads: holder of the client api b.
package e3;

public class nl {
    public static final nl f = new nl();
    public final ll b = new ll();
}
