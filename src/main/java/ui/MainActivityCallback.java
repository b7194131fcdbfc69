package ui;

import com.brariria.everydaycurrentaffairs.MainActivity;

/**
 * Keeps MainActivity's rewardedAd in step with the load result.
 */
public class MainActivityCallback extends s2.c_2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d2.j_2 error) {
        // Null after a failure, so no ad is ready.
        activity.rewardedAd = null;
    }

    @Override
    public void b(Object ad) {
        s2.b_2 rewardedAd = (s2.b_2) ad;
        activity.rewardedAd = rewardedAd;
    }
}
