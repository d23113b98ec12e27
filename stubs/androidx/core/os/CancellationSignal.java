// Stand-in for androidx.core's CancellationSignal.
package androidx.core.os;

public class CancellationSignal {
}
