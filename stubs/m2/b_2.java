// Plain stand-in for Google Mobile Ads: interstitial load callback (a failed, b loaded).
package m2;

public abstract class b_2 {
    public abstract void a(d2.j_2 error);

    public abstract void b(Object ad);
}
