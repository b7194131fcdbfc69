// Plain stand-in for Google Mobile Ads: request builder, d its test device ids.
package e3;

import java.util.ArrayList;
import java.util.List;

public class vn {
    public final List<String> d = new ArrayList<>();
}
