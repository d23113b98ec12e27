// Stand-in for zxing-android-embedded's BarcodeResult (renamed): wraps ZXing's Result.
package x4;

public class b_2 {
    public final com.google.zxing.Result a;

    public b_2(com.google.zxing.Result result) {
        a = result;
    }
}
