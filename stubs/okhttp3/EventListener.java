// Stand-in for OkHttp's EventListener.
package okhttp3;

public class EventListener {
}
