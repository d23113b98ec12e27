// Stand-in for a Glide loader factory helper (renamed, in the package the app's files name).
package app.handlers;

public final class DispatchHandler {
    public final int kind;
    public final Object owner;

    public DispatchHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
