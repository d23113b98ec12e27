// Stand-in for Glide's FactoryPools.Factory (renamed): h() = create.
package o2;

public interface a_2 {
    Object h();
}
