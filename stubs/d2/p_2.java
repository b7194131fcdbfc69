// Plain stand-in for Google Mobile Ads: RequestConfiguration under its short name.
package d2;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

public class p_2 extends RequestConfiguration {
    public p_2(int childDirectedTag, int underAgeTag, String maxContentRating, List<String> testDeviceIds) {
        super(childDirectedTag, underAgeTag, maxContentRating, testDeviceIds);
    }
}
