package unnamed;

import java.util.List;

/** Takes each span of decoded cues. */
public interface CueConsumer {
    void accept(List<Cue> cues, long startTimeUs, long durationUs);
}
