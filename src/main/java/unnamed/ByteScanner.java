package unnamed;

/** The byte reader that {@link SectionConsumer} takes; it reads as {@link ByteReader} does. */
public class ByteScanner extends ByteReader {
}
