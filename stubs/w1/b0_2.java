// Stand-in for Glide's Resource (renamed).
package w1;

public interface b0_2 {
    Object get();
}
