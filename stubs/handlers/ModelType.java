// Stand-in for Glide's GlideUrl model class (renamed).
package handlers;

public class ModelType {
}
