// Stand-in for zxing-android-embedded's DecoderFactory (renamed) with no members used here.
package x4;

public interface m_2 {
}
