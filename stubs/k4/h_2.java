// Stand-in for ZXing's EAN13Writer (renamed): hands on to com.google.zxing.oned.EAN13Writer.
package k4;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

public final class h_2 implements t3.q_2 {
    public h_2(int kind) {
    }

    @Override
    public b4.b_2 d(String contents, t3.a_2 format, int width, int height, Map hints) {
        return new b4.b_2(new EAN13Writer().encode(contents, BarcodeFormat.valueOf(format.name()), width, height, hints));
    }
}
