// Stand-in for ZXing DataMatrix's Version (renamed), handing on to ZXing's own version table:
// b/c = symbol rows/columns, d/e = data region rows/columns, h = every version.
package f4;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static final List<c_2> h = new ArrayList<>();

    static {
        for (int rows = 8; rows <= 144; rows += 2) {
            for (int columns = 8; columns <= 144; columns += 2) {
                try {
                    h.add(new c_2(Version.getVersionForDimensions(rows, columns)));
                } catch (FormatException e) {
                    // not a symbol size
                }
            }
        }
    }

    public final int b;
    public final int c;
    public final int d;
    public final int e;

    c_2(Version version) {
        b = version.getSymbolSizeRows();
        c = version.getSymbolSizeColumns();
        d = version.getDataRegionSizeRows();
        e = version.getDataRegionSizeColumns();
    }
}
