// Stand-in for a Glide pooled object (renamed).
package recycling;

public class RecycledObject {
}
