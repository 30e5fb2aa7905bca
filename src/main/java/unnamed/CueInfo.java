package unnamed;

/** A cue with its start and end times in microseconds. */
public class CueInfo {
    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public CueInfo(Cue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
