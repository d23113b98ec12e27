// Stand-in for ZXing's OneDReader (renamed): hands on to com.google.zxing.oned.OneDReader.
package base;

public abstract class BaseStats extends com.google.zxing.oned.OneDReader {
}
