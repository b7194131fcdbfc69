package ui;

import com.brariria.everydaycurrentaffairs.Superlatives;

/**
 * Keeps Superlatives' interstitialAd in step with the load result.
 */
public class SuperlativesCallback extends m2.b_2 {
    public final Superlatives activity;

    public SuperlativesCallback(Superlatives activity) {
        this.activity = activity;
    }

    @Override
    public void a(d2.j_2 error) {
        // Cleared on failure, so a null field means no ad is ready.
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        m2.a_2 interstitialAd = (m2.a_2) ad;
        activity.interstitialAd = interstitialAd;
    }

}
