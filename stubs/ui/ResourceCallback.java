// Stand-in for a Glide loader factory helper (renamed).
package ui;

public final class ResourceCallback {
    public final int kind;
    public final app.imageload.ImageCodec codec;

    public ResourceCallback(int kind, app.imageload.ImageCodec codec) {
        this.kind = kind;
        this.codec = codec;
    }
}
