package unnamed;

import java.util.List;

/** Subtitle cues laid out on a timeline of sorted event times in microseconds. */
public interface CueTimeline {
    /** The index of the first event after timeUs, or -1 when there is none. */
    int getNextEventIndex(long timeUs);

    long getEventTime(int index);

    /** The cues that are shown at timeUs. */
    List getCuesAt(long timeUs);

    /** The number of event times. */
    int size();
}
