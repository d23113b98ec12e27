// Stand-in for ZXing DataMatrix's version table (private to ZXing's Version): every version, taken
// from ZXing's own table.
package datamatrix;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

import java.util.ArrayList;
import java.util.List;

public final class DataMatrixVersions {
    public static final List<Version> VERSIONS = new ArrayList<>();

    static {
        for (int rows = 8; rows <= 144; rows += 2) {
            for (int columns = 8; columns <= 144; columns += 2) {
                try {
                    VERSIONS.add(Version.getVersionForDimensions(rows, columns));
                } catch (FormatException e) {
                    // not a symbol size
                }
            }
        }
    }
}
