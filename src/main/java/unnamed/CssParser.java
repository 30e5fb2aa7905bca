package unnamed;

import java.util.regex.Pattern;

/** Tokens of the CSS in WebVTT STYLE blocks. */
public class CssParser {
    /** Matches {@code [voice="..."]}; group 1 is the voice. */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /** Group 1 is the number and group 2 the unit. */
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    /** The reader over the STYLE block being parsed. */
    public final ByteReader buffer = new ByteReader();
    public final StringBuilder builder = new StringBuilder();

    /** Skips spaces, line ends and comments. */
    public static void skipWhitespace(ByteReader reader) {
        while (reader.bytesLeft() > 0) {
            char c = (char) reader.data[reader.position];
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
                reader.position++;
            } else if (c == '/' && reader.bytesLeft() > 1 && reader.data[reader.position + 1] == '*') {
                int end = reader.position + 2;
                while (end + 1 < reader.limit && !(reader.data[end] == '*' && reader.data[end + 1] == '/')) {
                    end++;
                }
                reader.position = Math.min(end + 2, reader.limit);
            } else {
                return;
            }
        }
    }

    /** The next identifier or punctuation character; null at the end of data. */
    public static String nextToken(ByteReader reader, StringBuilder builder) {
        skipWhitespace(reader);
        if (reader.bytesLeft() == 0) {
            return null;
        }
        String identifier = readIdentifier(reader, builder);
        return identifier.isEmpty() ? String.valueOf((char) reader.data[reader.position++]) : identifier;
    }

    /** Reads letters, digits and {@code #-._}; "" when there are none. */
    public static String readIdentifier(ByteReader reader, StringBuilder builder) {
        builder.setLength(0);
        while (reader.bytesLeft() > 0) {
            char c = (char) reader.data[reader.position];
            if (!Character.isLetterOrDigit(c) && "#-._".indexOf(c) == -1) {
                break;
            }
            builder.append(c);
            reader.position++;
        }
        return builder.toString();
    }
}
