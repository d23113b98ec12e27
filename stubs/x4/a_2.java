// Stand-in for zxing-android-embedded's BarcodeCallback (renamed).
package x4;

import java.util.List;

public interface a_2 {
    void c(b_2 result);

    void h(List resultPoints);
}
