// Plain stand-in for Google Mobile Ads: rewarded load callback (a failed, b loaded).
package s2;

public abstract class c_2 {
    public abstract void a(d2.j_2 error);

    public abstract void b(Object ad);
}
