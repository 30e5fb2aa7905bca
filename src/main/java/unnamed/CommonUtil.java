package unnamed;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Hands output each span between consecutive event times with the cues active in it. */
    public static void emitCues(CueTimeline subtitle, OutputOptions options, CueConsumer output) {
        for (int i = 0; i + 1 < subtitle.size(); i++) {
            long startTimeUs = subtitle.getEventTime(i);
            output.accept(subtitle.getCuesAt(startTimeUs), startTimeUs, subtitle.getEventTime(i + 1) - startTimeUs);
        }
    }
}
