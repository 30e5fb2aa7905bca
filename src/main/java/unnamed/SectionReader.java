package unnamed;

/** Reads program association sections for a {@link StreamExtractor}. */
public interface SectionReader {
    void onChunk(TimeAdjuster adjuster, TrackOutputSink output, TrackIds trackIds);

    void parsePatSection(ByteReader section);
}
