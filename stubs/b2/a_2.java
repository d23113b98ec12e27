// Stand-in for Glide's DataUrlLoader (renamed).
package b2;

public final class a_2 implements a2.v {
    public a_2(a2.f_2 decoder) {
    }
}
