// Stand-in for zxing-android-embedded's BarcodeResult (renamed).
package x4;

public class b_2 {
}
