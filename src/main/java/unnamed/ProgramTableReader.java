package unnamed;

/** Reads the program map table carried on {@code pid} for its owner. */
public class ProgramTableReader {
    /** The {@link StreamExtractor} or {@link StreamDemuxer} that the table is read for. */
    public final Object owner;
    public final int pid;

    public ProgramTableReader(Object owner, int pid) {
        this.owner = owner;
        this.pid = pid;
    }
}
