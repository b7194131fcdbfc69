// Plain stand-in for Google Mobile Ads: an app open ad request.
package e3;

import java.util.ArrayList;
import java.util.List;

public class wn {
    public final List<String> testDeviceIds;

    public wn(vn builder) {
        testDeviceIds = new ArrayList<>(builder.d);
    }
}
