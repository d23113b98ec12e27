// Stand-in for Glide's ModelLoader (renamed).
package a2;

public interface v {
}
