// Stand-in for OkHttp's EventListener (renamed).
package events;

public class EventListener {
}
