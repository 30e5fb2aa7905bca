package unnamed;

/** Reads program association sections for a {@link StreamDemuxer}. */
public interface SectionConsumer {
    void onSample(TimeOffset offset, OutputSink output, TrackIds trackIds);

    void parsePmtSection(ByteScanner section);
}
