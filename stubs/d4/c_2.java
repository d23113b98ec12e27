// Stand-in for ZXing's ReedSolomonException (renamed).
package d4;

public final class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
