// Stand-in for a Glide loader factory helper (renamed).
package ui;

public final class ResourceCallback {
    public ResourceCallback(int kind, app.imageload.ImageCodec codec) {
    }
}
