// Stand-in for a Glide internal (renamed) made by a loader factory.
package y1;

public final class f_2 {
    public f_2(app.ui.ResponseListener owner) {
    }
}
