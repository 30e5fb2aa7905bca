package unnamed;

import java.lang.ref.Reference;

/** References that kind 8 holds; nothing is called on them here. */
public class ReferenceArray {
    public ReferenceArray(Reference[] references) {
    }
}
