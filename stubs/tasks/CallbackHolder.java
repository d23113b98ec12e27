// Stand-in for a holder of a scanner library's callback target (renamed).
package tasks;

public class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
