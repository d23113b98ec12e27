// Stand-in for ZXing's ResultPoint (renamed): hands on to com.google.zxing.ResultPoint.
package common;

public class Entry extends com.google.zxing.ResultPoint {
    public Entry(float x, float y) {
        super(x, y);
    }
}
