// Stand-in for Glide's DataUrlLoader (renamed): loads "data:image/...;base64," models.
package b2;

public final class a_2 implements a2.v {
    public final a2.f_2 decoder;

    public a_2(a2.f_2 decoder) {
        this.decoder = decoder;
    }
}
