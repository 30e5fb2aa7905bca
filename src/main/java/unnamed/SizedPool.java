package unnamed;

/** A pool that kind 5 holds; nothing is called on it here. */
public class SizedPool {
    public SizedPool(int size) {
    }
}
