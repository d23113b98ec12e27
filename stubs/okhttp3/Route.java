// Stand-in for OkHttp's Route: the address a connection goes to.
package okhttp3;

public class Route {
}
