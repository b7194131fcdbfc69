// Plain stand-in for Google Mobile Ads: the reward listener.
package d2;

public interface n_2 {
    void c(s2.a_2 item);
}
