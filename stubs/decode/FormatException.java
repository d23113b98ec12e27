// Stand-in for ZXing's FormatException (renamed).
package decode;

public class FormatException extends Exception {
    public static FormatException a() {
        return new FormatException();
    }
}
