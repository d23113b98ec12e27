// Stand-in for Glide's ArrayPool (renamed).
package x1;

public interface h_2 {
    Object d(int size, Class arrayClass);

    void h(Object array);
}
