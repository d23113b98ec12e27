// Stand-in for a dispatch queue of a bundled library (renamed): hands itself to its callback.
package dispatch;

public class DispatchQueue {
    public interface Callback {
        void dispatch(DispatchQueue queue);
    }

    public final Callback callback;

    public DispatchQueue(Callback callback) {
        this.callback = callback;
    }
}
