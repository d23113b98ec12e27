// Stand-in for a Glide internal (renamed) that holds the loader factory it belongs to.
package y1;

public final class f_2 {
    public final a2.f_2 owner;

    public f_2(a2.f_2 owner) {
        this.owner = owner;
    }
}
