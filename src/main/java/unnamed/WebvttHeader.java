package unnamed;

public final class WebvttHeader {
    private WebvttHeader() {
    }

    /**
     * Consumes the first line, which must be "WEBVTT" alone or followed by a space or tab, after an
     * optional byte order mark.
     */
    public static void validate(ByteReader reader) throws ParsingException {
        String line = reader.readLine(TextCharsets.DEFAULT);
        if (line != null && line.startsWith("\uFEFF")) {
            line = line.substring(1);
        }
        if (line == null || !(line.equals("WEBVTT") || line.startsWith("WEBVTT ") || line.startsWith("WEBVTT\t"))) {
            throw new ParsingException("Expected WEBVTT. Got " + line);
        }
    }
}
