// Stand-in for OkHttp's Route (renamed): the address a connection goes to.
package routes;

public class Route {
}
