// Stand-in for ZXing's ChecksumException (renamed).
package decode;

public class ChecksumException extends Exception {
}
