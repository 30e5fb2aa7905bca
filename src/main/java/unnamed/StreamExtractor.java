package unnamed;

import android.util.SparseArray;

/** A transport stream extractor: the section reader of each PID, and the tables still awaited. */
public class StreamExtractor {
    public final SparseArray readers = new SparseArray();
    public int pendingTableCount;
}
