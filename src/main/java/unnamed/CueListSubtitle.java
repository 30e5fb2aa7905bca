/*
 * Turns a list of timed cues into a timeline. The constructor collects every distinct start and
 * end time in ascending order, getNextEventIndex binary-searches those times, and getCuesAt scans
 * all cues for the ones active at a given time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Decoded cues as a timeline of their sorted start and end times; overlapping cues are all active. */
public final class CueListSubtitle implements CueTimeline {
    private final List<CueInfo> cues;
    private final long[] eventTimesUs;

    public CueListSubtitle(List<CueInfo> cues) {
        this.cues = cues;
        // A TreeSet sorts the times and drops duplicates, so two cues that share a boundary add
        // one event.
        TreeSet<Long> times = new TreeSet<>();
        for (CueInfo cue : cues) {
            times.add(cue.startTimeUs);
            times.add(cue.endTimeUs);
        }
        eventTimesUs = new long[times.size()];
        int i = 0;
        for (long time : times) {
            eventTimesUs[i++] = time;
        }
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        // searchCeil gives the first time strictly greater than timeUs; for times {0, 2, 5},
        // timeUs 2 gives index 2, while timeUs 5 gives 3, past the end, hence -1.
        int index = ArraySearch.searchCeil(eventTimesUs, timeUs, false);
        return index < eventTimesUs.length ? index : -1;
    }

    @Override
    public long getEventTime(int index) {
        return eventTimesUs[index];
    }

    @Override
    public List<Cue> getCuesAt(long timeUs) {
        List<Cue> active = new ArrayList<>();
        for (CueInfo cue : cues) {
            // Start is inclusive and end exclusive, so a cue that ends at t is not active at t.
            if (cue.startTimeUs <= timeUs && timeUs < cue.endTimeUs) {
                active.add(cue.cue);
            }
        }
        return active;
    }

    @Override
    public int size() {
        return eventTimesUs.length;
    }
}
