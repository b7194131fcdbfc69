// Plain stand-in for Google Mobile Ads: RewardItem under its short name (g amount, d type).
package s2;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface a_2 extends RewardItem {
    default int g() {
        return getAmount();
    }

    default String d() {
        return getType();
    }
}
