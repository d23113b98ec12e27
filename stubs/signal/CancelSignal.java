// Stand-in for androidx.core's CancellationSignal (renamed).
package signal;

public class CancelSignal {
}
