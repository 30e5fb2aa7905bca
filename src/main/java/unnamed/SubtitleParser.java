package unnamed;

/** Decodes subtitle bytes and hands the timed cues to a consumer. */
public interface SubtitleParser {
    void decodeWebVtt(byte[] bytes, int offset, int length, OutputOptions options, CueConsumer output);
}
