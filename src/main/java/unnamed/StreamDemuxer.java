package unnamed;

import android.util.SparseArray;

/**
 * A transport stream demuxer: the section reader of each PID, the tables still awaited, and its
 * mode (in mode 2 the PID 0 reader stays registered).
 */
public class StreamDemuxer {
    public final SparseArray readers = new SparseArray();
    public int pendingTableCount;
    public final int mode;

    public StreamDemuxer(int mode) {
        this.mode = mode;
    }
}
