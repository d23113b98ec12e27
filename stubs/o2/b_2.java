// Stand-in for Glide's FactoryPools.Poolable (renamed): c() = the state verifier, a = released.
package o2;

public interface b_2 {
    Verifier c();

    final class Verifier {
        public volatile boolean a;
    }
}
