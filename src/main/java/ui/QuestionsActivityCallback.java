package ui;

import com.brariria.everydaycurrentaffairs.QuestionsActivity;

/**
 * Keeps QuestionsActivity's interstitialAd in step with the load result.
 */
public class QuestionsActivityCallback extends m2.b_2 {
    public final QuestionsActivity activity;

    public QuestionsActivityCallback(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d2.j_2 error) {
        // Cleared on failure, so a null field means no ad is ready.
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        // Any other ad type throws ClassCastException.
        m2.a_2 interstitialAd = (m2.a_2) ad;
        activity.interstitialAd = interstitialAd;
    }
}
