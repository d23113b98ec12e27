// Stand-in for a Glide interface (renamed) with no member used here.
package handlers;

public interface Fetcher {
}
